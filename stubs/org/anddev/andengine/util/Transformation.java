/* Stand-in for AndEngine GLES1 (no registry serves it): only what this project calls, written from its calls. */
package org.anddev.andengine.util;

/** The mapping of an entity's points into its parent, handed to a sprite batch when it is drawn (never here). */
public class Transformation {
}
