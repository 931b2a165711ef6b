/*
 * Timer task that, on each tick of a running round without an explosion, calls the player's move
 * method for the one held direction and steps the walk frame within that direction's range.
 */
package MelnoVio;

import java.util.TimerTask;

class AnimationPlayer extends TimerTask {
	Player_Class player;
	int i = 0;
	int j =0;
	public AnimationPlayer(Player_Class player) {
		this.player =player;
		
	}
	public void run() {
	
		// Player frames are up 0-4, down 5-9, left 10-14 and right 15-19. Movement freezes while
		// an explosion shows.
		if ( GameCanvas.beginGame && GameCanvas.playing && !GameCanvas.boom_Flag)
		{
		  // Left wins over right, up and down, since only the first held flag in this chain acts.
		  if(player.left)
		  {			 
			  player.moveLeft();
			  if(player.frame <14)
			   player.frame++;
			  else
			   player.frame = 10;
				  
		  }
		  else if(player.right)
		  {
			  player.moveRight();
			  if(player.frame <19)
			  	player.frame++;
			  else
			   player.frame = 15;
		  }
		  else if(player.Up)
		  {
			  if(player.frame <4)
			   player.frame++;
			  else
			   player.frame = 0;
		      player.moveUp();
			 
		  }
		  else if(player.Down)
		  {
			  if(player.frame <9)
				  player.frame++;
			  else
			   player.frame = 5;
		      player.moveDown();  
			  
		  }
		}
	}
}
