/*
 * Stand-in for the 2D drawing panel of the Open Source Physics library, written from the callers in this project.
 * It maps world coordinates to pixels (equal scales when square), draws its elements in the order added, and
 * drags the element point that the mouse takes.
 */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/**
 * The world box is centred in the panel with y growing upward; when square, both axes take the
 * smaller of the two fitting scales. A press tries visible elements from the last added backward
 * and keeps the first one whose grab accepts it.
 */
@SuppressWarnings("serial")
public class DrawingPanel2D extends JPanel {

	public double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1;
	public boolean square = false;
	private final List<Element> elements = new ArrayList<Element>();
	private Element dragged;

	public DrawingPanel2D() {
		setBackground(Color.WHITE);
		MouseAdapter mouse = new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent event) {
				dragged = null;
				for (int i = elements.size()-1; i >= 0 && dragged == null; i--)
					if (elements.get(i).visible && elements.get(i).grab(DrawingPanel2D.this, event.getX(), event.getY())) dragged = elements.get(i);
			}
			@Override
			public void mouseDragged(MouseEvent event) {
				if (dragged != null) dragged.dragTo(pixToX(event.getX()), pixToY(event.getY()));
				repaint();
			}
			@Override
			public void mouseReleased(MouseEvent event) { dragged = null; }
		};
		addMouseListener(mouse);
		addMouseMotionListener(mouse);
	}

	public void addElement(Element element) { elements.add(element); }

	private double scaleX() { return square ? Math.min(getWidth()/(maximumX-minimumX), getHeight()/(maximumY-minimumY)) : getWidth()/(maximumX-minimumX); }

	private double scaleY() { return square ? scaleX() : getHeight()/(maximumY-minimumY); }

	public int xToPix(double x) { return (int) Math.round(getWidth()/2.0 + (x-(minimumX+maximumX)/2)*scaleX()); }

	public int yToPix(double y) { return (int) Math.round(getHeight()/2.0 - (y-(minimumY+maximumY)/2)*scaleY()); }

	public double pixToX(int px) { return (minimumX+maximumX)/2 + (px-getWidth()/2.0)/scaleX(); }

	public double pixToY(int py) { return (minimumY+maximumY)/2 - (py-getHeight()/2.0)/scaleY(); }

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		for (Element element : elements) if (element.visible) element.draw(this, g2);
		g2.dispose();
	}

}
