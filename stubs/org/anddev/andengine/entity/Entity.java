/* Stand-in for AndEngine GLES1 (no registry serves it): only what this project calls, written from its calls. */
package org.anddev.andengine.entity;

import java.util.ArrayList;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.util.SmartList;
import org.anddev.andengine.util.Transformation;

/**
 * A node of the scene graph: position, rotation and scale about their centres, colour, visibility,
 * children, entity modifiers and update handlers. Drawing is not done.
 * A point of the entity maps to its parent by scaling about the scale centre, rotating (degrees,
 * clockwise on a y-down screen) about the rotation centre, then moving by (x, y).
 */
public class Entity implements IEntity {
	protected float mX;
	protected float mY;
	private final float mInitialX;
	private final float mInitialY;
	protected float mRotation = 0;
	protected float mRotationCenterX = 0;
	protected float mRotationCenterY = 0;
	protected float mScaleX = 1;
	protected float mScaleY = 1;
	protected float mScaleCenterX = 0;
	protected float mScaleCenterY = 0;
	protected float mRed = 1;
	protected float mGreen = 1;
	protected float mBlue = 1;
	protected float mAlpha = 1;
	protected boolean mVisible = true;
	protected boolean mIgnoreUpdate = false;
	protected int mZIndex = 0;
	protected IEntity mParent;
	protected SmartList<IEntity> mChildren;
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();

	public Entity() {
		this(0, 0);
	}

	public Entity(final float pX, final float pY) {
		this.mInitialX = pX;
		this.mInitialY = pY;
		this.mX = pX;
		this.mY = pY;
	}

	// position, rotation, scale, colour

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public void setPosition(final IEntity pOtherEntity) {
		this.setPosition(pOtherEntity.getX(), pOtherEntity.getY());
	}

	public float getRotation() {
		return this.mRotation;
	}

	public void setRotation(final float pRotation) {
		this.mRotation = pRotation;
	}

	public float getRotationCenterX() {
		return this.mRotationCenterX;
	}

	public float getRotationCenterY() {
		return this.mRotationCenterY;
	}

	public void setRotationCenter(final float pRotationCenterX, final float pRotationCenterY) {
		this.mRotationCenterX = pRotationCenterX;
		this.mRotationCenterY = pRotationCenterY;
	}

	public boolean isScaled() {
		return this.mScaleX != 1 || this.mScaleY != 1;
	}

	public float getScaleX() {
		return this.mScaleX;
	}

	public void setScale(final float pScale) {
		this.setScale(pScale, pScale);
	}

	public void setScale(final float pScaleX, final float pScaleY) {
		this.mScaleX = pScaleX;
		this.mScaleY = pScaleY;
	}

	public float getScaleCenterX() {
		return this.mScaleCenterX;
	}

	public void setScaleCenter(final float pScaleCenterX, final float pScaleCenterY) {
		this.mScaleCenterX = pScaleCenterX;
		this.mScaleCenterY = pScaleCenterY;
	}

	public float getAlpha() {
		return this.mAlpha;
	}

	public void setAlpha(final float pAlpha) {
		this.mAlpha = pAlpha;
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
		this.setColor(pRed, pGreen, pBlue);
		this.mAlpha = pAlpha;
	}

	// state

	public boolean isVisible() {
		return this.mVisible;
	}

	public void setVisible(final boolean pVisible) {
		this.mVisible = pVisible;
	}

	public boolean isIgnoreUpdate() {
		return this.mIgnoreUpdate;
	}

	public void setIgnoreUpdate(final boolean pIgnoreUpdate) {
		this.mIgnoreUpdate = pIgnoreUpdate;
	}

	public int getZIndex() {
		return this.mZIndex;
	}

	public void setZIndex(final int pZIndex) {
		this.mZIndex = pZIndex;
	}

	// parent and children

	public IEntity getParent() {
		return this.mParent;
	}

	public void setParent(final IEntity pEntity) {
		this.mParent = pEntity;
	}

	public int getChildCount() {
		return this.mChildren == null ? 0 : this.mChildren.size();
	}

	public IEntity getChild(final int pIndex) {
		return this.mChildren == null ? null : this.mChildren.get(pIndex);
	}

	public void attachChild(final IEntity pEntity) throws IllegalStateException {
		this.attach(pEntity, this.getChildCount());
	}

	public boolean attachChild(final IEntity pEntity, final int pIndex) throws IllegalStateException {
		return this.attach(pEntity, pIndex);
	}

	public boolean detachChild(final IEntity pEntity) {
		return this.detach(pEntity);
	}

	public IEntity detachChild(final IEntityMatcher pEntityMatcher) {
		for (int i = 0; i < this.getChildCount(); i++) {
			final IEntity child = this.mChildren.get(i);
			if (pEntityMatcher.matches(child)) {
				this.detach(child);
				return child;
			}
		}
		return null;
	}

	public boolean detachChildren(final IEntityMatcher pEntityMatcher) {
		boolean detached = false;
		for (int i = this.getChildCount() - 1; i >= 0; i--) {
			final IEntity child = this.mChildren.get(i);
			if (pEntityMatcher.matches(child)) {
				detached |= this.detach(child);
			}
		}
		return detached;
	}

	public void detachChildren() {
		while (this.getChildCount() > 0) {
			this.detach(this.mChildren.get(this.mChildren.size() - 1));
		}
	}

	// subclasses override the public forms, so these do the work

	private boolean attach(final IEntity pEntity, final int pIndex) {
		if (pEntity.getParent() != null) {
			throw new IllegalStateException("pEntity already has a parent!");
		}
		if (this.mChildren == null) {
			this.mChildren = new SmartList<IEntity>(4);
		}
		// An index below 0 or above the child count is clamped here, so with 2 children -1 inserts
		// first and 9 inserts last; AndEngine hands the index to the list, which throws
		// IndexOutOfBoundsException.
		this.mChildren.add(Math.max(0, Math.min(pIndex, this.mChildren.size())), pEntity);
		pEntity.setParent(this);
		pEntity.onAttached();
		return true;
	}

	private boolean detach(final IEntity pEntity) {
		if (this.mChildren == null || !this.mChildren.remove(pEntity)) {
			return false;
		}
		pEntity.setParent(null);
		pEntity.onDetached();
		return true;
	}

	public void onAttached() {
	}

	public void onDetached() {
	}

	// modifiers and update handlers

	public void registerEntityModifier(final IEntityModifier pEntityModifier) {
		if (pEntityModifier != null) {
			this.mEntityModifiers.add(pEntityModifier);
		}
	}

	public void clearEntityModifiers() {
		this.mEntityModifiers.clear();
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	// coordinates

	/** Maps a point of this entity into its parent. */
	public float[] convertLocalToParentCoordinates(final float pX, final float pY) {
		float x = this.mScaleCenterX + (pX - this.mScaleCenterX) * this.mScaleX;
		float y = this.mScaleCenterY + (pY - this.mScaleCenterY) * this.mScaleY;
		if (this.mRotation != 0) {
			final double radians = Math.toRadians(this.mRotation);
			final float cos = (float) Math.cos(radians);
			final float sin = (float) Math.sin(radians);
			final float dx = x - this.mRotationCenterX;
			final float dy = y - this.mRotationCenterY;
			x = this.mRotationCenterX + dx * cos - dy * sin;
			y = this.mRotationCenterY + dx * sin + dy * cos;
		}
		return new float[] { x + this.mX, y + this.mY };
	}

	/** Maps a point of the parent into this entity. */
	public float[] convertParentToLocalCoordinates(final float pX, final float pY) {
		float x = pX - this.mX;
		float y = pY - this.mY;
		if (this.mRotation != 0) {
			final double radians = Math.toRadians(-this.mRotation);
			final float cos = (float) Math.cos(radians);
			final float sin = (float) Math.sin(radians);
			final float dx = x - this.mRotationCenterX;
			final float dy = y - this.mRotationCenterY;
			x = this.mRotationCenterX + dx * cos - dy * sin;
			y = this.mRotationCenterY + dx * sin + dy * cos;
		}
		if (this.mScaleX != 0) {
			x = this.mScaleCenterX + (x - this.mScaleCenterX) / this.mScaleX;
		}
		if (this.mScaleY != 0) {
			y = this.mScaleCenterY + (y - this.mScaleCenterY) / this.mScaleY;
		}
		return new float[] { x, y };
	}

	public Transformation getLocalToParentTransformation() {
		// A fresh Transformation is returned here whatever the entity's position, rotation and
		// scale, whereas AndEngine's carries them; this stub's point conversions use the convert
		// methods instead.
		return new Transformation();
	}

	public float[] convertLocalToSceneCoordinates(final float pX, final float pY) {
		float[] point = this.convertLocalToParentCoordinates(pX, pY);
		for (IEntity parent = this.mParent; parent instanceof Entity; parent = parent.getParent()) {
			point = ((Entity) parent).convertLocalToParentCoordinates(point[0], point[1]);
		}
		return point;
	}

	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		float[] point = this.mParent == null ? new float[] { pX, pY } : this.mParent.convertSceneToLocalCoordinates(pX, pY);
		return this.convertParentToLocalCoordinates(point[0], point[1]);
	}

	// update

	@Override
	public final void onUpdate(final float pSecondsElapsed) {
		if (!this.mIgnoreUpdate) {
			this.onManagedUpdate(pSecondsElapsed);
		}
	}

	protected void onManagedUpdate(final float pSecondsElapsed) {
		if (!this.mEntityModifiers.isEmpty()) {
			final IEntityModifier[] modifiers = this.mEntityModifiers.toArray(new IEntityModifier[0]);
			for (final IEntityModifier modifier : modifiers) {
				modifier.onUpdate(pSecondsElapsed, this);
				if (modifier.isFinished()) {
					this.mEntityModifiers.remove(modifier);
				}
			}
		}
		for (int i = 0; i < this.mUpdateHandlers.size(); i++) {
			this.mUpdateHandlers.get(i).onUpdate(pSecondsElapsed);
		}
		if (this.mChildren != null) {
			final SmartList<IEntity> children = this.mChildren;
			for (int i = 0; i < children.size(); i++) {
				children.get(i).onUpdate(pSecondsElapsed);
			}
		}
	}

	/** Back to the initial position, no rotation, scale 1, full colour, visible; modifiers restart. */
	@Override
	public void reset() {
		this.mVisible = true;
		this.mIgnoreUpdate = false;
		this.mX = this.mInitialX;
		this.mY = this.mInitialY;
		this.mRotation = 0;
		this.mScaleX = 1;
		this.mScaleY = 1;
		this.mRed = 1;
		this.mGreen = 1;
		this.mBlue = 1;
		this.mAlpha = 1;
		for (int i = 0; i < this.mEntityModifiers.size(); i++) {
			this.mEntityModifiers.get(i).reset();
		}
		for (int i = 0; i < this.getChildCount(); i++) {
			this.mChildren.get(i).reset();
		}
	}
}
