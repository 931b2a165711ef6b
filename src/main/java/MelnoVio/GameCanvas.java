/*
 * Runs the in-game screen of a MIDP game on a full-screen canvas. The constructor copies the ad
 * images and URLs from MenuCanvas, loads scaled images, and builds the player plus fixed pools of
 * mummies and bullets. SetInitialValues then resets the round and starts a 60 ms timer that drives
 * GameAnimation. paint picks a layout from beginGame, gameOver and screen_size: play, result,
 * "touch to start", or the orientation notice. Key and pointer input goes to Player_Class only
 * while screen_size is true, and most state is static, so other classes in the package can read or
 * set it.
 */
package MelnoVio;

import java.io.IOException;
import java.util.Random;
import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class GameCanvas extends Canvas {

    /**
     * Created only by startTimer, which leaves an existing timer in place, so repeated
     * SetInitialValues calls never stack a second animation task.
     */
    Timer AnimationTimer;
    static int screenH = Constants.CANVAS_HEIGHT;
    /**
     * screenH and screenW keep the size read in the constructor, while screenH1 and screenW1
     * follow sizeChanged and position the back button.
     */
    static int screenH1 = Constants.CANVAS_HEIGHT;
    static int screenW = Constants.CANVAS_WIDTH;
    static int screenW1 = Constants.CANVAS_WIDTH;
    Vector v = null;
    Vector v1 = null;
    public static boolean up = false;
    public static boolean down = false;
    public static boolean draw = false;
    static ApplicationMidlet AppMidlet;
    boolean collision = false;
    boolean levelChange = false;
    /**
     * Set to 15 when the screen is 240 px tall or less. It moves the top ad line up and the bottom
     * ad line down by that much.
     */
    static int AdsHeightDisplacement = 0;
    /**
     * False while the canvas differs from the Constants size. Input is then ignored and paint
     * shows the orientation message instead of the game.
     */
    static boolean screen_size;
    static int StartX;
    static int StartY;
    static int numberCount = 0;
    Font GameScreenFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN,
            Font.SIZE_SMALL);
    static boolean beginGame = false;
    static boolean playing = false;
    static boolean gameOver = false;
    static int score = 0;
    static int MAXscore = 0;
    String str_score = "";
    Image boom;
    Image background;
    Image back;
    static boolean boom_Flag = false;
    static boolean level = false;
    static boolean fire = false;
    int y;
    int tempX = 0;
    int tempY = 0;
    static Image iFScreen;
    static Image Resume;
    static Image adImg = null;
    static Image adImg1 = null;
    static Image Game_Background;
    static String adURL = "";
    static String adURL1 = "";
    public static int number = 0;
    public static int gameLevel = 0;
    public static int direction = 0;
    public static int resumeX;
    public static int resumeY;
    public static Sprite coinSprite;
    public int printLevel = 1;
    public int MaxRiders = 4;
    public int count1 = 0;
    public int maxMummies = 4;
    public int activeMummies = 1;
    Player_Class player;
    static int MovementValue;
    static int count = 0;
    public int displayX, displayY;
    public int MaxBullet = 20;
    public int bulletIndex = 0;
    Mummy_Class[] mummies;
    Bullet bullet[];
    /**
     * Current and full widths of the life bar in pixels. Both start at 2*screenW/6, e.g. 80 on a
     * 240 px wide screen.
     */
    public int countLife;
    public int MaxLife;
    public int Power_Level;
    public int Space = 5;
    public int minus;
    public int lifeBarY;
    static boolean fireBlocked = false;

    /**
     * A size matching Constants restores normal play. Any other size also rescales the images
     * through loadback, which uses the new screenW1 and screenH1 for the back image.
     */
    protected void sizeChanged(int w, int h) {
        if (w == Constants.CANVAS_WIDTH && h == Constants.CANVAS_HEIGHT) {
            screenH1 = h;
            screenW1 = w;
            screen_size = true;
        } else {
            screenH1 = h;
            screenW1 = w;
            screen_size = false;

            loadback();
        }

        // Catch changes of the canvas size. First parameter gives the new width and the second parameter the new height.
    }

    /**
     * LoadImage must run before SetInitialValues, because that method centres the Resume image
     * using its scaled width. The screen size is read after full-screen mode is requested.
     */
    public GameCanvas(ApplicationMidlet appMidlet) {
        setFullScreenMode(true);
        screen_size = true;
        screenH = getHeight();
        screenW = getWidth();
        adImg = MenuCanvas.adImg;
        adImg1 = MenuCanvas.adImg1;
        adURL = MenuCanvas.adURL;
        adURL1 = MenuCanvas.adURL1;

        if (screenH <= 240) {
            AdsHeightDisplacement = 15;
        } else {
            AdsHeightDisplacement = 0;
        }
        AppMidlet = appMidlet;
        LoadImage();

        player = new Player_Class(this);
        generateMummies();
        generateBullet();

    }

    /**
     * Fills every slot, so drawBullet and reset can call each bullet without null checks.
     */
    void generateBullet() {
        bullet = new Bullet[MaxBullet];
        for (int i = 0; i < MaxBullet; i++) {

            bullet[i] = new Bullet();
        }

    }

    void drawBullet(Graphics g) {
        for (int i = 0; i < MaxBullet; i++) {
            bullet[i].draw(g);
        }

    }

    /**
     * Allocates all maxMummies enemies. Only the first activeMummies are drawn and moved, so
     * activeMummies must stay within 1..maxMummies.
     */
    void generateMummies() {
        mummies = new Mummy_Class[maxMummies];
        for (int i = 0; i < maxMummies; i++) {
            mummies[i] = new Mummy_Class();
        }

    }

    /**
     * Draws only the first activeMummies entries. The rest of the pool stays allocated but hidden.
     */
    void DrawObject(Graphics g) {

        for (int i = 0; i < activeMummies; i++) {
            mummies[i].draw(g);
        }
    }

    /**
     * Starts the timer of each active mummy, matching the entries that DrawObject draws.
     */
    void MoveObject() {

        for (int i = 0; i < activeMummies; i++) {
            mummies[i].startTimer();
        }
    }

    /**
     * Respawns the whole pool, including inactive mummies, then parks every bullet. A mummy facing
     * a different way from the one before it gets numberCount i+2, e.g. index 2 gets 4.
     */
    void reset() {
        for (int i = 0; i < maxMummies; i++) {

            mummies[i].respawn();
            if (i != 0 && mummies[i].direction != mummies[i - 1].direction) {
                mummies[i].numberCount = i + 2;
            }

        }
        for (int i = 0; i < MaxBullet; i++) {
            bullet[i].park();
        }

    }

    /**
     * Prepares a fresh round in the "touch to start" state. Example on a 240 px wide screen:
     * Resume is scaled to 160 px, so resumeX = 120 - 80 = 40. The life bar is 80 px, and minus is
     * 16, a fifth of it.
     */
    public void SetInitialValues() {
        player.reset();
        level = false;
        beginGame = false;
        draw = false;
        resumeX = screenW / 2 - Resume.getWidth() / 2;
        resumeY = 50 - AdsHeightDisplacement;
        playing = false;
        count = 0;
        gameOver = false;
        score = 1;
        boom_Flag = false;
        startTimer();
        player.startTimer();
        // Needs MenuCanvas.adImg to be loaded already.
        y = MenuCanvas.adImg.getHeight() - AdsHeightDisplacement;
        StartY = (screenH / 2);
        gameLevel = 0;
        down = false;
        up = false;
        activeMummies = 1;
        countLife = 2 * screenW / 6;
        MaxLife = 2 * screenW / 6;
        minus = countLife / 5;
        reset();
        fireBlocked = false;
        System.out.println("Value of app-id = " + (ApplicationMidlet.App_ID));
    }

    protected void hideNotify() {
        // Called when the canvas is taken off the display.
        super.hideNotify();
        playing = false;
    }

    protected void showNotify() {
        super.showNotify();

    }

    /**
     * A failure loading boom or Resume is only printed, and loadback still runs. Resume is scaled
     * to two thirds of the width and one third of the height.
     */
    void LoadImage() {
        try {
            boom = Image.createImage("/res/item/boom.png");
            Resume = LoadingCanvas.scaleImage(Image.createImage("/res/item/restart.png"), 2 * screenW / 3, screenH / 3);
        } catch (Exception e) {
            System.out.println("Exception in the Boom image");
        }
        loadback();

    }

    void loadback() {
        try {

            // Example: on a 240x320 screen the back image becomes 50x30 px, that is 0.2083 of the
            // width and 0.09375 of the height, truncated to int.
            Game_Background = LoadingCanvas.scaleImage(Image.createImage("/res/item/game_background.png"), screenW, screenH);
            back = LoadingCanvas.scaleImage(Image.createImage("/res/back.png"), (int) (screenW1 * 0.20833333333333337), (int) (screenH1 * 0.093750));

        } catch (IOException ex) {
            ex.printStackTrace();
        }

    }

    void startTimer() {
        if (AnimationTimer == null) {
            AnimationTimer = new Timer();
            // The first run comes after 60 ms, then one every 60 ms, roughly 16 frames per second.
            AnimationTimer.schedule(new GameAnimation(this), 60, 60);
        }
    }

    void endTimer() {
        AnimationTimer.cancel();
    }

    void drawBackground(Graphics g) {

        g.drawImage(Game_Background, 0, 0, Graphics.TOP | Graphics.LEFT);
    }

    /**
     * Draws the green fill at countLife width inside a black outline of MaxLife width. The height
     * is 2% of the screen, e.g. 6 px at 320 tall, and the top is at 55 minus the ad displacement.
     */
    public void Draw_Port_life(Graphics g) {
        lifeBarY = 50 + Space - AdsHeightDisplacement;
        g.setColor(0, 255, 0);

        g.fillRect(Space, lifeBarY, countLife, (int) (screenH * 0.0200));
        g.setColor(0, 0, 0);
        g.drawRect(Space, lifeBarY, MaxLife, (int) (screenH * 0.0200));
    }

    /**
     * During play, bullets are drawn before the player and the mummies, so those sprites cover the
     * bullets. The life bar and the score text come last.
     */
    public void paint(Graphics g) {
        if (beginGame) {
            if (screen_size) {
                if (!gameOver) {
                    drawBackground(g);
                    drawBullet(g);
                    drawAd(g);
                    drawBack(g);

                    player.paint(g);
                    DrawObject(g);
                    Draw_Port_life(g);
                    if (boom_Flag) {
                        g.drawImage(boom, displayX, displayY, Graphics.VCENTER | Graphics.HCENTER);
                    }

                    g.setFont(GameScreenFont);
                    g.setColor(255, 255, 255);
                    // The score sits one font height above the bottom ad line. setScore runs after
                    // every play frame, so the stored best score follows the live score.
                    g.drawString("SCORE :" + score + "", screenW / 2, screenH - 50 + AdsHeightDisplacement - GameScreenFont.getHeight(), Graphics.TOP | Graphics.HCENTER);
                    setScore();

                } else if (gameOver) {
                    drawBackground(g);

                    drawAd(g);
                    drawBack(g);
                    g.setColor(255, 255, 255);
                    g.setFont(GameScreenFont);
                    ShowResult(g);

                }
            } else {
                drawBack(g);
                showOrientationChange(g);
            }
        } else if (!beginGame) {
            if (screen_size) {
                if (gameOver) {
                    drawBackground(g);
                    player.paint(g);

                    drawAd(g);
                    drawBack(g);
                    g.setFont(GameScreenFont);
                    g.setColor(255, 255, 255);
                    ShowResult(g);

                } else {
                    drawBackground(g);
                    drawBullet(g);
                    player.paint(g);
                    DrawObject(g);
                    Draw_Port_life(g);
                    g.setColor(255, 255, 255);
                    g.setFont(GameScreenFont);
                    g.drawString("Touch screen to start", screenW / 2, screenH - 100 + AdsHeightDisplacement, Graphics.TOP | Graphics.HCENTER);
                    drawAd(g);

                    drawBack(g);
                }
            } else {
                drawBackground(g);
                showOrientationChange(g);
            }
        }

    }

    /**
     * Reads the stored best score on every call. An empty record counts as 0, and text that does
     * not parse leaves MAXscore unchanged. The record is rewritten when score is at least the
     * best, e.g. a best of 12 and a score of 15 stores 15.
     */
    void setScore() {
        String str1 = rms_counter.Get("HighScore");
        if (str1.length() == 0) {
            MAXscore = 0;
        } else {
            try {
                MAXscore = Integer.parseInt(str1);
            } catch (NumberFormatException e) {
            }
        }
        if (MAXscore <= score || MAXscore == 0) {
            MAXscore = score;
            rms_counter.Set("HighScore", "" + MAXscore);
        }
    }

    /**
     * Stacks the best and current scores below the Resume image, one font height apart, then draws
     * the image and the prompt near the bottom.
     */
    void ShowResult(Graphics g) {

        g.drawString("Your Best Score is :", screenW / 2, resumeY + Resume.getHeight(), Graphics.TOP | Graphics.HCENTER);
        g.drawString("" + MAXscore + "", screenW / 2, resumeY + Resume.getHeight() + GameScreenFont.getHeight(), Graphics.TOP | Graphics.HCENTER);
        g.drawString("Your Current Score is :", screenW / 2, resumeY + Resume.getHeight() + 2 * GameScreenFont.getHeight(), Graphics.TOP | Graphics.HCENTER);
        g.drawString("" + score + "", screenW / 2, resumeY + Resume.getHeight() + 3 * GameScreenFont.getHeight(), Graphics.TOP | Graphics.HCENTER);
        g.drawImage(Resume, resumeX, resumeY, Graphics.LEFT | Graphics.TOP);
        g.drawString("Press Back to Play Again", screenW / 2, screenH - 50 - GameScreenFont.getHeight(), Graphics.TOP | Graphics.HCENTER);
        drawAd(g);
        drawBack(g);
    }

    /**
     * Draws four centred lines at fixed y values 55 to 115, 20 px apart. The centre uses the
     * current width, because screenW may be out of date after a rotation.
     */
    private void showOrientationChange(Graphics g) {
        int W = getWidth();
        g.setColor(255, 255, 255);
        g.drawString("screen orientation change", W / 2, 55, Graphics.TOP | Graphics.HCENTER);
        g.drawString("is not supported", W / 2, 75, Graphics.TOP | Graphics.HCENTER);
        g.drawString("Please switch back to", W / 2, 95, Graphics.TOP | Graphics.HCENTER);
        g.drawString("previous screen orientation", W / 2, 115, Graphics.TOP | Graphics.HCENTER);
    }

    /**
     * Anchors LoadingCanvas.back to the bottom-right corner of the latest size reported to
     * sizeChanged.
     */
    private void drawBack(Graphics g) {
        g.drawImage(LoadingCanvas.back,
                screenW1 - LoadingCanvas.back.getWidth(), screenH1 - LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);

    }

    /**
     * A selectedMenu of 0 highlights the top ad, and MaxMenuItem+1 highlights the bottom one. The
     * top ad is bottom-anchored at 50 minus the displacement, so it fills the band above that
     * line. Any exception, such as a missing ad image, is swallowed so the rest of the frame still
     * paints.
     */
    private void drawAd(Graphics g) {
        try {
            if (player.selectedMenu == 0) {
                g.setColor(246, 234, 46);
                g.fillRect(0, 50 - AdsHeightDisplacement, MenuCanvas.adImg.getWidth(), 2);
                System.out.println("Helllo upper seletion");
            }
            if (player.selectedMenu == player.MaxMenuItem + 1) {
                g.setColor(246, 234, 46);
                g.fillRect(0, (screenH - 50 - 2 + AdsHeightDisplacement), MenuCanvas.adImg1.getWidth(), MenuCanvas.adImg1.getHeight());
                System.out.println("Helllo down seletion");
            }
            g.drawImage(MenuCanvas.adImg, 0, 50 - AdsHeightDisplacement, Graphics.BOTTOM | Graphics.LEFT);
            g.drawImage(MenuCanvas.adImg1, 0, (screenH - 50 + AdsHeightDisplacement), Graphics.TOP | Graphics.LEFT);
        } catch (Exception e) {
        }
    }

    /**
     * serviceRepaints blocks until paint has finished, so the timer thread calling this waits for
     * each frame to be drawn.
     */
    public void mypaint() {
        repaint();
        serviceRepaints();
    }

    /**
     * Releasing any key code other than 0 clears all four movement flags at once, so the player
     * stops.
     */
    protected void keyReleased(int keyCode) {
        switch (keyCode) {
            case 0:
                break;

            default:
                player.left = false;
                player.right = false;
                player.Up = false;
                player.Down = false;
        }
    }

    protected void keyPressed(int keyCode) {
        if (screen_size) {

            player.keyPressed(keyCode);

        }

    }

    /**
     * Touches go to the player's hit testing only at the supported screen size.
     */
    protected void pointerPressed(int x, int y) {
        if (screen_size) {
            player.calculateSelectionitem(x, y);
        }
    }

    protected void pointerReleased(int x, int y) {
        if (screen_size) {

            player.left = false;
            player.right = false;
            player.Up = false;
            player.Down = false;

        }
    }

    protected void pointerDragged(int x, int y) {
    }

    /**
     * Maps a non-negative random value modulo end-st onto st, e.g. 57 with st 10 and end 20 gives
     * 17. A new Random is created on every call.
     */
    public int random(int st, int end) {
        int no;
        Random random = new Random();
        no = Math.abs(random.nextInt());
        return st + (no % (end - st));
    }
}
