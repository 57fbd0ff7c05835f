/*
 * Converts a JSON date string into a Date for Jackson. The text is trimmed and tried against a
 * fixed list of Joda-Time patterns in order, and the first pattern that parses it is used. The
 * parsed instant is then passed through DateUtils.fixDateTimeZone with the device's default zone
 * ID. Blank text, or text that no pattern accepts, yields null rather than an error.
 */
package logistics.hub.smartx.com.hublib.utils.jackson;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.TimeZone;

import logistics.hub.smartx.com.hublib.utils.DateUtils;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

import org.joda.time.format.DateTimeFormat;

/**
 * Customized date deserializer implementation to get date object from date string.
 */
public class CustomDateDeserializer2 extends JsonDeserializer<Date> {
	/**
	 * Date formats that JSON date can match
	 */
	public static final List<String> DATE_FORMATS_ISO = new LinkedList<String>(Arrays.asList("yyyy-MM-dd HH:mm:ss Z", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "HH:mm:ss", "HH:mm"));

	/* (non-Javadoc)
	 * @see com.fasterxml.jackson.databind.JsonDeserializer#deserialize(com.fasterxml.jackson.core.JsonParser, com.fasterxml.jackson.databind.DeserializationContext)
	 */
	@Override
	public Date deserialize(JsonParser parser, DeserializationContext context) throws IOException, JsonProcessingException {
		String dateAsString = StringUtils.trim(parser.getText());
		
		// Blank input returns null here, before any pattern is tried.
		if(dateAsString.isEmpty()) return null;
		
		// Each pattern must consume the whole text. A date with hours and minutes but no seconds
		// therefore fails the first two patterns and is taken by "yyyy-MM-dd HH:mm".
		for (String parse : DATE_FORMATS_ISO) {
			try {
				// Any parse failure is swallowed so the loop moves on to the next pattern.
				return DateUtils.fixDateTimeZone(DateTimeFormat.forPattern(parse).parseDateTime(dateAsString).toDate(), TimeZone.getDefault().getID());
			} catch (Exception e){}
		}
		
		// Reached only when every pattern in DATE_FORMATS_ISO has failed.
		return null;
	}
}
