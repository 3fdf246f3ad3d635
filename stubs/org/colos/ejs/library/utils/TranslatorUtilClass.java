/*
 * Stand-in for the translator of the EJS library: it looks a key up in the resource bundle named after the
 * model's class, for the language it is given, else returns the default.
 */
package org.colos.ejs.library.utils;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.colos.ejs.library.Simulation;

public class TranslatorUtilClass extends TranslatorUtil {

	private final Simulation simulation;
	private ResourceBundle bundle;

	public TranslatorUtilClass(Simulation simulation) { this.simulation = simulation; }

	@Override
	public void setLocale(Locale locale) {
		try {
			bundle = ResourceBundle.getBundle(simulation.getModel().getClass().getName(), locale,
				ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_PROPERTIES));
		} catch (MissingResourceException exc) { bundle = null; }
	}

	/** A translation is plain text: it is returned in quotes, as the defaults are */
	@Override
	public String translateString(String key, String defaultValue) {
		if (bundle == null || !bundle.containsKey(key)) return defaultValue;
		return "\"" + bundle.getString(key) + "\"";
	}

}
