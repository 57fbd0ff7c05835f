/*
 * Generated DBFlow adapter for a two-column query of name and count, read into
 * ItemDispositionCountQueryModel. The Property fields identify the columns in query expressions.
 * DBFlow creates a model with newInstance and fills it for each row through loadFromCursor.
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
public final class ItemDispositionCountQueryModel_QueryTable extends QueryModelAdapter<ItemDispositionCountQueryModel> {

  public static final Property<String> name = new Property<String>(ItemDispositionCountQueryModel.class, "name");

  public static final Property<Integer> count = new Property<Integer>(ItemDispositionCountQueryModel.class, "count");

  public ItemDispositionCountQueryModel_QueryTable(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ItemDispositionCountQueryModel> getModelClass() {
    return ItemDispositionCountQueryModel.class;
  }

  @Override
  public final ItemDispositionCountQueryModel newInstance() {
    return new ItemDispositionCountQueryModel();
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor,
      ItemDispositionCountQueryModel model) {
    // A null or absent count column becomes 0, and an absent name becomes null.
    model.setName(cursor.getStringOrDefault("name"));
    model.setCount(cursor.getIntOrDefault("count"));
  }
}
