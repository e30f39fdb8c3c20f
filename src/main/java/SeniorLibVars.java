import java.io.File;

/**
 * class SeniorLibVars
 * has the constants for the Senior components Library.
 */
public class SeniorLibVars {
	/**
	 * Mirrors LDMOSLibVars: DESIM is a one-element array holding null, and the three HPEESOFSESS
	 * lines point into MOT_SEN_LIBRARY/senior_objects instead of ADS_MOT_LIBRARY, differing only
	 * by the .exe, .sun and .hp suffix. With user.dir /opt/inst, LOGPATH is
	 * /opt/inst/log/senior.log.
	 */
	public void vcInit() {}
	/*  package variables    */
	/*  main window title		*/
	public static final String TITLE = "Motorola Senior Components Library v1.5.0701";
	/*  path of senior components library with respect to library directory   */
	public static final String ZIPLIBPATH = new String(
		System.getProperty("user.dir") + File.separator +
	  "libs" + File.separator + "MOT_SEN_LIBRARY_v1p5p0701.zip");
	/*	log file path													*/
	public static final String LOGPATH = new String(System.getProperty("user.dir") +
		File.separator + "log" + File.separator + "senior.log");
	/* startup file for upgrade */
	public static final String UPGRADEPATH = new String("custom" +
		File.separator + "MOT_SEN_LIBRARY" + File.separator + "de" + File.separator +
		"ael" + File.separator + "startup.atf");
	/*  DESIM*/
	public static final String[] DESIM = new String[] {null};
	/*  path to startup.atf in MOT_SEN_LIBRARY	 */
	public static final String ADSLIB = new String(
		"MOT_SEN_LIBRARY|$HPEESOF_DIR" + File.separator + "custom" + File.separator +
		"MOT_SEN_LIBRARY|de" + File.separator + "ael" + File.separator + "startup.atf");
	/*	path of hpeesofsim.exe in senior objects				*/
	public static final String HPEESOFSESSWIN = new String("HPEESOFSIM_BIN=" +
		"$HPEESOF_DIR" + File.separator + "custom" + File.separator +
		"MOT_SEN_LIBRARY" + File.separator + "senior_objects" + File.separator +
		"hpeesofsim.exe");
	/*	path of hpeesofsim.sun in senior objects				*/
	public static final String HPEESOFSESSSOL = new String("HPEESOFSIM_BIN=" +
		"$HPEESOF_DIR" + File.separator + "custom" + File.separator +
		"MOT_SEN_LIBRARY" + File.separator + "senior_objects" + File.separator +
		"hpeesofsim.sun");
	/*	path of hpeesofsim.hp in senior objects				*/
	public static final String HPEESOFSESSHPUX = new String("HPEESOFSIM_BIN=" + "$HPEESOF_DIR" +
		File.separator + "custom" + File.separator + "MOT_SEN_LIBRARY" +
		File.separator + "senior_objects" + File.separator + "hpeesofsim.hp");
}
