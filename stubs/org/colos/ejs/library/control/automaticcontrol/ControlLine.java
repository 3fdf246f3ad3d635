/*
 * Stand-in for the line element of the EJS library: an InteractivePoligon in a drawing panel.
 */
package org.colos.ejs.library.control.automaticcontrol;

import java.awt.Color;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractivePoligon;

/**
 * Copies each listed property into its InteractivePoligon's fields; any other property is ignored,
 * not passed on.
 */
public class ControlLine extends ControlElement {

	private final InteractivePoligon line = new InteractivePoligon();

	@Override
	public Object getObject() { return line; }

	@Override
	protected void set(String property, Object value) {
		switch (property) {
			case "x": line.x = (double[]) value; break;
			case "y": line.y = (double[]) value; break;
			case "maxpoints": line.maxpoints = (int) number(value); break;
			case "visible": line.visible = (Boolean) value; break;
			case "color": line.color = (Color) value; break;
			case "secondaryColor": line.secondaryColor = (Color) value; break;
			case "stroke": line.stroke = (float) number(value); break;
		}
	}

}
