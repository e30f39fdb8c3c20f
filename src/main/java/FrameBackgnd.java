import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Toolkit;

/**
 * Backdrop behind the installer for its whole run: it fills the screen and shows the title.
 * FrameInstall hides it on minimise and shows it again on restore.
 */
public class FrameBackgnd extends Frame {

  private String title;

  public FrameBackgnd( String title, FrameInstall parent ) {

    this.title = title;
    setTitle( title );
    setIconImage( parent.getIconImage() );
    setBackground( new Color( 0, 132, 132 ));
    Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
    setBounds( 0, 0, screen.width, screen.height );
  }

  public void paint( Graphics g ) {
    g.setColor( Color.white );
    g.setFont( new Font( "Dialog", Font.BOLD | Font.ITALIC, 32 ));
    g.drawString( title, 24, getInsets().top + 48 );
  }
}
