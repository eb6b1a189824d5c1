/* Stand-in for AndEngine GLES1 (no registry serves it): only what this project calls, written from its calls. */
package org.anddev.andengine.util;

import java.util.ArrayList;

public class SmartList<T> extends ArrayList<T> {
	private static final long serialVersionUID = 1L;

	public SmartList() {
		super();
	}

	public SmartList(final int pCapacity) {
		super(pCapacity);
	}
}
