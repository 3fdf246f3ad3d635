/*
 * Stand-in for the polygon element of the Open Source Physics library: the polyline through the first
 * maxpoints points, drawn in secondaryColor and filled with color when it is not null.
 */
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

public class InteractivePoligon extends Element {

	public double[] x = {}, y = {};
	public int maxpoints = Integer.MAX_VALUE;
	public Color color = null, secondaryColor = Color.BLACK;
	public float stroke = 1;

	@Override
	public void draw(DrawingPanel2D panel, Graphics2D g) {
		int n = Math.min(maxpoints, Math.min(x.length, y.length));
		int[] px = new int[n], py = new int[n];
		for (int i = 0; i < n; i++) {
			px[i] = panel.xToPix(x[i]);
			py[i] = panel.yToPix(y[i]);
		}
		if (color != null) {
			g.setColor(color);
			g.fillPolygon(px, py, n);
		}
		g.setColor(secondaryColor);
		g.setStroke(new BasicStroke(stroke));
		g.drawPolyline(px, py, n);
	}

}
