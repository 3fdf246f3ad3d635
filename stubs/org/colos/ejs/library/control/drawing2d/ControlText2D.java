/*
 * Stand-in for the text element of the EJS library: an ElementText in a drawing panel.
 */
package org.colos.ejs.library.control.drawing2d;

import java.awt.Color;
import java.awt.Font;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementText;

/**
 * Copies each listed property into its ElementText's fields; any other property is ignored, not
 * passed on.
 */
public class ControlText2D extends ControlElement {

	private final ElementText text = new ElementText();

	@Override
	public Object getObject() { return text; }

	@Override
	protected void set(String property, Object value) {
		switch (property) {
			case "x": text.x = number(value); break;
			case "y": text.y = number(value); break;
			case "visible": text.visible = (Boolean) value; break;
			case "text": text.text = (String) value; break;
			case "font": text.font = (Font) value; break;
			case "elementposition": text.elementposition = (String) value; break;
			case "lineColor": text.lineColor = (Color) value; break;
		}
	}

}
