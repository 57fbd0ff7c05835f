/*
 * Checks StringUtils.stringToListInteger: empty tokens, including one after a trailing separator,
 * are skipped and the rest are trimmed. Null input gives an empty list, and a token that is not a
 * number throws NumberFormatException.
 */
package logistics.hub.smartx.com.hublib.utils;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

/** The id lists that permissions and synced sites are stored as. */
public class StringUtilsTest {

    @Test
    public void idListsSkipBlankTokensAndTrimTheRest() {
        assertEquals(Arrays.asList(3, 12, 7), StringUtils.stringToListInteger(" 3,, 12 ,7,", ","));
        assertEquals(Arrays.asList(), StringUtils.stringToListInteger(null, ","));
    }

    @Test(expected = NumberFormatException.class)
    public void aTokenThatIsNoNumberIsRefused() {
        StringUtils.stringToListInteger("1,x", ",");
    }
}
