package logistics.hub.smartx.com.hublib.utils.jackson;

/**
 * The date deserializer the models name; it reads the patterns of CustomDateDeserializer2.
 */
public class CustomDateDeserializer extends CustomDateDeserializer2 {
}
