/*
 * Stand-in for the base of the drawn elements of the Open Source Physics library: what DrawingPanel2D draws
 * and drags.
 */
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;

public abstract class Element {

	public boolean visible = true;

	public abstract void draw(DrawingPanel2D panel, Graphics2D g);

	/** Whether the mouse at that pixel takes a point of the element that can be dragged */
	public boolean grab(DrawingPanel2D panel, int px, int py) { return false; }

	/** Moves the point taken by grab */
	public void dragTo(double x, double y) {}

}
