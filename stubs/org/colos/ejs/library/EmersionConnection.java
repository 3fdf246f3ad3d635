/*
 * Plain stand-in for the connection of an applet to an eMersion server: it keeps the address that the
 * applet's eMersionURL parameter gives and opens no connection.
 */
package org.colos.ejs.library;

public class EmersionConnection {

	private final String url;

	public EmersionConnection(LauncherApplet applet, Simulation simulation) {
		url = applet.getParameter("eMersionURL");
	}

}
