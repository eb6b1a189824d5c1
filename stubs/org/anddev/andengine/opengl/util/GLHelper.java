/* Stand-in for AndEngine GLES1 (no registry serves it): only what this project calls, written from its calls. */
package org.anddev.andengine.opengl.util;

import javax.microedition.khronos.opengles.GL10;

/** GL state switches; nothing is drawn here, so they change nothing. */
public class GLHelper {
	public static void disableTextures(final GL10 pGL) {
	}

	public static void disableTexCoordArray(final GL10 pGL) {
	}
}
