/*
 * Builds a confirmation dialog with a centred question above Yes and No buttons, and sends both
 * buttons to one listener that either ends the process or closes the dialog.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;

/**
 * Asks whether to quit the installation. Yes ends the program; No closes the dialog.
 */
public class QuitDialog extends Dialog {

  Label                      labelQuit = new Label();
  Button                     buttonYes = new Button();
  Button                     buttonNo = new Button();

  public QuitDialog( Frame parent, String title, boolean modal ) {

    // The modal flag goes straight to Dialog, so with true, showing the dialog blocks its caller
    // until Yes or No is pressed.
    super( parent, title, modal );
    setLayout( new BorderLayout());
    labelQuit.setText( "Do you really want to quit the installation?" );
    labelQuit.setAlignment( Label.CENTER );
    add( labelQuit, BorderLayout.CENTER );
    Panel panelButtons = new Panel( new FlowLayout());
    buttonYes.setLabel( "Yes" );
    buttonNo.setLabel( "No" );
    panelButtons.add( buttonYes );
    panelButtons.add( buttonNo );
    add( panelButtons, BorderLayout.SOUTH );
    setSize( 360, 130 );
    setLocationRelativeTo( null );

    // A single listener serves both buttons and tells them apart by event source, so each button
    // must be registered with it.
    SymAction lSymAction = new SymAction();
    buttonYes.addActionListener(lSymAction);
    buttonNo.addActionListener(lSymAction);
  }

  /**
   * Routes the button events: Yes exits, No disposes the dialog.
   */
  class SymAction implements java.awt.event.ActionListener
  {
    public void actionPerformed(ActionEvent event)
    {
      Object object = event.getSource();
      // System.exit(0) ends the whole JVM rather than just these windows; a source that is neither
      // button is ignored.
      if (object == buttonYes)
        System.exit( 0 );
      else if (object == buttonNo)
        dispose();
    }
  }
}
