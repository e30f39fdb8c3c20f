import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * class CopyFile
 * copies a file's bytes
 */
public class CopyFile {

  /**
   * Copies from to to, replacing to. Returns false when either file cannot be used.
   */
  public static boolean copyFile( String from, String to ) {
    try {
      FileInputStream in = new FileInputStream( from );
      FileOutputStream out = new FileOutputStream( to );
      byte[] buffer = new byte[8192];
      int length;
      while( (length = in.read( buffer )) != -1 )
        out.write( buffer, 0, length );
      in.close();
      out.close();
      return true;
    } catch( IOException e ) {
      return false;
    }
  }
}
