/*
 * Plain stand-in for the full data tool of the Open Source Physics library. No data tool opens here.
 */
package org.opensourcephysics.tools;

public class ToolForDataFull extends ToolForData {
}
