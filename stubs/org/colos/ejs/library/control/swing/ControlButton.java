/*
 * Stand-in for the button element of the EJS library: a click runs its action.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlButton extends ControlElement {

	private final JButton button = new JButton();

	public ControlButton() {
		button.addActionListener(event -> userChange("action"));
	}

	@Override
	public Object getObject() { return button; }

	@Override
	protected void set(String property, Object value) {
		if (property.equals("image")) button.setIcon(new ImageIcon(ControlButton.class.getResource("/" + value)));
		else super.set(property, value);
	}

}
