/*
 * Plain stand-in for the data tool of the Open Source Physics library: it keeps the tool it is given.
 */
package org.opensourcephysics.tools;

public class ToolForData {

	private static ToolForData tool;

	public static void setTool(ToolForData aTool) { tool = aTool; }

}
