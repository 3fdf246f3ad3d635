/*
 * Stand-in for the runtime settings of the Open Source Physics library, written from the callers in this project.
 */
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {

	public static boolean appletMode = false;
	public static boolean loadTranslatorTool = true;
	public static boolean loadExportTool = true;

	/** No launcher runs the program here */
	public static boolean isLauncherMode() { return false; }

	/**
	 * Sets whether the look and feel decorates the windows, and the installed look and feel of that name or class.
	 * An unknown one prints a warning and keeps the current one.
	 */
	public static void setLookAndFeel(boolean decorateWindows, String name) {
		JFrame.setDefaultLookAndFeelDecorated(decorateWindows);
		JDialog.setDefaultLookAndFeelDecorated(decorateWindows);
		for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
			if (info.getName().equalsIgnoreCase(name) || info.getClassName().equals(name)) {
				try { UIManager.setLookAndFeel(info.getClassName()); return; }
				catch (Exception exc) { break; }
			}
		}
		System.err.println("OSPRuntime warning. Look and feel not available: " + name);
	}

}
