package MelnoVio;

import java.util.TimerTask;

/**
 * Moves its bullet one step each tick.
 */
class AnimationBullet extends TimerTask {
	Bullet lc;
	public AnimationBullet(Bullet lc) {

		this.lc = lc;

	}
	public void run() {

		lc.BulletFire();
	}
}
