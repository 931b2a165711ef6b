package MelnoVio;

/**
 * Canvas size the game is laid out for. GameCanvas.sizeChanged accepts only this size.
 */
public class Constants {

    public static final int CANVAS_WIDTH = 240;
    public static final int CANVAS_HEIGHT = 320;
}
