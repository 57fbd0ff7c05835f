/*
 * Maps JobShippingNFECode pairs to the `JobShippingNFECode` SQLite table for DBFlow. The table has
 * no id column of its own: the pair of jobShippingId and nfeCodeId is a composite primary key.
 * Every bind method and query identifies a row by both values, and writes use REPLACE on conflict,
 * so saving the same pair twice keeps a single row.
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

public final class JobShippingNFECode_Table extends ModelAdapter<JobShippingNFECode> {

  /**
   * Typed column reference for queries; together with nfeCodeId it makes up the key used by
   * getPrimaryConditionClause.
   */
  public static final Property<Long> jobShippingId = new Property<Long>(JobShippingNFECode.class, "jobShippingId");

  public static final Property<Long> nfeCodeId = new Property<Long>(JobShippingNFECode.class, "nfeCodeId");

  public JobShippingNFECode_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<JobShippingNFECode> getModelClass() {
    return JobShippingNFECode.class;
  }

  @Override
  public final String getTableName() {
    return "`JobShippingNFECode`";
  }

  @Override
  public final JobShippingNFECode newInstance() {
    return new JobShippingNFECode();
  }

  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    // With INSERT OR REPLACE, inserting a pair that is already stored replaces the old row instead
    // of failing on the primary key.
    return ConflictAction.REPLACE;
  }

  @Override
  public final Property getProperty(String columnName) {
    // A bare or backticked name reaches the same case. Any name other than the two key columns
    // throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`jobShippingId`": {
        return jobShippingId;
      }
      case "`nfeCodeId`": {
        return nfeCodeId;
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
  public final void bindToInsertValues(ContentValues values, JobShippingNFECode model) {
    // Both values go into ContentValues as they are, null included.
    values.put("`jobShippingId`", model.getJobShippingId());
    values.put("`nfeCodeId`", model.getNfeCodeId());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, JobShippingNFECode model,
      int start) {
    // Indexes are 1-based and shifted by start: with start 0 the two values fill the two
    // placeholders of getCompiledStatementQuery in order.
    statement.bindNumberOrNull(1 + start, model.getJobShippingId());
    statement.bindNumberOrNull(2 + start, model.getNfeCodeId());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, JobShippingNFECode model) {
    // Arguments 1 and 2 fill SET and arguments 3 and 4 fill WHERE. All four come from the same
    // model, so an update matches the row holding this pair and writes the same pair back.
    statement.bindNumberOrNull(1, model.getJobShippingId());
    statement.bindNumberOrNull(2, model.getNfeCodeId());
    statement.bindNumberOrNull(3, model.getJobShippingId());
    statement.bindNumberOrNull(4, model.getNfeCodeId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, JobShippingNFECode model) {
    // Both key values are bound because the delete query matches on the full pair.
    statement.bindNumberOrNull(1, model.getJobShippingId());
    statement.bindNumberOrNull(2, model.getNfeCodeId());
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR REPLACE INTO `JobShippingNFECode`(`jobShippingId`,`nfeCodeId`) VALUES (?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `JobShippingNFECode` SET `jobShippingId`=?,`nfeCodeId`=? WHERE `jobShippingId`=? AND `nfeCodeId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `JobShippingNFECode` WHERE `jobShippingId`=? AND `nfeCodeId`=?";
  }

  @Override
  public final String getCreationQuery() {
    // The composite PRIMARY KEY means the pair (jobShippingId, nfeCodeId) identifies a row; either
    // value alone may repeat across rows.
    return "CREATE TABLE IF NOT EXISTS `JobShippingNFECode`(`jobShippingId` INTEGER, `nfeCodeId` INTEGER, PRIMARY KEY(`jobShippingId`, `nfeCodeId`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, JobShippingNFECode model) {
    // A missing or NULL column falls back to null for both Long fields.
    model.setJobShippingId(cursor.getLongOrDefault("jobShippingId", null));
    model.setNfeCodeId(cursor.getLongOrDefault("nfeCodeId", null));
  }

  @Override
  public final boolean exists(JobShippingNFECode model, DatabaseWrapper wrapper) {
    // There is no id guard before the query, so every call runs a count query that matches both
    // key columns.
    return SQLite.selectCountOf()
    .from(JobShippingNFECode.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(JobShippingNFECode model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Both conditions are joined with AND, so a row must match the job shipping id and the NFe
    // code id together.
    clause.and(jobShippingId.eq(model.getJobShippingId()));
    clause.and(nfeCodeId.eq(model.getNfeCodeId()));
    return clause;
  }

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{jobShippingId, nfeCodeId};
}
