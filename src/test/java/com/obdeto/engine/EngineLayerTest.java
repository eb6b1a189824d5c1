/*
 * Tests the engine layer on its own through EngineActivity, a minimal SingleScreenActivity with
 * empty hooks. The tests cover scene stacking and results, touch dispatch to buttons, entity
 * modifiers driven by the looper's clock, texture loading from assets, bytes and a file, region
 * naming, text layout and the sizing of view groups. Before each test a new activity is built and
 * set up. Touches are dispatched in the surface's own coordinates, and the clock moves only when
 * advance runs the main looper.
 */
package com.obdeto.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.obdeto.engine.activity.SingleScreenActivity;
import com.obdeto.engine.entity.scene.ObdeToScene;
import com.obdeto.engine.entity.scene.tool.SceneBundle;
import com.obdeto.engine.entity.sprite.PackerSprite;
import com.obdeto.engine.entity.view.Gravity;
import com.obdeto.engine.entity.view.ViewGroupEntity;
import com.obdeto.engine.entity.view.widget.ButtonEntity;
import com.obdeto.engine.entity.view.widget.TextViewEntity;
import com.obdeto.engine.resources.texture.TextureResources;
import com.obdeto.engine.resources.texture.region.PackerTiledTextureRegion;
import com.obdeto.engine.util.TextureRegionUtil;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import javax.imageio.ImageIO;

import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.MoveXModifier;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.util.modifier.IModifier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The engine layer's jobs, through an activity of the engine. */
@RunWith(RobolectricTestRunner.class)
public class EngineLayerTest {
	/**
	 * Asks for an 800 × 800 camera, zoomed out to fit the height, in portrait, and does nothing on
	 * init or on load.
	 */
	public static class EngineActivity extends SingleScreenActivity {
		@Override
		protected void onInit() {
		}

		@Override
		public void onLoadComplete() {
		}

		@Override
		protected float getDesiredWidth() {
			return 800;
		}

		@Override
		protected float getDesiredHeight() {
			return 800;
		}

		@Override
		protected int getRatioMode() {
			return RATIO_MODE_HEIGHT_ZOOMOUT;
		}

		@Override
		protected ScreenOrientation getScreenOrientation() {
			return ScreenOrientation.PORTRAIT;
		}
	}

	private EngineActivity activity;

	@Before
	public void launch() {
		// setup takes the activity through creation, start and resume, so its render surface and
		// engine exist before each test.
		activity = Robolectric.buildActivity(EngineActivity.class).setup().get();
	}

	/**
	 * Runs the main looper for this much fake clock, which is what lets the engine play its frames
	 * and run its modifiers.
	 */
	private void advance(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/**
	 * The coordinates are passed unscaled, unlike in Player.touch, so a test gives them in surface
	 * pixels.
	 */
	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		activity.getRenderSurfaceView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	@Test
	public void scenesStackFinishAndBack() {
		ObdeToScene below = activity.startScene(new ObdeToScene());
		ObdeToScene top = activity.startScene(new ObdeToScene());
		// Starting a second scene hides the one below it.
		assertFalse(below.isVisible());
		assertTrue(top.isVisible());

		// finish detaches the top scene and shows the one below again.
		top.finish();
		assertNull(top.getParent());
		assertTrue(below.isVisible());

		// A Back key-up with only one scene left detaches that scene and finishes the activity.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertNull(below.getParent());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void resultOfASceneReachesTheSceneThatStartedIt() {
		// An array, so the anonymous scene can store what it receives.
		final Object[] result = new Object[3];
		ObdeToScene parent = activity.startScene(new ObdeToScene() {
			@Override
			public void onSceneResult(int requestCode, int resultCode, SceneBundle data) {
				result[0] = requestCode;
				result[1] = resultCode;
				result[2] = data;
			}
		});
		// Request code 7 must come back unchanged to the parent's onSceneResult.
		ObdeToScene child = parent.startSceneForResult(new ObdeToScene(), 7);
		SceneBundle bundle = new SceneBundle();
		// The result is set before finish, and the parent receives it, with the same bundle
		// object, when the child finishes.
		child.setResult(ObdeToScene.RESULT_OK, bundle);
		child.finish();

		assertEquals(7, result[0]);
		assertEquals(ObdeToScene.RESULT_OK, result[1]);
		assertSame(bundle, result[2]);
	}

	@Test
	public void tapReachesTouchAreaAndClickListener() {
		ObdeToScene scene = activity.startScene(new ObdeToScene());
		// Loading this atlas makes the buttonBg region available by name.
		scene.loadResourcesFormAssets("gfx/main.xml");
		final int[] clicks = new int[1];
		ButtonEntity button = new ButtonEntity(100, 200, 120, 60, TextureResources.getPackerRegion("buttonBg"));
		button.setOnClickListener(new ButtonEntity.OnClickListener() {
			@Override
			public void onClick(ButtonEntity buttonEntity, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				clicks[0]++;
			}
		});
		scene.attachChild(button);

		// The button spans x 100 to 220 and y 200 to 260, so 160, 230 is its centre.
		touch(MotionEvent.ACTION_DOWN, 160, 230);
		touch(MotionEvent.ACTION_UP, 160, 230);
		assertEquals(1, clicks[0]);

		// pressed, then released outside: no click
		touch(MotionEvent.ACTION_DOWN, 160, 230);
		// Pressing inside and releasing outside the button's bounds must not count as a click.
		touch(MotionEvent.ACTION_MOVE, 400, 600);
		touch(MotionEvent.ACTION_UP, 400, 600);
		assertEquals(1, clicks[0]);
	}

	@Test
	public void modifierMovesEntityAsTheClockRuns() {
		ObdeToScene scene = activity.startScene(new ObdeToScene());
		Rectangle rectangle = new Rectangle(0, 0, 10, 10);
		final boolean[] finished = new boolean[1];
		// Moves x from 0 to 100 over 1 s, so halfway through x should be near 50; the tolerance of
		// 5 allows for frame steps.
		rectangle.registerEntityModifier(new MoveXModifier(1, 0, 100, new IEntityModifier.IEntityModifierListener() {
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				finished[0] = true;
			}
		}));
		scene.attachChild(rectangle);

		advance(500);
		assertEquals(50, rectangle.getX(), 5);
		assertFalse(finished[0]);
		// After 1.5 s in total the modifier has passed its end, so x stays at exactly 100 and the
		// finish listener has fired.
		advance(1000);
		assertEquals(100, rectangle.getX(), 0);
		assertTrue(finished[0]);
	}

	@Test
	public void texturesFromAssetsBytesAndFile() throws Exception {
		ObdeToScene scene = activity.startScene(new ObdeToScene());
		scene.loadResourcesFormAssets("gfx/scene.xml");
		// The numberG region has 10 tiles, and a PackerSprite made from the region's name takes
		// the size of one tile.
		PackerTiledTextureRegion digits = TextureResources.getPackerRegion("numberG");
		assertEquals(10, digits.getTileCount());
		PackerSprite sprite = new PackerSprite(0, 0, "numberG");
		assertEquals(digits.getTileWidth(), sprite.getWidth(), 0);
		assertEquals(digits.getTileHeight(), sprite.getHeight(), 0);

		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// A blank 20 × 10 PNG is loaded into a 64 × 64 texture; the region keeps the image's size,
		// not the texture's.
		ImageIO.write(new BufferedImage(20, 10, BufferedImage.TYPE_INT_ARGB), "png", png);
		scene.loadTexturesFromByte(activity.getTextureManager(), 64, 64, "fromBytes", png.toByteArray());
		assertEquals(20, TextureResources.getPackerRegion("fromBytes").getTileWidth());
		assertEquals(10, TextureResources.getPackerRegion("fromBytes").getTileHeight());

		// The same bytes, written to a temporary file, are loaded through the file path and must
		// give the same region size.
		File file = File.createTempFile("texture", ".png");
		Files.write(file.toPath(), png.toByteArray());
		scene.loadTexturesFromSdcard(64, 64, "fromFile", file.getPath());
		assertEquals(20, TextureResources.getPackerRegion("fromFile").getTileWidth());
		assertEquals(10, TextureResources.getPackerRegion("fromFile").getTileHeight());
	}

	@Test
	public void framesOfARegionAreGroupedByTheirNumberOnly() {
		// A numeric frame suffix such as _02 is removed, a suffix that is not a number such as
		// _huan is kept, and a name without an underscore is left unchanged apart from the
		// extension.
		assertEquals("enemy1", TextureRegionUtil.getTextureRegionName("enemy1_02.png"));
		assertEquals("mainBgTop2_huan", TextureRegionUtil.getTextureRegionName("mainBgTop2_huan.png"));
		assertEquals("bg", TextureRegionUtil.getTextureRegionName("bg.png"));
	}

	@Test
	public void textViewShowsItsText() {
		TextViewEntity text = new TextViewEntity(0, 0);
		text.setText("Pacific");
		// The text entity is the view's last child.
		ChangeableText shown = (ChangeableText) text.getChild(text.getChildCount() - 1);
		assertEquals("Pacific", shown.getText());
		assertTrue(shown.getWidth() > 0);

		// placed on a background: the text sits in the view, centred by default, at the right with RIGHT
		activity.startScene(new ObdeToScene()).loadResourcesFormAssets("gfx/main.xml");
		// From the assertions, the board background is 420 × 540, so the centred text's middle
		// lies at 50 + 210 = 260 and 60 + 270 = 330.
		TextViewEntity boxed = new TextViewEntity(50, 60);
		boxed.setBackground(new PackerSprite(0, 0, "board"));
		boxed.setText("Pacific");
		shown = (ChangeableText) boxed.getChild(boxed.getChildCount() - 1);
		float[] centre = shown.convertLocalToSceneCoordinates(shown.getWidth() / 2, shown.getHeight() / 2);
		assertEquals(50 + 420 / 2, centre[0], 0.5f);
		assertEquals(60 + 540 / 2, centre[1], 0.5f);
		// The text is set again after the gravity changes; with RIGHT its right edge lies at 50 +
		// 420 = 470 and its top at 60.
		boxed.setGravity(Gravity.RIGHT);
		boxed.setText("Pacific");
		assertEquals(50 + 420, shown.convertLocalToSceneCoordinates(shown.getWidth(), 0)[0], 0.5f);
		assertEquals(60, shown.convertLocalToSceneCoordinates(0, 0)[1], 0.5f);
	}

	@Test
	public void viewGroupGrowsToHoldItsChildren() {
		// The group grows to the far edges of its children, measured from its own origin: a 30 ×
		// 40 rectangle at 10, 20 gives 40 × 60, and a 10 × 10 rectangle at 50, 0 widens it to 60.
		ViewGroupEntity group = new ViewGroupEntity(5, 5);
		group.attachChild(new Rectangle(10, 20, 30, 40));
		assertEquals(40, group.getWidth(), 0);
		assertEquals(60, group.getHeight(), 0);
		group.attachChild(new Rectangle(50, 0, 10, 10));
		assertEquals(60, group.getWidth(), 0);
		assertEquals(60, group.getHeight(), 0);

		// a group of a given size keeps it when its children go
		ViewGroupEntity sized = new ViewGroupEntity(0, 0, 480, 800);
		sized.attachChild(new Rectangle(10, 20, 30, 40));
		sized.detachChildren();
		assertEquals(480, sized.getWidth(), 0);
		assertEquals(800, sized.getHeight(), 0);
	}
}
