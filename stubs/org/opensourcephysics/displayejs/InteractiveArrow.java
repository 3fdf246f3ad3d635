/*
 * Stand-in for the arrow element of the Open Source Physics library: from (x,y) by (sizex,sizey) in color, with a
 * head filled with secondaryColor unless style is SEGMENT. With enabled, it can be dragged by its origin, with
 * enabledSecondary by its tip; onDrag runs after each move.
 */
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

public class InteractiveArrow extends Element {

	private static final int HEAD = 10, TOLERANCE = 6;

	public double x, y, sizex, sizey;
	public Color color = Color.BLACK, secondaryColor = Color.BLACK;
	public float stroke = 1;
	public String style = "ARROW";
	public boolean enabled, enabledSecondary;
	public Runnable onDrag;
	private boolean tipTaken;

	@Override
	public void draw(DrawingPanel2D panel, Graphics2D g) {
		int x0 = panel.xToPix(x), y0 = panel.yToPix(y), x1 = panel.xToPix(x+sizex), y1 = panel.yToPix(y+sizey);
		g.setStroke(new BasicStroke(stroke));
		g.setColor(color);
		g.drawLine(x0, y0, x1, y1);
		if (style.equals("SEGMENT")) return;
		double angle = Math.atan2(y1-y0, x1-x0);
		int[] hx = {x1, (int) Math.round(x1-HEAD*Math.cos(angle-0.4)), (int) Math.round(x1-HEAD*Math.cos(angle+0.4))};
		int[] hy = {y1, (int) Math.round(y1-HEAD*Math.sin(angle-0.4)), (int) Math.round(y1-HEAD*Math.sin(angle+0.4))};
		g.setColor(secondaryColor);
		g.fillPolygon(hx, hy, 3);
	}

	@Override
	public boolean grab(DrawingPanel2D panel, int px, int py) {
		if (enabled && near(panel, x, y, px, py)) tipTaken = false;
		else if (enabledSecondary && near(panel, x+sizex, y+sizey, px, py)) tipTaken = true;
		else return false;
		return true;
	}

	private static boolean near(DrawingPanel2D panel, double x, double y, int px, int py) {
		return Math.abs(panel.xToPix(x)-px) <= TOLERANCE && Math.abs(panel.yToPix(y)-py) <= TOLERANCE;
	}

	@Override
	public void dragTo(double toX, double toY) {
		if (tipTaken) {
			sizex = toX-x;
			sizey = toY-y;
		}
		else {
			x = toX;
			y = toY;
		}
		if (onDrag != null) onDrag.run();
	}

}
