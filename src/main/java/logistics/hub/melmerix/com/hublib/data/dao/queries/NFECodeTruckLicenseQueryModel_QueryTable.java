/*
 * Generated DBFlow adapter that reads a single name column from query results into
 * NFECodeTruckLicenseQueryModel. Its one Property field names that column for queries. newInstance
 * and loadFromCursor together build one model per cursor row.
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
public final class NFECodeTruckLicenseQueryModel_QueryTable extends QueryModelAdapter<NFECodeTruckLicenseQueryModel> {

  public static final Property<String> name = new Property<String>(NFECodeTruckLicenseQueryModel.class, "name");

  public NFECodeTruckLicenseQueryModel_QueryTable(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<NFECodeTruckLicenseQueryModel> getModelClass() {
    return NFECodeTruckLicenseQueryModel.class;
  }

  @Override
  public final NFECodeTruckLicenseQueryModel newInstance() {
    return new NFECodeTruckLicenseQueryModel();
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor,
      NFECodeTruckLicenseQueryModel model) {
    // Reads the column by name. When it is missing or null, the model's name is set to null.
    model.setName(cursor.getStringOrDefault("name"));
  }
}
