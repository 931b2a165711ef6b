package MelnoVio;

import java.util.TimerTask;

/**
 * Moves its bullet one step each tick.
 */
class AnimationBullet extends TimerTask {
	Bullet bullet;
	public AnimationBullet(Bullet bullet) {

		this.bullet = bullet;

	}
	public void run() {

		bullet.move();
	}
}
