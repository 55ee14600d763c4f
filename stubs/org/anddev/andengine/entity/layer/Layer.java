/*
 * Stand-in for AndEngine's (GLES1) layer: the shapes of one level of a scene, updated in order.
 */
package org.anddev.andengine.entity.layer;

import java.util.ArrayList;

import org.anddev.andengine.entity.shape.IShape;

public class Layer {
	private final ArrayList<IShape> mEntities = new ArrayList<IShape>();

	public void addEntity(final IShape pEntity) {
		this.mEntities.add(pEntity);
	}

	public void onUpdate(final float pSecondsElapsed) {
		for(final IShape entity : new ArrayList<IShape>(this.mEntities)) {
			entity.onUpdate(pSecondsElapsed);
		}
	}
}
