/*
 * Drives the shared menu in the emulator: the loading hand-off and image scaling, key and tap
 * selection wrapping over the two ad bands, and the help and about pages. Links handed to the
 * phone are read back through Phone.nextRequest.
 */
package MelnoVio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

public class MenuTest {

    MenuCanvas menu;

    @Before
    public void startOnTheMenu() throws Exception {
        menu = Phone.start().menuCanvas;
        // Currentscreen is static and the MIDlet starts once per JVM, so each test resets it to
        // the main page.
        MenuCanvas.Currentscreen = MenuCanvas.MScreen;
    }

    void tap(int x, int y) {
        menu.pointerPressed(x, y);
        menu.pointerReleased(x, y);
    }

    @Test
    public void loadingHandsOnToTheFullScreenMenu() {
        assertTrue(Phone.current() instanceof MenuCanvas);
        assertEquals(240, menu.getWidth());
        assertEquals(320, menu.getHeight());
        // (int)(240 × 0.2083…) and (int)(320 × 0.09375) give the 50 by 30 that LoadingCanvas
        // scales the back image to.
        assertEquals(50, LoadingCanvas.back.getWidth());
        assertEquals(30, LoadingCanvas.back.getHeight());
    }

    @Test
    public void scaledImagesKeepTheirTransparency() {
        // A 2×1 sheet of one transparent and one red pixel, doubled both ways, must give each
        // source pixel a 2×2 block with its alpha kept.
        Image sheet = Image.createRGBImage(new int[] {0, 0xFFFF0000}, 2, 1, true);
        int[] rgb = new int[8];
        LoadingCanvas.scaleImage(sheet, 4, 2).getRGB(rgb, 0, 4, 0, 0, 4, 2);
        int red = 0xFFFF0000;
        assertArrayEquals(new int[] {0, 0, red, red, 0, 0, red, red}, rgb);
    }

    @Test
    public void selectionWrapsOverAdsAndItemsAndAdsGoToThePhone() throws Exception {
        menu.SelectedItem = 1;
        // With both isAdsOn entries true the range is 0 to 4, so up from 1 reaches the top ad and
        // up again wraps to the bottom ad.
        menu.keyPressed(-1);
        assertEquals(0, menu.SelectedItem);
        menu.keyPressed(-1);
        assertEquals(4, menu.SelectedItem);
        menu.keyPressed(-5);
        assertEquals(MenuCanvas.adURL1, Phone.nextRequest());
        menu.keyPressed(-2);
        assertEquals(0, menu.SelectedItem);
        menu.keyPressed(-5);
        assertEquals(MenuCanvas.adURL, Phone.nextRequest());
        // With no displacement the bottom ad band starts at 320 − 50 = 270, so y 300 selects item
        // 4 and the tap acts as OK.
        tap(10, 300);
        assertEquals(4, menu.SelectedItem);
        assertEquals(MenuCanvas.adURL1, Phone.nextRequest());
    }

    @Test
    public void helpWrapsItsTextWithForcedBreaksAndBackReturns() {
        // One pixel into the second row gives (y − itemTop) / rowHeight + 1 = 2, which is Help.
        tap(120, menu.itemTop() + menu.rowHeight() + 1);
        assertEquals(2, menu.SelectedItem);
        assertEquals(MenuCanvas.HScreen, MenuCanvas.Currentscreen);
        HelpScreen help = menu.helpScreen;
        Font font = help.HelpFont;
        String[] rows = HelpScreen.getTextRows(help.HelpText, font, 240);
        assertEquals("How to use application:", rows[0]);
        assertTrue(rows[1].startsWith("1. Launch"));
        for (int i = 0; i < rows.length; i++) {
            assertTrue(rows[i], font.stringWidth(rows[i]) <= 240);
        }
        assertTrue(rows[rows.length - 1].endsWith("fire."));
        menu.keyPressed(-7);
        assertEquals(MenuCanvas.MScreen, MenuCanvas.Currentscreen);
    }

    @Test
    public void aboutHandsItsLinksToThePhoneAndBackReturns() throws Exception {
        menu.SelectedItem = 3;
        menu.keyPressed(-5);
        assertEquals(MenuCanvas.AScreen, MenuCanvas.Currentscreen);
        menu.keyPressed(-5);
        assertEquals("http://www.studio.example/privacy-policy.html", Phone.nextRequest());
        tap(10, 10);
        assertEquals(MenuCanvas.adURL, Phone.nextRequest());
        tap(10, 300);
        assertEquals(MenuCanvas.adURL1, Phone.nextRequest());
        tap(230, 310);
        assertEquals(MenuCanvas.MScreen, MenuCanvas.Currentscreen);
    }
}
