/*
 * Stand-in for the symantec.itools class of this name, which no registry serves. Written from the
 * installer's calls alone: it holds only the members that they use.
 */
package symantec.itools.net;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public class RelativeURL {

  /**
   * The URL of path, taken relative to the working directory.
   */
  public static URL getURL( String path ) throws MalformedURLException {
    return new File( path ).getAbsoluteFile().toURI().toURL();
  }
}
