/*
 * Plays rounds in the emulator through the menu, keys and taps, from the first tap to the result
 * screen, restart, stored high score and ad bands. Flags and the score are static on GameCanvas
 * and timers move things on their own threads, so tests poll with waitUntil.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

public class RoundTest {

    ApplicationMidlet midlet;
    GameCanvas game;
    Mummy_Class mummy;

    /**
     * Every test begins a round from the menu's Start Game.
     */
    @Before
    public void startGameFromTheMenu() throws Exception {
        midlet = Phone.start();
        midlet.StartMenuScreen();
        Phone.waitFor(MenuCanvas.class);
        // Item 1 with OK calls StartGameScreen, which reuses the one GameCanvas and resets it with
        // SetInitialValues.
        midlet.menuCanvas.SelectedItem = 1;
        midlet.menuCanvas.keyPressed(-5);
        Phone.waitFor(GameCanvas.class);
        game = midlet.gameCanvas;
        mummy = game.mummies[0];
    }

    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Polls every 20 ms for up to 250 tries, about 5 s, then asserts the condition once more
        // so a timeout fails the test.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void aTapStartsTheRoundAndTheMummyWalksIn() throws Exception {
        int far = Math.abs(mummy.MummyX - Player_Class.PlayerX);
        Thread.sleep(200);
        // Before the first tap beginGame is false, so AnimationMummy skips chasePlayer and the
        // distance stays put.
        assertFalse(GameCanvas.beginGame);
        assertEquals(far, Math.abs(mummy.MummyX - Player_Class.PlayerX));
        game.pointerPressed(120, 150);
        assertTrue(GameCanvas.beginGame && GameCanvas.playing);
        waitUntil(() -> Math.abs(mummy.MummyX - Player_Class.PlayerX) < far - 5);
    }

    @Test
    public void keysAndControlsTurnThenMoveAndFireTheWayHeFaces() throws Exception {
        game.keyPressed(-5);
        // The mummy is parked far to the left so it cannot reach the player during this test.
        mummy.MummyX = -5000;
        Player_Class player = game.player;
        // Pressing 2 first leaves him facing another way, so the next 6 is a turn that only sets
        // 15, the first right frame.
        game.keyPressed(Canvas.KEY_NUM2);
        game.keyReleased(Canvas.KEY_NUM2);
        int x = Player_Class.PlayerX;
        game.keyPressed(Canvas.KEY_NUM6);
        assertEquals(15, player.frame);
        Thread.sleep(200);
        assertEquals(x, Player_Class.PlayerX);
        game.keyPressed(Canvas.KEY_NUM6);
        waitUntil(() -> Player_Class.PlayerX > x);
        game.keyReleased(Canvas.KEY_NUM6);
        game.keyPressed(Canvas.KEY_NUM5);
        Bullet right = game.bullet[0];
        assertTrue(right.bulletFire && right.BulletRight);
        // A spent bullet is expected to drop bulletFire and park at X −10.
        waitUntil(() -> !right.bulletFire && right.BulletX == -10);

        int y = Player_Class.PlayerY;
        // The on-screen up control acts as the keys do: the first tap turns him to frame 0, the
        // second moves him.
        game.pointerPressed(player.controlUpX + 1, player.controlY + 1);
        assertEquals(0, player.frame);
        game.pointerPressed(player.controlUpX + 1, player.controlY + 1);
        waitUntil(() -> Player_Class.PlayerY < y);
        game.pointerReleased(player.controlUpX + 1, player.controlY + 1);
        game.pointerPressed(player.controlFireX + 1, player.controlY + 1);
        Bullet up = game.bullet[1];
        assertTrue(up.bulletFire && up.BulletUp);
        waitUntil(() -> !up.bulletFire && up.BulletY == -10);
    }

    @Test
    public void backGoesToTheMenuAndStartGameBeginsAFreshRound() throws Exception {
        game.pointerPressed(120, 150);
        GameCanvas.score = 50;
        game.countLife = 10;
        // The back image at the bottom-right leaves the round; the release then reaches the menu,
        // whose main page does nothing on release.
        game.pointerPressed(230, 310);
        Phone.waitFor(MenuCanvas.class);
        midlet.menuCanvas.pointerReleased(230, 310);
        assertTrue(Phone.current() instanceof MenuCanvas);
        waitUntil(() -> !GameCanvas.playing);
        startGameFromTheMenu();
        // The same canvas comes back reset: score 1, full life, and waiting for a tap.
        assertSame(game, midlet.gameCanvas);
        assertFalse(GameCanvas.beginGame);
        assertEquals(1, GameCanvas.score);
        assertEquals(game.MaxLife, game.countLife);
    }

    @Test
    public void anotherScreenSizeIgnoresKeysAndTaps() {
        // Any size other than the 240×320 in Constants makes the canvas ignore input until the
        // size is back.
        game.sizeChanged(320, 240);
        game.keyPressed(-5);
        game.pointerPressed(160, 120);
        assertFalse(GameCanvas.beginGame);
        game.sizeChanged(240, 320);
        game.keyPressed(-5);
        assertTrue(GameCanvas.beginGame);
    }

    @Test
    public void hitsScoreAndHealAndTwentyBringASecondMummy() throws Exception {
        game.keyPressed(-5);
        game.keyPressed(Canvas.KEY_NUM6);
        game.keyReleased(Canvas.KEY_NUM6);
        game.countLife = game.MaxLife - 15;
        for (int hits = 1; hits <= 20; hits++) {
            assertEquals(1, game.activeMummies);
            int score = GameCanvas.score;
            // The mummy's own timer can write back the place it had; place it until it stays.
            do {
                // Placed 40 px to the right on his row, the way he faces after the 6 press.
                mummy.MummyX = Player_Class.PlayerX + 40;
                mummy.MummyY = Player_Class.PlayerY;
                Thread.sleep(30);
            } while (Math.abs(mummy.MummyX - Player_Class.PlayerX - 40) > 5 || mummy.MummyY != Player_Class.PlayerY);
            game.keyPressed(Canvas.KEY_NUM5);
            waitUntil(() -> GameCanvas.score == score + 10);
            // Each hit is expected to add 10 and respawn the mummy more than 100 px away.
            waitUntil(() -> Math.abs(mummy.MummyX - Player_Class.PlayerX) > 100);
            if (hits < 3) {
                assertTrue(GameCanvas.boom_Flag);
                assertEquals(game.MaxLife - 5, game.countLife);
            }
        }
        // After 20 hits a second mummy is expected to join.
        waitUntil(() -> game.activeMummies == 2);
    }

    @Test
    public void aMummyOnThePlayerStopsAndDrainsLifeToTheResultScreen() throws Exception {
        // A second mummy overlaps the first one's right edge only, and stops there too.
        game.activeMummies = 2;
        Mummy_Class second = game.mummies[1];
        mummy.MummyX = Player_Class.PlayerX + 19;
        mummy.MummyY = Player_Class.PlayerY;
        second.MummyX = Player_Class.PlayerX + 33;
        second.MummyY = Player_Class.PlayerY;
        // Mummy_Class.draw sets each sprite's position, so one paint moves the sprites to the
        // places just set before any collision is checked.
        game.paint(Image.createImage(240, 320).getGraphics());
        game.keyPressed(-5);
        waitUntil(() -> game.countLife < game.MaxLife - 3);
        int x = mummy.MummyX;
        int x2 = second.MummyX;
        Thread.sleep(200);
        // A mummy on the player stops with move set and fire blocked; the second stops against the
        // first without touching him.
        assertTrue(mummy.move && second.move && GameCanvas.fireBlocked);
        assertEquals(x, mummy.MummyX);
        assertEquals(x2, second.MummyX);
        assertFalse(second.Mummy_Sprite.collidesWith(Player_Class.Player_Sprite, true));
        game.countLife = 3;
        // At 3 life the drain is expected to end the round with gameOver.
        waitUntil(() -> GameCanvas.gameOver);
        Image screen = Image.createImage(240, 320);
        game.paint(screen.getGraphics());
        int[] shown = new int[1];
        int[] restart = new int[1];
        // A pixel 5 px inside the restart button on screen must match the same pixel of the Resume
        // image.
        screen.getRGB(shown, 0, 1, GameCanvas.resumeX + 5, GameCanvas.resumeY + 5, 1, 1);
        GameCanvas.Resume.getRGB(restart, 0, 1, 5, 5, 1, 1);
        assertEquals(restart[0], shown[0]);
    }

    @Test
    public void restartFromTheResultScreenKeepsTheBestScoreInTheRecordStore() throws Exception {
        assertEquals("", rms_counter.Get("Unused"));
        game.keyPressed(-5);
        GameCanvas.score = 5000;
        // While playing, a score above the best is expected to be written to the HighScore store.
        waitUntil(() -> "5000".equals(rms_counter.Get("HighScore")));
        GameCanvas.gameOver = true;
        game.keyPressed(Canvas.KEY_NUM5);
        assertFalse(GameCanvas.gameOver);
        assertEquals(1, GameCanvas.score);
        GameCanvas.MAXscore = 0;
        game.setScore();
        assertEquals(5000, GameCanvas.MAXscore);
        GameCanvas.gameOver = true;
        game.pointerPressed(GameCanvas.resumeX + 5, GameCanvas.resumeY + 5);
        assertFalse(GameCanvas.gameOver);
    }

    @Test
    public void adBandsInTheRoundOpenTheirOwnLinks() throws Exception {
        // The top band at y 10 and the bottom band at y 300 open GameCanvas's own two links.
        game.pointerPressed(10, 10);
        assertEquals(GameCanvas.adURL, Phone.nextRequest());
        game.pointerPressed(10, 300);
        assertEquals(GameCanvas.adURL1, Phone.nextRequest());
    }
}
