import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;

import symantec.itools.awt.util.ProgressBar;

/**
 * Progress window of an install. LibInstall fills it top to bottom: the library, the current
 * step and its bar, then the total label and bar. It stays hidden until InstallWizardController
 * shows it.
 */
public class FrameProg extends Frame {

  public  Label              labelLib = new Label();
  public  Label              labelCurrProg = new Label();
  public  ProgressBar        progressBarCurr = new ProgressBar();
  public  Label              labelTotalProg = new Label();
  public  ProgressBar        progressBarTotal = new ProgressBar();

  public FrameProg( String title, FrameInstall parent ) {

    setTitle( title );
    setIconImage( parent.getIconImage() );
    setLayout( new GridLayout( 5, 1, 0, 8 ));
    setBackground( Color.lightGray );
    labelLib.setFont( new Font( "Dialog", Font.BOLD, 12 ));
    add( labelLib );
    add( labelCurrProg );
    add( progressBarCurr );
    add( labelTotalProg );
    add( progressBarTotal );
    setSize( 560, 220 );
    setLocationRelativeTo( null );
    setVisible( false );
  }
}
