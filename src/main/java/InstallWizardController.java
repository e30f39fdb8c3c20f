import java.awt.Component;
import java.awt.Frame;
import java.io.File;

import symantec.itools.awt.SimpleWizardController;
import symantec.itools.awt.Wizard;
import symantec.itools.awt.WizardInterface;

/**
 * class InstallWizardController
 * controls running of wizard pages
 */
public class InstallWizardController extends SimpleWizardController {
	/* wizard */
	Wizard wizard;
	/* install frame */
	FrameInstall install;

	/**
	 * default constructor
	 */
	public InstallWizardController(WizardInterface wiz) {
    super(wiz);
		wizard = (Wizard) wiz;
  }

	/**
	 * constructor with frame passed in
	 */
	public InstallWizardController(WizardInterface wiz, FrameInstall frame) {
    // Only this constructor sets install; preparePage and doFinish read it, and the one-argument
    // form leaves it null.
    super(wiz);
		wizard = (Wizard) wiz;
		install = frame;
  }

	/**
	 * method doCancel
	 * action performed on Quit
	 */
	public void doCancel() {
	// bring up confirm dialog
		try {
			(new QuitDialog(new Frame(),
				SMARTLibVars.TITLE,
				true)).setVisible(true);
		}
		catch (Exception e) {}
	}

	/**
	 * method doFinish
	 * action performed on finish
	 */
	public void doFinish() {
	// end program
		try {
			// Exceptions are swallowed, and exit runs only if dispose returns normally.
			install.dispose();
			System.exit(0);
		}
		catch (Exception e) {}
  }

	/**
	 * method preparePage
	 * prepares the pages in the wizard
	 * @param comp component repesenting panel.
	 *			action	one of the Wizard constants (NEXT_ACTION, BACK_ACTION, etc.):
	 */
	public void preparePage(java.awt.Component comp, int action) {
		// Pages 1 to 3 get handling here; every page still reaches super.preparePage at the end.
		int index = wizard.getPageIndex(comp); // check which page
		if( index == 1) { // requires ADS path
			String mytext = install.textADSDir.getText();
			// Only an exactly empty field blocks Next; spaces count as a path.
			if (mytext.compareTo("") == 0) { // no path enter. disable next
				wizard.setNextEnabled(false);
				wizard.updateButtonsState(); 
			}
			else install.textADSDir.setText(mytext);
		} // index == 1 (requires ADS path)
		else
			if (index == 2) { // check HPEESOFSESS
				wizard.setNextEnabled(true);
				wizard.updateButtonsState(); 
				install.hpeesofDir = install.textADSDir.getText(); 
				// trim off trailing slash
				if (install.hpeesofDir.endsWith(File.separator))
					install.hpeesofDir = install.hpeesofDir.substring(0,
						(install.hpeesofDir.length() - 1)); 
				// Runs each time page 2 is prepared, whatever the action, using the path with one
				// trailing separator removed, e.g. C:\ADS\ becomes C:\ADS.
				install.motLibSetup();
			} // index == 2 (checking of HPEESOFSESS)
		else
			if (index == 3) { // installing ldmos
				install.progress.setEnabled(true); 
				install.progress.setVisible(true); 
				install.setEnabled(false); 
				install.setVisible(false);
				boolean error = false;
				if (!error) {
					if (install.checkboxLDMOS.getState()) {
						// ldmos
						LibInstall libInstall = new LibInstall(LDMOSLibVars.TITLE,
							install.LDMOSInstall, install.hpeesofDir, install.progress);
						// A true result is treated as failure; nothing is installed unless the
						// LDMOS box is ticked.
						error = libInstall.libInstall();
						// update hpeesofsess.cfg
						if (!error) {
							String hpeesofSessCfg = "";
							String OSname = System.getProperty("os.name"); 
							// os.name must match a constant exactly; no entry is known for any other
							// OS, so nothing is written and the install counts as failed.
							if ((OSname.compareTo(SMARTLibVars.WIN9X) == 0) || 
									(OSname.compareTo(SMARTLibVars.WINNT) == 0))
								// Windows 
								hpeesofSessCfg = LDMOSLibVars.HPEESOFSESSWIN;
							else
								if (OSname.compareTo(SMARTLibVars.SOLARIS) == 0)
									// Solaris
									hpeesofSessCfg = LDMOSLibVars.HPEESOFSESSSOL;
								else
									if (OSname.compareTo(SMARTLibVars.HPUX) == 0)
										// HP-UX
										hpeesofSessCfg = LDMOSLibVars.HPEESOFSESSHPUX;
									else
										error = true;
							if (!error)
								LibInstall.updateHpeesofsess(install.hpeesofDir,
									hpeesofSessCfg);
						}
					}
				}
				// The main frame comes back either way. After a failure Cancel stays enabled and the
				// finish page says that the install failed.
				install.labelFinish.setText(error ? new StringBuffer("The Installation Failed! See ").
					append(LDMOSLibVars.LOGPATH).toString() : "Congratulations The Installation Is Complete!");
				if (!error) {
					wizard.setCancelEnabled(false);
					wizard.updateButtonsState(); 
				}
				install.progress.setVisible(false); 
				install.progress.setEnabled(false); 
				install.setEnabled(true); 
				install.setVisible(true);
				install.toFront();
			} // index == 3 (intalling ldmos)
      super.preparePage(comp, action);
	} // method void preparePage
} // class InstallWizardController
