/* Stand-in for AndEngine GLES1 (no registry serves it): only what this project calls, written from its calls. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.LoopModifier;

public class LoopEntityModifier extends LoopModifier<IEntity> implements IEntityModifier {
	public LoopEntityModifier(final IEntityModifier pEntityModifier) {
		this(pEntityModifier, LOOP_CONTINUOUS);
	}

	public LoopEntityModifier(final IEntityModifier pEntityModifier, final int pLoopCount) {
		this(pEntityModifier, pLoopCount, null);
	}

	public LoopEntityModifier(final IEntityModifier pEntityModifier, final int pLoopCount, final IEntityModifierListener pListener) {
		super(pEntityModifier, pLoopCount, pListener);
	}
}
