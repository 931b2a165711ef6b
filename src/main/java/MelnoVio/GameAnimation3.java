package MelnoVio;

import java.util.TimerTask;

class GameAnimation3 extends TimerTask {
	Player_Class lc;
	int i = 0;
	int j =0;
	public GameAnimation3(Player_Class lc) {
		this.lc =lc;
		
	}
	public void run() {
	
		// Player frames are up 0-4, down 5-9, left 10-14 and right 15-19. Movement freezes while
		// an explosion shows.
		if ( GameCanvas.beginGame && GameCanvas.adds && !GameCanvas.boom_Flag)
		{
		  if(lc.left)
		  {			 
			  lc.moveLeft();
			  if(lc.n <14)
			   lc.n++;
			  else
			   lc.n = 10;
				  
		  }
		  else if(lc.right)
		  {
			  lc.moveRight();
			  if(lc.n <19)
			  	lc.n++;
			  else
			   lc.n = 15;
		  }
		  else if(lc.Up)
		  {
			  if(lc.n <4)
			   lc.n++;
			  else
			   lc.n = 0;
		      lc.moveUp();
			 
		  }
		  else if(lc.Down)
		  {
			  if(lc.n <9)
				  lc.n++;
			  else
			   lc.n = 5;
		      lc.moveDown();  
			  
		  }
		}
	}
}
