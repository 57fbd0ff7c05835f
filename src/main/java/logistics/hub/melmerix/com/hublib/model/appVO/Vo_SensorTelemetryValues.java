/*
 * Declares a type with no fields or methods, so instances carry no data.
 */
package logistics.hub.melmerix.com.hublib.model.appVO;

public class Vo_SensorTelemetryValues {
}
