/*
 * Maps Custodian objects to and from the SQLite table `Custodian` through DBFlow's ModelAdapter.
 * The static Property fields name the twelve columns for typed queries and lookups. The three SQL
 * strings are prepared by the framework and filled by the matching bind methods, and
 * loadFromCursor turns a row back into a model. The column order in ALL_COLUMN_PROPERTIES, the
 * INSERT column list and the two statement binders is the same, so adding or reordering a column
 * means changing all of them together, along with getCreationQuery and getProperty. The id column
 * is the key that update, delete and exists match on, and inserts and updates replace a row that
 * has the same id.
 */
package logistics.hub.melmerix.com.hublib.model.app;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.annotation.ConflictAction;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class Custodian_Table extends ModelAdapter<Custodian> {
  /**
   * Primary Key.
   */
  public static final Property<Integer> id = new Property<>(Custodian.class, "id");

  public static final Property<String> name = new Property<>(Custodian.class, "name");

  public static final Property<String> code = new Property<>(Custodian.class, "code");

  public static final Property<Integer> iconId = new Property<>(Custodian.class, "iconId");

  public static final Property<String> icon = new Property<>(Custodian.class, "icon");

  public static final Property<String> address = new Property<>(Custodian.class, "address");

  public static final Property<String> addressAux = new Property<>(Custodian.class, "addressAux");

  public static final Property<String> email = new Property<>(Custodian.class, "email");

  public static final Property<String> extra = new Property<>(Custodian.class, "extra");

  public static final Property<String> phone = new Property<>(Custodian.class, "phone");

  public static final Property<String> country = new Property<>(Custodian.class, "country");

  public static final Property<String> companyName = new Property<>(Custodian.class, "companyName");

  /**
   * Same order as the INSERT column list and the binder positions. getAllColumnProperties hands
   * out this shared array itself, so callers must not modify it.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,name,code,iconId,icon,address,addressAux,email,extra,phone,country,companyName};

  public Custodian_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Custodian> getModelClass() {
    return Custodian.class;
  }

  @Override
  public final String getTableName() {
    return "`Custodian`";
  }

  @Override
  public final Custodian newInstance() {
    return new Custodian();
  }

  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    // REPLACE matches the "OR REPLACE" in getUpdateStatementQuery, so an update that collides with
    // another row's primary key replaces that row instead of failing.
    return ConflictAction.REPLACE;
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    // An insert whose id already exists removes the old row and writes this one, so saving a
    // Custodian with a known id acts as an overwrite.
    return ConflictAction.REPLACE;
  }

  @Override
  @SuppressWarnings("unchecked")
  public final Property getProperty(String columnName) {
    // Quoting first lets both "email" and "`email`" reach the "`email`" case. A name that matches
    // no column, including one that differs only in case such as "Email", falls to default and
    // throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`name`": {
        return name;
      }
      case "`code`": {
        return code;
      }
      case "`iconId`": {
        return iconId;
      }
      case "`icon`": {
        return icon;
      }
      case "`address`": {
        return address;
      }
      case "`addressAux`": {
        return addressAux;
      }
      case "`email`": {
        return email;
      }
      case "`extra`": {
        return extra;
      }
      case "`phone`": {
        return phone;
      }
      case "`country`": {
        return country;
      }
      case "`companyName`": {
        return companyName;
      }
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
  public final void bindToInsertValues(ContentValues values, Custodian model) {
    // The keys carry the same backtick quoting as the SQL strings. A null getter result is stored
    // as a null value rather than skipped.
    values.put("`id`", model.getId());
    values.put("`name`", model.getName());
    values.put("`code`", model.getCode());
    values.put("`iconId`", model.getIconId());
    values.put("`icon`", model.getIcon());
    values.put("`address`", model.getAddress());
    values.put("`addressAux`", model.getAddressAux());
    values.put("`email`", model.getEmail());
    values.put("`extra`", model.getExtra());
    values.put("`phone`", model.getPhone());
    values.put("`country`", model.getCountry());
    values.put("`companyName`", model.getCompanyName());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Custodian model,
      int start) {
    // start shifts every position so the binder can fill placeholders that follow others already
    // in the statement. With start 0, id goes to placeholder 1 and companyName to 12, matching
    // getCompiledStatementQuery. A null id or iconId is bound as SQL NULL.
    statement.bindNumberOrNull(1 + start, model.getId());
    statement.bindStringOrNull(2 + start, model.getName());
    statement.bindStringOrNull(3 + start, model.getCode());
    statement.bindNumberOrNull(4 + start, model.getIconId());
    statement.bindStringOrNull(5 + start, model.getIcon());
    statement.bindStringOrNull(6 + start, model.getAddress());
    statement.bindStringOrNull(7 + start, model.getAddressAux());
    statement.bindStringOrNull(8 + start, model.getEmail());
    statement.bindStringOrNull(9 + start, model.getExtra());
    statement.bindStringOrNull(10 + start, model.getPhone());
    statement.bindStringOrNull(11 + start, model.getCountry());
    statement.bindStringOrNull(12 + start, model.getCompanyName());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Custodian model) {
    // Positions 1 to 12 fill the SET list in column order.
    statement.bindNumberOrNull(1, model.getId());
    statement.bindStringOrNull(2, model.getName());
    statement.bindStringOrNull(3, model.getCode());
    statement.bindNumberOrNull(4, model.getIconId());
    statement.bindStringOrNull(5, model.getIcon());
    statement.bindStringOrNull(6, model.getAddress());
    statement.bindStringOrNull(7, model.getAddressAux());
    statement.bindStringOrNull(8, model.getEmail());
    statement.bindStringOrNull(9, model.getExtra());
    statement.bindStringOrNull(10, model.getPhone());
    statement.bindStringOrNull(11, model.getCountry());
    statement.bindStringOrNull(12, model.getCompanyName());
    // Placeholder 13 is the WHERE `id`=? of the update query, so the row is found by the model's
    // own id. Because SET writes the same id back, the key stays unchanged.
    statement.bindNumberOrNull(13, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Custodian model) {
    // Fills the single placeholder of getDeleteStatementQuery, so only the row with this model's
    // id is removed.
    statement.bindNumberOrNull(1, model.getId());
  }

  @Override
  public final String getCompiledStatementQuery() {
    // The twelve placeholders line up one-to-one with bindToInsertStatement when start is 0.
    return "INSERT OR REPLACE INTO `Custodian`(`id`,`name`,`code`,`iconId`,`icon`,`address`,`addressAux`,`email`,`extra`,`phone`,`country`,`companyName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Thirteen placeholders: twelve for SET and one for the key in WHERE, filled by
    // bindToUpdateStatement.
    return "UPDATE OR REPLACE `Custodian` SET `id`=?,`name`=?,`code`=?,`iconId`=?,`icon`=?,`address`=?,`addressAux`=?,`email`=?,`extra`=?,`phone`=?,`country`=?,`companyName`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Custodian` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // Only id carries a constraint, so REPLACE conflicts come from a repeated id alone. Two rows
    // may share a code, email or any other value.
    return "CREATE TABLE IF NOT EXISTS `Custodian`(`id` INTEGER, `name` TEXT, `code` TEXT, `iconId` INTEGER, `icon` TEXT, `address` TEXT, `addressAux` TEXT, `email` TEXT, `extra` TEXT, `phone` TEXT, `country` TEXT, `companyName` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Custodian model) {
    // Passing null as the default keeps a NULL id or iconId as a null Integer instead of turning
    // it into 0. Columns are looked up by their unquoted names.
    model.setId(cursor.getIntOrDefault("id", null));
    model.setName(cursor.getStringOrDefault("name"));
    model.setCode(cursor.getStringOrDefault("code"));
    model.setIconId(cursor.getIntOrDefault("iconId", null));
    model.setIcon(cursor.getStringOrDefault("icon"));
    model.setAddress(cursor.getStringOrDefault("address"));
    model.setAddressAux(cursor.getStringOrDefault("addressAux"));
    model.setEmail(cursor.getStringOrDefault("email"));
    model.setExtra(cursor.getStringOrDefault("extra"));
    model.setPhone(cursor.getStringOrDefault("phone"));
    model.setCountry(cursor.getStringOrDefault("country"));
    model.setCompanyName(cursor.getStringOrDefault("companyName"));
  }

  @Override
  public final boolean exists(Custodian model, DatabaseWrapper wrapper) {
    // Reuses getPrimaryConditionClause so the key condition is defined in one place. The check
    // asks the database for a row with the model's id.
    return SQLite.selectCountOf()
    .from(Custodian.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Custodian model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The only condition is id equality, which matches the single-column primary key declared in
    // getCreationQuery.
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
