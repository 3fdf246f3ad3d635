/*
 * Stand-in for the arrow element of the EJS library: an InteractiveArrow in a drawing panel. A drag is a user's
 * change of the variables bound to the arrow's position and size, then its dragaction runs.
 */
package org.colos.ejs.library.control.displayejs;

import java.awt.Color;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveArrow;

public class ControlArrow extends ControlElement {

	private final InteractiveArrow arrow = new InteractiveArrow();

	public ControlArrow() {
		arrow.onDrag = () -> userChange("dragaction", "x", arrow.x, "y", arrow.y, "sizex", arrow.sizex, "sizey", arrow.sizey);
	}

	@Override
	public Object getObject() { return arrow; }

	@Override
	protected void set(String property, Object value) {
		switch (property) {
			case "x": arrow.x = number(value); break;
			case "y": arrow.y = number(value); break;
			case "sizex": arrow.sizex = number(value); break;
			case "sizey": arrow.sizey = number(value); break;
			case "visible": arrow.visible = (Boolean) value; break;
			case "enabled": arrow.enabled = (Boolean) value; break;
			case "enabledSecondary": arrow.enabledSecondary = (Boolean) value; break;
			case "style": arrow.style = (String) value; break;
			case "color": arrow.color = (Color) value; break;
			case "secondaryColor": arrow.secondaryColor = (Color) value; break;
			case "stroke": arrow.stroke = (float) number(value); break;
		}
	}

}
