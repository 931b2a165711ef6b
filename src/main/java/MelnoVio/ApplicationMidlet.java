package MelnoVio;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * Start class. Shows the loading screen, then the menu; the one GameCanvas is made on the first
 * Start Game and reused for every later round.
 */
public class ApplicationMidlet extends MIDlet {

    /**
     * The ad network's id. A placeholder: no ad network is joined.
     */
    static String App_ID = "0000000000";
    Display display;
    MenuCanvas menuCanvas;
    GameCanvas gameCanvas;

    protected void startApp() {
        if (display == null) {
            display = Display.getDisplay(this);
            display.setCurrent(new LoadingCanvas(this));
        }
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }

    public void StartMenuScreen() {
        if (menuCanvas == null) {
            menuCanvas = new MenuCanvas(this);
        }
        MenuCanvas.Currentscreen = MenuCanvas.MScreen;
        display.setCurrent(menuCanvas);
    }

    public void StartGameScreen() {
        if (gameCanvas == null) {
            gameCanvas = new GameCanvas(this);
        }
        gameCanvas.SetInitialValues();
        display.setCurrent(gameCanvas);
    }
}
