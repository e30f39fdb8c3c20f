/*
 * Stand-in for the symantec.itools class of this name, which no registry serves. Written from the
 * installer's calls alone: it holds only the members that they use.
 */
package symantec.itools.awt;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyVetoException;
import java.util.Vector;

/**
 * A panel of pages shown one at a time, page 0 first, above the buttons Back, Next, Cancel and
 * Help. Every component given to add(Component) becomes the next page.
 */
public class Wizard extends Panel implements WizardInterface {

  public static final int NEXT_ACTION = 1;
  public static final int BACK_ACTION = 2;

  private Vector                 pages = new Vector();
  private Panel                  pagePanel = new Panel();
  private CardLayout             cardLayout = new CardLayout();
  private Button                 buttonBack = new Button( "Back" );
  private Button                 buttonNext = new Button( "Next" );
  private Button                 buttonCancel = new Button( "Cancel" );
  private Button                 buttonHelp = new Button( "Help" );
  private SimpleWizardController controller;
  private int                    current = 0;
  private boolean                combined = false;
  private boolean                backEnabled = false;
  private boolean                nextEnabled = true;
  private boolean                cancelEnabled = true;

  public Wizard() {
    setLayout( new BorderLayout());
    pagePanel.setLayout( cardLayout );
    super.add( pagePanel, BorderLayout.CENTER );
    Panel buttons = new Panel( new FlowLayout( FlowLayout.RIGHT ));
    buttons.add( buttonBack );
    buttons.add( buttonNext );
    buttons.add( buttonCancel );
    buttons.add( buttonHelp );
    super.add( buttons, BorderLayout.SOUTH );
    ButtonAction action = new ButtonAction();
    buttonBack.addActionListener( action );
    buttonNext.addActionListener( action );
    buttonCancel.addActionListener( action );
    updateButtonsState();
  }

  /**
   * Adds comp as the last page.
   */
  public Component add( Component comp ) {
    pagePanel.add( comp, String.valueOf( pages.size()));
    pages.addElement( comp );
    return comp;
  }

  /**
   * Shows the current page once the wizard is displayable, whatever visibility its pages were
   * given while they were built.
   */
  public void addNotify() {
    super.addNotify();
    showPage( current );
  }

  /**
   * The position of page comp, 0 first; -1 when comp is not a page.
   */
  public int getPageIndex( Component comp ) {
    return pages.indexOf( comp );
  }

  public void setWizardController( SimpleWizardController controller ) {
    this.controller = controller;
  }

  /**
   * With true, Next reads Finish on the last page and finishes there.
   */
  public void setCombinedButton( boolean combined ) throws PropertyVetoException {
    this.combined = combined;
    updateButtonsState();
  }

  public void setHelpButtonVisible( boolean visible ) throws PropertyVetoException {
    buttonHelp.setVisible( visible );
  }

  public void setNextEnabled( boolean enabled ) {
    nextEnabled = enabled;
  }

  public void setCancelEnabled( boolean enabled ) {
    cancelEnabled = enabled;
  }

  /**
   * Applies the recorded states to the buttons.
   */
  public void updateButtonsState() {
    buttonBack.setEnabled( backEnabled );
    buttonNext.setEnabled( nextEnabled );
    buttonCancel.setEnabled( cancelEnabled );
    buttonNext.setLabel( combined && current == pages.size() - 1 ? "Finish" : "Next" );
  }

  private void showPage( int index ) {
    current = index;
    cardLayout.show( pagePanel, String.valueOf( index ));
    updateButtonsState();
  }

  /**
   * Enables Next, and Back except on page 0, lets the controller prepare the page, then shows it.
   */
  private void goTo( int index, int action ) {
    nextEnabled = true;
    backEnabled = index != 0;
    controller.preparePage( (Component) pages.elementAt( index ), action );
    showPage( index );
  }

  class ButtonAction implements ActionListener {
    public void actionPerformed( ActionEvent event ) {
      Object object = event.getSource();
      if( object == buttonBack && current > 0 )
        goTo( current - 1, BACK_ACTION );
      else if( object == buttonNext && current < pages.size() - 1 )
        goTo( current + 1, NEXT_ACTION );
      else if( object == buttonNext && combined )
        controller.doFinish();
      else if( object == buttonCancel )
        controller.doCancel();
    }
  }
}
