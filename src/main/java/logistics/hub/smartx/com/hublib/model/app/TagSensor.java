package logistics.hub.smartx.com.hublib.model.app;

import java.io.Serializable;

/**
 * A sensor reading that a smart tag reports with its beacon.
 */
public class TagSensor implements Serializable {
}
