import java.io.File;

/**
 * class PCBLibVars
 * has the constants for the PCB LIBRARY
 */
public class PCBLibVars {
	/**
	 * Same layout as LibraLibVars. DESIM is a name and value pair whose value lists two
	 * directories separated by a semicolon. ADSLIB is one entry of three pipe-separated fields:
	 * the library name, its directory under $HPEESOF_DIR/custom, and the de/ael/startup.atf path.
	 */
	public void vcInit() {}
	/*  package variables    */
	/*  main window title		*/
	public static final String TITLE = "Motorola PCB SMART Library v1.5.2";
	/*  path of PCB SMART library zip file with respect to library directory   */
	public static final String ZIPLIBPATH = new String(
		System.getProperty("user.dir") + File.separator +
	  "libs" + File.separator + "PCB_smartlib_v1p5p2.zip");
	/*	log file path													*/
	public static final String LOGPATH = new String(System.getProperty("user.dir") +
		File.separator + "log" + File.separator + "pcb_smartlib.log");
	/* startup file for upgrade */
	public static final String UPGRADEPATH = new String("custom" +
		File.separator + "PCB_smartlib" + File.separator + "de" +
		File.separator + "ael" + File.separator + "startup.atf");
	/*  DESIM*/
	public static final String[] DESIM = new String[] {"DATA_FILES",
		"." + File.separator + "data;$HPEESOF_DIR" + File.separator + "custom" +
		File.separator + "PCB_smartlib" + File.separator + "data"};
	/*  path to startup.atf in PCB_smartlib	 */
	public static final String ADSLIB = new String(
		"PCB_SMART_LIBRARY|$HPEESOF_DIR" + File.separator + "custom" + File.separator +
		"PCB_smartlib|de" + File.separator + "ael" + File.separator + "startup.atf");
}
