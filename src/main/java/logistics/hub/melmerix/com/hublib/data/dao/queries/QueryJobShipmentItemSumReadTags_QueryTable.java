/*
 * Generated DBFlow adapter that reads a one-column sum result into
 * QueryJobShipmentItemSumReadTags. The sum Property names the column in queries. loadFromCursor
 * copies the value into a model created by newInstance.
 */
package logistics.hub.melmerix.com.hublib.data.dao.queries;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * This is generated code. Please do not modify.
 * <p/>
 * This class creates the property references used in queries.
 */
public final class QueryJobShipmentItemSumReadTags_QueryTable extends QueryModelAdapter<QueryJobShipmentItemSumReadTags> {

  public static final Property<Integer> sum = new Property<Integer>(QueryJobShipmentItemSumReadTags.class, "sum");

  public QueryJobShipmentItemSumReadTags_QueryTable(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<QueryJobShipmentItemSumReadTags> getModelClass() {
    return QueryJobShipmentItemSumReadTags.class;
  }

  @Override
  public final QueryJobShipmentItemSumReadTags newInstance() {
    return new QueryJobShipmentItemSumReadTags();
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor,
      QueryJobShipmentItemSumReadTags model) {
    // Writes the package-visible field directly. A missing or null sum column gives 0, so an
    // absent sum and a real zero look the same.
    model.sum = cursor.getIntOrDefault("sum");
  }
}
