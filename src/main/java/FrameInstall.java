/*
 * Builds and runs a four-page installer window on an AWT wizard: an intro page, a page for
 * entering the simulator's root directory, a library selection page and a finish page. The
 * constructor lays out every page, wires the listeners, opens a log file and centers the frame. It
 * then hands page navigation to an InstallWizardController and shows a background frame. Each edit
 * of the directory field runs the simulator's version command and enables Next only on a matching
 * version, storing the accepted path in hpeesofDir. motLibSetup later reads hpeesofDir to label
 * the library checkbox as an install or an upgrade, and toggling that checkbox toggles Next.
 */
import com.symantec.itools.awt.GridBagConstraintsD;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Label;
import java.awt.MediaTracker;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.TextEvent;
import java.awt.event.WindowEvent;
import java.beans.PropertyVetoException;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;

import symantec.itools.awt.ImagePanel;
import symantec.itools.awt.Wizard;
import symantec.itools.awt.WrappingLabel;
import symantec.itools.net.RelativeURL;

/**
 * Top-level installer window; its single child is the wizard, so every page shares the frame's 761
 * by 650 area.
 */
public class FrameInstall extends Frame {

  /**
   * Root directory in use. The constructor seeds it from the environment, and it is overwritten
   * only when the typed directory passes the version check. motLibSetup builds its upgrade path
   * from it.
   */
  public  String hpeesofDir = "";
  public  FrameProg progress;
  public  FrameBackgnd backgnd;
  public  boolean HVInstall     = false;
  /**
   * Set by motLibSetup: true when the upgrade path under hpeesofDir does not exist, false when it
   * does.
   */
  public  boolean LDMOSInstall  = false;
  public  boolean DDLInstall    = false;
  public  boolean LibraInstall  = false;
  public  boolean PCBInstall    = false;
  public  boolean SeniorInstall = false;

  /**
   * Computed once in the constructor from the working directory; kept for the life of the frame.
   */
  private String             logPath;
  /**
   * Stays null if the file could not be opened, which writeLog checks before every write.
   */
  private FileWriter         log;

  /**
   * Created only after every page has been added. The directory, checkbox and constructor paths
   * all call setNextEnabled on it.
   */
  private InstallWizardController installWizardController;

  /**
   * Read once in the constructor to prefill the directory field.
   */
  private EnvironmentVariables envVar   = new EnvironmentVariables();

  Wizard                     installWizard = new Wizard();      // Contains the whole installer dialog, including buttons and
  // tabs
  Panel                      panelIntro = new Panel();
  ImagePanel                 imagePanelWel = new ImagePanel();
  Label                      labelWel = new Label();
  Label                      labelExit = new Label();
  Label                      labelAccess = new Label();
  WrappingLabel              wrappingLabelInstaller = new WrappingLabel();
  Label                      labelContact = new Label();
  /**
   * Zero rows and columns leave sizing to the grid bag layout. It is read-only, and setupLabels
   * fills it.
   */
  TextArea                   textAreaContact = new TextArea( "", 0, 0, TextArea.SCROLLBARS_VERTICAL_ONLY );
  // Enter ADS Directory Panel
  Panel                      panelADSDir = new Panel();
  ImagePanel                 imagePanelADSDir = new ImagePanel();
  Label                      labelADSDir = new Label();
  /**
   * Every text change is routed through SymText to textADSDir_TextValueChanged, so validation
   * reruns on each keystroke.
   */
  TextField                  textADSDir = new TextField();
  Button                     buttonADSDir = new Button();
  // Select the libraries to install/upgrade Panel
  Panel                      panelMotLib = new Panel();
  ImagePanel                 imagePanelMotSPS = new ImagePanel();
  ImagePanel                 imagePanelMotStack = new ImagePanel();
  ImagePanel                 imagePanelMotLib = new ImagePanel();
  Label                      labelMotLibs = new Label();
  ImagePanel                 imagePanelHV = new ImagePanel();
  Checkbox                   checkboxHV = new Checkbox();
  ImagePanel                 imagePanelLDMOS = new ImagePanel();
  Checkbox                   checkboxLDMOS = new Checkbox();
  Checkbox                   checkboxLibra = new Checkbox();
  Checkbox                   checkboxPCB = new Checkbox();
  Checkbox                   checkboxSenior = new Checkbox();
  Checkbox                   checkboxDDL = new Checkbox();
  ImagePanel                 imagePanelFootnote = new ImagePanel();
  Label                      labelFootnote = new Label();
  // Finish Panel
  Panel                      panelFinish = new Panel();
  Label                      labelFinish = new Label();
  WrappingLabel              wrappingLabelScript = new WrappingLabel();


  /**
   * Replaced by a fresh dialog on each Browse. The replacement copies the mode, directory and file
   * from the previous one, so browsing resumes where it left off.
   */
  FileDialog                 openADSDir = new FileDialog( this );


  public FrameInstall() {

    // Initialize dialog's content pane
    setLayout( new GridLayout( 1, 1, 0, 0 ));
    setBackground( Color.lightGray );
    setSize( 761, 650 );
    // Kept hidden while the pages are built; the last step of the constructor shows it.
    setVisible( false );





    // Intialize Wizard
    try {
      // Setter vetoes are ignored here and on every other bean property below, leaving that
      // property at its default.
      installWizard.setCombinedButton( true );
    } catch (PropertyVetoException e ) {}

    try {
      installWizard.setHelpButtonVisible( false );
    } catch (PropertyVetoException e ) {}

    // The one-by-one grid layout stretches the wizard to fill the frame. The explicit bounds only
    // matter until the first layout pass.
    add( installWizard);
    installWizard.setBounds( 0, 0, 761, 650 );







    // Initialize Intro panel
    panelIntro.setLayout( new GridBagLayout());
    // Pages are added to the wizard in the order intro, directory, library, finish.
    installWizard.add( panelIntro);
    panelIntro.setBounds( 0, 0, 761, 611 );
    panelIntro.setVisible( false );
    try {
      imagePanelWel.setStyle( 1 );
    } catch (PropertyVetoException e ) {}
    imagePanelWel.setLayout( null );
    // The arguments follow the GridBagConstraints order: column, row, width, height, x and y
    // weights, anchor, fill, insets and padding. With weightx 11 against 0 for every other cell,
    // all spare width goes to this image column, which spans rows 0 through 6.
    panelIntro.add( imagePanelWel, new GridBagConstraintsD( 0, 0, 1, 7, 11.0, 1.0, GridBagConstraintsD.WEST, GridBagConstraintsD.BOTH, new Insets( 8, 8, 8, 8 ), 0, 0 ));
    imagePanelWel.setBackground( new Color( 0, 132, 132 ));
    // The grid bag layout recomputes child positions when the panel is laid out, so this and the
    // other setBounds calls on laid-out children are only starting values.
    imagePanelWel.setBounds( 8, 8, 199, 595 );
    labelWel.setText( "Welcome To The ");
    labelWel.setAlignment( Label.CENTER );
    panelIntro.add( labelWel, new GridBagConstraintsD( 1, 0, 1, 1, 0.0, 0.0, GridBagConstraintsD.NORTH, GridBagConstraintsD.HORIZONTAL, new Insets( 8, 8, 8, 8 ), 0, 0 ));
    labelWel.setFont( new Font( "Dialog", Font.BOLD, 14 ));
    labelWel.setBounds( 223, 8, 530, 24 );
    labelExit.setText( "Exit all applications before proceeding.");
    panelIntro.add( labelExit, new GridBagConstraintsD( 1, 1, 1, 1, 0.0, 0.0, GridBagConstraintsD.NORTHWEST, GridBagConstraintsD.HORIZONTAL, new Insets( 8, 8, 8, 8 ), 0, 0 ));
    labelExit.setBounds( 223, 48, 530, 23 );
    labelAccess.setText( "Root or Administrative access is required to complete the installation process.");
    panelIntro.add( labelAccess, new GridBagConstraintsD( 1, 2, 1, 1, 0.0, 0.0, GridBagConstraintsD.NORTHWEST, GridBagConstraintsD.HORIZONTAL, new Insets( 8, 8, 8, 8 ), 0, 0 ));
    labelAccess.setBounds( 223, 87, 530, 23 );
    try {
      wrappingLabelInstaller.setText ( "The Motorola ADS Libraries require that ADS 2001 be installed and \"functional\" prior to installation of these libraries.  The directory where the installer was extracted to can be removed once the installation is complete.");
    } catch ( PropertyVetoException e ) {}
    // Row 3 holds the wrapping text, and row 4 is left empty, so the contact heading sits directly
    // below it at row 5.
    panelIntro.add ( wrappingLabelInstaller, new GridBagConstraintsD (1, 3, 1, 1, 0.0, 0.0, GridBagConstraintsD.NORTHWEST, GridBagConstraintsD.HORIZONTAL, new Insets ( 8, 8, 8, 8 ), 0, 0 ) );
    wrappingLabelInstaller.setBounds( 223, 126, 530, 90);
    labelContact.setText( "Contact Information");
    labelContact.setAlignment( Label.CENTER );
    panelIntro.add( labelContact, new GridBagConstraintsD( 1, 5, 1, 1, 0.0, 0.0, GridBagConstraintsD.NORTHWEST, GridBagConstraintsD.HORIZONTAL, new Insets( 8, 8, 0, 8 ), 0, 0 ));
    labelContact.setFont( new Font( "Dialog", Font.BOLD, 14 ));
    labelContact.setBounds( 223, 232, 530, 24 );
    textAreaContact.setEditable( false );
    // The contact area fills both ways, so it takes whatever height is left in column 1.
    panelIntro.add( textAreaContact, new GridBagConstraintsD( 1, 6, 1, 1, 0.0, 0.0, GridBagConstraintsD.CENTER, GridBagConstraintsD.BOTH, new Insets( 0, 8, 8, 8 ), 0, 0 ));
    textAreaContact.setBounds( 223, 256, 530, 347 );


    // Initialize Enter HPEESOF Directory Panel
    panelADSDir.setLayout( new GridBagLayout());
    installWizard.add( panelADSDir);
    panelADSDir.setBounds( 0, 0, 761, 572 );
    panelADSDir.setVisible( false );
    try {
      imagePanelADSDir.setStyle( 1 );
    } catch (PropertyVetoException e ) {}
    imagePanelADSDir.setLayout( null );
    // The image spans rows 0 through 3 of column 0 with no fill, so it keeps its own size.
    panelADSDir.add( imagePanelADSDir, new GridBagConstraintsD( 0, 0, 1, 4, 0.0, 0.0, GridBagConstraintsD.CENTER, GridBagConstraintsD.NONE, new Insets( 8, 8, 8, 8 ), 0, 0 ));
    imagePanelADSDir.setBounds( 8, 70, 358, 432 );
    labelADSDir.setText( "Enter The Root ADS Directory ($HPEESOF_DIR)" );
    labelADSDir.setAlignment( Label.CENTER );
    // This label has weighty 1.0 and anchor SOUTH, and the stack image at row 3 also has weighty
    // 1.0. Spare height is split above and below, keeping the label, the field and the Browse
    // button together in the middle.
    panelADSDir.add( labelADSDir, new GridBagConstraintsD( 1, 0, 2, 1, 0.0, 1.0, GridBagConstraintsD.SOUTH, GridBagConstraintsD.HORIZONTAL, new Insets( 8, 8, 0, 8 ), 0, 0 ));
    labelADSDir.setFont( new Font( "Dialog", Font.BOLD, 13 ));
    labelADSDir.setBounds( 382, 86, 371, 24 );
    // weightx 1.0 makes the text field absorb the spare width of column 1.
    panelADSDir.add( textADSDir, new GridBagConstraintsD( 1, 1, 1, 1, 1.0, 0.0, GridBagConstraintsD.NORTH, GridBagConstraintsD.HORIZONTAL, new Insets( 0, 8, 0, 8 ), 0, 0 ));
    textADSDir.setBounds( 382, 110, 371, 23 );
    buttonADSDir.setLabel( "Browse");
    panelADSDir.add( buttonADSDir, new GridBagConstraintsD( 1, 2, 1, 1, 0.0, 0.0, GridBagConstraintsD.NORTH, GridBagConstraintsD.NONE, new Insets( 8, 8, 8, 8 ), 0, 0 ));
    buttonADSDir.setBounds( 539, 141, 56, 23 );
    try {
      imagePanelMotStack.setStyle( 1 );
    } catch (PropertyVetoException e ) {}
    imagePanelMotStack.setLayout( null );
    panelADSDir.add( imagePanelMotStack, new GridBagConstraintsD( 1, 3, 1, 1, 0.0, 1.0, GridBagConstraintsD.NORTH, GridBagConstraintsD.NONE, new Insets( 8, 8, 8, 8 ), 0, 0 ));
    imagePanelMotStack.setBounds( 433, 180, 268, 306 );

    // Initialize Select the libraries to install/upgrade Panel
    panelMotLib.setLayout( new GridBagLayout());
    installWizard.add( panelMotLib);
    panelMotLib.setBounds( 0, 0, 761, 611 );
    panelMotLib.setVisible( false );
    try {
      imagePanelMotSPS.setStyle( 1 );
    } catch (PropertyVetoException e ) {}
    imagePanelMotSPS.setLayout( null );
    // The banner spans seven columns across the top row of the library page.
    panelMotLib.add( imagePanelMotSPS, new GridBagConstraintsD( 0, 0, 7, 1, 0.0, 0.0, GridBagConstraintsD.CENTER, GridBagConstraintsD.NONE, new Insets( 8, 8, 8, 8 ), 0, 0 ));
    imagePanelMotSPS.setBounds( 85, 8, 590, 132 );
    try {
      imagePanelMotLib.setStyle( 1 );
    } catch (PropertyVetoException e ) {}
    imagePanelMotLib.setLayout( null );
    // The side image covers columns 0 to 2 and rows 1 to 7, to the left of the selection label and
    // checkbox in columns 4 and 5.
    panelMotLib.add( imagePanelMotLib, new GridBagConstraintsD( 0, 1, 3, 7, 1.0, 1.0, GridBagConstraintsD.NORTH, GridBagConstraintsD.NONE, new Insets( 0, 8, 8, 8 ), 0, 0 ));
    imagePanelMotLib.setBounds( 26, 148, 331, 410 );
    labelMotLibs.setText( "Select The Motorola Library(s) To Install/Upgrade" );
    panelMotLib.add( labelMotLibs, new GridBagConstraintsD( 4, 1, 2, 1, 1.0, 1.0, GridBagConstraintsD.NORTH, GridBagConstraintsD.HORIZONTAL, new Insets( 0, 8, 8, 8 ), 0, 0 ));
    labelMotLibs.setFont( new Font( "Dialog", Font.BOLD, 13 ));
    labelMotLibs.setBounds( 391, 148, 361, 24 );
    try {
      imagePanelLDMOS.setStyle( 1 );
    } catch( PropertyVetoException e ) {}
    imagePanelLDMOS.setLayout( null );
    // The small logo sits in column 4 of row 3, beside the checkbox in column 5. A top inset of 16
    // pushes both below the heading.
    panelMotLib.add( imagePanelLDMOS, new GridBagConstraintsD( 4, 3, 1, 1, 0.0, 0.0, GridBagConstraintsD.NORTH, GridBagConstraintsD.NONE, new Insets( 16, 0, 0, 0 ), 0, 0 ));
    imagePanelLDMOS.setBounds( 391, 260, 18, 23 );
    panelMotLib.add( checkboxLDMOS, new GridBagConstraintsD( 5, 3, 1, 1, 0.0, 0.0, GridBagConstraintsD.NORTHWEST, GridBagConstraintsD.HORIZONTAL, new Insets( 16, 0, 0, 8 ), 0, 0 ));
    checkboxLDMOS.setFont( new Font( "Dialog", Font.BOLD, 12 ));
    checkboxLDMOS.setBounds( 417, 260, 335, 23 );
    try {
      imagePanelFootnote.setStyle( 1 );
    } catch( PropertyVetoException e ) {}
    imagePanelFootnote.setLayout( null );
    // The footnote logo and label share row 7 starting at column 1.
    panelMotLib.add( imagePanelFootnote, new GridBagConstraintsD( 1, 7, 1, 1, 1.0, 1.0, GridBagConstraintsD.SOUTHWEST, GridBagConstraintsD.NONE, new Insets( 8, 8, 0, 8 ), 0, 0 ));
    imagePanelFootnote.setBounds( 8, 587, 18, 23 );
    labelFootnote.setText( "Requires the Motorola Senior Components Library to be installed." );
    // A left inset of 32 starts the text past the 18-pixel logo that begins at x 8, which ends at
    // 26, so the two do not overlap.
    panelMotLib.add( labelFootnote, new GridBagConstraintsD( 1, 7, 5, 1, 1.0, 1.0, GridBagConstraintsD.SOUTH, GridBagConstraintsD.HORIZONTAL, new Insets( 8, 32, 0, 8 ), 0, 0 ));
    labelFootnote.setBounds( 32, 587, 720, 23 );



    // Initialize Finish panel
    panelFinish.setLayout( new GridBagLayout());
    installWizard.add( panelFinish);
    panelFinish.setBounds( 0, 0, 761, 611 );
    labelFinish.setText( "Congratulations The Installation Is Complete!");
    labelFinish.setAlignment( Label.CENTER );
    panelFinish.add( labelFinish, new GridBagConstraintsD( 0, 0, 1, 1, 0.0, 0.0, GridBagConstraintsD.CENTER, GridBagConstraintsD.HORIZONTAL, new Insets( 8, 8, 0, 8 ), 0, 0 ));
    labelFinish.setFont( new Font( "Dialog", Font.BOLD, 12 ));
    panelFinish.add( wrappingLabelScript, new GridBagConstraintsD( 0, 1, 1, 1, 0.0, 0.0, GridBagConstraintsD.CENTER, GridBagConstraintsD.HORIZONTAL, new Insets( 0, 16, 8, 16 ), 0, 0 ));
    wrappingLabelScript.setBounds( 8, 271, 745, 92 );
    labelFinish.setBounds( 232, 282, 297, 23 );



    // The Browse handler reads this mode back with getMode when it rebuilds the dialog.
    openADSDir.setMode( FileDialog.LOAD ); //Initialize FileDialogs


    // Each listener checks the event source before dispatching to the matching private handler.
    SymText lSymText = new SymText();
    textADSDir.addTextListener(lSymText);

    SymAction lSymAction = new SymAction();
    buttonADSDir.addActionListener(lSymAction);

    SymItem lSymItem = new SymItem();
    checkboxLDMOS.addItemListener(lSymItem);

    //Setup window action listener
    SymWindow aSymWindow = new SymWindow( this );
    this.addWindowListener(aSymWindow);

    //Setup log file
    logPath =  new StringBuffer( String.valueOf (System.getProperty( "user.dir" )) ).append( File.separator ).append( "log" ).append( File.separator ).append( "Frame.log" ).toString();
    try {
      // FileWriter without an append flag truncates an existing log. If the log directory is
      // missing it throws, and log stays null.
      log = new FileWriter( logPath );
    } catch ( IOException ie) {}

    setTitle( SMARTLibVars.TITLE );
    setIcon( SMARTLibVars.SETUPIMAGE );  // Set the image for the application
    // Labels are set before images; setupLabels also resets the checkbox label and checks the box.
    setupLabels();                         // Set labels
    setupImages();                       // Set Images
    Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
    // Centers with integer division: on a 1280 by 1024 screen the 761 by 650 frame goes to (259,
    // 187).
    setLocation( (screen.width - getBounds().width) / 2, (screen.height - getBounds().height ) / 2);
    // Create an instance of InstallWizardController and set it as the installWizard's wizard controller
    installWizardController = new InstallWizardController( installWizard, this );
    // From here on the controller decides page changes and button states.
    installWizard.setWizardController( installWizardController );
    // Create progress frame
    progress = new FrameProg( SMARTLibVars.TITLE, this );
    // Create Background frame
    backgnd = new FrameBackgnd( SMARTLibVars.TITLE, this );
    // The background frame is shown before this frame becomes visible at the end of the
    // constructor.
    backgnd.setVisible( true );

    // The field is prefilled only when the variable is set; otherwise hpeesofDir stays null until
    // a directory passes validation.
    hpeesofDir = (String) envVar.get( SMARTLibVars.HPEESOFVAR );
    if ( hpeesofDir != null )
      textADSDir.setText( hpeesofDir );

    setVisible( true );
  }

  /**
   * Opens a modal quit dialog under a new parent frame. The frame is not disposed here, so what
   * follows depends on the dialog. Any exception from it is swallowed.
   */
  private void FrameInstall_WindowClosing( WindowEvent event) {
    try {
      // Display the QuitDialog.
      new QuitDialog( new Frame(), getTitle(), true ).setVisible( true );
    } catch( Exception e ) {}
  }

  /**
   * Re-enables and re-shows the background frame, then calls toFront and requestFocus. This brings
   * the installer in front of the background frame that was just shown.
   */
  private void FrameInstall_WindowDeiconified( WindowEvent event) {
    backgnd.setEnabled( true );
    backgnd.setVisible( true );
    this.toFront();
    this.requestFocus();
  }

  /**
   * Minimizing disables the progress and background frames and hides the background one.
   */
  private void FrameInstall_WindowIconified( WindowEvent event) {
    progress.setEnabled( false );
    backgnd.setEnabled( false );
    backgnd.setVisible( false );
  }

  /**
   * Captures the current dialog's mode, directory and file before the dialog is replaced. Every
   * exception in this handler is swallowed.
   */
  private void buttonADSDir_ActionPerformed(ActionEvent event) {
    try {
      int      defMode = openADSDir.getMode();
      String   defTitle = SMARTLibVars.TITLE;
      String   defDirectory = openADSDir.getDirectory();
      String   defFile = openADSDir.getFile();
      WarningDialog warning = new WarningDialog( this, SMARTLibVars.TITLE, true );
      // The warning dialog is modal, so this blocks until it closes; the file dialog opens only if
      // it reports complete.
      warning.setVisible( true );
      if( warning.complete ) {
        // Open a file dialog.
        openADSDir = new FileDialog( this, defTitle, defMode );
        openADSDir.setDirectory( defDirectory );
        openADSDir.setFile( defFile );
        openADSDir.setVisible( true );
        // getFile is null when the dialog is cancelled, leaving the field as it was. Otherwise the
        // directory and file are joined with nothing between them, such as "/opt/" plus "tool"
        // giving "/opt/tool".
        String file = openADSDir.getFile();
        if( file != null )
          textADSDir.setText( new StringBuffer ( String.valueOf(openADSDir.getDirectory()) ).append( file ).toString() );
      }
    } catch( Exception e ) { }
  }

  /**
   * Each check or uncheck of the library box reruns the Next check.
   */
  private void checkboxLDMOS_ItemStateChanged(ItemEvent event)
  {
    libRequired();
  }

  /**
   * Enables Next while the checkbox is checked and disables it while it is unchecked.
   */
  private void libRequired()
  {
    installWizardController.setNextEnabled( checkboxLDMOS.getState() );
    installWizard.updateButtonsState();
  }

  /**
   * Construction does all the work. Any Throwable during it is printed and exits with status 1;
   * after that the AWT event thread keeps the program running.
   */
  public static void main(String args[]) {
    try {
      new FrameInstall();
    } catch ( Throwable t ) {
      System.err.println( t );
      t.printStackTrace();
      System.exit( 1 );
    }
  }

  /**
   * Calls setupLabels first, so the checkbox label is reset to the base title before the prefix is
   * added. Repeated calls give "Install X" again rather than "Install Install X", and the box ends
   * up checked.
   */
  public void motLibSetup() {
    String upgradePath;
    setupLabels();
    // Joins hpeesofDir, a separator and the library's upgrade path; whether that path exists
    // decides install versus upgrade.
    upgradePath = new StringBuffer( String.valueOf (hpeesofDir) ).append( File.separator ).append( LDMOSLibVars.UPGRADEPATH ).toString();
    //LDMOS Library
    if( !( (new File( upgradePath )).exists()) ) {
      LDMOSInstall = true;
      checkboxLDMOS.setLabel( new StringBuffer ("Install ").append( checkboxLDMOS.getLabel()).toString() );
    } else {
      LDMOSInstall = false;
      checkboxLDMOS.setLabel( new StringBuffer ("Upgrade ").append( checkboxLDMOS.getLabel()).toString() );
    }


  }

  /**
   * Blocks the calling thread, here the constructor, until the image finishes loading or fails. If
   * the wait is interrupted the icon is left unset.
   */
  public void setIcon( String iconpath ) {
    /*
    * Wait with a MediaTracker until the image is loaded fully
    * before using it as the icon.
    */

    MediaTracker tracker = new MediaTracker(this);
    Image img = Toolkit.getDefaultToolkit().getImage(iconpath);
    tracker.addImage( img, 0 );

    try {
      tracker.waitForID( 0 );
    } catch (InterruptedException e) {
      return;
    }
    setIconImage( img );
  }

  /**
   * All the URLs are resolved in one try block, so a malformed URL skips every image after it. The
   * same logo image is reused for three panels.
   */
  private void setupImages() {
    try {
      imagePanelWel.setImageURL( RelativeURL.getURL( SMARTLibVars.WELCOMEIMAGE ));
      imagePanelADSDir.setImageURL( RelativeURL.getURL( SMARTLibVars.ADSIMAGE ));
      imagePanelMotStack.setImageURL( RelativeURL.getURL( SMARTLibVars.MOTSTACKIMAGE ));
      imagePanelMotLib.setImageURL( RelativeURL.getURL( SMARTLibVars.ADSIMAGE ));
      imagePanelMotSPS.setImageURL( RelativeURL.getURL( SMARTLibVars.MOTSPSIMAGE ));
      imagePanelHV.setImageURL( RelativeURL.getURL( SMARTLibVars.DDNALOGOIMAGE ));
      imagePanelLDMOS.setImageURL( RelativeURL.getURL( SMARTLibVars.DDNALOGOIMAGE ));
      imagePanelFootnote.setImageURL( RelativeURL.getURL( SMARTLibVars.DDNALOGOIMAGE ));

    } catch ( MalformedURLException e ) {
    } catch ( PropertyVetoException e ) { }
  }

  /**
   * Sets labelWel and textAreaContact, and resets the checkbox label and state. Repeated calls
   * leave the welcome line and the contact text as the first call set them.
   */
  private void setupLabels() {
    labelWel.setText( new StringBuffer ("Welcome To The ").append( SMARTLibVars.TITLE ).toString() );
    // setText replaces the whole text before the appends that follow, so each call rebuilds the
    // contact block instead of adding to it.
    textAreaContact.setText( new StringBuffer ( SMARTLibVars.TITLE ).append( "\n" ).toString() );
    textAreaContact.append( "Pat Example\n" );
    textAreaContact.append( "support@installer.example\n" );
    textAreaContact.append( "(555) 555-0100\n\n" );
    checkboxLDMOS.setLabel( LDMOSLibVars.TITLE );
    // Every call leaves the box checked, including the call from motLibSetup.
    checkboxLDMOS.setState( true );
  }

  /**
   * Validates the typed directory. Next is enabled only when the system file exists under it and
   * the simulator reports the expected version. On any other outcome Next is disabled, except when
   * an interrupt error occurs, which leaves the button unchanged.
   */
  private void textADSDir_TextValueChanged(TextEvent event)
  {
    //Read file location
    String adsDir = textADSDir.getText();
    //lastSep takes the location of the last separator character of the string
    int lastSep = adsDir.lastIndexOf( File.separator , adsDir.length() );
    //nextLastSep takes the location of the separator character preceding lastSep
    int nextLastSep = adsDir.lastIndexOf( File.separator , lastSep - 1 );

    //Set up the environment variables and simulator command for the OS you are running
    String [] myEnvVars = null;
    // Stays empty unless os.name matches one of the known systems exactly.
    String simcmd = new String("");
    String OSname = System.getProperty( "os.name" );
    // Exact os.name matches only. Any other OS keeps simcmd empty and no environment array, so exec
    // is asked to run the bin directory itself, fails, and Next is disabled.
    if( (OSname.compareTo( SMARTLibVars.WIN9X ) == 0) || (OSname.compareTo( SMARTLibVars.WINNT ) == 0) ) {
      myEnvVars = new String[2];
      // Prepends the bin and library directories under the typed root to PATH, and sets the root
      // variable to the typed text.
      myEnvVars[0] = new StringBuffer ("PATH=").append( adsDir ).append( File.separator ).append( "bin;").append( adsDir ).append( File.separator ).append( "hptolemy" ).append( File.separator ).append( "lib.win32;%PATH%" ).toString();
      myEnvVars[1] = new StringBuffer ("HPEESOF_DIR=").append( adsDir ).toString();
      simcmd = "hpeesofsim.exe";
    } else if( OSname.compareTo( SMARTLibVars.SOLARIS ) == 0 ) {
      myEnvVars = new String[3];
      myEnvVars[0] = new StringBuffer ("PATH=").append( adsDir ).append( File.separator ).append( "bin:$PATH" ).toString();
      myEnvVars[1] = new StringBuffer ("LD_LIBRARY_PATH=").append( adsDir ).append( File.separator ).append( "lib" ).append( File.separator ).append( "sun56:" ).append( adsDir ).append( File.separator ).append( "hptolemy" ).append( File.separator ).append( "lib.sun56:$LD_LIBRARY_PATH" ).toString();
      myEnvVars[2] = new StringBuffer ("HPEESOF_DIR=").append( adsDir ).toString();
      simcmd = "hpeesofsim";
    } else if( OSname.compareTo( SMARTLibVars.HPUX ) == 0 ) {
      myEnvVars = new String[3];
      myEnvVars[0] = new StringBuffer ("PATH=").append( adsDir ).append( File.separator ).append( "bin:$PATH" ).toString();
      myEnvVars[1] = new StringBuffer ("SHLIB_PATH=").append( adsDir ).append( File.separator ).append( "bin:" ).append( adsDir ).append( File.separator).append("hptolemy" ).append( File.separator ).append( "lib.hpux10:" ).append( adsDir ).append( File.separator ).append( "lib" ).append( File.separator ).append( "hpux10" ).toString();
      myEnvVars[2] = new StringBuffer ("HPEESOF_DIR=").append( adsDir ).toString();
      simcmd = "hpeesofsim";
    }
    // Used only by the version check below.
    Runtime myRuntime = Runtime.getRuntime();

    // Checked before any file access, so an empty field never reaches exec.
    if( adsDir.compareTo( "") == 0 ) {
      //No file entered gray out Next button and return
      writeLog( "adsDir is blank\n" );
      installWizardController.setNextEnabled( false );
      installWizard.updateButtonsState();
      return;
    } else if( (adsDir.endsWith( File.separator )) && ((lastSep - nextLastSep) == 1) ) {
      //Last character is File.separator gray out Next button and return
      writeLog( "adsDir ends with file separator\n" );
      installWizardController.setNextEnabled( false );
      installWizard.updateButtonsState();
      return;
    } else {
      // The system file must exist under the root before the simulator is run at all.
      String testfile = new StringBuffer ( String.valueOf(adsDir) ).append( File.separator ).append( SMARTLibVars.ADSSYSFILE ).toString();
      File testf = new File( testfile );
      if( testf.exists() ) {
        Process proc;

        try {
          // Runs bin/<simcmd> -version under the root with the environment built above.
          proc = myRuntime.exec( new StringBuffer( String.valueOf(adsDir) ).append( File.separator ).append( "bin" ).append( File.separator ).append( simcmd ).append( " -version" ).toString(), myEnvVars );
          // Waits for the process to exit before reading, then takes at most 200 bytes from each
          // stream.
          proc.waitFor();
          String err_line,version_line;
          byte[] version_bytes = new byte[200];
          byte[] err_bytes = new byte[200];
          InputStream inputstream = proc.getInputStream();
          InputStream errstream = proc.getErrorStream();
          inputstream.read( version_bytes );
          errstream.read( err_bytes );
          inputstream.close();
          errstream.close();
          // trim also strips the zero bytes left at the end of the 200-byte buffer when the output
          // is shorter.
          version_line = new String(version_bytes).trim();
          err_line = new String(err_bytes).trim();
          writeLog( new StringBuffer("This is errline from check version:").append( err_line ).append( "\n" ).toString() );
          writeLog( new StringBuffer("this is version line: ").append( version_line ).append( "\n" ).toString() );
          // Only output beginning with this exact version prefix is accepted.
          if( version_line.startsWith( "HPEESOFSIM  (ver. \"170\" rev. \"200\" -- " ) ) {
            installWizardController.setNextEnabled( true );
            installWizard.updateButtonsState();
            // The accepted directory is recorded only on this path; every other outcome leaves
            // hpeesofDir unchanged.
            hpeesofDir = textADSDir.getText();
          } else {
            installWizardController.setNextEnabled( false );
            installWizard.updateButtonsState();
          }
        } catch ( IOException ioe ) {
          // The simulator could not be run, so the directory is not validated.
          installWizardController.setNextEnabled( false );
          installWizard.updateButtonsState();
        } catch ( InterruptedException ine ) {
        } catch ( SecurityException sece ) {
          // A security failure when starting the process ends the whole installer with status 1.
          System.err.println( sece );
          sece.printStackTrace();
          System.exit( 1 );
        }
      } else {
        // Missing system file under the typed root, so Next is disabled without running anything.
        installWizardController.setNextEnabled( false );
        installWizard.updateButtonsState();
      }
    }
  }

  /**
   * Each write is flushed at once, so logged lines reach the file even if the program exits right
   * after. Write failures are ignored.
   */
  private void writeLog( String text )
  {
    // The log file may not have been opened
    if ( log == null )
      return;
    try {
      log.write( text );
      log.flush();
    } catch ( IOException ie ) {}
  }

  /**
   * Routes text events from the directory field to its validation handler.
   */
  class SymText implements java.awt.event.TextListener
  {
    public void textValueChanged(java.awt.event.TextEvent event)
    {
      Object object = event.getSource();
      if (object == textADSDir)
        textADSDir_TextValueChanged(event);
    }
  }

  /**
   * Routes item events from the library checkbox to libRequired.
   */
  class SymItem implements java.awt.event.ItemListener
  {
    public void itemStateChanged(java.awt.event.ItemEvent event)
    {
      Object object = event.getSource();
      if (object == checkboxLDMOS)
        checkboxLDMOS_ItemStateChanged(event);
    }
  }


  /**
   * Routes Browse button clicks to the file-dialog handler.
   */
  class SymAction implements java.awt.event.ActionListener
  {
    public void actionPerformed(java.awt.event.ActionEvent event)
    {
      Object object = event.getSource();
      if (object == buttonADSDir)
        buttonADSDir_ActionPerformed(event);
    }
  }

  /**
   * Forwards close, minimize and restore events of the given frame to its private handlers; events
   * from any other window are ignored.
   */
  static class SymWindow extends java.awt.event.WindowAdapter
  {
    SymWindow( FrameInstall frame ) {
      this.frame = frame;
    }
    public void windowClosing(java.awt.event.WindowEvent event)
    {
      Object object = event.getSource();
      if (object == frame)
        frame.FrameInstall_WindowClosing(event);
    }

    public void windowDeiconified(java.awt.event.WindowEvent event)
    {
      Object object = event.getSource();
      if (object == frame)
        frame.FrameInstall_WindowDeiconified(event);
    }

    public void windowIconified(java.awt.event.WindowEvent event)
    {
      Object object = event.getSource();
      if (object == frame)
        frame.FrameInstall_WindowIconified(event);
    }

    private final FrameInstall frame;
  }




}
