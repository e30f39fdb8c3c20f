import java.io.File;

/**
 * class LibraLibVars
 * has the constants for the LIBRA ADS library
 */
public class LibraLibVars {
	/**
	 * DESIM holds a name and a value; the value is two semicolon-separated directories, the
	 * relative ./data and the library's data directory under $HPEESOF_DIR. ZIPLIBPATH and LOGPATH
	 * depend on user.dir at class load, while UPGRADEPATH stays relative.
	 */
	public void vcInit() {}
	/*  package variables    */
	/*  main window title		*/
	public static final String TITLE = "Motorola HVIC Libra Library v1.5.0401";
	/*  path of HVIC Libra library zip file with respect to library directory   */
	public static final String ZIPLIBPATH = new String(
		System.getProperty("user.dir") + File.separator +
	  "libs" + File.separator + "hvic_libra_library_v1p5p0401.zip");
	/*	log file path													*/
	public static final String LOGPATH = new String(System.getProperty("user.dir") +
		File.separator + "log" + File.separator + "hvic_libra.log");
	/* startup file for upgrade */
	public static final String UPGRADEPATH = new String("custom" +
		File.separator + "hvic_libra_library" + File.separator + "de" +
		File.separator + "ael" + File.separator + "startup.atf");
	/*  DESIM*/
	public static final String[] DESIM = new String[] {"DATA_FILES",
		"." + File.separator + "data;$HPEESOF_DIR" + File.separator + "custom" +
		File.separator + "hvic_libra_library" + File.separator + "data"};
	/*  path to startup.atf in hvic_libra_library	 */
	public static final String ADSLIB = new String(
		"HVIC_LIBRA_LIBRARY|$HPEESOF_DIR" + File.separator + "custom" + File.separator +
		"hvic_libra_library|de" + File.separator + "ael" + File.separator + "startup.atf");
}
