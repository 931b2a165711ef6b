package MelnoVio;

import java.util.TimerTask;

class GameAnimation extends TimerTask {
	GameCanvas lc;
	int number = 0;
	int countLeft = 0;
	int countright = 0;
	int count = 0; int level = 0;
	boolean Score_Increament= false;
	public GameAnimation(GameCanvas lc) {
		this.lc = lc;
	}
	public void run() {	

		if (GameCanvas.beginGame && GameCanvas.adds ) {
          lc.MoveObject();
          for(int i = 0;i< lc.activeMummies;i++)
	       {
		        // Each mummy after the first halts while it overlaps the previous one.
		        if(i > 0)
			    {
				  if(lc.mummies[i].Mummy_Sprite.collidesWith(lc.mummies[i-1].Mummy_Sprite, true))
				     lc.mummies[i].move = true;
				  else
					 lc.mummies[i].move = false;
		        }
	       }
          for(int i =0;i< lc.MaxBullet;i++)
			{
				for(int j=0;j< lc.activeMummies;j++)
				{
					if(lc.mummies[j].Mummy_Sprite.collidesWith(lc.bullet[i].bullet_Sprite, true))
					{
						lc.displayX = lc.bullet[i].BulletX;
						lc.displayY = lc.bullet[i].BulletY;
						GameCanvas.boom_Flag = true;
						// A hit shows the explosion at the bullet, adds 10 to the score, and adds
						// 10 life only if that stays within MaxLife. It then parks both sprites.
						if(GameCanvas.count < lc.MaxLife )
						{
							if(lc.countLife+10 <=lc.MaxLife )
						    {
								lc.countLife = lc.countLife + 10;
								GameCanvas.score += 10;
						    }
							else
							{
								GameCanvas.score += 10;
							}
							level +=10;
						    lc.mummies[j].Value();
						    lc.bullet[i].Value();
					    }
					}
				}
			}
			for(int i=0;i< lc.activeMummies;i++)
			{
				if(lc.mummies[i].Mummy_Sprite.collidesWith(Player_Class.Player_Sprite, true))
				{
					lc.mummies[i].move = true;
					GameCanvas.bulletFire = true;
					// Contact drains one life per tick. Game over comes on a contact at zero life.
					if(lc.countLife >0)
					{
						lc.countLife--;
					}
					else
					{
						GameCanvas.gameOver= true;
					}
				}
				else if(i == 0)
				{
					// Later mummies keep the halt from the overlap loop, and firing stays blocked
					// while any mummy touches the player.
					lc.mummies[i].move = false;
					GameCanvas.bulletFire = false;
				}
				
			}
			
			// Score_Increament is never cleared here, so this adds at most one mummy, after 200
			// level points (20 hits).
			if(level == 200 && lc.activeMummies < lc.maxMummies && !Score_Increament)
			{
				lc.activeMummies++;
				level = 0;
				Score_Increament = true;
			}
			if(GameCanvas.boom_Flag)
			{
				// The explosion stays visible for 20 ticks.
				count ++;
				if(count == 20)
				{
					GameCanvas.boom_Flag = false;
					lc.displayX = -30;
					lc.displayY = -30;
					count=0;
				}
			}
		}
		// Repaints every tick, even while the game is paused.
		lc.repaint();
	}
}
