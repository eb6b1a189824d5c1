/*
 * Names seven alignment values: four edges, full centre and centring on one axis.
 */
package com.obdeto.engine.entity.view;

public enum Gravity {
	TOP, LEFT, RIGHT, BOTTOM, CENTER, CENTER_HORIZONTAL, CENTER_VERTICAL
}
