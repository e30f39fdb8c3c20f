import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;

/**
 * Tells the user that the file dialog which follows picks the ADS root directory itself. The
 * installer puts the dialog's directory and chosen name into the field, so the user goes to the
 * folder above the root and chooses the root's name. OK sets complete; Cancel leaves it false.
 */
public class WarningDialog extends Dialog {

  public  boolean            complete = false;

  Button                     buttonOK = new Button();
  Button                     buttonCancel = new Button();

  public WarningDialog( Frame parent, String title, boolean modal ) {

    super( parent, title, modal );
    setLayout( new BorderLayout());
    Panel panelText = new Panel( new GridLayout( 3, 1 ));
    panelText.add( new Label( "The next dialog selects the root ADS directory ($HPEESOF_DIR) itself.", Label.CENTER ));
    panelText.add( new Label( "Go to the folder above the root ADS directory,", Label.CENTER ));
    panelText.add( new Label( "then choose the root ADS directory's name and press OK.", Label.CENTER ));
    add( panelText, BorderLayout.CENTER );
    Panel panelButtons = new Panel( new FlowLayout());
    buttonOK.setLabel( "OK" );
    buttonCancel.setLabel( "Cancel" );
    panelButtons.add( buttonOK );
    panelButtons.add( buttonCancel );
    add( panelButtons, BorderLayout.SOUTH );
    setSize( 480, 160 );
    setLocationRelativeTo( null );

    SymAction lSymAction = new SymAction();
    buttonOK.addActionListener(lSymAction);
    buttonCancel.addActionListener(lSymAction);
  }

  /**
   * Routes the button events: OK completes, and both close the dialog.
   */
  class SymAction implements java.awt.event.ActionListener
  {
    public void actionPerformed(ActionEvent event)
    {
      complete = ( event.getSource() == buttonOK );
      dispose();
    }
  }
}
