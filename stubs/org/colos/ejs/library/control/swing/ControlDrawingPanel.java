/*
 * Stand-in for the drawing panel element of the EJS library: a DrawingPanel2D that holds drawn elements.
 */
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

/**
 * Sets the panel's bounds and square flag, passes other properties up, and adds each child's
 * object as an Element.
 */
public class ControlDrawingPanel extends ControlElement {

	private final DrawingPanel2D panel = new DrawingPanel2D();

	@Override
	public Object getObject() { return panel; }

	@Override
	protected void set(String property, Object value) {
		switch (property) {
			case "minimumX": panel.minimumX = number(value); break;
			case "maximumX": panel.maximumX = number(value); break;
			case "minimumY": panel.minimumY = number(value); break;
			case "maximumY": panel.maximumY = number(value); break;
			case "square": panel.square = (Boolean) value; break;
			default: super.set(property, value);
		}
	}

	@Override
	protected void addChild(ControlElement child) { panel.addElement((Element) child.getObject()); }

}
