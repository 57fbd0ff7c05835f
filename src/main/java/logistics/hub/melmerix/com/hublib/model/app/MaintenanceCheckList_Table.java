/*
 * Maps MaintenanceCheckList objects to and from a 61-column SQLite table through the DBFlow
 * ModelAdapter contract. The static Property fields name each column for building queries.
 * getProperty and ALL_COLUMN_PROPERTIES expose those fields by name and as a list. The bind
 * methods write model values into insert, update and delete statements whose SQL text comes from
 * the query-string methods, and loadFromCursor reads a row back by column name. One DateConverter,
 * taken from the database holder when the adapter is built, turns modifiedDate between Date and
 * Long on every write and read path. Positional bindings, SQL column lists and
 * ALL_COLUMN_PROPERTIES all share one column order, so a column added or moved in one place must
 * be changed in all of them.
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

public final class MaintenanceCheckList_Table extends ModelAdapter<MaintenanceCheckList> {
  /**
   * Primary Key.
   */
  public static final Property<Integer> id = new Property<Integer>(MaintenanceCheckList.class, "id");

  /**
   * The four id-like columns from here to procedureChecklistFieldId are nullable Integers. They
   * are bound with bindNumberOrNull at positions 2 to 4, and loadFromCursor reads them with a null
   * default, so a null survives a save and reload unchanged.
   */
  public static final Property<Integer> companyId = new Property<Integer>(MaintenanceCheckList.class, "companyId");

  public static final Property<Integer> objMaintenanceId = new Property<Integer>(MaintenanceCheckList.class, "objMaintenanceId");

  public static final Property<Integer> procedureChecklistFieldId = new Property<Integer>(MaintenanceCheckList.class, "procedureChecklistFieldId");

  public static final Property<Integer> type = new Property<Integer>(MaintenanceCheckList.class, "type");

  public static final Property<String> title = new Property<String>(MaintenanceCheckList.class, "title");

  public static final Property<String> description = new Property<String>(MaintenanceCheckList.class, "description");

  public static final Property<String> actionDescription = new Property<String>(MaintenanceCheckList.class, "actionDescription");

  public static final Property<String> procedureImage = new Property<String>(MaintenanceCheckList.class, "procedureImage");

  /**
   * sequence is a nullable INTEGER, like the id columns, and is bound at position 10.
   */
  public static final Property<Integer> sequence = new Property<Integer>(MaintenanceCheckList.class, "sequence");

  /**
   * Stored as INTEGER 1 or 0 because SQLite has no boolean type. It is written from
   * model.isActive(), so the model side is never null here.
   */
  public static final Property<Boolean> active = new Property<Boolean>(MaintenanceCheckList.class, "active");

  /**
   * runtime keeps null through a round trip, but runtimeValue below does not: every write path
   * turns a null runtimeValue into 0, and loadFromCursor defaults it to 0.
   */
  public static final Property<Integer> runtime = new Property<Integer>(MaintenanceCheckList.class, "runtime");

  public static final Property<Integer> runtimeValue = new Property<Integer>(MaintenanceCheckList.class, "runtimeValue");

  /**
   * option1 to option20 are TEXT columns bound as strings at statement positions 14 to 33, in
   * numeric order. Changing their count shifts every later position in both bind methods and both
   * SQL strings.
   */
  public static final Property<String> option1 = new Property<String>(MaintenanceCheckList.class, "option1");

  public static final Property<String> option2 = new Property<String>(MaintenanceCheckList.class, "option2");

  public static final Property<String> option3 = new Property<String>(MaintenanceCheckList.class, "option3");

  public static final Property<String> option4 = new Property<String>(MaintenanceCheckList.class, "option4");

  public static final Property<String> option5 = new Property<String>(MaintenanceCheckList.class, "option5");

  public static final Property<String> option6 = new Property<String>(MaintenanceCheckList.class, "option6");

  public static final Property<String> option7 = new Property<String>(MaintenanceCheckList.class, "option7");

  public static final Property<String> option8 = new Property<String>(MaintenanceCheckList.class, "option8");

  public static final Property<String> option9 = new Property<String>(MaintenanceCheckList.class, "option9");

  public static final Property<String> option10 = new Property<String>(MaintenanceCheckList.class, "option10");

  public static final Property<String> option11 = new Property<String>(MaintenanceCheckList.class, "option11");

  public static final Property<String> option12 = new Property<String>(MaintenanceCheckList.class, "option12");

  public static final Property<String> option13 = new Property<String>(MaintenanceCheckList.class, "option13");

  public static final Property<String> option14 = new Property<String>(MaintenanceCheckList.class, "option14");

  public static final Property<String> option15 = new Property<String>(MaintenanceCheckList.class, "option15");

  public static final Property<String> option16 = new Property<String>(MaintenanceCheckList.class, "option16");

  public static final Property<String> option17 = new Property<String>(MaintenanceCheckList.class, "option17");

  public static final Property<String> option18 = new Property<String>(MaintenanceCheckList.class, "option18");

  public static final Property<String> option19 = new Property<String>(MaintenanceCheckList.class, "option19");

  public static final Property<String> option20 = new Property<String>(MaintenanceCheckList.class, "option20");

  /**
   * optionValue1 to optionValue20 are TEXT columns at statement positions 34 to 53, directly after
   * the twenty option columns.
   */
  public static final Property<String> optionValue1 = new Property<String>(MaintenanceCheckList.class, "optionValue1");

  public static final Property<String> optionValue2 = new Property<String>(MaintenanceCheckList.class, "optionValue2");

  public static final Property<String> optionValue3 = new Property<String>(MaintenanceCheckList.class, "optionValue3");

  public static final Property<String> optionValue4 = new Property<String>(MaintenanceCheckList.class, "optionValue4");

  public static final Property<String> optionValue5 = new Property<String>(MaintenanceCheckList.class, "optionValue5");

  public static final Property<String> optionValue6 = new Property<String>(MaintenanceCheckList.class, "optionValue6");

  public static final Property<String> optionValue7 = new Property<String>(MaintenanceCheckList.class, "optionValue7");

  public static final Property<String> optionValue8 = new Property<String>(MaintenanceCheckList.class, "optionValue8");

  public static final Property<String> optionValue9 = new Property<String>(MaintenanceCheckList.class, "optionValue9");

  public static final Property<String> optionValue10 = new Property<String>(MaintenanceCheckList.class, "optionValue10");

  public static final Property<String> optionValue11 = new Property<String>(MaintenanceCheckList.class, "optionValue11");

  public static final Property<String> optionValue12 = new Property<String>(MaintenanceCheckList.class, "optionValue12");

  public static final Property<String> optionValue13 = new Property<String>(MaintenanceCheckList.class, "optionValue13");

  public static final Property<String> optionValue14 = new Property<String>(MaintenanceCheckList.class, "optionValue14");

  public static final Property<String> optionValue15 = new Property<String>(MaintenanceCheckList.class, "optionValue15");

  public static final Property<String> optionValue16 = new Property<String>(MaintenanceCheckList.class, "optionValue16");

  public static final Property<String> optionValue17 = new Property<String>(MaintenanceCheckList.class, "optionValue17");

  public static final Property<String> optionValue18 = new Property<String>(MaintenanceCheckList.class, "optionValue18");

  public static final Property<String> optionValue19 = new Property<String>(MaintenanceCheckList.class, "optionValue19");

  public static final Property<String> optionValue20 = new Property<String>(MaintenanceCheckList.class, "optionValue20");

  /**
   * Declared as Long in the database and Date in the model. The getter finds the converter lazily:
   * it asks FlowManager for the adapter registered for the model class and reads that adapter's
   * converter field. This lets the static property exist before any adapter instance has been
   * built.
   */
  public static final TypeConvertedProperty<Long, Date> modifiedDate = new TypeConvertedProperty<Long, Date>(MaintenanceCheckList.class, "modifiedDate", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          // The cast assumes the adapter registered for modelClass is this class. Any other
          // adapter type here would throw ClassCastException when the converter is first needed.
          return ((MaintenanceCheckList_Table)FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
        }
      });

  /**
   * modifiedBy and notes are plain TEXT columns at positions 55 and 56, after the converted date
   * at 54.
   */
  public static final Property<String> modifiedBy = new Property<String>(MaintenanceCheckList.class, "modifiedBy");

  public static final Property<String> notes = new Property<String>(MaintenanceCheckList.class, "notes");

  /**
   * imageNotes1 to imageNotes5 are the last five TEXT columns, at positions 57 to 61. Position 61
   * is the last insert placeholder.
   */
  public static final Property<String> imageNotes1 = new Property<String>(MaintenanceCheckList.class, "imageNotes1");

  public static final Property<String> imageNotes2 = new Property<String>(MaintenanceCheckList.class, "imageNotes2");

  public static final Property<String> imageNotes3 = new Property<String>(MaintenanceCheckList.class, "imageNotes3");

  public static final Property<String> imageNotes4 = new Property<String>(MaintenanceCheckList.class, "imageNotes4");

  public static final Property<String> imageNotes5 = new Property<String>(MaintenanceCheckList.class, "imageNotes5");

  /**
   * Holds 61 entries in the same order as the creation query and the insert column list.
   * getAllColumnProperties returns this very array, not a copy, so writing into it would change it
   * for every caller.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,companyId,objMaintenanceId,procedureChecklistFieldId,type,title,description,actionDescription,procedureImage,sequence,active,runtime,runtimeValue,option1,option2,option3,option4,option5,option6,option7,option8,option9,option10,option11,option12,option13,option14,option15,option16,option17,option18,option19,option20,optionValue1,optionValue2,optionValue3,optionValue4,optionValue5,optionValue6,optionValue7,optionValue8,optionValue9,optionValue10,optionValue11,optionValue12,optionValue13,optionValue14,optionValue15,optionValue16,optionValue17,optionValue18,optionValue19,optionValue20,modifiedDate,modifiedBy,notes,imageNotes1,imageNotes2,imageNotes3,imageNotes4,imageNotes5};

  /**
   * The single converter used by bindToInsertValues, bindToInsertStatement, bindToUpdateStatement,
   * loadFromCursor and, through the static getter above, the modifiedDate property.
   */
  private final DateConverter global_typeConverterDateConverter;

  /**
   * Built once per database definition. The holder supplies the type converter registered for
   * Date.
   */
  public MaintenanceCheckList_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The cast requires the converter registered for Date to be a DateConverter. A custom
    // converter of another class registered for Date would make construction fail with
    // ClassCastException.
    global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<MaintenanceCheckList> getModelClass() {
    return MaintenanceCheckList.class;
  }

  @Override
  public final String getTableName() {
    // Backtick-quoted so it matches the quoting used in the SQL strings below and stays valid even
    // if the name clashes with an SQL keyword.
    return "`MaintenanceCheckList`";
  }

  @Override
  public final MaintenanceCheckList newInstance() {
    return new MaintenanceCheckList();
  }

  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    // Matches the "UPDATE OR REPLACE" in getUpdateStatementQuery. If an update hits a uniqueness
    // conflict, SQLite deletes the conflicting row instead of failing the update.
    return ConflictAction.REPLACE;
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    // Matches the "INSERT OR IGNORE" in getCompiledStatementQuery. Inserting a model whose id
    // already exists leaves the stored row as it is and raises no error, so changes to an existing
    // row have to go through update.
    return ConflictAction.IGNORE;
  }

  @Override
  public final Property getProperty(String columnName) {
    // Wraps a bare name in backticks, so "title" and "`title`" both reach the "`title`" case
    // below.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    // Case order has no meaning, but matching is exact and case-sensitive, as with any Java string
    // switch. For example, "Title" matches nothing and reaches the default branch.
    switch(columnName) {
      case "`optionValue1`": {
        return optionValue1;
      }
      case "`optionValue2`": {
        return optionValue2;
      }
      case "`optionValue3`": {
        return optionValue3;
      }
      case "`optionValue4`": {
        return optionValue4;
      }
      case "`optionValue5`": {
        return optionValue5;
      }
      case "`optionValue6`": {
        return optionValue6;
      }
      case "`optionValue7`": {
        return optionValue7;
      }
      case "`optionValue8`": {
        return optionValue8;
      }
      case "`optionValue9`": {
        return optionValue9;
      }
      case "`modifiedBy`": {
        return modifiedBy;
      }
      case "`option1`": {
        return option1;
      }
      case "`option2`": {
        return option2;
      }
      case "`option3`": {
        return option3;
      }
      case "`option4`": {
        return option4;
      }
      case "`option5`": {
        return option5;
      }
      case "`option6`": {
        return option6;
      }
      case "`option7`": {
        return option7;
      }
      case "`option8`": {
        return option8;
      }
      case "`option9`": {
        return option9;
      }
      case "`notes`": {
        return notes;
      }
      case "`runtimeValue`": {
        return runtimeValue;
      }
      case "`title`": {
        return title;
      }
      case "`companyId`": {
        return companyId;
      }
      case "`type`": {
        return type;
      }
      case "`active`": {
        return active;
      }
      case "`runtime`": {
        return runtime;
      }
      case "`optionValue10`": {
        return optionValue10;
      }
      case "`optionValue11`": {
        return optionValue11;
      }
      case "`optionValue12`": {
        return optionValue12;
      }
      case "`optionValue13`": {
        return optionValue13;
      }
      case "`optionValue14`": {
        return optionValue14;
      }
      case "`optionValue15`": {
        return optionValue15;
      }
      case "`optionValue16`": {
        return optionValue16;
      }
      case "`optionValue17`": {
        return optionValue17;
      }
      case "`optionValue18`": {
        return optionValue18;
      }
      case "`optionValue19`": {
        return optionValue19;
      }
      case "`optionValue20`": {
        return optionValue20;
      }
      case "`actionDescription`": {
        return actionDescription;
      }
      case "`description`": {
        return description;
      }
      case "`id`": {
        return id;
      }
      case "`option10`": {
        return option10;
      }
      case "`option11`": {
        return option11;
      }
      case "`option12`": {
        return option12;
      }
      case "`option13`": {
        return option13;
      }
      case "`option14`": {
        return option14;
      }
      case "`option15`": {
        return option15;
      }
      case "`option16`": {
        return option16;
      }
      case "`option17`": {
        return option17;
      }
      case "`option18`": {
        return option18;
      }
      case "`option19`": {
        return option19;
      }
      case "`option20`": {
        return option20;
      }
      case "`imageNotes1`": {
        return imageNotes1;
      }
      case "`imageNotes2`": {
        return imageNotes2;
      }
      case "`imageNotes3`": {
        return imageNotes3;
      }
      case "`imageNotes4`": {
        return imageNotes4;
      }
      case "`imageNotes5`": {
        return imageNotes5;
      }
      case "`modifiedDate`": {
        return modifiedDate;
      }
      case "`objMaintenanceId`": {
        return objMaintenanceId;
      }
      case "`sequence`": {
        return sequence;
      }
      case "`procedureChecklistFieldId`": {
        return procedureChecklistFieldId;
      }
      case "`procedureImage`": {
        return procedureImage;
      }
      // Reached for any name that is not one of the 61 columns, including a column of another
      // table. The lookup never returns null.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, MaintenanceCheckList model) {
    contentValues.put("`id`", model.getId());
    contentValues.put("`companyId`", model.getCompanyId());
    contentValues.put("`objMaintenanceId`", model.getObjMaintenanceId());
    contentValues.put("`procedureChecklistFieldId`", model.getProcedureChecklistFieldId());
    contentValues.put("`type`", model.getType());
    contentValues.put("`title`", model.getTitle());
    contentValues.put("`description`", model.getDescription());
    contentValues.put("`actionDescription`", model.getActionDescription());
    contentValues.put("`procedureImage`", model.getProcedureImage());
    contentValues.put("`sequence`", model.getSequence());
    // true becomes 1 and false becomes 0. loadFromCursor reads the value back with
    // cursor.getBoolean.
    contentValues.put("`active`", model.isActive() ? 1 : 0);
    contentValues.put("`runtime`", model.getRuntime());
    // A null runtimeValue is stored as 0, not null. A model saved with runtimeValue null therefore
    // reloads with 0, and a query for NULL in this column matches no row written through this
    // adapter.
    contentValues.put("`runtimeValue`", model.getRuntimeValue() != null ? model.getRuntimeValue() : 0);
    contentValues.put("`option1`", model.getOption1());
    contentValues.put("`option2`", model.getOption2());
    contentValues.put("`option3`", model.getOption3());
    contentValues.put("`option4`", model.getOption4());
    contentValues.put("`option5`", model.getOption5());
    contentValues.put("`option6`", model.getOption6());
    contentValues.put("`option7`", model.getOption7());
    contentValues.put("`option8`", model.getOption8());
    contentValues.put("`option9`", model.getOption9());
    contentValues.put("`option10`", model.getOption10());
    contentValues.put("`option11`", model.getOption11());
    contentValues.put("`option12`", model.getOption12());
    contentValues.put("`option13`", model.getOption13());
    contentValues.put("`option14`", model.getOption14());
    contentValues.put("`option15`", model.getOption15());
    contentValues.put("`option16`", model.getOption16());
    contentValues.put("`option17`", model.getOption17());
    contentValues.put("`option18`", model.getOption18());
    contentValues.put("`option19`", model.getOption19());
    contentValues.put("`option20`", model.getOption20());
    contentValues.put("`optionValue1`", model.getOptionValue1());
    contentValues.put("`optionValue2`", model.getOptionValue2());
    contentValues.put("`optionValue3`", model.getOptionValue3());
    contentValues.put("`optionValue4`", model.getOptionValue4());
    contentValues.put("`optionValue5`", model.getOptionValue5());
    contentValues.put("`optionValue6`", model.getOptionValue6());
    contentValues.put("`optionValue7`", model.getOptionValue7());
    contentValues.put("`optionValue8`", model.getOptionValue8());
    contentValues.put("`optionValue9`", model.getOptionValue9());
    contentValues.put("`optionValue10`", model.getOptionValue10());
    contentValues.put("`optionValue11`", model.getOptionValue11());
    contentValues.put("`optionValue12`", model.getOptionValue12());
    contentValues.put("`optionValue13`", model.getOptionValue13());
    contentValues.put("`optionValue14`", model.getOptionValue14());
    contentValues.put("`optionValue15`", model.getOptionValue15());
    contentValues.put("`optionValue16`", model.getOptionValue16());
    contentValues.put("`optionValue17`", model.getOptionValue17());
    contentValues.put("`optionValue18`", model.getOptionValue18());
    contentValues.put("`optionValue19`", model.getOptionValue19());
    contentValues.put("`optionValue20`", model.getOptionValue20());
    // The date is converted only when it is non-null, so the converter never sees null on this
    // path and a missing date is stored as SQL NULL.
    contentValues.put("`modifiedDate`", model.getModifiedDate() != null ? global_typeConverterDateConverter.getDBValue(model.getModifiedDate()) : null);
    contentValues.put("`modifiedBy`", model.getModifiedBy());
    contentValues.put("`notes`", model.getNotes());
    contentValues.put("`imageNotes1`", model.getImageNotes1());
    contentValues.put("`imageNotes2`", model.getImageNotes2());
    contentValues.put("`imageNotes3`", model.getImageNotes3());
    contentValues.put("`imageNotes4`", model.getImageNotes4());
    contentValues.put("`imageNotes5`", model.getImageNotes5());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, MaintenanceCheckList model, int start) {
    statement.bindNumberOrNull(1 + start, model.getId());
    statement.bindNumberOrNull(2 + start, model.getCompanyId());
    statement.bindNumberOrNull(3 + start, model.getObjMaintenanceId());
    statement.bindNumberOrNull(4 + start, model.getProcedureChecklistFieldId());
    statement.bindNumberOrNull(5 + start, model.getType());
    statement.bindStringOrNull(6 + start, model.getTitle());
    statement.bindStringOrNull(7 + start, model.getDescription());
    statement.bindStringOrNull(8 + start, model.getActionDescription());
    statement.bindStringOrNull(9 + start, model.getProcedureImage());
    statement.bindNumberOrNull(10 + start, model.getSequence());
    // bindLong is used because a primitive boolean cannot be null, so no null branch is needed.
    statement.bindLong(11 + start, model.isActive() ? 1L : 0L);
    statement.bindNumberOrNull(12 + start, model.getRuntime());
    // Mirrors the 0 fallback in bindToInsertValues so that both insert paths store the same value
    // for a null runtimeValue.
    if (model.getRuntimeValue() != null) {
      statement.bindNumber(13 + start, model.getRuntimeValue());
    } else {
      statement.bindLong(13 + start, 0);
    }
    statement.bindStringOrNull(14 + start, model.getOption1());
    statement.bindStringOrNull(15 + start, model.getOption2());
    statement.bindStringOrNull(16 + start, model.getOption3());
    statement.bindStringOrNull(17 + start, model.getOption4());
    statement.bindStringOrNull(18 + start, model.getOption5());
    statement.bindStringOrNull(19 + start, model.getOption6());
    statement.bindStringOrNull(20 + start, model.getOption7());
    statement.bindStringOrNull(21 + start, model.getOption8());
    statement.bindStringOrNull(22 + start, model.getOption9());
    statement.bindStringOrNull(23 + start, model.getOption10());
    statement.bindStringOrNull(24 + start, model.getOption11());
    statement.bindStringOrNull(25 + start, model.getOption12());
    statement.bindStringOrNull(26 + start, model.getOption13());
    statement.bindStringOrNull(27 + start, model.getOption14());
    statement.bindStringOrNull(28 + start, model.getOption15());
    statement.bindStringOrNull(29 + start, model.getOption16());
    statement.bindStringOrNull(30 + start, model.getOption17());
    statement.bindStringOrNull(31 + start, model.getOption18());
    statement.bindStringOrNull(32 + start, model.getOption19());
    statement.bindStringOrNull(33 + start, model.getOption20());
    statement.bindStringOrNull(34 + start, model.getOptionValue1());
    statement.bindStringOrNull(35 + start, model.getOptionValue2());
    statement.bindStringOrNull(36 + start, model.getOptionValue3());
    statement.bindStringOrNull(37 + start, model.getOptionValue4());
    statement.bindStringOrNull(38 + start, model.getOptionValue5());
    statement.bindStringOrNull(39 + start, model.getOptionValue6());
    statement.bindStringOrNull(40 + start, model.getOptionValue7());
    statement.bindStringOrNull(41 + start, model.getOptionValue8());
    statement.bindStringOrNull(42 + start, model.getOptionValue9());
    statement.bindStringOrNull(43 + start, model.getOptionValue10());
    statement.bindStringOrNull(44 + start, model.getOptionValue11());
    statement.bindStringOrNull(45 + start, model.getOptionValue12());
    statement.bindStringOrNull(46 + start, model.getOptionValue13());
    statement.bindStringOrNull(47 + start, model.getOptionValue14());
    statement.bindStringOrNull(48 + start, model.getOptionValue15());
    statement.bindStringOrNull(49 + start, model.getOptionValue16());
    statement.bindStringOrNull(50 + start, model.getOptionValue17());
    statement.bindStringOrNull(51 + start, model.getOptionValue18());
    statement.bindStringOrNull(52 + start, model.getOptionValue19());
    statement.bindStringOrNull(53 + start, model.getOptionValue20());
    // Binds the converted Long, or null, which bindNumberOrNull turns into SQL NULL. This is the
    // only column whose value goes through the converter before binding.
    statement.bindNumberOrNull(54 + start, model.getModifiedDate() != null ? global_typeConverterDateConverter.getDBValue(model.getModifiedDate()) : null);
    statement.bindStringOrNull(55 + start, model.getModifiedBy());
    statement.bindStringOrNull(56 + start, model.getNotes());
    statement.bindStringOrNull(57 + start, model.getImageNotes1());
    statement.bindStringOrNull(58 + start, model.getImageNotes2());
    statement.bindStringOrNull(59 + start, model.getImageNotes3());
    statement.bindStringOrNull(60 + start, model.getImageNotes4());
    statement.bindStringOrNull(61 + start, model.getImageNotes5());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, MaintenanceCheckList model) {
    statement.bindNumberOrNull(1, model.getId());
    statement.bindNumberOrNull(2, model.getCompanyId());
    statement.bindNumberOrNull(3, model.getObjMaintenanceId());
    statement.bindNumberOrNull(4, model.getProcedureChecklistFieldId());
    statement.bindNumberOrNull(5, model.getType());
    statement.bindStringOrNull(6, model.getTitle());
    statement.bindStringOrNull(7, model.getDescription());
    statement.bindStringOrNull(8, model.getActionDescription());
    statement.bindStringOrNull(9, model.getProcedureImage());
    statement.bindNumberOrNull(10, model.getSequence());
    statement.bindLong(11, model.isActive() ? 1L : 0L);
    statement.bindNumberOrNull(12, model.getRuntime());
    // The same 0 fallback as the insert paths, so an update also never stores NULL in
    // runtimeValue.
    if (model.getRuntimeValue() != null) {
      statement.bindNumber(13, model.getRuntimeValue());
    } else {
      statement.bindLong(13, 0);
    }
    statement.bindStringOrNull(14, model.getOption1());
    statement.bindStringOrNull(15, model.getOption2());
    statement.bindStringOrNull(16, model.getOption3());
    statement.bindStringOrNull(17, model.getOption4());
    statement.bindStringOrNull(18, model.getOption5());
    statement.bindStringOrNull(19, model.getOption6());
    statement.bindStringOrNull(20, model.getOption7());
    statement.bindStringOrNull(21, model.getOption8());
    statement.bindStringOrNull(22, model.getOption9());
    statement.bindStringOrNull(23, model.getOption10());
    statement.bindStringOrNull(24, model.getOption11());
    statement.bindStringOrNull(25, model.getOption12());
    statement.bindStringOrNull(26, model.getOption13());
    statement.bindStringOrNull(27, model.getOption14());
    statement.bindStringOrNull(28, model.getOption15());
    statement.bindStringOrNull(29, model.getOption16());
    statement.bindStringOrNull(30, model.getOption17());
    statement.bindStringOrNull(31, model.getOption18());
    statement.bindStringOrNull(32, model.getOption19());
    statement.bindStringOrNull(33, model.getOption20());
    statement.bindStringOrNull(34, model.getOptionValue1());
    statement.bindStringOrNull(35, model.getOptionValue2());
    statement.bindStringOrNull(36, model.getOptionValue3());
    statement.bindStringOrNull(37, model.getOptionValue4());
    statement.bindStringOrNull(38, model.getOptionValue5());
    statement.bindStringOrNull(39, model.getOptionValue6());
    statement.bindStringOrNull(40, model.getOptionValue7());
    statement.bindStringOrNull(41, model.getOptionValue8());
    statement.bindStringOrNull(42, model.getOptionValue9());
    statement.bindStringOrNull(43, model.getOptionValue10());
    statement.bindStringOrNull(44, model.getOptionValue11());
    statement.bindStringOrNull(45, model.getOptionValue12());
    statement.bindStringOrNull(46, model.getOptionValue13());
    statement.bindStringOrNull(47, model.getOptionValue14());
    statement.bindStringOrNull(48, model.getOptionValue15());
    statement.bindStringOrNull(49, model.getOptionValue16());
    statement.bindStringOrNull(50, model.getOptionValue17());
    statement.bindStringOrNull(51, model.getOptionValue18());
    statement.bindStringOrNull(52, model.getOptionValue19());
    statement.bindStringOrNull(53, model.getOptionValue20());
    statement.bindNumberOrNull(54, model.getModifiedDate() != null ? global_typeConverterDateConverter.getDBValue(model.getModifiedDate()) : null);
    statement.bindStringOrNull(55, model.getModifiedBy());
    statement.bindStringOrNull(56, model.getNotes());
    statement.bindStringOrNull(57, model.getImageNotes1());
    statement.bindStringOrNull(58, model.getImageNotes2());
    statement.bindStringOrNull(59, model.getImageNotes3());
    statement.bindStringOrNull(60, model.getImageNotes4());
    statement.bindStringOrNull(61, model.getImageNotes5());
    // Fills the WHERE `id`=? placeholder. Because index 1 receives the same id, the row keeps its
    // key. For example, a model with id 7 runs SET `id`=7 … WHERE `id`=7, so this method cannot
    // move a row to another key.
    statement.bindNumberOrNull(62, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, MaintenanceCheckList model) {
    // Only the key is bound, matching the single placeholder in getDeleteStatementQuery. All other
    // model fields are ignored when deleting.
    statement.bindNumberOrNull(1, model.getId());
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Has 61 placeholders, one for each column in the listed order. Their positions must match
    // bindToInsertStatement one to one, or values land in the wrong columns without any error.
    return "INSERT OR IGNORE INTO `MaintenanceCheckList`(`id`,`companyId`,`objMaintenanceId`,`procedureChecklistFieldId`,`type`,`title`,`description`,`actionDescription`,`procedureImage`,`sequence`,`active`,`runtime`,`runtimeValue`,`option1`,`option2`,`option3`,`option4`,`option5`,`option6`,`option7`,`option8`,`option9`,`option10`,`option11`,`option12`,`option13`,`option14`,`option15`,`option16`,`option17`,`option18`,`option19`,`option20`,`optionValue1`,`optionValue2`,`optionValue3`,`optionValue4`,`optionValue5`,`optionValue6`,`optionValue7`,`optionValue8`,`optionValue9`,`optionValue10`,`optionValue11`,`optionValue12`,`optionValue13`,`optionValue14`,`optionValue15`,`optionValue16`,`optionValue17`,`optionValue18`,`optionValue19`,`optionValue20`,`modifiedDate`,`modifiedBy`,`notes`,`imageNotes1`,`imageNotes2`,`imageNotes3`,`imageNotes4`,`imageNotes5`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Has 61 SET placeholders plus one in the WHERE, 62 in total. This is why
    // bindToUpdateStatement binds the id at both index 1 and index 62.
    return "UPDATE OR REPLACE `MaintenanceCheckList` SET `id`=?,`companyId`=?,`objMaintenanceId`=?,`procedureChecklistFieldId`=?,`type`=?,`title`=?,`description`=?,`actionDescription`=?,`procedureImage`=?,`sequence`=?,`active`=?,`runtime`=?,`runtimeValue`=?,`option1`=?,`option2`=?,`option3`=?,`option4`=?,`option5`=?,`option6`=?,`option7`=?,`option8`=?,`option9`=?,`option10`=?,`option11`=?,`option12`=?,`option13`=?,`option14`=?,`option15`=?,`option16`=?,`option17`=?,`option18`=?,`option19`=?,`option20`=?,`optionValue1`=?,`optionValue2`=?,`optionValue3`=?,`optionValue4`=?,`optionValue5`=?,`optionValue6`=?,`optionValue7`=?,`optionValue8`=?,`optionValue9`=?,`optionValue10`=?,`optionValue11`=?,`optionValue12`=?,`optionValue13`=?,`optionValue14`=?,`optionValue15`=?,`optionValue16`=?,`optionValue17`=?,`optionValue18`=?,`optionValue19`=?,`optionValue20`=?,`modifiedDate`=?,`modifiedBy`=?,`notes`=?,`imageNotes1`=?,`imageNotes2`=?,`imageNotes3`=?,`imageNotes4`=?,`imageNotes5`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `MaintenanceCheckList` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // No column has a NOT NULL or DEFAULT constraint, so nulls are limited only by the bind
    // methods. IF NOT EXISTS means an existing table with a different layout is left unchanged.
    return "CREATE TABLE IF NOT EXISTS `MaintenanceCheckList`(`id` INTEGER, `companyId` INTEGER, `objMaintenanceId` INTEGER, `procedureChecklistFieldId` INTEGER, `type` INTEGER, `title` TEXT, `description` TEXT, `actionDescription` TEXT, `procedureImage` TEXT, `sequence` INTEGER, `active` INTEGER, `runtime` INTEGER, `runtimeValue` INTEGER, `option1` TEXT, `option2` TEXT, `option3` TEXT, `option4` TEXT, `option5` TEXT, `option6` TEXT, `option7` TEXT, `option8` TEXT, `option9` TEXT, `option10` TEXT, `option11` TEXT, `option12` TEXT, `option13` TEXT, `option14` TEXT, `option15` TEXT, `option16` TEXT, `option17` TEXT, `option18` TEXT, `option19` TEXT, `option20` TEXT, `optionValue1` TEXT, `optionValue2` TEXT, `optionValue3` TEXT, `optionValue4` TEXT, `optionValue5` TEXT, `optionValue6` TEXT, `optionValue7` TEXT, `optionValue8` TEXT, `optionValue9` TEXT, `optionValue10` TEXT, `optionValue11` TEXT, `optionValue12` TEXT, `optionValue13` TEXT, `optionValue14` TEXT, `optionValue15` TEXT, `optionValue16` TEXT, `optionValue17` TEXT, `optionValue18` TEXT, `optionValue19` TEXT, `optionValue20` TEXT, `modifiedDate` INTEGER, `modifiedBy` TEXT, `notes` TEXT, `imageNotes1` TEXT, `imageNotes2` TEXT, `imageNotes3` TEXT, `imageNotes4` TEXT, `imageNotes5` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, MaintenanceCheckList model) {
    model.setId(cursor.getIntOrDefault("id", null));
    model.setCompanyId(cursor.getIntOrDefault("companyId", null));
    model.setObjMaintenanceId(cursor.getIntOrDefault("objMaintenanceId", null));
    model.setProcedureChecklistFieldId(cursor.getIntOrDefault("procedureChecklistFieldId", null));
    model.setType(cursor.getIntOrDefault("type", null));
    model.setTitle(cursor.getStringOrDefault("title"));
    model.setDescription(cursor.getStringOrDefault("description"));
    model.setActionDescription(cursor.getStringOrDefault("actionDescription"));
    model.setProcedureImage(cursor.getStringOrDefault("procedureImage"));
    model.setSequence(cursor.getIntOrDefault("sequence", null));
    // active is read by hand rather than with a default helper so that a missing column (index -1)
    // or a NULL value both map to false instead of failing.
    int index_active = cursor.getColumnIndex("active");
    if (index_active != -1 && !cursor.isNull(index_active)) {
      model.setActive(cursor.getBoolean(index_active));
    } else {
      model.setActive(false);
    }
    model.setRuntime(cursor.getIntOrDefault("runtime", null));
    // Defaults to 0, not null, which matches the writers: a row saved from a null runtimeValue
    // comes back as 0.
    model.setRuntimeValue(cursor.getIntOrDefault("runtimeValue", 0));
    model.setOption1(cursor.getStringOrDefault("option1"));
    model.setOption2(cursor.getStringOrDefault("option2"));
    model.setOption3(cursor.getStringOrDefault("option3"));
    model.setOption4(cursor.getStringOrDefault("option4"));
    model.setOption5(cursor.getStringOrDefault("option5"));
    model.setOption6(cursor.getStringOrDefault("option6"));
    model.setOption7(cursor.getStringOrDefault("option7"));
    model.setOption8(cursor.getStringOrDefault("option8"));
    model.setOption9(cursor.getStringOrDefault("option9"));
    model.setOption10(cursor.getStringOrDefault("option10"));
    model.setOption11(cursor.getStringOrDefault("option11"));
    model.setOption12(cursor.getStringOrDefault("option12"));
    model.setOption13(cursor.getStringOrDefault("option13"));
    model.setOption14(cursor.getStringOrDefault("option14"));
    model.setOption15(cursor.getStringOrDefault("option15"));
    model.setOption16(cursor.getStringOrDefault("option16"));
    model.setOption17(cursor.getStringOrDefault("option17"));
    model.setOption18(cursor.getStringOrDefault("option18"));
    model.setOption19(cursor.getStringOrDefault("option19"));
    model.setOption20(cursor.getStringOrDefault("option20"));
    model.setOptionValue1(cursor.getStringOrDefault("optionValue1"));
    model.setOptionValue2(cursor.getStringOrDefault("optionValue2"));
    model.setOptionValue3(cursor.getStringOrDefault("optionValue3"));
    model.setOptionValue4(cursor.getStringOrDefault("optionValue4"));
    model.setOptionValue5(cursor.getStringOrDefault("optionValue5"));
    model.setOptionValue6(cursor.getStringOrDefault("optionValue6"));
    model.setOptionValue7(cursor.getStringOrDefault("optionValue7"));
    model.setOptionValue8(cursor.getStringOrDefault("optionValue8"));
    model.setOptionValue9(cursor.getStringOrDefault("optionValue9"));
    model.setOptionValue10(cursor.getStringOrDefault("optionValue10"));
    model.setOptionValue11(cursor.getStringOrDefault("optionValue11"));
    model.setOptionValue12(cursor.getStringOrDefault("optionValue12"));
    model.setOptionValue13(cursor.getStringOrDefault("optionValue13"));
    model.setOptionValue14(cursor.getStringOrDefault("optionValue14"));
    model.setOptionValue15(cursor.getStringOrDefault("optionValue15"));
    model.setOptionValue16(cursor.getStringOrDefault("optionValue16"));
    model.setOptionValue17(cursor.getStringOrDefault("optionValue17"));
    model.setOptionValue18(cursor.getStringOrDefault("optionValue18"));
    model.setOptionValue19(cursor.getStringOrDefault("optionValue19"));
    model.setOptionValue20(cursor.getStringOrDefault("optionValue20"));
    // modifiedDate needs the raw Long from the cursor before conversion, so the column index is
    // looked up and checked for -1 and NULL first.
    int index_modifiedDate = cursor.getColumnIndex("modifiedDate");
    if(index_modifiedDate != -1 && !cursor.isNull(index_modifiedDate)) {
      model.setModifiedDate(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_modifiedDate)));
    } else {
      // Passes null to the converter instead of skipping the setter, so a reused model object is
      // always overwritten with whatever the converter returns for null and never keeps a stale
      // date.
      model.setModifiedDate(global_typeConverterDateConverter.getModelValue(null));
    }
    model.setModifiedBy(cursor.getStringOrDefault("modifiedBy"));
    model.setNotes(cursor.getStringOrDefault("notes"));
    model.setImageNotes1(cursor.getStringOrDefault("imageNotes1"));
    model.setImageNotes2(cursor.getStringOrDefault("imageNotes2"));
    model.setImageNotes3(cursor.getStringOrDefault("imageNotes3"));
    model.setImageNotes4(cursor.getStringOrDefault("imageNotes4"));
    model.setImageNotes5(cursor.getStringOrDefault("imageNotes5"));
  }

  @Override
  public final boolean exists(MaintenanceCheckList model, DatabaseWrapper databaseWrapper) {
    // Builds a count query on this table filtered by getPrimaryConditionClause, so whether a row
    // exists depends only on the model's id.
    return SQLite.selectCountOf().from(MaintenanceCheckList.class).where(getPrimaryConditionClause(model)).hasData(databaseWrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(MaintenanceCheckList model) {
    // The clause has exactly one condition, `id` equal to the model's id. This is the same key
    // used by the update and delete statements, so exists() and those writes always match the same
    // row.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
