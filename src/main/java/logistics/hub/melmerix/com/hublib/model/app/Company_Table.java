/*
 * Maps Company objects to and from the SQLite table `Company` for DBFlow, with four columns: `id`
 * is the primary key and `params_id` references a CompanyParam row. The static Property fields
 * name the columns for typed queries. The bind methods copy model fields into placeholders in the
 * same order as the matching SQL strings, and loadFromCursor rebuilds a model from a row. Writing
 * stores only the id of the linked CompanyParam, and reading runs one extra query to fetch that
 * linked object.
 */
package logistics.hub.melmerix.com.hublib.model.app;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.annotation.ConflictAction;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class Company_Table extends ModelAdapter<Company> {


  public static final Property<Integer> id = new Property<>(Company.class, "id");

  public static final Property<String> name = new Property<>(Company.class, "name");

  public static final Property<String> contactEmail = new Property<>(Company.class, "contactEmail");

  public static final Property<Long> params_id = new Property<>(Company.class, "params_id");

  /**
   * Holds the columns in the same order as the insert, update and creation SQL below.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,name,contactEmail,params_id};

  public Company_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Company> getModelClass() {
    return Company.class;
  }

  @Override
  public final String getTableName() {
    return "`Company`";
  }

  @Override
  public final Company newInstance() {
    return new Company();
  }

  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  /**
   * Under INSERT OR IGNORE, a new Company whose id is already stored is skipped without error and
   * the stored row stays unchanged. Updates use OR REPLACE instead.
   */
  @Override
  public final ConflictAction getInsertOnConflictAction() {
    return ConflictAction.IGNORE;
  }

  @Override
  public final Property getProperty(String name) {
    // Accepts a name with or without backticks, because quoteIfNeeded turns "name" into "`name`"
    // and both forms reach the same case. Any other name, including a column of another table,
    // throws.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`name`": {
        return Company_Table.name;
      }
      case "`contactEmail`": {
        return Company_Table.contactEmail;
      }
      case "`params_id`": {
        return Company_Table.params_id;
      }
      case "`id`": {
        return Company_Table.id;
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
  public final void bindToInsertValues(ContentValues contentValues, Company model) {
    contentValues.put("`id`", model.getId());
    contentValues.put("`name`", model.getName());
    contentValues.put("`contactEmail`", model.getContactEmail());
    // Only the linked object's id is stored. A null params writes SQL NULL instead of calling
    // getId() on null.
    if (model.getParams() != null) {
      contentValues.put("`params_id`", model.getParams().getId());
    } else {
      contentValues.putNull("`params_id`");
    }
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Company model, int start) {
    // Every position is shifted by start so these four values can follow earlier bindings in the
    // same statement. With start 0 they fill positions 1 to 4.
    statement.bindNumberOrNull(1 + start, model.getId());
    statement.bindStringOrNull(2 + start, model.getName());
    statement.bindStringOrNull(3 + start, model.getContactEmail());
    if (model.getParams() != null) {
      statement.bindNumberOrNull(4 + start, model.getParams().getId());
    } else {
      statement.bindNull(4 + start);
    }
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Company model) {
    statement.bindNumberOrNull(1, model.getId());
    statement.bindStringOrNull(2, model.getName());
    statement.bindStringOrNull(3, model.getContactEmail());
    if (model.getParams() != null) {
      statement.bindNumberOrNull(4, model.getParams().getId());
    } else {
      statement.bindNull(4);
    }
    // The fifth placeholder is the WHERE `id`=? of the update query, so the row is matched by the
    // model's id. For id 7, positions 1 and 5 both receive 7.
    statement.bindNumberOrNull(5, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Company model) {
    statement.bindNumberOrNull(1, model.getId());
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR IGNORE INTO `Company`(`id`,`name`,`contactEmail`,`params_id`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `Company` SET `id`=?,`name`=?,`contactEmail`=?,`params_id`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Company` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // The foreign-key target name is looked up at run time from CompanyParam's adapter. NO ACTION
    // on update and delete means changing a CompanyParam row does not alter Company rows.
    return "CREATE TABLE IF NOT EXISTS `Company`(`id` INTEGER, `name` TEXT, `contactEmail` TEXT, `params_id` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`params_id`) REFERENCES " + FlowManager.getTableName(CompanyParam.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Company model) {
    model.setId(cursor.getIntOrDefault("id", null));
    model.setName(cursor.getStringOrDefault("name"));
    model.setContactEmail(cursor.getStringOrDefault("contactEmail"));
    // getColumnIndex gives -1 when the cursor lacks the column, for example with a projection
    // without params_id. In that case, as with a NULL value, params is cleared rather than
    // queried.
    final int index_params_id = cursor.getColumnIndex("params_id");
    if(index_params_id != -1 && !cursor.isNull(index_params_id)) {
      // Each loaded Company with a params_id costs one more SELECT on CompanyParam, and whatever
      // querySingle returns for that id is stored as the params.
      model.setParams(SQLite.select()
      .from(CompanyParam.class)
      .where()
      .and(CompanyParam_Table.id.eq(Long.valueOf(cursor.getLong(index_params_id))))
      .querySingle());
    } else  {
      model.setParams(null);
    }
  }

  @Override
  public final boolean exists(Company model, DatabaseWrapper wrapper) {
    // Counts rows matching the primary-key clause on the given connection, so the result is true
    // when a row with the model's id is present.
    return SQLite.selectCountOf()
    .from(Company.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Company model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
