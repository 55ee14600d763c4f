/*
 * Stand-in for AndEngine's (GLES1) IEaseFunction: shapes a modifier's progress.
 */
package org.anddev.andengine.entity.shape.modifier.ease;

public interface IEaseFunction {
	/** @return the eased progress for a plain progress from 0 to 1; both ends stay as they are. */
	public float getPercentage(float pPercentage);
}
