/*
 * Stand-in for AndEngine's (GLES1) CameraScene: a scene laid over a camera, used as a child scene.
 */
package org.anddev.andengine.entity.scene;

import org.anddev.andengine.engine.camera.Camera;

public class CameraScene extends Scene {
	private final Camera mCamera;

	public CameraScene(final int pLayerCount, final Camera pCamera) {
		super(pLayerCount);
		this.mCamera = pCamera;
	}
}
