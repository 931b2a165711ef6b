package MelnoVio;

import java.util.TimerTask;

class GameAnimation extends TimerTask {
	GameCanvas game;
	int number = 0;
	int countLeft = 0;
	int countright = 0;
	int count = 0; int level = 0;
	boolean mummyAdded= false;
	public GameAnimation(GameCanvas game) {
		this.game = game;
	}
	public void run() {	

		if (GameCanvas.beginGame && GameCanvas.playing ) {
          game.MoveObject();
          for(int i = 0;i< game.activeMummies;i++)
	       {
		        // Each mummy after the first halts while it overlaps the previous one.
		        if(i > 0)
			    {
				  if(game.mummies[i].Mummy_Sprite.collidesWith(game.mummies[i-1].Mummy_Sprite, true))
				     game.mummies[i].move = true;
				  else
					 game.mummies[i].move = false;
		        }
	       }
          for(int i =0;i< game.MaxBullet;i++)
			{
				for(int j=0;j< game.activeMummies;j++)
				{
					if(game.mummies[j].Mummy_Sprite.collidesWith(game.bullet[i].bullet_Sprite, true))
					{
						game.displayX = game.bullet[i].BulletX;
						game.displayY = game.bullet[i].BulletY;
						GameCanvas.boom_Flag = true;
						// A hit shows the explosion at the bullet, adds 10 to the score, and adds
						// 10 life only if that stays within MaxLife. It then parks both sprites.
						if(GameCanvas.count < game.MaxLife )
						{
							if(game.countLife+10 <=game.MaxLife )
						    {
								game.countLife = game.countLife + 10;
								GameCanvas.score += 10;
						    }
							else
							{
								GameCanvas.score += 10;
							}
							level +=10;
						    game.mummies[j].respawn();
						    game.bullet[i].park();
					    }
					}
				}
			}
			for(int i=0;i< game.activeMummies;i++)
			{
				if(game.mummies[i].Mummy_Sprite.collidesWith(Player_Class.Player_Sprite, true))
				{
					game.mummies[i].move = true;
					GameCanvas.fireBlocked = true;
					// Contact drains one life per tick. Game over comes on a contact at zero life.
					if(game.countLife >0)
					{
						game.countLife--;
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
					game.mummies[i].move = false;
					GameCanvas.fireBlocked = false;
				}
				
			}
			
			// mummyAdded is never cleared here, so this adds at most one mummy, after 200
			// level points (20 hits).
			if(level == 200 && game.activeMummies < game.maxMummies && !mummyAdded)
			{
				game.activeMummies++;
				level = 0;
				mummyAdded = true;
			}
			if(GameCanvas.boom_Flag)
			{
				// The explosion stays visible for 20 ticks.
				count ++;
				if(count == 20)
				{
					GameCanvas.boom_Flag = false;
					game.displayX = -30;
					game.displayY = -30;
					count=0;
				}
			}
		}
		// Repaints every tick, even while the game is paused.
		game.repaint();
	}
}
