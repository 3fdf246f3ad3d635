/*
 * Stand-in for the text element of the Open Source Physics library: a text whose named corner
 * (elementposition, e.g. NORTH_WEST) sits at (x,y).
 */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;

public class ElementText extends Element {

	public double x, y;
	public String text = "", elementposition = "CENTERED";
	public Font font = new Font("Dialog", Font.PLAIN, 12);
	public Color lineColor = Color.BLACK;

	@Override
	public void draw(DrawingPanel2D panel, Graphics2D g) {
		g.setFont(font);
		g.setColor(lineColor);
		FontMetrics metrics = g.getFontMetrics();
		int px = panel.xToPix(x), py = panel.yToPix(y), width = metrics.stringWidth(text);
		if (elementposition.contains("EAST")) px -= width;
		else if (!elementposition.contains("WEST")) px -= width/2;
		if (elementposition.contains("NORTH")) py += metrics.getAscent();
		else if (elementposition.contains("SOUTH")) py -= metrics.getDescent();
		else py += (metrics.getAscent()-metrics.getDescent())/2;
		g.drawString(text, px, py);
	}

}
