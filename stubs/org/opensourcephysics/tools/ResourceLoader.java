/*
 * Plain stand-in for the resource loader of the Open Source Physics library: it keeps the search paths it is given.
 */
package org.opensourcephysics.tools;

import java.util.ArrayList;
import java.util.List;

public class ResourceLoader {

	private static final List<String> searchPaths = new ArrayList<String>();
	private static final List<String> appletSearchPaths = new ArrayList<String>();

	public static void addSearchPath(String path) { searchPaths.add(path); }

	public static void addAppletSearchPath(String path) { appletSearchPaths.add(path); }

}
