/*
 * Holds the player's position in static fields that the mummy chase reads, loads the player and
 * control strips, paints the controls with the player on top, and turns key codes and touches into
 * menu selection, facing, shots and link requests. Much of the state sits in GameCanvas statics:
 * playing, beginGame and gameOver gate input, and count indexes the bullet in GC.bullet that a
 * turn or shot applies to. The constructor loads the images, and reset needs Player_Sprite. paint
 * must run before calculateSelectionitem so the control rectangles hold real coordinates.
 * selectedMenu moves between bounds from selectedMenuMinMaxValue and is acted on by HandleOKKey.
 */
package MelnoVio;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Player_Class extends Canvas {

    Image Player_Image;
    Timer AnimationTimer;
    /**
     * Static, so it holds the sprite of whichever instance ran LoadingImages last, and reset and
     * paint use that one.
     */
    public static Sprite Player_Sprite;
    int Tempx, Tempy;
    int MaxRow_man1 = 1;
    int MaxRow_man2 = 1;
    /**
     * Frames in the player strip; the facings use frame 0 for up, 5 for down, 10 for left and 15
     * for right.
     */
    int MaxCol_man1 = 20;
    /**
     * Frames in the control strip as paint uses them: 0 fire, 1 left, 2 right, 3 down, 4 up.
     */
    int MaxCol_man2 = 5;
    /**
     * Written by paint and read by the hit tests in calculateSelectionitem.
     */
    int controlLeftX, controlY, controlRightX, controlDownX, controlUpX, controlFireX;
    /**
     * Static top-left of the player, read by Mummy_Class.chasePlayer as its target.
     */
    static int PlayerX;
    static int PlayerY;
    int frame=0;
    /**
     * Set when a key or touch repeats the heading that the current bullet already has, instead of
     * turning.
     */
    public boolean left=false;
    public boolean right=false;
    public boolean Up=false;
    public boolean Down=false;
    /**
     * Inclusive bounds for selectedMenu, recomputed by selectedMenuMinMaxValue.
     */
    int selectedMenuMinValue ;
    int selectedMenuMaxValue;
    int MaxMenuItem;
    int selectedMenu;
    /**
     * The first flag lets the cycle reach slot 0, the second lets it reach slot MaxMenuItem + 1.
     */
    boolean[] isAdsOn = {true,true};
    GameCanvas GC;
    Image Controls;
    Sprite Controls_Sprite;

    public Player_Class(GameCanvas gc) {
        
        GC=gc;
        MaxMenuItem = 1;
        selectedMenu = 1;
        LoadingImages();
    }

    void reset() {
           left= false;
       // Frame 10 is the left-facing frame, the same one that key 4 sets.
       frame=10;
      right =false;
      Down =false;
       Up=false;
       MaxMenuItem = 1;
        selectedMenu = 1; 
          // Centers the sprite on the screen; it needs the Player_Sprite built by LoadingImages.
          PlayerX=GameCanvas.screenW / 2 - Player_Sprite.getWidth() / 2;
          PlayerY =GameCanvas.screenH/ 2 - Player_Sprite.getHeight() / 2 ;                   
selectedMenuMinMaxValue();
    }

  

    /**
     * With both flags on and MaxMenuItem 1, selection cycles 0, 1, 2. HandleOKKey treats 0 and 2
     * as links and 1 as start game.
     */
    void selectedMenuMinMaxValue() {
        if (isAdsOn[0]) {
            selectedMenuMinValue = 0;
        } else {
            selectedMenuMinValue = 1;
        }
        if (isAdsOn[1]) {
            selectedMenuMaxValue = MaxMenuItem+1;
        } else {
            selectedMenuMaxValue = MaxMenuItem ;
        }
    }

    void LoadingImages() {

        try {
            // For screenW 240, Tempx = 30; 30 % 20 = 10 trims it to 20, and multiplying by 20
            // gives a 400-pixel strip of 20-pixel frames.
            Tempx = ((int) (GameCanvas.screenW * 0.125));
            // The band height is screenH - 100 plus twice AdsHeightDisplacement; the control strip
            // below adds AdsHeightDisplacement only once.
            Tempy = ((int) ((GameCanvas.screenH - 100 + 2 * GameCanvas.AdsHeightDisplacement) * 0.18181818181818182));

            if (Tempx % MaxCol_man1 != 0) {
                Tempx -= Tempx % MaxCol_man1;
            }
            // MaxRow_man1 is 1, so Tempy % 1 is always 0 and this trim never applies.
            if (Tempy % MaxRow_man1 != 0) {
                Tempy -= Tempy % MaxRow_man1;
            }

            Tempx *= MaxCol_man1;

            Player_Image = LoadingCanvas.scaleImage(Image.createImage("/res/item/Jombhi.png"), Tempx, Tempy);
        } catch (IOException ex) {
            System.out.println("Hellloooo = " + ex);
        }

        // Built after the try even when loading threw; the frame width is Tempx / 20.
        Player_Sprite = new Sprite(Player_Image, Tempx / MaxCol_man1, Tempy);


        try {
            // Recomputed from scratch because Tempx and Tempy still hold the player strip size;
            // with screenW 240, Tempx = 30 is already a multiple of 5, so the strip is 150 wide
            // with 30-pixel frames.
            Tempx = ((int) (GameCanvas.screenW * 0.125));
            Tempy = ((int) ((GameCanvas.screenH - 100 + GameCanvas.AdsHeightDisplacement) * 0.18181818181818182));

            if (Tempx % MaxCol_man2 != 0) {
                Tempx -= Tempx % MaxCol_man2;
            }
            if (Tempy % MaxRow_man2 != 0) {
                Tempy -= Tempy % MaxRow_man2;
            }

            Tempx *= MaxCol_man2;

            Controls = LoadingCanvas.scaleImage(Image.createImage("/res/item/control.png"), Tempx, Tempy);
        } catch (Exception e) {
        }

        // Frame width Tempx / 5 matches the five buttons that paint draws.
        Controls_Sprite = new Sprite(Controls, Tempx / MaxCol_man2, Tempy);
    }

    /**
     * paint stores each control's x and controlY. calculateSelectionitem hit-tests against those
     * stored values, so a touch before the first paint sees zeros.
     */
    protected void paint(Graphics g) {


        controlLeftX = 0;
        // The buttons sit on the lower edge of the play band, screenH - 50 +
        // AdsHeightDisplacement, which keeps them inside the area that calculateSelectionitem
        // treats as play space.
        controlY = GameCanvas.screenH - 50 + GameCanvas.AdsHeightDisplacement - Controls_Sprite.getHeight();
        Controls_Sprite.setFrame(1);
        Controls_Sprite.setPosition(controlLeftX, controlY);
        Controls_Sprite.paint(g);

        controlRightX = GameCanvas.screenW - Controls_Sprite.getWidth();
        Controls_Sprite.setFrame(2);
        Controls_Sprite.setPosition(controlRightX, controlY);
        Controls_Sprite.paint(g);

        // With 30-pixel buttons on a 240-pixel screen, left is at 0, down at 60, fire at 105, up
        // at 150 and right at 210, so none overlap.
        controlDownX = 2 * Controls_Sprite.getWidth();
        Controls_Sprite.setFrame(3);
        Controls_Sprite.setPosition(controlDownX, controlY);
        Controls_Sprite.paint(g);

        controlFireX = GameCanvas.screenW / 2 - Controls_Sprite.getWidth() / 2;
        Controls_Sprite.setFrame(0);
        Controls_Sprite.setPosition(controlFireX, controlY);
        Controls_Sprite.paint(g);

        controlUpX = GameCanvas.screenW - 3 * Controls_Sprite.getWidth();
        Controls_Sprite.setFrame(4);
        Controls_Sprite.setPosition(controlUpX, controlY);
        Controls_Sprite.paint(g);
       
            
          // Drawn last so the player covers the controls.
          Player_Sprite.setFrame(frame);
          Player_Sprite.setPosition(PlayerX,PlayerY);
        Player_Sprite.paint(g);

    }

    void startTimer() {

        if (AnimationTimer == null) {
            AnimationTimer = new Timer();
            // First run after 60 ms, then every 50 ms; the null check keeps a single schedule.
            AnimationTimer.schedule(new AnimationPlayer(this), 60, 50);
        }
    }

    void endTimer() {

        // startTimer must have run first; AnimationTimer stays set after cancel, so startTimer
        // will not schedule again.
        AnimationTimer.cancel();
    }

    public void HandleUp() {
        // Example with bounds 0 and 2: from 0 this gives -1, which wraps to 2.
        selectedMenu--;
        // Clearing playing disables the gameplay keys 2, 4, 5, 6 and 8, which all require
        // beginGame && playing.
        GameCanvas.playing=false;
        if (selectedMenu < selectedMenuMinValue) {
            selectedMenu = selectedMenuMaxValue;
     
        }
    }

    public void HandleDown() {
        selectedMenu++;
        GameCanvas.playing=false;
   
        if (selectedMenu > selectedMenuMaxValue) {
   
            selectedMenu = selectedMenuMinValue;
        }
    }

    /**
     * Right steps the selection down the slot numbers as HandleUp does, and Left steps it up as
     * HandleDown does.
     */
    public void HandleRight() {
        selectedMenu--;
        GameCanvas.playing=false;
        if (selectedMenu < selectedMenuMinValue) {
            selectedMenu = selectedMenuMaxValue;
     
        }
    }

    public void HandleLeft() {
        selectedMenu++;
        GameCanvas.playing=false;
   
        if (selectedMenu > selectedMenuMaxValue) {
   
            selectedMenu = selectedMenuMinValue;
        }
    }

   
    public void moveLeft() {
        // Only the position before the step is tested, so one step of screenW * 0.0166…
        // (truncated) can leave PlayerX a little below 0.
        if (PlayerX > 0) {
            PlayerX -=(int) (GameCanvas.screenW * 0.016666666666666666);
           
        }
      
    }

    public void moveRight() {
       
        // The right limit keeps the sprite's left edge one sprite width from screenW, tested
        // before the step.
        if (PlayerX < GameCanvas.screenW - Player_Sprite.getWidth()) {
            PlayerX += (int) (GameCanvas.screenW * 0.016666666666666666);
           
        }
        
    }

    public void moveUp() {
       
        // The top limit 50 - AdsHeightDisplacement matches the band that calculateSelectionitem
        // keeps for the top link.
        if (PlayerY >50-GameCanvas.AdsHeightDisplacement) {
            PlayerY -= (int) (GameCanvas.screenH * 0.016666666666666666);
           
        }
      
    }

    public void moveDown() {
        
        // Keeps the sprite's bottom near the band edge screenH - 50 + AdsHeightDisplacement,
        // tested before the step as in the other moves.
        if (PlayerY <GameCanvas.screenH - 50+GameCanvas.AdsHeightDisplacement- Player_Sprite.getHeight()) {
            PlayerY += (int) (GameCanvas.screenH * 0.016666666666666666);
            
        }
      }

    /**
     * Slot 0 opens adURL, slot MaxMenuItem + 1 opens adURL1, and slot MaxMenuItem starts the
     * game unless it is over. Exceptions from platformRequest are ignored.
     */
    public void HandleOKKey() {

        // selectedMenu reaches 0 or MaxMenuItem + 1 through the cycle only when the matching
        // isAdsOn flag allows it; calculateSelectionitem can also set them directly.
        if (selectedMenu == 0) {
            try {

                GameCanvas.AppMidlet.platformRequest(GameCanvas.adURL);
            } catch (Exception ee) {
            }
        } else if (selectedMenu == MaxMenuItem + 1) {
            try {

                GameCanvas.AppMidlet.platformRequest(GameCanvas.adURL1);
            } catch (Exception ee) {
            }
        } else {

            if (!GameCanvas.gameOver && selectedMenu == MaxMenuItem) {
                GameCanvas.playing=true;
                GameCanvas.beginGame=true;
                }      
        }
    }
       /**
        * Uses GC.bullet as a ring over slots 0 to 18: the slot at count is reset and fired, count
        * moves on, and the next slot takes the fired bullet's heading so the next shot goes the
        * same way.
        */
       void Fire(){
           
    // count stops at 19, so slot 19 only carries a heading. Example: firing at count 18 fires slot
    // 18 and sets count to 19; the next Fire copies slot 19's heading into slot 0, fires slot 0
    // and leaves count at 1.
    if(GameCanvas.count>=19) {
     GC.bullet[0].BulletDown=GC.bullet[GameCanvas.count].BulletDown;
     GC.bullet[0].BulletLeft=GC.bullet[GameCanvas.count].BulletLeft;
     GC.bullet[0].BulletRight=GC.bullet[GameCanvas.count].BulletRight;
     GC.bullet[0].BulletUp=GC.bullet[GameCanvas.count].BulletUp;
    GameCanvas.count=0;   
    }
    GC.bullet[GameCanvas.count].resetValue();
    GC.bullet[GameCanvas.count].bulletFire = true;
    GC.bullet[GameCanvas.count].startTimer();
    if(GameCanvas.count<19)
    GameCanvas.count++;
    
    // Skips the heading copy once count has reached MaxBullet.
    if(GameCanvas.count<GC.MaxBullet) {
    GC.bullet[GameCanvas.count].BulletDown=GC.bullet[GameCanvas.count-1].BulletDown;
    GC.bullet[GameCanvas.count].BulletLeft=GC.bullet[GameCanvas.count-1].BulletLeft;
    GC.bullet[GameCanvas.count].BulletRight=GC.bullet[GameCanvas.count-1].BulletRight;
    GC.bullet[GameCanvas.count].BulletUp=GC.bullet[GameCanvas.count-1].BulletUp;
    }
    }
    public void keyPressed(int keyCode) {
        // Key input is ignored unless GameCanvas.screen_size is set.
        if( GameCanvas.screen_size)
        {
        
         keyPressedMenu(keyCode);
        }
    }

    public void keyPressedMenu(int keyCode) {
       
   
        if(GameCanvas.screen_size){
        
        // Negative codes are device navigation and soft keys.
        switch (keyCode) {
            // -7 opens the menu screen, -5 acts on the selection, and -1 to -4 move the selection.
            case -7:
                ShowMenu();
                break;
             case -5:
                HandleOKKey();
                break;

            case -1:
                HandleUp();
                break;

            case -2:
                HandleDown();
                break;

            case -3:
                HandleLeft();
                break;

            case -4:
                HandleRight();
                break;

            // Key 2 either sets the up movement flag, when the current bullet already heads up, or
            // turns up; the turn needs beginGame and playing, but the movement flag does not.
            case KEY_NUM2:
                if (GC.bullet[GameCanvas.count].BulletUp == true) {
                    Up = true;
                } else {
                    if (GameCanvas.beginGame && GameCanvas.playing) {

                        GC.bullet[GameCanvas.count].BulletUp = true;
                        GC.bullet[GameCanvas.count].BulletDown = false;
                        GC.bullet[GameCanvas.count].BulletLeft = false;
                        GC.bullet[GameCanvas.count].BulletRight = false;
                        frame = 0;
                    }
                }
                break;

            case KEY_NUM6:
                if (GC.bullet[GameCanvas.count].BulletRight) {
                    right = true;
                } else {
                    if (GameCanvas.beginGame && GameCanvas.playing) {
                        frame = 15;
                        GC.bullet[GameCanvas.count].BulletUp = false;
                        GC.bullet[GameCanvas.count].BulletDown = false;
                        GC.bullet[GameCanvas.count].BulletLeft = false;
                        GC.bullet[GameCanvas.count].BulletRight = true;
                    }
                }

                break;
            case KEY_NUM8:
                if (GC.bullet[GameCanvas.count].BulletDown) {
                    Down = true;
                } else {
                    if (GameCanvas.beginGame && GameCanvas.playing) {
                        frame = 5;
                        GC.bullet[GameCanvas.count].BulletUp = false;
                        GC.bullet[GameCanvas.count].BulletDown = true;
                        GC.bullet[GameCanvas.count].BulletLeft = false;
                        GC.bullet[GameCanvas.count].BulletRight = false;
                    }
                }
                break;
            case KEY_NUM4:
                if (GC.bullet[GameCanvas.count].BulletLeft) {
                    left = true;
                }  else {
                    if (GameCanvas.beginGame && GameCanvas.playing) {
                        frame = 10;
                        GC.bullet[GameCanvas.count].BulletUp = false;
                        GC.bullet[GameCanvas.count].BulletDown = false;
                        GC.bullet[GameCanvas.count].BulletLeft = true;
                        GC.bullet[GameCanvas.count].BulletRight = false;
                    } }
                break;
            // Key 5 fires during play unless fireBlocked is set; after game over it restarts the
            // game screen instead.
            case KEY_NUM5:
                if (!GameCanvas.gameOver) {
                    if ((!GameCanvas.fireBlocked && GameCanvas.beginGame && GameCanvas.playing)) {
                        Fire();
                    }
                } else {
                    GameCanvas.AppMidlet.StartGameScreen();
                }
                break;
           
            default:
                break;
        }
        
        
    }
    
    }
    /**
     * Tests the touch against regions in a fixed order and the first match wins: the bottom link
     * strip, the top band, the back-button corner, then the play band, where the first touch
     * starts play and later touches hit the control rectangles.
     */
    void calculateSelectionitem(int x,int y) {
        
         // Because && binds tighter than ||, the test is: y between the band's lower edge and the
         // back button's top, or x left of the back button with y below the ad image's top shifted
         // by AdsHeightDisplacement.
         if (((y) > GameCanvas.screenH - 50+GameCanvas.AdsHeightDisplacement && y < (GameCanvas.screenH - LoadingCanvas.back.getHeight())) || ((x) < (GameCanvas.screenW - LoadingCanvas.back.getWidth())) && y > (GameCanvas.screenH - MenuCanvas.adImg.getHeight())+GameCanvas.AdsHeightDisplacement) {

                // The bottom area selects the last slot and opens adURL1.
                selectedMenu = MaxMenuItem + 1;
                GameCanvas.playing=false;

                try {

                    GameCanvas.AppMidlet.platformRequest(GameCanvas.adURL1);
                } catch (Exception ee) {
                }

            } else if (y > 0 && y < 50-GameCanvas.AdsHeightDisplacement) {
        
                // The top band above 50 - AdsHeightDisplacement selects slot 0 and opens adURL.
                selectedMenu = 0;
                GameCanvas.playing=false;
                try {

                    GameCanvas.AppMidlet.platformRequest(GameCanvas.adURL);
                } catch (Exception ee) {
                }
            }else if (x > GameCanvas.screenW - LoadingCanvas.back.getWidth() && y > GameCanvas.screenH - LoadingCanvas.back.getHeight()) {
       
                // The bottom-right corner, as wide and tall as LoadingCanvas.back, opens the menu.
                ShowMenu();
            }
         else if (x > GameCanvas.screenW - LoadingCanvas.back.getWidth() && y > GameCanvas.screenH - LoadingCanvas.back.getHeight()) {
          
                ShowMenu();
            }else{
           
                if (!GameCanvas.gameOver) {
                  
                  // x > 0 and y inside the band; the control row lies in this band, so touching a
                  // button before play starts only starts the game.
                  if ((x > 0 && y>50 - GameCanvas.AdsHeightDisplacement&&y < GameCanvas.screenH - 50+GameCanvas.AdsHeightDisplacement)) {
                       
                        if (!GameCanvas.beginGame || !GameCanvas.playing) {
                            
                            // Same result as HandleOKKey on the start slot.
                            selectedMenu = MaxMenuItem;
                            GameCanvas.playing=true;   
                           GameCanvas.beginGame=true;
                            } else {
                            // Each rectangle uses the x stored by the last paint; the test
                            // includes the left edge in x and excludes both edges in y.
                            if ((x >= controlLeftX && x < controlLeftX + Controls_Sprite.getWidth() && y > controlY && y < (controlY + Controls_Sprite.getHeight()))) {
                              
                                // As with the number keys, repeating the bullet's heading sets a
                                // movement flag and anything else turns the player; no beginGame
                                // check is needed here because the outer branch already requires
                                // play.
                                if (GC.bullet[GameCanvas.count].BulletLeft) {
                                    left = true;
                                } else {
                                    frame = 10;
                                    GC.bullet[GameCanvas.count].BulletUp = false;
                                    GC.bullet[GameCanvas.count].BulletDown = false;
                                    GC.bullet[GameCanvas.count].BulletLeft = true;
                                    GC.bullet[GameCanvas.count].BulletRight = false;
                                }
                            } else if ((x >= controlRightX && x < controlRightX + Controls_Sprite.getWidth() && y > controlY && y < (controlY + Controls_Sprite.getHeight()))) {
                             
                                if (GC.bullet[GameCanvas.count].BulletRight) {
                                    right = true;
                                } else {
                              
                                    frame = 15;
                                    GC.bullet[GameCanvas.count].BulletUp = false;
                                    GC.bullet[GameCanvas.count].BulletDown = false;
                                    GC.bullet[GameCanvas.count].BulletLeft = false;
                                    GC.bullet[GameCanvas.count].BulletRight = true;
                                }
                            } else if ((x >= controlDownX && x < controlDownX + Controls_Sprite.getWidth() && y > controlY && y < (controlY + Controls_Sprite.getHeight()))) {
                              
                                if (GC.bullet[GameCanvas.count].BulletDown) {
                                    Down = true;

                                } else {
                                  
                                    frame = 5;
                                    GC.bullet[GameCanvas.count].BulletUp = false;
                                    GC.bullet[GameCanvas.count].BulletDown = true;
                                    GC.bullet[GameCanvas.count].BulletLeft = false;
                                    GC.bullet[GameCanvas.count].BulletRight = false;
                                } 
                            
                            } else if ((x >= controlUpX && x < controlUpX + Controls_Sprite.getWidth() && y > controlY && y < (controlY + Controls_Sprite.getHeight()))) {
                              
                                if (GC.bullet[GameCanvas.count].BulletUp) {
                                    Up = true;
                                } else {
                                   
                                   
                                    GC.bullet[GameCanvas.count].BulletUp = true;
                                    GC.bullet[GameCanvas.count].BulletDown = false;
                                    GC.bullet[GameCanvas.count].BulletLeft = false;
                                    GC.bullet[GameCanvas.count].BulletRight = false;
                                    frame = 0;
                                }
                                
                            } else if ((x >= controlFireX && x < controlFireX + Controls_Sprite.getWidth() && y > controlY && y < (controlY + Controls_Sprite.getHeight()))) {
                              
                                Fire();
                            }
                        }
                    }

                } else if (GameCanvas.gameOver && x > GameCanvas.resumeX && x <= (GameCanvas.resumeX + GameCanvas.Resume.getWidth()) && y > GameCanvas.resumeY && y <= (GameCanvas.resumeY + GameCanvas.Resume.getHeight())) {
               
                    // After game over, a touch inside the Resume image, its left and top edges
                    // excluded, restarts the game screen.
                    GameCanvas.AppMidlet.StartGameScreen();
                } 
            }
    
    }
    
    /**
     * The -7 key and the back-button corner both reach the menu screen through this method.
     */
    void ShowMenu() {
        
        GameCanvas.AppMidlet.StartMenuScreen();
    }
}
