/* Stand-in for Umeng's analytics service (not available here): the calls MyGame makes, counted locally; nothing is sent. */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
	private static int sResumed;
	private static boolean sErrorReporting;

	public static void onError(final Context pContext) {
		sErrorReporting = true;
	}

	public static void onResume(final Context pContext) {
		sResumed++;
	}

	public static void onPause(final Context pContext) {
		sResumed--;
	}

	public static boolean isErrorReporting() {
		return sErrorReporting;
	}

	public static int getResumedCount() {
		return sResumed;
	}
}
