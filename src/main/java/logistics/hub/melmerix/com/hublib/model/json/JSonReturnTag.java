/*
 * Empty class with no members at all, so it only serves as a type name.
 */
package logistics.hub.melmerix.com.hublib.model.json;

public class JSonReturnTag {
}
