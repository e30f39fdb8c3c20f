/*
 * Stand-in for the symantec.itools class of this name, which no registry serves. Written from the
 * installer's calls alone: it holds only the members that they use.
 */
package symantec.itools.awt;

/**
 * What a wizard controller needs of its wizard.
 */
public interface WizardInterface {

  /**
   * Records whether Next may be pressed; updateButtonsState applies it.
   */
  void setNextEnabled( boolean enabled );
}
