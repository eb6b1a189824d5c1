/* Stand-in for AndEngine GLES1 (no registry serves it): only what this project calls, written from its calls. */
package org.anddev.andengine.extension.input.touch.exception;

public class MultiTouchException extends Exception {
	private static final long serialVersionUID = 1L;

	public MultiTouchException() {
		super("MultiTouch is not supported on this device.");
	}
}
