/*
 * Stand-in for the symantec.itools class of this name, which no registry serves. Written from the
 * installer's calls alone: it holds only the members that they use.
 */
package symantec.itools.awt;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.beans.PropertyVetoException;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * A component that shows its text word-wrapped to its width.
 */
public class WrappingLabel extends Canvas {

  private String text = "";

  public void setText( String text ) throws PropertyVetoException {
    this.text = text;
    invalidate();
    repaint();
  }

  /**
   * As high as the wrapped lines at the present width; the layout sets the width.
   */
  public Dimension getPreferredSize() {
    if( getFont() == null )
      return new Dimension( 0, 0 );
    FontMetrics fm = getFontMetrics( getFont());
    return new Dimension( 0, wrap( fm ).size() * fm.getHeight());
  }

  public void paint( Graphics g ) {
    FontMetrics fm = g.getFontMetrics();
    Vector lines = wrap( fm );
    for( int i = 0; i < lines.size(); i++ )
      g.drawString( (String) lines.elementAt( i ), 0, i * fm.getHeight() + fm.getAscent());
  }

  private Vector wrap( FontMetrics fm ) {
    Vector lines = new Vector();
    StringBuffer line = new StringBuffer();
    StringTokenizer words = new StringTokenizer( text, " " );
    while( words.hasMoreTokens()) {
      String word = words.nextToken();
      if( line.length() > 0 && fm.stringWidth( line + " " + word ) > getWidth()) {
        lines.addElement( line.toString());
        line = new StringBuffer();
      }
      line.append( line.length() > 0 ? " " : "" ).append( word );
    }
    if( line.length() > 0 )
      lines.addElement( line.toString());
    return lines;
  }
}
