/*
 * Checks that a tap on the back image in the menu's bottom-right corner ends the MIDlet, leaving
 * the emulator no context for it.
 */
package MelnoVio;

import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class MenuBackTest {

    @Test
    public void backOnTheMainPageEndsTheMidlet() throws Exception {
        ApplicationMidlet midlet = Phone.start();
        midlet.menuCanvas.pointerPressed(230, 310);
        midlet.menuCanvas.pointerReleased(230, 310);
        assertNull(MIDletBridge.getMIDletContext(midlet));
    }
}
