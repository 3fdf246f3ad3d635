/*
 * Stand-in for the panel element of the EJS library: a JPanel that holds other elements.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;

public class ControlPanel extends ControlElement {

	private final JPanel panel = new JPanel();

	@Override
	public Object getObject() { return panel; }

}
