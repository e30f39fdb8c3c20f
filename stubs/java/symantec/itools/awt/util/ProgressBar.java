/*
 * Stand-in for the symantec.itools class of this name, which no registry serves. Written from the
 * installer's calls alone: it holds only the members that they use.
 */
package symantec.itools.awt.util;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.beans.PropertyVetoException;

/**
 * A bar filled to its value, 0 to 100.
 */
public class ProgressBar extends Canvas {

  private int value = 0;

  public void setValue( int value ) throws PropertyVetoException {
    this.value = value;
    repaint();
  }

  public int getValue() {
    return value;
  }

  public Dimension getPreferredSize() {
    return new Dimension( 300, 20 );
  }

  public void paint( Graphics g ) {
    g.setColor( Color.white );
    g.fillRect( 0, 0, getWidth() - 1, getHeight() - 1 );
    g.setColor( Color.blue );
    g.fillRect( 0, 0, (getWidth() - 1) * value / 100, getHeight() - 1 );
    g.setColor( Color.black );
    g.drawRect( 0, 0, getWidth() - 1, getHeight() - 1 );
  }
}
