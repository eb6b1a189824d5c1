/*
 * Passes position and size straight to AndEngine's Rectangle, either with a vertex buffer the
 * caller supplies or with Rectangle's own default, and adds no state or behaviour of its own.
 */
package com.obdeto.engine.entity.view;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.opengl.vertex.RectangleVertexBuffer;

/**
 * 视图实体基类
 */
public class ViewEntity extends Rectangle {

	public ViewEntity(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	public ViewEntity(final float pX, final float pY, final float pWidth, final float pHeight, final RectangleVertexBuffer pRectangleVertexBuffer) {
		super(pX, pY, pWidth, pHeight, pRectangleVertexBuffer);
	}
}
