/*
 * Stand-in for the view interface of the EJS library: what the program and the Simulation call on a view.
 */
package org.colos.ejs.library;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;

public interface View {

	ControlElement getElement(String name);

	Component getComponent(String name);

	/** Restores the view's fixed properties */
	void reset();

	/** Shows the model's values */
	void update();

	/** Called after a reset: windows that wait for it may show now */
	void initialize();

	/** Copies the view's value of a variable into the model */
	void read(String variable);

}
