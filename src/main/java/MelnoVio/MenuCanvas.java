package MelnoVio;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Main menu: top ad (0), Start Game (1), Help (2), About (3) and bottom ad (MaxItem + 1). While
 * the help or about page is current, it gets the paint, the keys and the pointer events.
 */
public class MenuCanvas extends Canvas {

    static Image adImg = null;
    static Image adImg1 = null;
    /**
     * Links of the top and bottom ad banners. Placeholders: no ad network is joined.
     */
    static String adURL = "http://ads.example/top";
    static String adURL1 = "http://ads.example/bottom";
    static final int MScreen = 0;
    static final int HScreen = 1;
    static final int AScreen = 2;
    static int Currentscreen = MScreen;
    int screenH;
    int screenW;
    int AdsHeightDisplacement = 0;
    ApplicationMidlet AppMidlet;
    HelpScreen helpScreen;
    Aboutscreen aboutScreen;
    Font MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    String[] MenuItems = {"Start Game", "Help", "About"};
    int SelectedItem = 1;
    int MaxItem = 3;
    int selectedMenuMinValue, selectedMenuMaxValue;
    /**
     * Index 0 lets selection reach the top ad, index 1 the bottom ad.
     */
    boolean[] isAdsOn = {true, true};

    public MenuCanvas(ApplicationMidlet appMidlet) {
        setFullScreenMode(true);
        screenH = getHeight();
        screenW = getWidth();
        // Screens 240 px tall or less move the ads 15 px off the screen, as GameCanvas does.
        if (screenH <= 240) {
            AdsHeightDisplacement = 15;
        } else {
            AdsHeightDisplacement = 0;
        }
        AppMidlet = appMidlet;
        try {
            adImg = LoadingCanvas.scaleImage(Image.createImage("/res/ad.png"), screenW, 50);
            adImg1 = LoadingCanvas.scaleImage(Image.createImage("/res/ad1.png"), screenW, 50);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        helpScreen = new HelpScreen(this);
        aboutScreen = new Aboutscreen(this);
        // Selection bounds from isAdsOn, as Aboutscreen keeps its own.
        selectedMenuMinValue = isAdsOn[0] ? 0 : 1;
        selectedMenuMaxValue = isAdsOn[1] ? MaxItem + 1 : MaxItem;
    }

    protected void paint(Graphics g) {
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.drawImage(adImg, 0, adImg.getHeight() - AdsHeightDisplacement, Graphics.BOTTOM | Graphics.LEFT);
        g.drawImage(adImg1, 0, screenH - adImg1.getHeight() + AdsHeightDisplacement, Graphics.TOP | Graphics.LEFT);
        if (Currentscreen == HScreen) {
            helpScreen.draw(g);
        } else if (Currentscreen == AScreen) {
            aboutScreen.draw(g);
        } else {
            drawMenu(g);
        }
    }

    /**
     * Items are centred rows one font height + 20 apart, starting 40 px below the top ad.
     */
    int itemTop() {
        return adImg.getHeight() - AdsHeightDisplacement + 40;
    }

    int rowHeight() {
        return MenuFont.getHeight() + 20;
    }

    void drawMenu(Graphics g) {
        g.setFont(MenuFont);
        for (int i = 1; i <= MaxItem; i++) {
            if (SelectedItem == i) {
                g.setColor(246, 234, 46);
            } else {
                g.setColor(255, 255, 255);
            }
            g.drawString(MenuItems[i - 1], screenW / 2, itemTop() + (i - 1) * rowHeight(), Graphics.HCENTER | Graphics.TOP);
        }
        g.setColor(246, 234, 46);
        if (SelectedItem == 0) {
            g.fillRect(0, adImg.getHeight() - AdsHeightDisplacement, screenW, 2);
        } else if (SelectedItem == MaxItem + 1) {
            g.fillRect(0, screenH - adImg1.getHeight() - 2 + AdsHeightDisplacement, screenW, 2);
        }
        g.drawImage(LoadingCanvas.back, screenW - LoadingCanvas.back.getWidth(), screenH - LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
    }

    protected void keyPressed(int keyCode) {
        if (Currentscreen == HScreen) {
            helpScreen.keyPressed(keyCode);
        } else if (Currentscreen == AScreen) {
            aboutScreen.keyPressed(keyCode);
        } else {
            switch (keyCode) {
                case -1:
                    SelectedItem--;
                    if (SelectedItem < selectedMenuMinValue) {
                        SelectedItem = selectedMenuMaxValue;
                    }
                    break;
                case -2:
                    SelectedItem++;
                    if (SelectedItem > selectedMenuMaxValue) {
                        SelectedItem = selectedMenuMinValue;
                    }
                    break;
                case -5:
                    HandleOKKey();
                    break;
                case -7:
                    // Back on the main page ends the MIDlet.
                    AppMidlet.notifyDestroyed();
                    break;
            }
        }
        repaint();
    }

    void HandleOKKey() {
        try {
            if (SelectedItem == 0) {
                AppMidlet.platformRequest(adURL);
            } else if (SelectedItem == MaxItem + 1) {
                AppMidlet.platformRequest(adURL1);
            } else if (SelectedItem == 1) {
                AppMidlet.StartGameScreen();
            } else if (SelectedItem == 2) {
                Currentscreen = HScreen;
            } else if (SelectedItem == 3) {
                Currentscreen = AScreen;
            }
        } catch (Exception ee) {
            System.out.println("Add");
        }
    }

    /**
     * Selects the ad or item under the point and tells whether there is one.
     */
    boolean calculateSelectionitem(int x, int y) {
        if (y < adImg.getHeight() - AdsHeightDisplacement) {
            SelectedItem = 0;
        } else if (y >= screenH - adImg1.getHeight() + AdsHeightDisplacement) {
            SelectedItem = MaxItem + 1;
        } else if (y >= itemTop() && y < itemTop() + MaxItem * rowHeight()) {
            SelectedItem = (y - itemTop()) / rowHeight() + 1;
        } else {
            return false;
        }
        return true;
    }

    /**
     * On the main page a tap acts as it lands, as in the round: the back image ends the MIDlet,
     * and an ad or item acts as OK does.
     */
    protected void pointerPressed(int x, int y) {
        if (Currentscreen == HScreen) {
            helpScreen.pointerPressed(x, y);
        } else if (Currentscreen == AScreen) {
            aboutScreen.pointerPressed(x, y);
        } else if (x > screenW - LoadingCanvas.back.getWidth() && y > screenH - LoadingCanvas.back.getHeight()) {
            keyPressed(-7);
        } else if (calculateSelectionitem(x, y)) {
            keyPressed(-5);
        }
        repaint();
    }

    protected void pointerReleased(int x, int y) {
        if (Currentscreen == HScreen) {
            helpScreen.pointerReleased(x, y);
        } else if (Currentscreen == AScreen) {
            aboutScreen.pointerReleased(x, y);
        }
        repaint();
    }
}
