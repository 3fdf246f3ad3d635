/*
 * Plain stand-in for the video tool of the EJS library. No video is recorded here.
 */
package org.colos.ejs.library.utils;

public class VideoUtilClass {
}
