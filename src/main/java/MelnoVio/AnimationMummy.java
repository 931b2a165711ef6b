/*
 * A timer task that, while the game is running and the mummy is not halted, has the mummy chase
 * the player and then steps its frame within a group of four per direction, or shows frame 0 when
 * it has no direction.
 */
package MelnoVio;

import java.util.TimerTask;

/**
 * Advances the mummy's walk frame each tick, but only while it is not blocked.
 */
class AnimationMummy extends TimerTask {
	Mummy_Class mummy;
	public AnimationMummy( Mummy_Class mummy) {
		
		this.mummy =mummy;
		
	}
	public void run() {
	
		if ( GameCanvas.beginGame && GameCanvas.playing )
		{
			if(!mummy.move)
			{
				mummy.chasePlayer();
				if(mummy.moveRight)
				{
					// From 4 it wraps to 1, and any higher frame also resets to the group's first.
					if(mummy.frame < 4)
						mummy.frame ++;
					else
						mummy.frame = 1;
				}else if(mummy.moveLeft)
				{
					if(mummy.frame < 8)
						mummy.frame ++;
					else
						mummy.frame = 5;
				}
				else if(mummy.moveDown)
				{
					if(mummy.frame < 12)
						mummy.frame ++;
					else
						mummy.frame = 9;
				}
				else if(mummy.moveUp)
				{
					if(mummy.frame < 16)
						mummy.frame ++;
					else
						mummy.frame = 13;
				}else
					mummy.frame = 0;
				
			}
		}
	}
}
