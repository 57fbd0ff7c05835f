/*
 * Checks one disposition label under Robolectric: built from id 25, key DEC and the decommissioned
 * text constant, getNamed is expected to put the bracketed key before that text.
 */
package logistics.hub.smartx.com.hublib.model.app;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The label a disposition shows for its name key. */
@RunWith(RobolectricTestRunner.class)
public class DispositionTest {

    @Test
    public void aDecommissionedDispositionIsLabelledDecommissioned() {
        assertEquals("[DEC] Decommissioned", new Disposition(25, "DEC", Disposition.DISP_TEXT_DECOMMISSIONED).getNamed());
    }
}
