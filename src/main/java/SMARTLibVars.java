import java.io.File;

/**
 * class SMARTLibVars
 * has the constants for the installer
 */
public class SMARTLibVars {
	/**
	 * Constants shared by all library installs. DESIM is three name-value pairs; the LOCAL_AEL
	 * value names DESIGN_KIT_DIRECTORY with a % prefix, so renaming one means renaming the other.
	 * LOCALDESIMPATH is fixed from user.dir; the other config paths are relative. The tmp$ and
	 * bak$ paths sit beside the file they shadow: de_sim in custom/config, ads in
	 * custom/design_kit.
	 */
	public void vcInit() {}
	/*  main window title		*/
	public static final String TITLE = "Motorola WISD ADS Library Installer 1.8";
	/*  path to images needed for wizard pages   */
	public static final String SETUPIMAGE = new String("images" + File.separator +
		"setup.gif");
	/**
	 * Image paths are relative and resolve against the working directory when opened.
	 */
	public static final String WELCOMEIMAGE = new String("images" + File.separator +
		"welcome.gif");
	public static final String ADSIMAGE = new String("images" + File.separator +
		"ads.gif");
	public static final String MOTSTACKIMAGE = new String("images" + File.separator +
		"motstack.gif");
	public static final String MOTSPSIMAGE = new String("images" + File.separator +
		"motsps.gif");
	public static final String DDNALOGOIMAGE = new String("images" + File.separator +
		"ddnalogo.gif");
	public static final String DDNAIMAGE = new String("images" + File.separator +
		"ddna.gif");
	public static final String MOTWINGIMAGE = new String("images" + File.separator +
		"motwing.gif");
	/*	symbol used in registry for HPEESOF_DIR					*/
	public static final String HPEESOFVAR = "HPEESOF_DIR";
	/*	de_sim.cfg path relative to ADS_install_dir					*/
	public static final String ADSSYSFILE = new String("config" +
		File.separator +	"de_sim.cfg");
	/*	de_sim.cfg entries needed for senior components and LDMOS 	*/
	public static final String[] DESIM = new String[] {"DESIGN_KIT_DIRECTORY",
		"$HPEESOF_DIR" + File.separator + "design_kit",
		"LOCAL_AEL", "%DESIGN_KIT_DIRECTORY" + File.separator + "design_kit_project_attach",
		"DESIGN_KIT_NO_MENU", "FALSE"};
	/*  path to local copy of de_sim.cfg	 */
	public static final String LOCALDESIMPATH = new String(
		System.getProperty("user.dir") + File.separator +
		"libs" + File.separator + "de_sim.cfg");
	/*  path to installation of de_sim.cfg	 */
	public static final String DESIMPATH = new String("custom" +
		File.separator + "config" +	File.separator + "de_sim.cfg");
	/*	path to tempoary de_sim.cfg											*/
	public static final String DESIMTMPPATH = new String("custom" +
		File.separator + "config" +	File.separator + "de_sim.tmp$");
	/*	path to back up de_sim.cfg										*/
	public static final String DESIMBAKPATH = new String("custom" +
		File.separator + "config" +	File.separator + "de_sim.bak$");
	/*	path to ads.lib relative to ADS_install_dir					*/
	public static final String ADSLIBPATH = new String("custom" +
		File.separator + "design_kit" +	File.separator + "ads.lib");
	/*	path to tempoary ads.lib layered installs											*/
	public static final String ADSLIBTMPPATH = new String("custom" +
		File.separator + "design_kit" +	File.separator + "ads.tmp$");
	/*	path to back up ads.lib layered installs											*/
	public static final String ADSLIBBAKPATH = new String("custom" +
		File.separator + "design_kit" +	File.separator + "ads.bak$");
	/*	path to hpeesofsess.cfg relative to ADS_installation_dir					*/
	public static final String HPEESOFSESSPATH = new String("custom" +
		File.separator + "config" +	File.separator + "hpeesofsess.cfg");
	/*	path to backup hpeesofsess.cfg relative to ADS_installation_dir					*/
	public static final String HPEESOFSESSBAKPATH = new String("custom" +
		File.separator + "config" +	File.separator + "hpeesofsess.bak$");
	/*	constants for determining the OS													*/
	public static final String WIN9X = "Windows 95";
	/**
	 * Compared with os.name by exact match, so case and the full release name must agree.
	 */
	public static final String WINNT = "Windows NT";
	public static final String SOLARIS = "Solaris";
	public static final String HPUX = "HP-UX";
	/*	the contact names & emails.    */
	public static final String HVCONTACTNAME = "Alex R. Morgan";
	/**
	 * Each contact is a name, email and phone triple; the HV and Senior/LDMOS triples share the
	 * same email and phone.
	 */
	public static final String HVCONTACTEMAIL = "Alex.Morgan@mail.example";
	public static final String HVCONTACTPH = "(555) 555-0100";
	public static final String SENLDMOSCONTACTNAME = "Alex Morgan";
	public static final String SENLDMOSCONTACTEMAIL = "Alex.Morgan@mail.example";
	public static final String SENLDMOSCONTACTPH = "(555) 555-0100";
	public static final String DDLCONTACTNAME = "Jordan Lee";
	public static final String DDLCONTACTEMAIL = "Jordan.Lee@mail.example";
	public static final String DDLCONTACTPH = "(555) 555-0101";
}
