/*
 * Plain stand-in for the handler of a model's external applications. No external application exists here.
 */
package org.colos.ejs.library.external;

import org.colos.ejs.library.Model;

public class ExternalAppsHandler {

	private final Model model;

	public ExternalAppsHandler(Model model) { this.model = model; }

	/** There is no external application whose initial conditions could be reset */
	public void resetIC() {}

}
