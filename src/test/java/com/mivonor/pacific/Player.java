package com.mivonor.pacific;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.mivonor.pacific.data.BjTimeUtils;
import com.mivonor.pacific.pay.MyPay;
import com.mivonor.pacific.scene.GameScene;
import com.mivonor.pacific.scene.InitScene;
import com.obdeto.engine.entity.scene.ObdeToScene;
import com.obdeto.engine.entity.sprite.PackerSprite;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.anddev.andengine.entity.shape.RectangularShape;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import timeserver.TimeServer;

/** Plays MyGame as a player does: launches it, lets the clock run, taps and drags the screen, presses Back. */
public class Player {
	public final ActivityController<MyGame> controller;
	public final MyGame game;

	private Player(ActivityController<MyGame> controller) {
		this.controller = controller;
		this.game = controller.get();
	}

	/**
	 * The player launched last; launch ends it first, so one test's level thread and statics do
	 * not carry into the next.
	 */
	private static Player last;

	/** Launches the game, after the one before has ended, and waits until the loading is over and the main menu is up. */
	public static Player launch() throws Exception {
		if (last != null) {
			last.end();
		}
		TimeServer.startAsProxy();
		// The cached time helper is cleared, so this launch does not reuse the one from the test
		// before.
		BjTimeUtils.bjTimeUtils = null;
		Player player = last = new Player(Robolectric.buildActivity(MyGame.class).setup());
		// Loading runs on threads whose class name starts with InitScene's, such as its nested
		// classes. Each is joined for at most 20 s before the clock runs.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread.getClass().getName().startsWith(InitScene.class.getName())) {
				thread.join(20000);
			}
		}
		// Half a second of clock after loading lets the main menu come up.
		player.advance(0.5f);
		return player;
	}

	/** Ends a game: stops the plane's thread of a level and resets the statics a game or a test may leave set. */
	private void end() {
		if (game.getGameScene() != null) {
			game.getGameScene().dead = true;
		}
		// These statics outlive the activity, so they are set back to the values a fresh start
		// expects.
		Constant.LAST_SCENE = 0;
		Constant.MUSIC_STATUS = false;
		Constant.SHAKE_STATUS = false;
		MyPay.getInstance().setPaid(false);
	}

	/** Lets the clock run: the engine plays its frames. */
	public void advance(float seconds) {
		// Seconds are truncated to whole milliseconds: 0.05f gives 50 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** Lets the clock run in small steps while real time passes too, for the threads of the game. */
	public void play(float seconds) throws InterruptedException {
		// Twenty steps of 50 ms per second of clock, each followed by 5 ms of real sleep.
		// play(0.5f) runs 10 steps: 500 ms of clock and about 50 ms of real time.
		for (int i = 0; i < seconds * 20; i++) {
			advance(0.05f);
			Thread.sleep(5);
		}
	}

	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** Taps the middle of an entity on the screen (scene and HUD share the screen's coordinates). */
	public void tap(RectangularShape entity) {
		// The middle is turned into scene coordinates, so an entity nested in a group is tapped
		// where it shows.
		float[] middle = entity.convertLocalToSceneCoordinates(entity.getWidth() / 2, entity.getHeight() / 2);
		tap(middle[0], middle[1]);
	}

	/** Touches the surface where the camera's point x, y shows (the surface lies below the action bar). */
	public void touch(int action, float x, float y) {
		View view = game.getRenderSurfaceView();
		long now = SystemClock.uptimeMillis();
		// Scaled from the camera to the view: with a camera 480 wide on a view 960 wide, x 240
		// becomes 480.
		MotionEvent event = MotionEvent.obtain(now, now, action, x * view.getWidth() / game.getCamera().getWidth(),
				y * view.getHeight() / game.getCamera().getHeight(), 0);
		view.dispatchTouchEvent(event);
		// The event is back in the pool after recycle and must not be used again.
		event.recycle();
		// 50 ms of clock lets the engine's frames handle the touch before the next step.
		advance(0.05f);
	}

	public void back() {
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		advance(0.05f);
	}

	/** Taps Start game on the main menu and plays until the plane has flown in and the game runs. */
	public GameScene startGame() throws InterruptedException {
		tap(240, 270);
		// At most 100 rounds of 0.1 s, i.e. 10 s of clock. The scene returned may be null or not
		// yet running if that runs out.
		for (int i = 0; i < 100 && (game.getGameScene() == null || !game.getGameScene().game); i++) {
			play(0.1f);
		}
		return game.getGameScene();
	}

	/** Plays until the condition holds, at most the given seconds of game clock. */
	public boolean playUntil(float seconds, BooleanSupplier condition) throws InterruptedException {
		// The condition is checked every 0.1 s of clock, so 4 seconds gives at most 40 checks
		// after the first.
		for (int i = 0; i < seconds * 10 && !condition.getAsBoolean(); i++) {
			play(0.1f);
		}
		return condition.getAsBoolean();
	}

	/** A private field of a screen, e.g. a button or a number of the HUD. */
	@SuppressWarnings("unchecked")
	public static <T> T field(Object owner, String name) throws ReflectiveOperationException {
		// getDeclaredField sees only one class's own fields, so the search climbs the superclasses
		// for inherited private fields.
		for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return (T) f.get(owner);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		// Thrown only when no class in the chain declares the name.
		throw new NoSuchFieldException(name);
	}

	/** The number a NumberSprite or NumberSprite2 of a screen shows: its digit frames, left to right. */
	public static int shown(Object owner, String name) throws ReflectiveOperationException {
		// A copy, so sorting does not reorder the number sprite's own list.
		List<PackerSprite> digits = new ArrayList<PackerSprite>(Player.<List<PackerSprite>>field(field(owner, name), "nlist"));
		// Digits are read left to right by x, whatever order the list holds them in.
		digits.sort(Comparator.comparing(PackerSprite::getX));
		int number = 0;
		for (PackerSprite digit : digits) {
			// Each digit's tile index is its value: tiles 1, 2, 0 from left to right give 120.
			number = number * 10 + digit.getCurrentTileIndex();
		}
		return number;
	}

	/** The screen on top. */
	public ObdeToScene top() {
		// Searched from the last child down, so the scene attached latest counts as on top. Null
		// if there is none.
		for (int i = game.getScene().getChildCount() - 1; i >= 0; i--) {
			if (game.getScene().getChild(i) instanceof ObdeToScene) {
				return (ObdeToScene) game.getScene().getChild(i);
			}
		}
		return null;
	}

	/** Whether the screen on top is the given screen class (or a scene made by it). */
	public boolean isOn(Class<?> screen) {
		ObdeToScene top = top();
		// The enclosing class lets an inner or anonymous scene made by a screen count as that
		// screen. top must not be null here.
		return top.getClass() == screen || top.getClass().getEnclosingClass() == screen;
	}
}
