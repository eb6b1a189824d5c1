/* Stand-in for Umeng's analytics service (not available here): the calls MyGame makes; nothing is recorded or sent. */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
	public static void onError(final Context pContext) {
	}

	public static void onResume(final Context pContext) {
	}

	public static void onPause(final Context pContext) {
	}
}
