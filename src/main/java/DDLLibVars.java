import java.io.File;

/**
 * class DDLLibVars
 * has the constants for the DDL library
 */
public class DDLLibVars {
	/**
	 * Holds only static constants; vcInit does nothing. ZIPLIBPATH and LOGPATH are fixed from
	 * user.dir when the class loads, so with user.dir /opt/inst the zip is
	 * /opt/inst/libs/DDL_Libraries_063001.zip. ADSLIB holds four newline-separated entries of
	 * three pipe-separated fields, and $HPEESOF_DIR stays literal text.
	 */
	public void vcInit() {}
	/*  package variables    */
	/*  main window title		*/
	public static final String TITLE = "Motorola DDL Library 063001";
	/*  path of DDL library zip file with respect to library directory   */
	public static final String ZIPLIBPATH = new String(
		System.getProperty("user.dir") + File.separator +
	  "libs" + File.separator + "DDL_Libraries_063001.zip");
	/*	log file path													*/
	public static final String LOGPATH = new String(System.getProperty("user.dir") +
		File.separator + "log" + File.separator + "ddl.log");
	/* startup file for upgrade */
	public static final String UPGRADEPATH = new String("custom" +
		File.separator + "DDL_Senior" + File.separator + "de" + File.separator +
		"ael" + File.separator + "DDL_Senior_lib.atf");
	/*  DESIM */
	public static final String[] DESIM = new String[] {"USER_MENU_FUNCTION_LIST", "app_add_DDL_menu"};
	/*  ads.lib entries for the DDL libraries	 */
	public static final String ADSLIB = new String(
		"DDL_Senior|$HPEESOF_DIR" + File.separator + "custom" + File.separator +
		"DDL_Senior|de" + File.separator + "ael" + File.separator + "DDL_Senior_lib.atf\n" +
		"LV_Phemt2|$HPEESOF_DIR" + File.separator + "custom" + File.separator +
		"LV_Phemt2|de" + File.separator + "ael" + File.separator + "LV_Phemt2_lib.atf\n" +
		"HV_Phemt2|$HPEESOF_DIR" + File.separator + "custom" + File.separator +
		"HV_Phemt2|de" + File.separator + "ael" + File.separator + "HV_Phemt2_lib.atf\n" +
		"HBT|$HPEESOF_DIR" + File.separator + "custom" + File.separator +
		"HBT|de" + File.separator + "ael" + File.separator + "HBT_lib.atf");
}
