/*
 * Maps RouteBook objects to and from a SQLite table named RouteBook through the DBFlow
 * ModelAdapter contract, covering 39 columns with id as the single primary key. Static Property
 * objects name each column for query building. The bind methods copy model getters into prepared
 * statements or ContentValues in one fixed column order, which must match the SQL strings in
 * getCompiledStatementQuery and getUpdateStatementQuery. loadFromCursor runs the other way,
 * pulling each column by name back into the model's setters. The three Date fields pass through
 * one DateConverter held by the adapter instance, so date columns are stored as INTEGER and turned
 * back into Date on read.
 */
package logistics.hub.melmerix.com.hublib.model.app;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.annotation.ConflictAction;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.Date;

/**
 * Extends ModelAdapter, so the framework drives these methods; each override supplies the
 * table-specific SQL, parameter binding or column lookup for RouteBook.
 */
public final class RouteBook_Table extends ModelAdapter<RouteBook> {
  /**
   * Primary Key
   */
  public static final Property<Integer> id = new Property<Integer>(RouteBook.class, "id");

  /**
   * A plain Property carries only the table class and the column name; it builds typed conditions
   * such as companyId.eq(5), and the name given here must match the column text in the SQL strings
   * below.
   */
  public static final Property<Integer> companyId = new Property<Integer>(RouteBook.class, "companyId");

  /**
   * Date columns use TypeConvertedProperty so that conditions built on them compare stored Long
   * values; the getter passed here lets the property fetch its converter when a query needs it
   * instead of holding one statically.
   */
  public static final TypeConvertedProperty<Long, Date> createdDate = new TypeConvertedProperty<Long, Date>(RouteBook.class, "createdDate",
  true,
      new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
      // Resolves the registered adapter for the model class and reads its instance converter, so
      // this depends on FlowManager being initialized with a RouteBook_Table registered for
      // RouteBook; the cast assumes exactly this adapter class.
      return ((RouteBook_Table)FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
      }
  });

  /**
   * String columns are bound with bindStringOrNull and read with getStringOrDefault, so a null
   * model value is stored as NULL and a NULL column comes back as null.
   */
  public static final Property<String> createdBy = new Property<String>(RouteBook.class, "createdBy");

  public static final TypeConvertedProperty<Long, Date> modifiedDate = new TypeConvertedProperty<Long, Date>(RouteBook.class, "modifiedDate",
  true,
      new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((RouteBook_Table)FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
      }
  });

  public static final Property<String> modifiedBy = new Property<String>(RouteBook.class, "modifiedBy");

  public static final Property<String> shippingCode = new Property<String>(RouteBook.class, "shippingCode");

  public static final Property<String> route = new Property<String>(RouteBook.class, "route");

  public static final Property<String> dock = new Property<String>(RouteBook.class, "dock");

  public static final Property<String> description = new Property<String>(RouteBook.class, "description");

  public static final Property<String> custody = new Property<String>(RouteBook.class, "custody");

  public static final Property<Integer> idCustodyInternal = new Property<Integer>(RouteBook.class, "idCustodyInternal");

  public static final Property<String> material = new Property<String>(RouteBook.class, "material");

  public static final Property<Integer> idCategoryInternal = new Property<Integer>(RouteBook.class, "idCategoryInternal");

  public static final Property<String> natureNF = new Property<String>(RouteBook.class, "natureNF");

  public static final Property<String> pallet = new Property<String>(RouteBook.class, "pallet");

  public static final Property<String> cover = new Property<String>(RouteBook.class, "cover");

  /**
   * Integer counts are bound with bindNumberOrNull, so a null getter result is stored as NULL
   * rather than zero, and a NULL column is read back as null through getIntOrDefault.
   */
  public static final Property<Integer> amountModule = new Property<Integer>(RouteBook.class, "amountModule");

  public static final Property<Integer> amountModuleLoaded = new Property<Integer>(RouteBook.class, "amountModuleLoaded");

  public static final Property<Integer> amountBox = new Property<Integer>(RouteBook.class, "amountBox");

  public static final Property<Integer> amountBoxLoaded = new Property<Integer>(RouteBook.class, "amountBoxLoaded");

  public static final Property<Integer> amountPallet = new Property<Integer>(RouteBook.class, "amountPallet");

  public static final Property<Integer> amountPalletLoaded = new Property<Integer>(RouteBook.class, "amountPalletLoaded");

  public static final Property<Integer> amountCover = new Property<Integer>(RouteBook.class, "amountCover");

  public static final Property<Integer> amountCoverLoaded = new Property<Integer>(RouteBook.class, "amountCoverLoaded");

  public static final Property<Integer> amountMaxDaily = new Property<Integer>(RouteBook.class, "amountMaxDaily");

  public static final Property<Integer> amountMaterialLoaded = new Property<Integer>(RouteBook.class, "amountMaterialLoaded");

  public static final Property<String> carrierNumber = new Property<String>(RouteBook.class, "carrierNumber");

  public static final Property<String> incoterms = new Property<String>(RouteBook.class, "incoterms");

  public static final Property<String> typeShipping = new Property<String>(RouteBook.class, "typeShipping");

  public static final Property<String> status = new Property<String>(RouteBook.class, "status");

  public static final Property<String> userName = new Property<String>(RouteBook.class, "userName");

  /**
   * Uses the same converter lookup as createdDate; all three date properties end up at the one
   * global_typeConverterDateConverter of the registered adapter.
   */
  public static final TypeConvertedProperty<Long, Date> routeBookDate = new TypeConvertedProperty<Long, Date>(RouteBook.class, "routeBookDate",
  true,
      new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((RouteBook_Table)FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
      }
  });

  public static final Property<String> orderPackList = new Property<String>(RouteBook.class, "orderPackList");

  /**
   * Boolean columns are written as 1 or 0 and never as NULL, because the bind methods turn the
   * getter's result into 1 or 0 with a conditional.
   */
  public static final Property<Boolean> isTag = new Property<Boolean>(RouteBook.class, "isTag");

  public static final Property<Boolean> hasError = new Property<Boolean>(RouteBook.class, "hasError");

  public static final Property<String> errorBoxJustification = new Property<String>(RouteBook.class, "errorBoxJustification");

  public static final Property<String> errorA1Justification = new Property<String>(RouteBook.class, "errorA1Justification");

  public static final Property<String> errorA2Justification = new Property<String>(RouteBook.class, "errorA2Justification");

  /**
   * Order must match the column order of the INSERT and UPDATE strings and the bind positions;
   * getAllColumnProperties hands out this same array instance, with no copy made.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {id,companyId,createdDate,createdBy,modifiedDate,modifiedBy,shippingCode,route,dock,description,custody,idCustodyInternal,material,idCategoryInternal,natureNF,pallet,cover,amountModule,amountModuleLoaded,amountBox,amountBoxLoaded,amountPallet,amountPalletLoaded,amountCover,amountCoverLoaded,amountMaxDaily,amountMaterialLoaded,carrierNumber,incoterms,typeShipping,status,userName,routeBookDate,orderPackList,isTag,hasError,errorBoxJustification,errorA1Justification,errorA2Justification};

  /**
   * Shared by every date conversion in this adapter, both in the bind methods and in
   * loadFromCursor, and reached from the static date properties through their getter callbacks.
   */
  private final DateConverter global_typeConverterDateConverter;

  /**
   * Takes the Date converter the holder registered, so a change of converter in the holder changes
   * how every date column is stored and read; the cast requires that registration to be a
   * DateConverter.
   */
  public RouteBook_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<RouteBook> getModelClass() {
    return RouteBook.class;
  }

  @Override
  public final String getTableName() {
    // The backtick quoting matches the quoted names used as ContentValues keys and in every SQL
    // string returned below.
    return "`RouteBook`";
  }

  @Override
  public final RouteBook newInstance() {
    return new RouteBook();
  }

  /**
   * REPLACE follows SQLite conflict semantics: an existing row that clashes on the primary key is
   * deleted and the new values are written in its place, so saving a model whose id already exists
   * overwrites that row instead of failing.
   */
  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  /**
   * Matches the INSERT OR REPLACE text returned by getCompiledStatementQuery, just as the update
   * action matches UPDATE OR REPLACE.
   */
  @Override
  public final ConflictAction getInsertOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  /**
   * Finds a column Property by name; quoteIfNeeded adds backticks when they are absent, so
   * "status" and "`status`" both resolve to the status property.
   */
  @Override
  @SuppressWarnings("unchecked")
  public final Property getProperty(String columnName) {
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    // The String switch compares exactly, so the match is case-sensitive: "`Status`" does not
    // equal "`status`".
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`companyId`": {
        return companyId;
      }
      case "`createdDate`": {
        return createdDate;
      }
      case "`createdBy`": {
        return createdBy;
      }
      case "`modifiedDate`": {
        return modifiedDate;
      }
      case "`modifiedBy`": {
        return modifiedBy;
      }
      case "`shippingCode`": {
        return shippingCode;
      }
      case "`route`": {
        return route;
      }
      case "`dock`": {
        return dock;
      }
      case "`description`": {
        return description;
      }
      case "`custody`": {
        return custody;
      }
      case "`idCustodyInternal`": {
        return idCustodyInternal;
      }
      case "`material`": {
        return material;
      }
      case "`idCategoryInternal`": {
        return idCategoryInternal;
      }
      case "`natureNF`": {
        return natureNF;
      }
      case "`pallet`": {
        return pallet;
      }
      case "`cover`": {
        return cover;
      }
      case "`amountModule`": {
        return amountModule;
      }
      case "`amountModuleLoaded`": {
        return amountModuleLoaded;
      }
      case "`amountBox`": {
        return amountBox;
      }
      case "`amountBoxLoaded`": {
        return amountBoxLoaded;
      }
      case "`amountPallet`": {
        return amountPallet;
      }
      case "`amountPalletLoaded`": {
        return amountPalletLoaded;
      }
      case "`amountCover`": {
        return amountCover;
      }
      case "`amountCoverLoaded`": {
        return amountCoverLoaded;
      }
      case "`amountMaxDaily`": {
        return amountMaxDaily;
      }
      case "`amountMaterialLoaded`": {
        return amountMaterialLoaded;
      }
      case "`carrierNumber`": {
        return carrierNumber;
      }
      case "`incoterms`": {
        return incoterms;
      }
      case "`typeShipping`": {
        return typeShipping;
      }
      case "`status`": {
        return status;
      }
      case "`userName`": {
        return userName;
      }
      case "`routeBookDate`": {
        return routeBookDate;
      }
      case "`orderPackList`": {
        return orderPackList;
      }
      case "`isTag`": {
        return isTag;
      }
      case "`hasError`": {
        return hasError;
      }
      case "`errorBoxJustification`": {
        return errorBoxJustification;
      }
      case "`errorA1Justification`": {
        return errorA1Justification;
      }
      case "`errorA2Justification`": {
        return errorA2Justification;
      }
      // Any name outside the 39 columns, including a different letter case of a real column, ends
      // here with IllegalArgumentException.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Fills ContentValues for an insert, using the quoted column names as keys; id is written like
   * any other column, with the model's current value.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, RouteBook model) {
    values.put("`id`", model.getId());
    values.put("`companyId`", model.getCompanyId());
    // The converter is called only for a non-null Date, so a model with no createdDate gives a
    // NULL createdDate column instead of a converted value.
    values.put("`createdDate`", model.getCreatedDate() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedDate()) : null);
    values.put("`createdBy`", model.getCreatedBy());
    values.put("`modifiedDate`", model.getModifiedDate() != null ? global_typeConverterDateConverter.getDBValue(model.getModifiedDate()) : null);
    values.put("`modifiedBy`", model.getModifiedBy());
    values.put("`shippingCode`", model.getShippingCode());
    values.put("`route`", model.getRoute());
    values.put("`dock`", model.getDock());
    values.put("`description`", model.getDescription());
    values.put("`custody`", model.getCustody());
    values.put("`idCustodyInternal`", model.getIdCustodyInternal());
    values.put("`material`", model.getMaterial());
    values.put("`idCategoryInternal`", model.getIdCategoryInternal());
    values.put("`natureNF`", model.getNatureNF());
    values.put("`pallet`", model.getPallet());
    values.put("`cover`", model.getCover());
    values.put("`amountModule`", model.getAmountModule());
    values.put("`amountModuleLoaded`", model.getAmountModuleLoaded());
    values.put("`amountBox`", model.getAmountBox());
    values.put("`amountBoxLoaded`", model.getAmountBoxLoaded());
    values.put("`amountPallet`", model.getAmountPallet());
    values.put("`amountPalletLoaded`", model.getAmountPalletLoaded());
    values.put("`amountCover`", model.getAmountCover());
    values.put("`amountCoverLoaded`", model.getAmountCoverLoaded());
    values.put("`amountMaxDaily`", model.getAmountMaxDaily());
    values.put("`amountMaterialLoaded`", model.getAmountMaterialLoaded());
    values.put("`carrierNumber`", model.getCarrierNumber());
    values.put("`incoterms`", model.getIncoterms());
    values.put("`typeShipping`", model.getTypeShipping());
    values.put("`status`", model.getStatus());
    values.put("`userName`", model.getUserName());
    values.put("`routeBookDate`", model.getRouteBookDate() != null ? global_typeConverterDateConverter.getDBValue(model.getRouteBookDate()) : null);
    values.put("`orderPackList`", model.getOrderPackList());
    // True becomes 1 and false 0, matching the INTEGER type these columns have in
    // getCreationQuery.
    values.put("`isTag`", model.isTag() ? 1 : 0);
    values.put("`hasError`", model.isHasError() ? 1 : 0);
    values.put("`errorBoxJustification`", model.getErrorBoxJustification());
    values.put("`errorA1Justification`", model.getErrorA1Justification());
    values.put("`errorA2Justification`", model.getErrorA2Justification());
  }

  /**
   * Binds the 39 values into the prepared INSERT OR REPLACE statement in column order; start
   * shifts every index, so with start 0 id goes to slot 1 and errorA2Justification to slot 39,
   * while with start 3 they go to slots 4 and 42.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, RouteBook model, int start) {
    // Each slot number here must equal the column's position in the getCompiledStatementQuery
    // column list; swapping two lines would write one column's value into the other.
    statement.bindNumberOrNull(1 + start, model.getId());
    statement.bindNumberOrNull(2 + start, model.getCompanyId());
    statement.bindNumberOrNull(3 + start, model.getCreatedDate() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedDate()) : null);
    statement.bindStringOrNull(4 + start, model.getCreatedBy());
    statement.bindNumberOrNull(5 + start, model.getModifiedDate() != null ? global_typeConverterDateConverter.getDBValue(model.getModifiedDate()) : null);
    statement.bindStringOrNull(6 + start, model.getModifiedBy());
    statement.bindStringOrNull(7 + start, model.getShippingCode());
    statement.bindStringOrNull(8 + start, model.getRoute());
    statement.bindStringOrNull(9 + start, model.getDock());
    statement.bindStringOrNull(10 + start, model.getDescription());
    statement.bindStringOrNull(11 + start, model.getCustody());
    statement.bindNumberOrNull(12 + start, model.getIdCustodyInternal());
    statement.bindStringOrNull(13 + start, model.getMaterial());
    statement.bindNumberOrNull(14 + start, model.getIdCategoryInternal());
    statement.bindStringOrNull(15 + start, model.getNatureNF());
    statement.bindStringOrNull(16 + start, model.getPallet());
    statement.bindStringOrNull(17 + start, model.getCover());
    statement.bindNumberOrNull(18 + start, model.getAmountModule());
    statement.bindNumberOrNull(19 + start, model.getAmountModuleLoaded());
    statement.bindNumberOrNull(20 + start, model.getAmountBox());
    statement.bindNumberOrNull(21 + start, model.getAmountBoxLoaded());
    statement.bindNumberOrNull(22 + start, model.getAmountPallet());
    statement.bindNumberOrNull(23 + start, model.getAmountPalletLoaded());
    statement.bindNumberOrNull(24 + start, model.getAmountCover());
    statement.bindNumberOrNull(25 + start, model.getAmountCoverLoaded());
    statement.bindNumberOrNull(26 + start, model.getAmountMaxDaily());
    statement.bindNumberOrNull(27 + start, model.getAmountMaterialLoaded());
    statement.bindStringOrNull(28 + start, model.getCarrierNumber());
    statement.bindStringOrNull(29 + start, model.getIncoterms());
    statement.bindStringOrNull(30 + start, model.getTypeShipping());
    statement.bindStringOrNull(31 + start, model.getStatus());
    statement.bindStringOrNull(32 + start, model.getUserName());
    statement.bindNumberOrNull(33 + start, model.getRouteBookDate() != null ? global_typeConverterDateConverter.getDBValue(model.getRouteBookDate()) : null);
    statement.bindStringOrNull(34 + start, model.getOrderPackList());
    // bindLong is used instead of an OrNull variant because the conditional yields only 1L or 0L.
    statement.bindLong(35 + start, model.isTag() ? 1L : 0L);
    statement.bindLong(36 + start, model.isHasError() ? 1L : 0L);
    statement.bindStringOrNull(37 + start, model.getErrorBoxJustification());
    statement.bindStringOrNull(38 + start, model.getErrorA1Justification());
    statement.bindStringOrNull(39 + start, model.getErrorA2Justification());
  }

  /**
   * Binds positions 1 to 39 to the SET list of getUpdateStatementQuery in the same order as the
   * insert binding, with no start offset because the UPDATE string has no parameters before the
   * SET list.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, RouteBook model) {
    statement.bindNumberOrNull(1, model.getId());
    statement.bindNumberOrNull(2, model.getCompanyId());
    statement.bindNumberOrNull(3, model.getCreatedDate() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedDate()) : null);
    statement.bindStringOrNull(4, model.getCreatedBy());
    statement.bindNumberOrNull(5, model.getModifiedDate() != null ? global_typeConverterDateConverter.getDBValue(model.getModifiedDate()) : null);
    statement.bindStringOrNull(6, model.getModifiedBy());
    statement.bindStringOrNull(7, model.getShippingCode());
    statement.bindStringOrNull(8, model.getRoute());
    statement.bindStringOrNull(9, model.getDock());
    statement.bindStringOrNull(10, model.getDescription());
    statement.bindStringOrNull(11, model.getCustody());
    statement.bindNumberOrNull(12, model.getIdCustodyInternal());
    statement.bindStringOrNull(13, model.getMaterial());
    statement.bindNumberOrNull(14, model.getIdCategoryInternal());
    statement.bindStringOrNull(15, model.getNatureNF());
    statement.bindStringOrNull(16, model.getPallet());
    statement.bindStringOrNull(17, model.getCover());
    statement.bindNumberOrNull(18, model.getAmountModule());
    statement.bindNumberOrNull(19, model.getAmountModuleLoaded());
    statement.bindNumberOrNull(20, model.getAmountBox());
    statement.bindNumberOrNull(21, model.getAmountBoxLoaded());
    statement.bindNumberOrNull(22, model.getAmountPallet());
    statement.bindNumberOrNull(23, model.getAmountPalletLoaded());
    statement.bindNumberOrNull(24, model.getAmountCover());
    statement.bindNumberOrNull(25, model.getAmountCoverLoaded());
    statement.bindNumberOrNull(26, model.getAmountMaxDaily());
    statement.bindNumberOrNull(27, model.getAmountMaterialLoaded());
    statement.bindStringOrNull(28, model.getCarrierNumber());
    statement.bindStringOrNull(29, model.getIncoterms());
    statement.bindStringOrNull(30, model.getTypeShipping());
    statement.bindStringOrNull(31, model.getStatus());
    statement.bindStringOrNull(32, model.getUserName());
    statement.bindNumberOrNull(33, model.getRouteBookDate() != null ? global_typeConverterDateConverter.getDBValue(model.getRouteBookDate()) : null);
    statement.bindStringOrNull(34, model.getOrderPackList());
    statement.bindLong(35, model.isTag() ? 1L : 0L);
    statement.bindLong(36, model.isHasError() ? 1L : 0L);
    statement.bindStringOrNull(37, model.getErrorBoxJustification());
    statement.bindStringOrNull(38, model.getErrorA1Justification());
    statement.bindStringOrNull(39, model.getErrorA2Justification());
    // The 40th parameter feeds WHERE `id`=?; because it reads the same getId() as position 1, the
    // update rewrites the row whose id equals the model's current id and never moves a row to a
    // new id.
    statement.bindNumberOrNull(40, model.getId());
  }

  /**
   * Only the key is bound, matching the single placeholder in getDeleteStatementQuery.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, RouteBook model) {
    statement.bindNumberOrNull(1, model.getId());
  }

  /**
   * The column list here defines the slot numbers used by bindToInsertStatement, 39 columns for 39
   * placeholders; adding a column means changing this string, the property array, getProperty,
   * every bind method, loadFromCursor and getCreationQuery together.
   */
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR REPLACE INTO `RouteBook`(`id`,`companyId`,`createdDate`,`createdBy`,`modifiedDate`,`modifiedBy`,`shippingCode`,`route`,`dock`,`description`,`custody`,`idCustodyInternal`,`material`,`idCategoryInternal`,`natureNF`,`pallet`,`cover`,`amountModule`,`amountModuleLoaded`,`amountBox`,`amountBoxLoaded`,`amountPallet`,`amountPalletLoaded`,`amountCover`,`amountCoverLoaded`,`amountMaxDaily`,`amountMaterialLoaded`,`carrierNumber`,`incoterms`,`typeShipping`,`status`,`userName`,`routeBookDate`,`orderPackList`,`isTag`,`hasError`,`errorBoxJustification`,`errorA1Justification`,`errorA2Justification`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * The SET list mirrors the insert column order, followed by one trailing placeholder for the
   * key, giving 40 parameters in all.
   */
  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `RouteBook` SET `id`=?,`companyId`=?,`createdDate`=?,`createdBy`=?,`modifiedDate`=?,`modifiedBy`=?,`shippingCode`=?,`route`=?,`dock`=?,`description`=?,`custody`=?,`idCustodyInternal`=?,`material`=?,`idCategoryInternal`=?,`natureNF`=?,`pallet`=?,`cover`=?,`amountModule`=?,`amountModuleLoaded`=?,`amountBox`=?,`amountBoxLoaded`=?,`amountPallet`=?,`amountPalletLoaded`=?,`amountCover`=?,`amountCoverLoaded`=?,`amountMaxDaily`=?,`amountMaterialLoaded`=?,`carrierNumber`=?,`incoterms`=?,`typeShipping`=?,`status`=?,`userName`=?,`routeBookDate`=?,`orderPackList`=?,`isTag`=?,`hasError`=?,`errorBoxJustification`=?,`errorA1Justification`=?,`errorA2Justification`=? WHERE `id`=?";
  }

  /**
   * Deletes by key alone, so any other values in the model have no effect on which row goes.
   */
  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `RouteBook` WHERE `id`=?";
  }

  /**
   * IF NOT EXISTS leaves an existing table untouched, so a changed column list here does not alter
   * a table already created; dates and booleans are declared INTEGER and the key is given as a
   * table-level PRIMARY KEY on id.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `RouteBook`(`id` INTEGER, `companyId` INTEGER, `createdDate` INTEGER, `createdBy` TEXT, `modifiedDate` INTEGER, `modifiedBy` TEXT, `shippingCode` TEXT, `route` TEXT, `dock` TEXT, `description` TEXT, `custody` TEXT, `idCustodyInternal` INTEGER, `material` TEXT, `idCategoryInternal` INTEGER, `natureNF` TEXT, `pallet` TEXT, `cover` TEXT, `amountModule` INTEGER, `amountModuleLoaded` INTEGER, `amountBox` INTEGER, `amountBoxLoaded` INTEGER, `amountPallet` INTEGER, `amountPalletLoaded` INTEGER, `amountCover` INTEGER, `amountCoverLoaded` INTEGER, `amountMaxDaily` INTEGER, `amountMaterialLoaded` INTEGER, `carrierNumber` TEXT, `incoterms` TEXT, `typeShipping` TEXT, `status` TEXT, `userName` TEXT, `routeBookDate` INTEGER, `orderPackList` TEXT, `isTag` INTEGER, `hasError` INTEGER, `errorBoxJustification` TEXT, `errorA1Justification` TEXT, `errorA2Justification` TEXT, PRIMARY KEY(`id`))";
  }

  /**
   * Reads columns by name rather than position, so a cursor holding only some columns still loads;
   * a missing or NULL numeric or text column sets the field to null.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, RouteBook model) {
    // getIntOrDefault returns the given default, here null, when the column is absent from the
    // cursor or holds NULL.
    model.setId(cursor.getIntOrDefault("id", null));
    model.setCompanyId(cursor.getIntOrDefault("companyId", null));
    // A column index of -1 means the cursor does not contain this column; the long is read and
    // converted only when the column exists and holds a value.
    int index_createdDate = cursor.getColumnIndex("createdDate");
    if (index_createdDate != -1 && !cursor.isNull(index_createdDate)) {
      model.setCreatedDate(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_createdDate)));
    } else {
      // For a missing or NULL column the converter is still called, with null, so the model takes
      // whatever the converter gives for null rather than keeping its previous date.
      model.setCreatedDate(global_typeConverterDateConverter.getModelValue(null));
    }
    model.setCreatedBy(cursor.getStringOrDefault("createdBy"));
    int index_modifiedDate = cursor.getColumnIndex("modifiedDate");
    if (index_modifiedDate != -1 && !cursor.isNull(index_modifiedDate)) {
      model.setModifiedDate(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_modifiedDate)));
    } else {
      model.setModifiedDate(global_typeConverterDateConverter.getModelValue(null));
    }
    model.setModifiedBy(cursor.getStringOrDefault("modifiedBy"));
    model.setShippingCode(cursor.getStringOrDefault("shippingCode"));
    model.setRoute(cursor.getStringOrDefault("route"));
    model.setDock(cursor.getStringOrDefault("dock"));
    model.setDescription(cursor.getStringOrDefault("description"));
    model.setCustody(cursor.getStringOrDefault("custody"));
    model.setIdCustodyInternal(cursor.getIntOrDefault("idCustodyInternal", null));
    model.setMaterial(cursor.getStringOrDefault("material"));
    model.setIdCategoryInternal(cursor.getIntOrDefault("idCategoryInternal", null));
    model.setNatureNF(cursor.getStringOrDefault("natureNF"));
    model.setPallet(cursor.getStringOrDefault("pallet"));
    model.setCover(cursor.getStringOrDefault("cover"));
    model.setAmountModule(cursor.getIntOrDefault("amountModule", null));
    model.setAmountModuleLoaded(cursor.getIntOrDefault("amountModuleLoaded", null));
    model.setAmountBox(cursor.getIntOrDefault("amountBox", null));
    model.setAmountBoxLoaded(cursor.getIntOrDefault("amountBoxLoaded", null));
    model.setAmountPallet(cursor.getIntOrDefault("amountPallet", null));
    model.setAmountPalletLoaded(cursor.getIntOrDefault("amountPalletLoaded", null));
    model.setAmountCover(cursor.getIntOrDefault("amountCover", null));
    model.setAmountCoverLoaded(cursor.getIntOrDefault("amountCoverLoaded", null));
    model.setAmountMaxDaily(cursor.getIntOrDefault("amountMaxDaily", null));
    model.setAmountMaterialLoaded(cursor.getIntOrDefault("amountMaterialLoaded", null));
    model.setCarrierNumber(cursor.getStringOrDefault("carrierNumber"));
    model.setIncoterms(cursor.getStringOrDefault("incoterms"));
    model.setTypeShipping(cursor.getStringOrDefault("typeShipping"));
    model.setStatus(cursor.getStringOrDefault("status"));
    model.setUserName(cursor.getStringOrDefault("userName"));
    int index_routeBookDate = cursor.getColumnIndex("routeBookDate");
    if (index_routeBookDate != -1 && !cursor.isNull(index_routeBookDate)) {
      model.setRouteBookDate(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_routeBookDate)));
    } else {
      model.setRouteBookDate(global_typeConverterDateConverter.getModelValue(null));
    }
    model.setOrderPackList(cursor.getStringOrDefault("orderPackList"));
    // A stored 1 reads as true and 0 as false through getBoolean.
    int index_isTag = cursor.getColumnIndex("isTag");
    if (index_isTag != -1 && !cursor.isNull(index_isTag)) {
      model.setTag(cursor.getBoolean(index_isTag));
    } else {
      // A missing or NULL flag sets false, so loading from a cursor without this column resets the
      // flag on the model instead of leaving its earlier value.
      model.setTag(false);
    }
    int index_hasError = cursor.getColumnIndex("hasError");
    if (index_hasError != -1 && !cursor.isNull(index_hasError)) {
      model.setHasError(cursor.getBoolean(index_hasError));
    } else {
      model.setHasError(false);
    }
    model.setErrorBoxJustification(cursor.getStringOrDefault("errorBoxJustification"));
    model.setErrorA1Justification(cursor.getStringOrDefault("errorA1Justification"));
    model.setErrorA2Justification(cursor.getStringOrDefault("errorA2Justification"));
  }

  /**
   * Builds SELECT COUNT(*) FROM RouteBook WHERE id = ? from the model's key and asks hasData, so
   * the answer depends on id only, not on whether the other columns match.
   */
  @Override
  public final boolean exists(RouteBook model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(RouteBook.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  /**
   * The primary condition is the id equality alone; exists uses it, and it expresses the same test
   * that the update and delete statements write as WHERE `id`=?.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(RouteBook model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
