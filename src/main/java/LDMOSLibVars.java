import java.io.File;

/**
 * class LDMOSLibVars
 * has the constants for the LDMOS Library.
 */
public class LDMOSLibVars {
	/**
	 * DESIM is a one-element array holding null, unlike the two-string arrays of other libraries.
	 * The three HPEESOFSESS strings are full HPEESOFSIM_BIN=value lines differing only in the
	 * executable suffix, .exe, .sun or .hp; InstallWizardController picks one by os.name.
	 * File.separator is fixed at load, so Windows gets backslash paths.
	 */
	public void vcInit() {}
	/*  package variables    */
	/*  main window title		*/
	public static final String TITLE = "Motorola LDMOS Model Library v2001.1001";
	/*  path of LDMOS library with zip file with respect to libs directory   */
	public static final String ZIPLIBPATH = new String(
		System.getProperty("user.dir") + File.separator +
	  "libs" + File.separator + "ADS_MOT_LIBRARY_v2001p1001.zip");
	/*	log file path											*/
	public static final String LOGPATH = new String(System.getProperty("user.dir") +
		File.separator + "log" + File.separator + "ldmos_v1001.log");
	/* startup file for upgrade */
	public static final String UPGRADEPATH = new String("custom" +
		File.separator + "ADS_MOT_LIBRARY" + File.separator + "de" + File.separator +
		"ael" + File.separator + "startup.atf");
	/*  DESIM */
	public static final String[] DESIM = new String[] {null};
	/*  path to startup.atf in ADS_MOT_LIBRARY	 */
	public static final String ADSLIB = new String(
		"ADS_MOT_LIBRARY|$HPEESOF_DIR" + File.separator + "custom" +
		File.separator + "ADS_MOT_LIBRARY|de" + File.separator +	"ael" +
		File.separator + "startup.atf");
	/*	path of hpeesofsim.exe in senior objects				*/
	public static final String HPEESOFSESSWIN = new String("HPEESOFSIM_BIN=" +
		"$HPEESOF_DIR" + File.separator + "custom" + File.separator +
		"ADS_MOT_LIBRARY" + File.separator + "senior_objects" + File.separator +
		"hpeesofsim.exe");
	/*	path of hpeesofsim.sun in senior objects				*/
	public static final String HPEESOFSESSSOL = new String("HPEESOFSIM_BIN=" +
		"$HPEESOF_DIR" + File.separator + "custom" + File.separator +
		"ADS_MOT_LIBRARY" + File.separator + "senior_objects" + File.separator +
		"hpeesofsim.sun");
	/*	path of hpeesofsim.hp in senior objects				*/
	public static final String HPEESOFSESSHPUX = new String("HPEESOFSIM_BIN=" +
		"$HPEESOF_DIR" + File.separator + "custom" + File.separator +
		"ADS_MOT_LIBRARY" + File.separator + "senior_objects" + File.separator +
		"hpeesofsim.hp");
}
