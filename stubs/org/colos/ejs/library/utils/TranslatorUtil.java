/*
 * Stand-in for the translator of the EJS library, as applets use it: every text keeps its default.
 */
package org.colos.ejs.library.utils;

import java.util.Locale;

public class TranslatorUtil {

	public String translateString(String key, String defaultValue) { return defaultValue; }

	public void setLocale(Locale locale) {}

}
