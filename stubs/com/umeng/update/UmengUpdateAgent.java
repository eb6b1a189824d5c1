/* Stand-in for Umeng's update service (not available here): asking for an update finds none; no network. */
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {
	public static void update(final Context pContext) {
	}
}
