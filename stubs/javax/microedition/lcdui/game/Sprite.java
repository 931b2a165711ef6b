/*
 * Stand-in for the emulator's Sprite, written for this game from the calls it makes. The
 * emulator's own Sprite reads the wrong frame of a one-row sheet in its pixel-level collidesWith
 * and throws for any frame but 0, which ends the game's timer at the first hit. Compiled into the
 * game's classes, this class stands before the emulator's jar on the classpath. Position, size and
 * visibility stay the emulator's Layer's.
 */
package javax.microedition.lcdui.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Sprite extends Layer {

    public static final int TRANS_NONE = 0;
    public static final int TRANS_MIRROR_ROT180 = 1;
    public static final int TRANS_MIRROR_ROT270 = 4;
    public static final int TRANS_MIRROR_ROT90 = 7;

    private final Image image;
    private final int frameWidth;
    private final int frameHeight;
    private int frame;
    private int transform;

    public Sprite(Image image, int frameWidth, int frameHeight) {
        super(0, 0, frameWidth, frameHeight, true);
        this.image = image;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
    }

    public void setFrame(int frame) {
        this.frame = frame;
    }

    /**
     * Bit 4 of a transform swaps the axes, bit 2 mirrors the frame's x and bit 1 its y, so a
     * quarter turn swaps width and height.
     */
    public void setTransform(int transform) {
        this.transform = transform;
        if ((transform & 4) != 0) {
            setSize(frameHeight, frameWidth);
        } else {
            setSize(frameWidth, frameHeight);
        }
    }

    private int frameX() {
        return frame % (image.getWidth() / frameWidth) * frameWidth;
    }

    private int frameY() {
        return frame / (image.getWidth() / frameWidth) * frameHeight;
    }

    public final void paint(Graphics g) {
        if (isVisible()) {
            g.drawRegion(image, frameX(), frameY(), frameWidth, frameHeight, transform, getX(), getY(), Graphics.TOP | Graphics.LEFT);
        }
    }

    /**
     * Whether the pixel of the current frame shown at (x, y) of the sprite's own area is opaque.
     */
    private boolean opaque(int[] pixels, int x, int y) {
        if ((transform & 4) != 0) {
            int t = x;
            x = y;
            y = t;
        }
        if ((transform & 2) != 0) {
            x = frameWidth - 1 - x;
        }
        if ((transform & 1) != 0) {
            y = frameHeight - 1 - y;
        }
        return (pixels[y * frameWidth + x] >>> 24) != 0;
    }

    private int[] framePixels() {
        int[] pixels = new int[frameWidth * frameHeight];
        image.getRGB(pixels, 0, frameWidth, frameX(), frameY(), frameWidth, frameHeight);
        return pixels;
    }

    public final boolean collidesWith(Sprite other, boolean pixelLevel) {
        if (!isVisible() || !other.isVisible()) {
            return false;
        }
        int left = Math.max(getX(), other.getX());
        int top = Math.max(getY(), other.getY());
        int right = Math.min(getX() + getWidth(), other.getX() + other.getWidth());
        int bottom = Math.min(getY() + getHeight(), other.getY() + other.getHeight());
        if (left >= right || top >= bottom) {
            return false;
        }
        if (!pixelLevel) {
            return true;
        }
        int[] mine = framePixels();
        int[] theirs = other.framePixels();
        for (int y = top; y < bottom; y++) {
            for (int x = left; x < right; x++) {
                if (opaque(mine, x - getX(), y - getY()) && other.opaque(theirs, x - other.getX(), y - other.getY())) {
                    return true;
                }
            }
        }
        return false;
    }
}
