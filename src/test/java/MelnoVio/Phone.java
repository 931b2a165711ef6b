package MelnoVio;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the game once per test JVM (each test class has one), as the emulator starts it, and
 * keeps what it prints.
 */
class Phone {

    static ApplicationMidlet midlet;
    static int read = 0;
    static final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    static synchronized ApplicationMidlet start() throws Exception {
        if (midlet == null) {
            System.setOut(new PrintStream(printed, true));
            Headless.main(new String[] {"--resizableDevice", "240", "320", "--appclassloader", "system", "MelnoVio.ApplicationMidlet"});
            midlet = (ApplicationMidlet) MIDletBridge.getCurrentMIDlet();
            waitFor(MenuCanvas.class);
        }
        return midlet;
    }

    static Displayable current() {
        return Display.getDisplay(midlet).getCurrent();
    }

    /**
     * The next link that the game handed to the phone, or "" when none comes within 2 s.
     */
    static String nextRequest() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            String text = printed.toString();
            int at = text.indexOf("following URL: ", read);
            if (at >= 0) {
                read = at + 15;
                return text.substring(read).split("\\s")[0];
            }
            Thread.sleep(20);
        }
        return "";
    }

    static void waitFor(Class screen) throws InterruptedException {
        for (int i = 0; i < 100 && !(screen.isInstance(current()) && current().isShown()); i++) {
            Thread.sleep(50);
        }
    }
}
