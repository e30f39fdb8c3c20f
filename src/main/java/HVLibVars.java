import java.io.File;

/**
 * class HVLibVars
 * has the constants for the HVIC SMART Library.
 */
public class HVLibVars {
	/**
	 * Same layout as the other library constant classes. ADSLIB here is a single entry with no
	 * trailing newline, and the library name HV_SMARTLIB differs from its directory
	 * hv_smartlib_v2p8. UPGRADEPATH is relative, with no leading separator.
	 */
	public void vcInit() {}
	/*  package variables    */
	/*  main window title		*/
	public static final String TITLE = "Motorola HVIC SMART Library 2.8";
	/*  path of HVIC SMART library zip file with respect to library directory   */
	public static final String ZIPLIBPATH = new String(
		System.getProperty("user.dir") + File.separator +
	 	"libs" + File.separator + "hv_smartlib_v2p8.zip");
	/*	log file path													*/
	public static final String LOGPATH = new String(System.getProperty("user.dir") +
		File.separator + "log" + File.separator + "hv_v2p8.log");
	/* startup file for upgrade */
	public static final String UPGRADEPATH = new String("custom" +
		File.separator + "hv_smartlib_v2p8" + File.separator + "de" + File.separator +
		"ael" + File.separator + "startup.atf");
	/*  DESIM */
	public static final String[] DESIM = new String[] {"USER_MENU_FUNCTION_LIST", "app_add_hv_smartlib_menus"};
	/*  path to startup.atf in hv_smartlib_v2p8	 */
	public static final String ADSLIB = new String(
		"HV_SMARTLIB|$HPEESOF_DIR" + File.separator + "custom" + File.separator +
		"hv_smartlib_v2p8|de" + File.separator + "ael" + File.separator + "startup.atf");
}
