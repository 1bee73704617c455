/* Stand-in for AndEngine's RectangleVertexBuffer (see README): a plain holder, nothing is drawn. */
package org.anddev.andengine.opengl.vertex;

public class RectangleVertexBuffer {
}
