/*
 * Stand-in for an external application of the EJS library. No external application exists here.
 */
package org.colos.ejs.library.external;

public interface ExternalApp {
}
