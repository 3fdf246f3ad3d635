/*
 * Stand-in for the check box element of the EJS library: a click stores its state in its variable, then runs
 * its action.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;

import org.colos.ejs.library.control.ControlElement;

public class ControlCheckBox extends ControlElement {

	private final JCheckBox box = new JCheckBox();

	public ControlCheckBox() {
		box.addActionListener(event -> userChange("action", "variable", box.isSelected()));
	}

	@Override
	public Object getObject() { return box; }

	@Override
	protected void set(String property, Object value) {
		switch (property) {
			case "variable": case "selected": box.setSelected((Boolean) value); break;
			case "text": box.setText((String) value); break;
			default: super.set(property, value);
		}
	}

}
