/* Stand-in for AndEngine GLES1 (no registry serves it): only what this project calls, written from its calls. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.SequenceModifier;

public class SequenceEntityModifier extends SequenceModifier<IEntity> implements IEntityModifier {
	public SequenceEntityModifier(final IEntityModifier... pEntityModifiers) {
		this(null, pEntityModifiers);
	}

	public SequenceEntityModifier(final IEntityModifierListener pListener, final IEntityModifier... pEntityModifiers) {
		super(pListener, pEntityModifiers);
	}
}
