/*
 * Generated DBFlow adapter that turns rows of a query with id, name and count columns into
 * ItemConditionCountQueryModel objects. The static Property fields let query builders refer to
 * those columns. loadFromCursor copies each row's values, through setters, into a fresh model
 * supplied by newInstance.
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
public final class ItemConditionCountQueryModel_QueryTable extends QueryModelAdapter<ItemConditionCountQueryModel> {

  public static final Property<Integer> id = new Property<Integer>(ItemConditionCountQueryModel.class, "id");

  public static final Property<String> name = new Property<String>(ItemConditionCountQueryModel.class, "name");

  public static final Property<Integer> count = new Property<Integer>(ItemConditionCountQueryModel.class, "count");

  public ItemConditionCountQueryModel_QueryTable(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ItemConditionCountQueryModel> getModelClass() {
    return ItemConditionCountQueryModel.class;
  }

  @Override
  public final ItemConditionCountQueryModel newInstance() {
    return new ItemConditionCountQueryModel();
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor,
      ItemConditionCountQueryModel model) {
    // Columns are read by name. A missing or null id or count yields 0, and a missing name yields
    // null.
    model.setId(cursor.getIntOrDefault("id"));
    model.setName(cursor.getStringOrDefault("name"));
    model.setCount(cursor.getIntOrDefault("count"));
  }
}
