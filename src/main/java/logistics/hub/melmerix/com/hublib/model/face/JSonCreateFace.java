/*
 * Declares a type with no fields or methods; its instances hold nothing.
 */
package logistics.hub.melmerix.com.hublib.model.face;

public class JSonCreateFace {
}
