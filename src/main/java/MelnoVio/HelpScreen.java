package MelnoVio;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Help page drawn inside MenuCanvas. It is not a Canvas, so its key and pointer methods run only
 * when MenuCanvas calls them.
 */
public class HelpScreen  {

    public MenuCanvas menu;
    int screenH = Constants.CANVAS_HEIGHT;
    int screenW = Constants.CANVAS_WIDTH;
    int Helpj;
    int Helpy;
    int ReduceHeightBy = 0;
    /**
     * A "!" right after a space forces a line break in getTextRows.
     */
    String HelpText = "How to use application : !1. Launch application by clicking the app ico n. ! 2. Select Start Game to begi n. ! 3. Use 2,4,6,8 to move and 5 key to fire.";
    String Helparray[];
    Font HelpFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN,
            Font.SIZE_SMALL);

    public HelpScreen(MenuCanvas menu) {
        this.menu = menu;
    }

    void draw(Graphics g) {
        g.setColor(255, 255, 255);
        // Rows are recomputed on every draw. Text starts 10 px below the top ad height.
        Helparray = getTextRows(HelpText, HelpFont, screenW);
        Helpy = menu.adImg.getHeight() + 10;
        Helpj = 0;
        g.setFont(HelpFont);
        while (Helpj < Helparray.length) {
            g.drawString(Helparray[Helpj], 2, Helpy, 0);
            Helpy += HelpFont.getHeight();
            Helpj++;
        }
        drawBack(g);
        drawAd(g);
    }

    private void drawAd(Graphics g) {
        try {
            if (menu.adImg != null) {
                g.setColor(246, 234, 46);
                g.fillRect(0, menu.adImg.getHeight() - menu.AdsHeightDisplacement, screenW, 2);
            }
            if (menu.adImg1 != null) {
                g.setColor(246, 234, 46);
                g.fillRect(0, screenH - menu.adImg1.getHeight() - 2 + menu.AdsHeightDisplacement, screenW, 2);
            }
        } catch (Exception e) {
        }
    }

    void drawBack(Graphics g) {
        g.drawImage(LoadingCanvas.back,
                screenW - LoadingCanvas.back.getWidth(), screenH - LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);

    }

    void loadImage() {
    }

    protected void keyPressed(int keyCode) {

        // -7 returns to the menu, -5 opens the bottom ad link, and the other codes do nothing.
        switch (keyCode) {
            case -7:
                HandleRight();
                break;
            case -6:
                HandleLeft();
                break;
            case -5:
                HandleOKKey();
                break;
            case -2:
                HandleDown();
                break;
            case -1:
                HandleUp();
                break;
        }

    }

    private void HandleUp() {
    }

    private void HandleDown() {
    }

    private void HandleOKKey() {
        try {
            // A failed platform request is only printed.
            menu.AppMidlet.platformRequest(menu.adURL1);
        } catch (Exception ee) {
            System.out.println("Add");
        }

    }

    private void HandleLeft() {
    }

    private void HandleRight() {
        menu.Currentscreen = menu.MScreen;
    }

    void calculateSelectionitem(int x, int y) {
        if (y < menu.adImg.getHeight()) {
            System.out.println("Top ADS");
        } else if (y >= screenH - menu.adImg.getHeight()) {
            System.out.println("Bottum ADS");
        }
    }

    protected void pointerPressed(int x, int y) {
        calculateSelectionitem(x, y);
    }

    protected void pointerReleased(int x, int y) {
        // Taps in the top or bottom ad strip act like OK. The first two checks each leave out one
        // side of the back button, so a tap in its corner falls through to the last branch.
        if ((x > 0) && (x < screenW) && (y > screenH - menu.adImg.getHeight()) && (y < screenH - LoadingCanvas.back.getHeight()))//type 1
        {
            keyPressed(-5);
            return;
        }
        if ((x > 0) && (x < screenW - LoadingCanvas.back.getWidth()) && (y > screenH - menu.adImg.getHeight()) && (y < screenH))// type 2
        {
            keyPressed(-5);
            return;
        }
        if ((x > 0) && (x < screenW) && (y > 0) && (y < menu.adImg.getHeight()))// type 3
        {
            keyPressed(-5);
            return;
        }
        if ((x > screenW - LoadingCanvas.back.getWidth()) && (y > screenH - LoadingCanvas.back.getHeight()))//back 
        {
            menu.Currentscreen = menu.MScreen;
        }
    }

    protected void pointerDragged(int x, int y) {
    }

    /**
     * Splits text into rows no wider than width pixels, breaking at spaces. A space followed by
     * "!" ends the row after the current token. A token wider than width still gets its own row
     * and is never split.
     */
    public static String[] getTextRows(final String text, final Font font,
            final int width) {
        final char spaceChar = ' ';

        // Character following the current space
        String charAfterSpace = "";
        // Line break marker
        String breakMarker = "!";
        // Used for storing rows as they're assembled
        Vector rowsVector = new Vector();
        // Holds text of current row being built
        StringBuffer currentRowText = new StringBuffer();
        // Index of the start of the next token
        int prevIndex = 0;
        // Index of the end of the next token
        int currIndex = text.indexOf(spaceChar);
        if (currIndex == -1) {
            currIndex = text.length();
        }

        // Pixel length of text for current row
        int rowWidth = 0;
        // Pixel length of newest token
        int tokenWidth = 0;
        // Pixel length of a space
        int whitespaceWidth = font.stringWidth(" ");

        // Loop through each token of text(space delimted) and add tokens to the
        // current row.
        // When the lengh of a row exceeds the specified width, add the current
        // row to a vector and
        // start a new one.
        String currentToken = null;

        while (currIndex != -1) {
            // get the next token
            currentToken = text.substring(prevIndex, currIndex);
            // peek at the character after the space
            if (currIndex < text.length() - 3) {
                // Looks ahead only when more than three characters remain. Otherwise no break
                // marker is seen.
                charAfterSpace = text.substring(currIndex + 1, currIndex + 2);
            } else {
                charAfterSpace = "";
            }

            tokenWidth = font.stringWidth(currentToken);

            // add the pixel length of this new token to the row
            rowWidth += tokenWidth;

            // If there is already somthing in this row, add an additional space
            // width for the new token.
            if (currentRowText.length() > 0) {
                rowWidth += whitespaceWidth;
            }

            if (currentRowText.length() > 0 && rowWidth > width
                    || (breakMarker.equalsIgnoreCase(charAfterSpace))) {
                // On a forced break the token ends the finished row and the next row starts empty.
                // On a width break the token starts the next row.
                if (breakMarker.equalsIgnoreCase(charAfterSpace)) {
                    currentRowText.append(currentToken);
                }

                rowsVector.addElement(currentRowText.toString());
                currentRowText.setLength(0);
                if (!breakMarker.equalsIgnoreCase(charAfterSpace)) {
                    currentRowText.append(currentToken);
                }
                rowWidth = breakMarker.equalsIgnoreCase(charAfterSpace) ? 0 : tokenWidth;
            } else {
                if (currentRowText.length() > 0)
                    currentRowText.append(spaceChar);
                currentRowText.append(currentToken);
            }
            // If currIndex is already at the end of the text then break out of
            // the loop
            if (currIndex == text.length())
                break;

            // if the character after the space is "!", skip over it as well.
            if (breakMarker.equalsIgnoreCase(charAfterSpace)) {
                // Skips both the space and the "!" after it.
                prevIndex = currIndex + 2;
            } else {
                prevIndex = currIndex + 1;
            }

            currIndex = text.indexOf(spaceChar, prevIndex);

            if (currIndex == -1) {
                // No more spaces: treat the rest of the text as the last token.
                currIndex = text.length();
            }
        }

        // Adds the last row, which has no break after it.
        if (currentRowText.length() > 0) {
            rowsVector.addElement(currentRowText.toString());
        }

        String[] rowsArray = new String[rowsVector.size()];
        rowsVector.copyInto(rowsArray);

        return rowsArray;
    }
}
