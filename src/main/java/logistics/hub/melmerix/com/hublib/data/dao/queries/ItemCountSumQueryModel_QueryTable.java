/*
 * Generated DBFlow adapter that maps rows with id, categoryName and sum columns onto
 * ItemCountSumQueryModel. Its Property fields name those columns for query building. newInstance
 * supplies an empty model, and loadFromCursor fills it for each row.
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
public final class ItemCountSumQueryModel_QueryTable extends QueryModelAdapter<ItemCountSumQueryModel> {

  public static final Property<Integer> id = new Property<Integer>(ItemCountSumQueryModel.class, "id");

  public static final Property<String> categoryName = new Property<String>(ItemCountSumQueryModel.class, "categoryName");

  public static final Property<Integer> sum = new Property<Integer>(ItemCountSumQueryModel.class, "sum");

  public ItemCountSumQueryModel_QueryTable(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ItemCountSumQueryModel> getModelClass() {
    return ItemCountSumQueryModel.class;
  }

  @Override
  public final ItemCountSumQueryModel newInstance() {
    return new ItemCountSumQueryModel();
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor,
      ItemCountSumQueryModel model) {
    // Fields are assigned directly instead of through setters, which requires them to be visible
    // from this package. Missing or null numeric columns give 0, and a missing categoryName gives
    // null.
    model.id = cursor.getIntOrDefault("id");
    model.categoryName = cursor.getStringOrDefault("categoryName");
    model.sum = cursor.getIntOrDefault("sum");
  }
}
