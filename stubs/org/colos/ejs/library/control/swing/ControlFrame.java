/*
 * Stand-in for the window element of the EJS library, written from the callers in this project.
 * A window that waits for the reset shows after the first one. The window named by the view's name, or one
 * whose content an applet has taken, never shows by itself. Closing it runs its onExit call, then ends the
 * program when its exit is true, except in an applet or a launcher.
 */
package org.colos.ejs.library.control.swing;

import java.awt.Dimension;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;
import org.opensourcephysics.display.OSPRuntime;

public class ControlFrame extends ControlElement {

	private final JFrame frame = new JFrame();
	private boolean visible, waitForReset, reset, exit;

	public ControlFrame() {
		frame.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent event) {
				run("onExit");
				if (exit && !OSPRuntime.appletMode && !OSPRuntime.isLauncherMode()) System.exit(0);
			}
		});
	}

	@Override
	public Object getObject() { return frame; }

	@Override
	protected void set(String property, Object value) {
		switch (property) {
			case "title": frame.setTitle((String) value); break;
			case "size": frame.setSize((Dimension) value); break;
			case "location":
				Point location = new Point((Point) value);
				GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
				int screen = EjsControl.getDefaultScreen();
				if (screen >= 0 && screen < screens.length) {
					Rectangle bounds = screens[screen].getDefaultConfiguration().getBounds();
					location.translate(bounds.x, bounds.y);
				}
				frame.setLocation(location);
				break;
			case "exit": exit = (Boolean) value; break;
			case "waitForReset": waitForReset = (Boolean) value; break;
			case "visible": visible = (Boolean) value; show(); break;
			default: super.set(property, value);
		}
	}

	@Override
	protected void initialize() {
		reset = true;
		show();
	}

	private void show() {
		boolean taken = SwingUtilities.getRoot(frame.getContentPane()) != frame;
		frame.setVisible(visible && (reset || !waitForReset) && !isViewWindow() && !taken);
	}

}
