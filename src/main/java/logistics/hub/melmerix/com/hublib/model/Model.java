package logistics.hub.melmerix.com.hublib.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

/**
 * This is the base model class for the tables in the project.
 */
public class Model extends BaseModel implements Serializable {

}
