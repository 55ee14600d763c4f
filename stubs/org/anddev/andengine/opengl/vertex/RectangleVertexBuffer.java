/*
 * Stand-in for AndEngine's (GLES1) RectangleVertexBuffer: the GL buffer a sprite may share. There is
 * no GL here, so it holds nothing.
 */
package org.anddev.andengine.opengl.vertex;

public class RectangleVertexBuffer {
}
