package MelnoVio;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Start screen. Shown while the shared images load, then hands on to the menu.
 */
public class LoadingCanvas extends Canvas implements Runnable {

    static Image back;
    ApplicationMidlet AppMidlet;

    public LoadingCanvas(ApplicationMidlet appMidlet) {
        setFullScreenMode(true);
        AppMidlet = appMidlet;
    }

    protected void showNotify() {
        new Thread(this).start();
    }

    public void run() {
        try {
            // Scaled as GameCanvas.loadback scales it, so 240x320 gives 50x30.
            back = scaleImage(Image.createImage("/res/back.png"), (int) (getWidth() * 0.20833333333333337), (int) (getHeight() * 0.093750));
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        AppMidlet.StartMenuScreen();
    }

    protected void paint(Graphics g) {
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(255, 255, 255);
        g.drawString("Loading...", getWidth() / 2, getHeight() / 2, Graphics.TOP | Graphics.HCENTER);
    }

    /**
     * Returns the image resized to width x height by nearest pixel, keeping its transparency.
     */
    static Image scaleImage(Image image, int width, int height) {
        int srcW = image.getWidth();
        int srcH = image.getHeight();
        int[] src = new int[srcW * srcH];
        image.getRGB(src, 0, srcW, 0, 0, srcW, srcH);
        int[] rgb = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                rgb[y * width + x] = src[(y * srcH / height) * srcW + x * srcW / width];
            }
        }
        return Image.createRGBImage(rgb, width, height, true);
    }
}
