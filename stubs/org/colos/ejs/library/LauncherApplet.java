/*
 * Stand-in for the applet base of the EJS library, written from the callers in this project.
 * It shows a window of the model inside the applet, in the page's frame.
 */
package org.colos.ejs.library;

import java.awt.Container;
import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;

import org.opensourcephysics.display.OSPRuntime;

@SuppressWarnings({"serial", "removal"})
public class LauncherApplet extends JApplet {

	public Model _model;
	public Simulation _simulation;
	public View _view;

	public void init() { OSPRuntime.appletMode = true; }

	/** The frame that holds the applet, or null */
	public Frame getParentFrame() { return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this); }

	/** Shows the content of the model's window of that name in the applet */
	public void captureWindow(Model model, String name) {
		setContentPane((Container) model._getView().getComponent(name));
	}

}
