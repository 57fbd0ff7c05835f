/*
 * Maps `User` objects to rows of the SQLite `User` table and back, as the DBFlow `ModelAdapter`
 * for that class. The static properties name each of the 23 columns for use in queries, and
 * `ALL_COLUMN_PROPERTIES` lists them in the same order that the insert and update SQL and every
 * bind method use. Writes reduce the linked `WebKey` and `Company` objects to their ids, and a
 * `Date` becomes a `Long` through the shared `DateConverter`. Reads rebuild both links with one
 * extra query each. `userName`, not `id`, is the primary key, so the update, delete, `exists` and
 * `getPrimaryConditionClause` paths all match rows by `userName`.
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

public final class User_Table extends ModelAdapter<User> {
  /**
   * The database conversion typeConverter for the {@link Date} column {@code lastPasswordUpdate}.
   */
  private final DateConverter global_typeConverterDateConverter;

  /**
   * Plain integer column; it is not part of the key, so two rows may share an `id`.
   */
  public static final Property<Integer> id = new Property<>(User.class, "id");

  public static final Property<String> login = new Property<>(User.class, "login");

  public static final Property<String> userName = new Property<>(User.class, "userName");

  public static final Property<String> password = new Property<>(User.class, "password");

  public static final Property<String> email = new Property<>(User.class, "email");

  public static final Property<String> role = new Property<>(User.class, "role");

  /**
   * Holds only the id of the linked `WebKey`; it is filled from `getWebKey().getId()` on write and
   * turned back into a `WebKey` object in `loadFromCursor`.
   */
  public static final Property<Integer> webKey_id = new Property<>(User.class, "webKey_id");

  public static final Property<String> lastPassword = new Property<>(User.class, "lastPassword");

  /**
   * The converter is looked up lazily: the getter asks `FlowManager` for the registered adapter of
   * the model class and reads its converter field. It therefore needs the `User_Table` instance
   * that `FlowManager` already holds, and it fails with a cast error for any other model class.
   */
  public static final TypeConvertedProperty<Long, Date> lastPasswordUpdate = new TypeConvertedProperty<Long, Date>(User.class, "lastPasswordUpdate", true, new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((User_Table)FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
    }
  });

  public static final Property<String> type = new Property<>(User.class, "type");

  public static final Property<String> firstName = new Property<>(User.class, "firstName");

  public static final Property<String> lastName = new Property<>(User.class, "lastName");

  public static final Property<Integer> companyId = new Property<>(User.class, "companyId");

  public static final Property<String> companyName = new Property<>(User.class, "companyName");

  public static final Property<String> companyContactEmail = new Property<>(User.class, "companyContactEmail");

  public static final Property<String> components = new Property<>(User.class, "components");

  public static final Property<String> devices = new Property<>(User.class, "devices");

  public static final Property<String> debugUrl = new Property<>(User.class, "debugUrl");

  public static final Property<String> token = new Property<>(User.class, "token");

  /**
   * Foreign key filled from `getCompany().getId()`. `companyId` is a separate column, written
   * straight from `getCompanyId()`, and the two are never synced here.
   */
  public static final Property<Integer> company_id = new Property<>(User.class, "company_id");

  /**
   * Stored as INTEGER 1 or 0, because SQLite has no boolean type.
   */
  public static final Property<Boolean> loginApp = new Property<>(User.class, "loginApp");

  public static final Property<Integer> departmentId = new Property<>(User.class, "departmentId");

  public static final Property<String> timeZone = new Property<>(User.class, "timeZone");

  /**
   * The array order is the column order of the insert and update SQL; reordering it without the
   * bind methods would put values in the wrong columns.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {id,login,userName,password,email,role,webKey_id,lastPassword,lastPasswordUpdate,type,firstName,lastName,companyId,companyName,companyContactEmail,components,devices,debugUrl,token,company_id,loginApp,departmentId,timeZone};

  /**
   * Takes the converter registered for `Date` in the holder. If that converter is not a
   * `DateConverter`, the cast throws `ClassCastException` when the adapter is built.
   */
  public User_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<User> getModelClass() {
    return User.class;
  }

  @Override
  public final String getTableName() {
    return "`User`";
  }

  @Override
  public final User newInstance() {
    return new User();
  }

  /**
   * An update that hits a unique or key conflict deletes the clashing row and writes this one in
   * its place, matching `UPDATE OR REPLACE` in `getUpdateStatementQuery`.
   */
  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  /**
   * An insert whose `userName` already exists is dropped without error, matching `INSERT OR
   * IGNORE` in `getCompiledStatementQuery`.
   */
  @Override
  public final ConflictAction getInsertOnConflictAction() {
    return ConflictAction.IGNORE;
  }

  /**
   * Quotes the name first, so `email` and `` `email` `` both become `` `email` `` and match the
   * same case. Any name not in this table throws `IllegalArgumentException`.
   */
  @Override
  public final Property getProperty(String name) {
    final String columnName = QueryBuilder.quoteIfNeeded(name);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`login`": {
        return login;
      }
      case "`userName`": {
        return userName;
      }
      case "`password`": {
        return password;
      }
      case "`email`": {
        return email;
      }
      case "`role`": {
        return role;
      }
      case "`webKey_id`": {
        return webKey_id;
      }
      case "`lastPassword`": {
        return lastPassword;
      }
      case "`lastPasswordUpdate`": {
        return lastPasswordUpdate;
      }
      case "`type`": {
        return type;
      }
      case "`firstName`": {
        return firstName;
      }
      case "`lastName`": {
        return lastName;
      }
      case "`companyId`": {
        return companyId;
      }
      case "`companyName`": {
        return companyName;
      }
      case "`companyContactEmail`": {
        return companyContactEmail;
      }
      case "`components`": {
        return components;
      }
      case "`devices`": {
        return devices;
      }
      case "`debugUrl`": {
        return debugUrl;
      }
      case "`token`": {
        return token;
      }
      case "`company_id`": {
        return company_id;
      }
      case "`loginApp`": {
        return loginApp;
      }
      case "`departmentId`": {
        return departmentId;
      }
      case "`timeZone`": {
        return timeZone;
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

  /**
   * Fills `ContentValues` keyed by quoted column names. Related objects are stored as their ids.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, User model) {
    values.put("`id`", model.getId());
    values.put("`login`", model.getLogin());
    values.put("`userName`", model.getUserName());
    values.put("`password`", model.getPassword());
    values.put("`email`", model.getEmail());
    values.put("`role`", model.getRole());
    // A null `WebKey` is written as SQL NULL rather than throwing on `getId()`.
    if (model.getWebKey() != null) {
      values.put("`webKey_id`", model.getWebKey().getId());
    } else {
      values.putNull("`webKey_id`");
    }

    values.put("`lastPassword`", model.getLastPassword());
    // A null date stays null; otherwise the converter turns it into the `Long` that is stored in
    // the INTEGER column.
    values.put("`lastPasswordUpdate`", model.getLastPasswordUpdate() != null ? global_typeConverterDateConverter.getDBValue(model.getLastPasswordUpdate()) : null);
    values.put("`type`", model.getType());
    values.put("`firstName`", model.getFirstName());
    values.put("`lastName`", model.getLastName());
    values.put("`companyId`", model.getCompanyId());
    values.put("`companyName`", model.getCompanyName());
    values.put("`companyContactEmail`", model.getCompanyContactEmail());
    values.put("`components`", model.getComponents());
    values.put("`devices`", model.getDevices());
    values.put("`debugUrl`", model.getDebugUrl());
    values.put("`token`", model.getToken());
    // Same null guard as for `WebKey`: with no company, `company_id` is NULL.
    if (model.getCompany() != null) {
      values.put("`company_id`", model.getCompany().getId());
    } else {
      values.putNull("`company_id`");
    }

    values.put("`loginApp`", model.isLoginApp() ? 1 : 0);
    values.put("`departmentId`", model.getDepartmentId());
    values.put("`timeZone`", model.getTimeZone());
  }

  /**
   * Positions are 1-based and shifted by `start`. With `start` 0, `id` binds at 1 and `timeZone`
   * at 23, which must follow the column order in `getCompiledStatementQuery`.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, User model, int start) {
    statement.bindNumberOrNull(1 + start, model.getId());
    statement.bindStringOrNull(2 + start, model.getLogin());
    statement.bindStringOrNull(3 + start, model.getUserName());
    statement.bindStringOrNull(4 + start, model.getPassword());
    statement.bindStringOrNull(5 + start, model.getEmail());
    statement.bindStringOrNull(6 + start, model.getRole());
    if (model.getWebKey() != null) {
      statement.bindNumberOrNull(7 + start, model.getWebKey().getId());
    } else {
      statement.bindNull(7 + start);
    }

    statement.bindStringOrNull(8 + start, model.getLastPassword());
    // Position 9 gets either the converted `Long` or NULL, mirroring the `ContentValues` path so
    // that both insert routes store the same value.
    statement.bindNumberOrNull(9 + start, model.getLastPasswordUpdate() != null ? global_typeConverterDateConverter.getDBValue(model.getLastPasswordUpdate()) : null);
    statement.bindStringOrNull(10 + start, model.getType());
    statement.bindStringOrNull(11 + start, model.getFirstName());
    statement.bindStringOrNull(12 + start, model.getLastName());
    statement.bindNumberOrNull(13 + start, model.getCompanyId());
    statement.bindStringOrNull(14 + start, model.getCompanyName());
    statement.bindStringOrNull(15 + start, model.getCompanyContactEmail());
    statement.bindStringOrNull(16 + start, model.getComponents());
    statement.bindStringOrNull(17 + start, model.getDevices());
    statement.bindStringOrNull(18 + start, model.getDebugUrl());
    statement.bindStringOrNull(19 + start, model.getToken());
    if (model.getCompany() != null) {
      statement.bindNumberOrNull(20 + start, model.getCompany().getId());
    } else {
      statement.bindNull(20 + start);
    }

    // `bindLong` is used because `loginApp` is a primitive boolean and can never be null; `false`
    // is stored as 0.
    statement.bindLong(21 + start, model.isLoginApp() ? 1L : 0L);
    statement.bindNumberOrNull(22 + start, model.getDepartmentId());
    statement.bindStringOrNull(23 + start, model.getTimeZone());
  }

  /**
   * Binds the 23 SET values at positions 1 to 23, then the WHERE key at 24. The model's current
   * `userName` is used both as the new value and as the match. Changing `userName` on a loaded
   * model and updating therefore matches the row under the new name, not the old one.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, User model) {
    statement.bindNumberOrNull(1, model.getId());
    statement.bindStringOrNull(2, model.getLogin());
    statement.bindStringOrNull(3, model.getUserName());
    statement.bindStringOrNull(4, model.getPassword());
    statement.bindStringOrNull(5, model.getEmail());
    statement.bindStringOrNull(6, model.getRole());
    if (model.getWebKey() != null) {
      statement.bindNumberOrNull(7, model.getWebKey().getId());
    } else {
      statement.bindNull(7);
    }

    statement.bindStringOrNull(8, model.getLastPassword());
    statement.bindNumberOrNull(9, model.getLastPasswordUpdate() != null ? global_typeConverterDateConverter.getDBValue(model.getLastPasswordUpdate()) : null);
    statement.bindStringOrNull(10, model.getType());
    statement.bindStringOrNull(11, model.getFirstName());
    statement.bindStringOrNull(12, model.getLastName());
    statement.bindNumberOrNull(13, model.getCompanyId());
    statement.bindStringOrNull(14, model.getCompanyName());
    statement.bindStringOrNull(15, model.getCompanyContactEmail());
    statement.bindStringOrNull(16, model.getComponents());
    statement.bindStringOrNull(17, model.getDevices());
    statement.bindStringOrNull(18, model.getDebugUrl());
    statement.bindStringOrNull(19, model.getToken());
    if (model.getCompany() != null) {
      statement.bindNumberOrNull(20, model.getCompany().getId());
    } else {
      statement.bindNull(20);
    }

    statement.bindLong(21, model.isLoginApp() ? 1L : 0L);
    statement.bindNumberOrNull(22, model.getDepartmentId());
    statement.bindStringOrNull(23, model.getTimeZone());
    // Position 24 feeds `` WHERE `userName`=? ``; dropping it leaves the placeholder unbound.
    statement.bindStringOrNull(24, model.getUserName());
  }

  /**
   * Binds only the key, because the delete SQL has a single placeholder on `userName`.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, User model) {
    statement.bindStringOrNull(1, model.getUserName());
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR IGNORE INTO `User`(`id`,`login`,`userName`,`password`,`email`,`role`,`webKey_id`,`lastPassword`,`lastPasswordUpdate`,`type`,`firstName`,`lastName`,`companyId`,`companyName`,`companyContactEmail`,`components`,`devices`,`debugUrl`,`token`,`company_id`,`loginApp`,`departmentId`,`timeZone`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `User` SET `id`=?,`login`=?,`userName`=?,`password`=?,`email`=?,`role`=?,`webKey_id`=?,`lastPassword`=?,`lastPasswordUpdate`=?,`type`=?,`firstName`=?,`lastName`=?,`companyId`=?,`companyName`=?,`companyContactEmail`=?,`components`=?,`devices`=?,`debugUrl`=?,`token`=?,`company_id`=?,`loginApp`=?,`departmentId`=?,`timeZone`=? WHERE `userName`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `User` WHERE `userName`=?";
  }

  /**
   * The referenced table names come from `FlowManager` when the query is built, so the `WebKey`
   * and `Company` adapters must be registered first. `IF NOT EXISTS` makes a repeated call a
   * no-op.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `User`(`id` INTEGER, `login` TEXT, `userName` TEXT, `password` TEXT, `email` TEXT, `role` TEXT, `webKey_id` INTEGER, `lastPassword` TEXT, `lastPasswordUpdate` INTEGER, `type` TEXT, `firstName` TEXT, `lastName` TEXT, `companyId` INTEGER, `companyName` TEXT, `companyContactEmail` TEXT, `components` TEXT, `devices` TEXT, `debugUrl` TEXT, `token` TEXT, `company_id` INTEGER, `loginApp` INTEGER, `departmentId` INTEGER, `timeZone` TEXT, PRIMARY KEY(`userName`), FOREIGN KEY(`webKey_id`) REFERENCES " + FlowManager.getTableName(WebKey.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`company_id`) REFERENCES " + FlowManager.getTableName(Company.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  /**
   * Fills an existing model from the current cursor row. Missing or NULL integer columns become
   * null through the `null` default passed to `getIntOrDefault`.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, User model) {
    model.setId(cursor.getIntOrDefault("id", null));
    model.setLogin(cursor.getStringOrDefault("login"));
    model.setUserName(cursor.getStringOrDefault("userName"));
    model.setPassword(cursor.getStringOrDefault("password"));
    model.setEmail(cursor.getStringOrDefault("email"));
    model.setRole(cursor.getStringOrDefault("role"));
    // `getColumnIndex` returns -1 when the column is not in the result set, for example after a
    // partial select. In that case, and when the value is NULL, the link is cleared.
    int index_webKey_id = cursor.getColumnIndex("webKey_id");
    if(index_webKey_id != -1 && !cursor.isNull(index_webKey_id)) {
      // Runs one query per loaded row to fetch the `WebKey` by id. `querySingle` gives null if no
      // such `WebKey` row exists, so a dangling id leaves `webKey` null.
      model.setWebKey(SQLite.select().from(WebKey.class).where().and(WebKey_Table.id.eq(cursor.getInt(index_webKey_id))).querySingle());
    } else {
      model.setWebKey(null);
    }

    model.setLastPassword(cursor.getStringOrDefault("lastPassword"));
    int index_lastPasswordUpdate = cursor.getColumnIndex("lastPasswordUpdate");
    if(index_lastPasswordUpdate != -1 && !cursor.isNull(index_lastPasswordUpdate)) {
      // The stored `Long` is converted back to a `Date`. When the column is absent or NULL, the
      // converter receives null instead.
      model.setLastPasswordUpdate(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_lastPasswordUpdate)));
    } else {
      model.setLastPasswordUpdate(global_typeConverterDateConverter.getModelValue(null));
    }

    model.setType(cursor.getStringOrDefault("type"));
    model.setFirstName(cursor.getStringOrDefault("firstName"));
    model.setLastName(cursor.getStringOrDefault("lastName"));
    model.setCompanyId(cursor.getIntOrDefault("companyId", null));
    model.setCompanyName(cursor.getStringOrDefault("companyName"));
    model.setCompanyContactEmail(cursor.getStringOrDefault("companyContactEmail"));
    model.setComponents(cursor.getStringOrDefault("components"));
    model.setDevices(cursor.getStringOrDefault("devices"));
    model.setDebugUrl(cursor.getStringOrDefault("debugUrl"));
    model.setToken(cursor.getStringOrDefault("token"));
    int index_company_id = cursor.getColumnIndex("company_id");
    if(index_company_id != -1 && !cursor.isNull(index_company_id)) {
      // As with `WebKey`, this is a separate lookup per row, and it yields null if the `Company`
      // row is gone.
      model.setCompany(SQLite.select().from(Company.class).where().and(Company_Table.id.eq(cursor.getInt(index_company_id))).querySingle());
    } else {
      model.setCompany(null);
    }

    // An absent or NULL `loginApp` column loads as `false`, the same value that a 0 would give.
    int index_loginApp = cursor.getColumnIndex("loginApp");
    if(index_loginApp != -1 && !cursor.isNull(index_loginApp)) {
      model.setLoginApp(cursor.getBoolean(index_loginApp));
    } else {
      model.setLoginApp(false);
    }

    model.setDepartmentId(cursor.getIntOrDefault("departmentId", null));
    model.setTimeZone(cursor.getStringOrDefault("timeZone"));
  }

  /**
   * Runs a count query with the `userName` clause and is true when it returns data. A model with a
   * null `userName` builds a comparison against NULL.
   */
  @Override
  public final boolean exists(User model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(User.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  /**
   * The key clause is built from `userName` alone, so `id` plays no part in finding the row.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(User model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(userName.eq(model.getUserName()));
    return clause;
  }
}
