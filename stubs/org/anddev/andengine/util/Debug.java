/* Stand-in for AndEngine GLES1 (no registry serves it): only what this project calls, written from its calls. */
package org.anddev.andengine.util;

import android.util.Log;

public class Debug {
	public static final String TAG = "AndEngine";

	public static void d(final String pMessage) {
		Log.d(TAG, pMessage);
	}

	public static void e(final String pMessage, final Throwable pThrowable) {
		Log.e(TAG, pMessage, pThrowable);
	}
}
