package MelnoVio;

import java.util.TimerTask;

/**
 * Advances the mummy's walk frame each tick, but only while it is not blocked.
 */
class AnimationMummy extends TimerTask {
	Mummy_Class lc;
	public AnimationMummy( Mummy_Class lc) {
		
		this.lc =lc;
		
	}
	public void run() {
	
		if ( GameCanvas.beginGame && GameCanvas.adds )
		{
			if(!lc.move)
			{
				lc.InsectFall();
				if(lc.moveRight)
				{
					// Frame cycles by direction: right 1-4, left 5-8, down 9-12, up 13-16, idle 0.
					if(lc.n < 4)
						lc.n ++;
					else
						lc.n = 1;
				}else if(lc.moveLeft)
				{
					if(lc.n < 8)
						lc.n ++;
					else
						lc.n = 5;
				}
				else if(lc.moveDown)
				{
					if(lc.n < 12)
						lc.n ++;
					else
						lc.n = 9;
				}
				else if(lc.moveUp)
				{
					if(lc.n < 16)
						lc.n ++;
					else
						lc.n = 13;
				}else
					lc.n = 0;
				
			}
		}
	}
}
