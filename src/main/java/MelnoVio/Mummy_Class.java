/*
 * Places an enemy sprite just off the left or right screen edge, then steps it one pixel per call
 * toward the player's static position and draws it from a one-row strip of 17 frames. The
 * constructor loads and scales the strip, and respawn picks a side and a position and clears the
 * heading flags. chasePlayer and draw share the heading flags and frame, so a turn picked during a
 * step shows on the next draw. startTimer schedules an AnimationMummy task every 20 ms, and the
 * task is given this instance. The strip size depends on GameCanvas.screenH and
 * AdsHeightDisplacement as they are when the object is constructed.
 */
package MelnoVio;

import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Mummy_Class {
   /**
    * Created by startTimer on its first call, and still set after stopTimer cancels it.
    */
   Timer AnimationTimer;

    public int screenH = Constants.CANVAS_HEIGHT;//** Variable constant for Height
    public int screenW = Constants.CANVAS_WIDTH;//** Variable constant for Width
    public int color;
    /**
     * Top-left corner of the sprite in screen pixels; after respawn it is negative, or at least
     * screenW, until the mummy walks onto the screen.
     */
    public int MummyX;
    public int y1;
    public int MummyY;
    public int x1;
    Image Mummy_Image;
    int AdHeight = 0;
    /**
     * While true, chasePlayer does nothing; the constructor leaves it false.
     */
    boolean move = false;
    /**
     * After a step exactly one heading flag is true, and chasePlayer uses them to decide whether
     * the start frame must be set again.
     */
    boolean moveLeft = false;
    boolean moveRight = false;
    boolean moveUp = false;
    boolean moveDown = false;
    int direction;
    public Sprite Mummy_Sprite;
    public int frame = 0;
    /**
     * Widens the respawn range: each unit adds one more horizontal step of possible distance
     * beyond the screen edge.
     */
    public int numberCount;
    /**
     * Size of the scaled strip, with the width covering all 17 frames.
     */
    int Tempx, Tempy;
    int MaxCol_man1 = 17;
    int MaxRow_man1 = 1;
    /**
     * Period of the animation task in milliseconds.
     */
    int Timer_Value = 20;

    Mummy_Class() {
        loadSprite();

        move = false;
    }

    void respawn() {
        moveLeft = false;
        moveRight = false;
        moveUp = false;
        moveDown = false;
        frame = 0;
        // random(1, 3) adds a remainder mod 2 to 1, so direction is always 1 or 2 and one of the
        // two branches below always runs.
        direction = random(1, 3);
        System.out.println("Direction = " + direction);
        if (direction == 1) {
            // With u being screenW * 0.0833… truncated, X is minus a value in [u, (2 +
            // numberCount) * u), so the mummy starts fully left of the screen; Y starts at 50 -
            // AdsHeightDisplacement and stops twice the strip height above the band's lower edge.
            MummyX = -1 * random((int) (screenW * 0.083333333333333314), 2 * (int) (screenW * 0.083333333333333314) + (numberCount) * (int) (screenW * 0.083333333333333314));
            MummyY = random(50 - GameCanvas.AdsHeightDisplacement, screenH - 2 * (int) ((GameCanvas.screenH - 100 + 2 * GameCanvas.AdsHeightDisplacement) * 0.11363636363636363) - 50 + GameCanvas.AdsHeightDisplacement);
        } else if (direction == 2) {
            // Mirror of the left case: X lies in [screenW, screenW + (2 + numberCount) * u), and
            // the Y range gives up one strip height instead of two.
            MummyX = random(screenW, screenW + 2 * (int) (screenW * 0.083333333333333314) + (numberCount) * (int) (screenW * 0.083333333333333314));
            MummyY = random(50 - GameCanvas.AdsHeightDisplacement, screenH - 50 + GameCanvas.AdsHeightDisplacement - (int) ((GameCanvas.screenH - 100 + 2 * GameCanvas.AdsHeightDisplacement) * 0.11363636363636363));
        }

    }

    /*
     **Loads and scales the sprite sheet
     */
    private void loadSprite() {

        // For screenW 240, Tempx = 24; 24 % 17 = 7 trims it to 17, and multiplying by 17 gives a
        // 289-pixel strip with 17-pixel frames.
        Tempx = (int) (screenW * 0.10227272727272728);
        Tempy = (int) ((GameCanvas.screenH - 100 + 2 * GameCanvas.AdsHeightDisplacement) * 0.11363636363636363);


        if (Tempx % MaxCol_man1 != 0) {
            Tempx -= Tempx % MaxCol_man1;
        }
        // With one row, Tempy % 1 is always 0, so this trim never changes Tempy.
        if (Tempy % MaxRow_man1 != 0) {
            Tempy -= Tempy % MaxRow_man1;
        }
        // Turns the single-frame width into the full strip width, so each frame is a whole number
        // of pixels wide.
        Tempx *= MaxCol_man1;
        System.out.println("value of jombhiX = " + Tempx + " Value of y= " + Tempy);
        try {

            Mummy_Image = LoadingCanvas.scaleImage(Image.createImage("/res/item/mummy.png"), Tempx, Tempy);
            // The sheet is one row of 17 frames. If loading throws, Mummy_Sprite stays null and
            // draw dereferences it.
            Mummy_Sprite = new Sprite(Mummy_Image, Tempx / MaxCol_man1, Tempy);
        } catch (Exception e) {
            System.out.println("ERRORrrrrrrrrrrrrrrrrrrrrrrrrrrrrrrrrrr" + e);
        }
    }

    /**
     * **Starts the animation timer
     */
    public void startTimer() {

        if (AnimationTimer == null) {
            AnimationTimer = new Timer();
            // First run after 1 ms, then every Timer_Value ms; the null check keeps a second call
            // from adding another schedule.
            AnimationTimer.schedule(new AnimationMummy(this), 1, Timer_Value);
        }
    }

    /**
     * startTimer must have run first; cancel leaves AnimationTimer set, so a later startTimer
     * schedules nothing.
     */
    void stopTimer() {

        AnimationTimer.cancel();
    }

    // Moves one step toward the player, first along X, then along Y
    void chasePlayer() {
        // Each call moves one pixel on one axis, closing X first and then Y; when both match,
        // nothing moves or changes.
        if (!move) {

            // Together the two comparisons mean MummyX equals PlayerX.
            if (MummyX >= Player_Class.PlayerX && MummyX <= Player_Class.PlayerX) {
                if ((MummyY < Player_Class.PlayerY) || (MummyY > Player_Class.PlayerY)) {
                    if (MummyY < Player_Class.PlayerY) {
                        // The start frame (1 right, 5 left, 9 down, 13 up) is set only when the
                        // heading changes. Later steps leave frame as it is.
                        if (!moveDown) {
                            frame = 9;
                            moveRight = false;
                            moveLeft = false;

                            moveDown = true;
                            moveUp = false;
                        }
                        MummyY++;
                    } else {
                        if (MummyY > Player_Class.PlayerY) {
                            if (!moveUp) {

                                moveRight = false;
                                moveLeft = false;
                                moveDown = false;
                                moveUp = true;
                                frame = 13;
                            }
                            MummyY--;
                        }
                    }
                }
            } else {
                if (MummyX < Player_Class.PlayerX) {
                    if (!moveRight) {
                        frame = 1;

                        moveRight = true;
                        moveLeft = false;
                        moveDown = false;
                        moveUp = false;
                    }
                    MummyX++;
                } else {
                    if (MummyX > Player_Class.PlayerX) {
                        if (!moveLeft) {
                            frame = 5;

                            moveRight = false;
                            moveLeft = true;
                            moveDown = false;
                            moveUp = false;
                        }
                        MummyX--;
                    }
                }
            }
        }

    }

    /**
     * Adds to st the absolute value of a random int modulo end - st, which for ordinary draws
     * gives st up to end - 1; end - st must be positive, and each call builds a new Random.
     */
    public int random(int st, int end) {
        Random random = new Random();
        int no = Math.abs(random.nextInt());
        return st + (no % (end - st));
    }
    public int j = 0;
    public int width;
    public int height;

    /**
     * Applies the frame and position set by the last step or respawn just before painting.
     */
    void draw(Graphics g) {



        // frame must stay below the 17 frames of the sheet.
        Mummy_Sprite.setFrame(frame);
        Mummy_Sprite.setPosition(MummyX, MummyY);
        Mummy_Sprite.paint(g);
    }
}
