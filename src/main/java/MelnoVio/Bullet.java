/*
 * Holds one projectile sprite that sits parked off-screen until fired, then moves one pixel per
 * call to move in the direction of its flag until it reaches a screen edge and is parked again.
 * resetValue places it on the player's centre, and startTimer schedules an AnimationBullet task
 * every 5 ms.
 */
package MelnoVio;

import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Bullet {
	Timer AnimationTimer;

	public int screenH = Constants.CANVAS_HEIGHT;
	public int screenW = Constants.CANVAS_WIDTH;

	public int color;
	
	
	public int BulletX,y1,BulletY,x1;
	boolean BulletUp = false;
	boolean BulletDown = false;
	boolean BulletLeft = false;
	boolean BulletRight = false;
	Image bullet;
	int AdHeight =0;
	int direction;
	public Sprite bullet_Sprite;
	public int frame = 0;
	boolean bulletFire = false;
	boolean collision =false;
	int Tempx,Tempy;
	Bullet() {

		loadSprite();
		BulletUp = false;
		BulletDown = false;
		BulletLeft = true;
		BulletRight = false;

	}

	/**
	 * Parks at (-10, -10), off screen, and clears the fire and collision flags.
	 */
	void park() {
		BulletX = -10;
		BulletY = -10;
		bulletFire = false;
		collision = false;
		bullet_Sprite.setVisible(true);
	}

	void resetValue() {
		bulletFire  = false;
		// Centres the bullet on the player: PlayerX 100, player width 20 and bullet width 6 give
		// 100 + 10 - 3 = 107.
		BulletX = Player_Class.PlayerX + Player_Class.Player_Sprite.getWidth() / 2 - bullet_Sprite.getWidth() / 2;
		BulletY = Player_Class.PlayerY + Player_Class.Player_Sprite.getHeight() / 2 - bullet_Sprite.getHeight() / 2;
		bullet_Sprite.setVisible(true);
	}

	void loadSprite() {

		 // Size scales with the screen: about a 48th of the width and a 22nd of the GameCanvas
		 // height less 100 plus twice the displacement, truncated to int.
		 Tempx = (int) ((screenW * 0.02083333333333333));
		 Tempy = (int) (((GameCanvas.screenH - 100 + 2* GameCanvas.AdsHeightDisplacement )* 0.04545454545454546));		
		// On a load failure bullet_Sprite stays null and later calls on it fail.
		try {
			bullet = LoadingCanvas.scaleImage(Image.createImage("/res/item/bullet.png"), Tempx, Tempy);
			bullet_Sprite = new Sprite(bullet, Tempx, Tempy);
		} catch (Exception e) {
			System.out.println("ERROR");
		}
    }

	public void startTimer() {
        // The null check keeps repeated calls from starting a second timer.
        if (AnimationTimer == null) {
            AnimationTimer = new Timer();
            AnimationTimer.schedule(new AnimationBullet(this), 1, 5);
        }
    }

    void stopTimer() {
        // Must follow startTimer, since AnimationTimer is null until then.
        AnimationTimer.cancel();
    }
	void move() {

		if(bulletFire && !GameCanvas.gameOver)
		{
			// Only the first set direction flag is used, checked left, right, up, then down.
			if(BulletLeft)
			{
				bullet_Sprite.setTransform(Sprite.TRANS_MIRROR_ROT270);
				BulletX--;
				if(BulletX <=0)
				{
					park();
				}
			}else if(BulletRight)
			{
				bullet_Sprite.setTransform(Sprite.TRANS_MIRROR_ROT90);
				BulletX++;
				if(BulletX >=GameCanvas.screenW)
				{
					park();
				}
			}else if(BulletUp)
			{
				bullet_Sprite.setTransform(Sprite.TRANS_NONE);
				BulletY--;
				if(BulletY <=0)
				{
					park();
				}
			}else if(BulletDown)
			{
				bullet_Sprite.setTransform(Sprite.TRANS_MIRROR_ROT180);
				BulletY++;
				if(BulletY >=GameCanvas.screenH)
				{
					park();
				}
			}
			
		}
	}
	public int random(int st, int end) {
		Random random = new Random();
		int no = Math.abs(random.nextInt());
		// Returns a value in [st, end): st 2, end 5 and a draw of 7 give 2 + 7 % 3 = 3; end equal
		// to st throws on the division by zero.
		return st + (no % (end - st));
	}

	public int j = 0;
	public int width, height;

	void draw(Graphics g) {
		
		// Always frame 0; the direction shows only through the transform set in move.
		bullet_Sprite.setFrame(0);
		bullet_Sprite.setPosition(BulletX, BulletY);
		bullet_Sprite.paint(g);
		
	}
}
