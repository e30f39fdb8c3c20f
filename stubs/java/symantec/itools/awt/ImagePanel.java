/*
 * Stand-in for the symantec.itools class of this name, which no registry serves. Written from the
 * installer's calls alone: it holds only the members that they use.
 */
package symantec.itools.awt;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Toolkit;
import java.beans.PropertyVetoException;
import java.net.URL;

/**
 * A panel that shows an image scaled to its size.
 */
public class ImagePanel extends Panel {

  private Image image;

  /**
   * The installer uses style 1 alone, the image scaled to the panel, which is how it is drawn.
   */
  public void setStyle( int style ) throws PropertyVetoException {}

  public void setImageURL( URL url ) throws PropertyVetoException {
    image = Toolkit.getDefaultToolkit().getImage( url );
    repaint();
  }

  public void paint( Graphics g ) {
    if( image != null )
      g.drawImage( image, 0, 0, getWidth(), getHeight(), this );
  }
}
