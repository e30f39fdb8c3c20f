/*
 * Stand-in for the symantec.itools class of this name, which no registry serves. Written from the
 * installer's calls alone: it holds only the members that they use.
 */
package symantec.itools.awt;

import java.awt.Component;

/**
 * Base controller of a wizard. Subclasses override the page and button hooks; the base leaves the
 * button states as the override set them.
 */
public class SimpleWizardController {

  private WizardInterface wizardInterface;

  public SimpleWizardController( WizardInterface wiz ) {
    wizardInterface = wiz;
  }

  /**
   * Called before the wizard shows comp; action is Wizard.NEXT_ACTION or Wizard.BACK_ACTION.
   */
  public void preparePage( Component comp, int action ) {}

  /**
   * Called when Cancel is pressed.
   */
  public void doCancel() {}

  /**
   * Called when Finish is pressed on the last page.
   */
  public void doFinish() {}

  public void setNextEnabled( boolean enabled ) {
    wizardInterface.setNextEnabled( enabled );
  }
}
