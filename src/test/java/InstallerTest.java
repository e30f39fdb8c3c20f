/*
 * Runs the installer end to end through its AWT widgets. Each test builds a FrameInstall on the
 * event thread, drives the wizard by setting the directory field and dispatching button events,
 * then checks labels, button states and the files written into a fresh copy of stubs/ads. The
 * helpers chain in a fixed order: start, Next, type the directory, Next to reach the library page,
 * and one more Next to install. Files are handled as raw bytes in the platform charset, and modes
 * are read as POSIX permissions, which needs a file system that supports them.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.Vector;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Drives the installer as the program joins it: a FrameInstall, its InstallWizardController and
 * wizard, on a copy of stubs/ads in a temporary folder.
 */
public class InstallerTest {

  /**
   * The intro page must show these strings verbatim, including the two newlines that end CONTACT.
   */
  static final String WELCOME = "Welcome To The Motorola WISD ADS Library Installer 1.8";
  static final String CONTACT = "Motorola WISD ADS Library Installer 1.8\nPat Example\n"
      + "support@installer.example\n(555) 555-0100\n\n";
  /**
   * The last entry of the rewritten SITE_AEL line; when the vapi runtime file exists, its path and
   * a semicolon come before it.
   */
  static final String SITE_AEL = "%DESIGN_KIT_DIRECTORY/design_kit_startup";

  /**
   * JUnit gives each test its own temporary folder and deletes it afterwards, so every adsCopy is
   * a separate tree.
   */
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  private Vector<FrameInstall> frames = new Vector<FrameInstall>();

  /**
   * The progress and backdrop windows are Frames with no owner, so each is disposed explicitly
   * alongside the installer frame.
   */
  @After public void disposeFrames() {
    for (int i = 0; i < frames.size(); i++) {
      FrameInstall frame = frames.elementAt(i);
      frame.progress.dispose();
      frame.backgnd.dispose();
      frame.dispose();
    }
  }

  /**
   * Back is disabled on page 0, and the progress window stays hidden while the backdrop is shown.
   */
  @Test public void startShowsTheIntroPage() throws Exception {
    FrameInstall frame = start();
    assertEquals(WELCOME, frame.labelWel.getText());
    assertEquals(CONTACT, frame.textAreaContact.getText());
    assertTrue(frame.panelIntro.isVisible());
    assertFalse(frame.panelADSDir.isVisible());
    assertFalse(button(frame, "Back").isEnabled());
    assertFalse(frame.progress.isVisible());
    assertTrue(frame.backgnd.isVisible());
  }

  /**
   * Each round retypes the good path first, so every rejection is seen as a change from an enabled
   * Next. hpeesofDir must keep the last accepted path through a rejection. The rejected entries
   * are an empty string, the good path with a trailing double slash, an empty folder, and a tree
   * whose simulator script prints a different version line.
   */
  @Test public void directoryCheckEnablesNextOnlyForAWorkingAdsTree() throws Exception {
    File ads = adsCopy();
    File otherVersion = adsCopy();
    // This copy differs from the good one only in the output of this script.
    write(new File(otherVersion, "bin/hpeesofsim"),
        "#!/bin/sh\necho 'HPEESOFSIM  (ver. \"160\" rev. \"100\" -- older)'\n");
    String[] rejected = {"", ads.getPath() + "//", tmp.newFolder().getPath(), otherVersion.getPath()};
    FrameInstall frame = start();
    click(frame, "Next");
    for (int i = 0; i < rejected.length; i++) {
      type(frame, ads.getPath());
      assertTrue(button(frame, "Next").isEnabled());
      assertEquals(ads.getPath(), frame.hpeesofDir);
      type(frame, rejected[i]);
      assertFalse(rejected[i], button(frame, "Next").isEnabled());
      assertEquals(ads.getPath(), frame.hpeesofDir);
    }
  }

  /**
   * The checkbox label and LDMOSInstall follow the upgrade marker file: without it the page reads
   * Install and the flag is true; with it, Upgrade and false. Back then Next prepares the page
   * again, so the new file is noticed.
   */
  @Test public void libraryPageOffersInstallThenUpgrade() throws Exception {
    File ads = adsCopy();
    FrameInstall frame = libraryPage(ads);
    assertEquals("Install Motorola LDMOS Model Library v2001.1001", frame.checkboxLDMOS.getLabel());
    assertTrue(frame.LDMOSInstall);
    write(new File(ads, LDMOSLibVars.UPGRADEPATH), "");
    click(frame, "Back");
    click(frame, "Next");
    assertEquals("Upgrade Motorola LDMOS Model Library v2001.1001", frame.checkboxLDMOS.getLabel());
    assertFalse(frame.LDMOSInstall);
    assertEquals(WELCOME, frame.labelWel.getText());
    assertEquals(CONTACT, frame.textAreaContact.getText());

    // Next is disabled by hand first, so Next being enabled afterwards comes from the checkbox's
    // item listener.
    frame.installWizard.setNextEnabled(false);
    frame.installWizard.updateButtonsState();
    EventQueue.invokeAndWait(() -> frame.checkboxLDMOS.dispatchEvent(new ItemEvent(frame.checkboxLDMOS,
        ItemEvent.ITEM_STATE_CHANGED, frame.checkboxLDMOS, ItemEvent.DESELECTED)));
    assertTrue(button(frame, "Next").isEnabled());
  }

  /**
   * After a fresh install, scripts and the binary end up rwxr-xr-x and the marker ends up
   * rw-r--r--. hpeesofsess holds the session line plus a newline, and both bars stand at 100.
   */
  @Test public void installOnAFreshTree() throws Exception {
    File ads = adsCopy();
    FrameInstall frame = installInto(ads);
    assertTrue(frame.panelFinish.isVisible());
    assertEquals(read(new File("libs/de_sim.cfg")), read(new File(ads, SMARTLibVars.DESIMPATH)));
    assertEquals(LDMOSLibVars.ADSLIB, read(new File(ads, SMARTLibVars.ADSLIBPATH)));
    File lib = new File(ads, "custom/ADS_MOT_LIBRARY");
    assertEquals("rwxr-xr-x", mode(new File(lib, "de/ael")));
    assertEquals("rw-r--r--", mode(new File(ads, LDMOSLibVars.UPGRADEPATH)));
    assertEquals("rwxr-xr-x", mode(new File(lib, "senior_objects/hpeesofsim.sun")));
    assertEquals(LDMOSLibVars.HPEESOFSESSSOL + "\n", read(new File(ads, SMARTLibVars.HPEESOFSESSPATH)));
    assertEquals(100, frame.progress.progressBarCurr.getValue());
    assertEquals(100, frame.progress.progressBarTotal.getValue());
    assertTrue(frame.isVisible());
    assertFalse(frame.progress.isVisible());
  }

  /**
   * Runs with vapi 0 (no vapi_runtime.atf) and vapi 1 (with it). The old de_sim.cfg is backed up
   * verbatim. In the new file, the comment and OTHER_SETTING stay in place, while
   * DESIGN_KIT_NO_MENU is rewritten without spaces as FALSE. Three pairs are appended; with vapi
   * 1, SITE_AEL starts with the runtime path and a semicolon.
   */
  @Test public void upgradeSetsTheDesimPairsAndKeepsTheOtherLines() throws Exception {
    String old = "# site settings\nDESIGN_KIT_NO_MENU = TRUE\nOTHER_SETTING=1\n";
    for (int vapi = 0; vapi < 2; vapi++) {
      File ads = adsCopy();
      write(new File(ads, LDMOSLibVars.UPGRADEPATH), "");
      write(new File(ads, SMARTLibVars.DESIMPATH), old);
      if (vapi == 1)
        write(new File(ads, "designguides/ael/vapi_runtime.atf"), "");
      installInto(ads);
      assertEquals(old, read(new File(ads, SMARTLibVars.DESIMBAKPATH)));
      assertEquals("# site settings\nDESIGN_KIT_NO_MENU=FALSE\nOTHER_SETTING=1\n"
          + "DESIGN_KIT_DIRECTORY=$HPEESOF_DIR/design_kit\n"
          + "LOCAL_AEL=%DESIGN_KIT_DIRECTORY/design_kit_project_attach\n"
          + "SITE_AEL=" + (vapi == 1 ? "{$HPEESOF_DIR}/designguides/ael/vapi_runtime;" : "") + SITE_AEL + "\n",
          read(new File(ads, SMARTLibVars.DESIMPATH)));
    }
  }

  /**
   * The old ADS_MOT_LIBRARY line is dropped, the other lines keep their order, and ADSLIB is
   * appended last. The second run must give the same text, and the backup must still hold the
   * contents from before the first run.
   */
  @Test public void adsLibMergeKeepsOtherLinesAndBacksUpOnce() throws Exception {
    File ads = adsCopy();
    File adsLib = new File(ads, SMARTLibVars.ADSLIBPATH);
    String kept = "; Motorola libraries\n\nOTHER_LIB|$HPEESOF_DIR/custom/other|de/ael/startup.atf\n";
    String old = kept + "ADS_MOT_LIBRARY|$HPEESOF_DIR/custom/old|de/ael/startup.atf\nLAST_LIB|x|y.atf\n";
    write(adsLib, old);
    installInto(ads);
    assertEquals(kept + "LAST_LIB|x|y.atf\n" + LDMOSLibVars.ADSLIB + "\n", read(adsLib));
    // Removing the marker sends the second run down the Install path again.
    new File(ads, LDMOSLibVars.UPGRADEPATH).delete();
    installInto(ads);
    assertEquals(kept + "LAST_LIB|x|y.atf\n" + LDMOSLibVars.ADSLIB + "\n", read(adsLib));
    assertEquals(old, read(new File(ads, SMARTLibVars.ADSLIBBAKPATH)));
  }

  /**
   * The backup keeps the first contents across both runs, while the file itself ends as the
   * session line.
   */
  @Test public void hpeesofsessIsBackedUpOnceThenReplaced() throws Exception {
    File ads = adsCopy();
    File sess = new File(ads, SMARTLibVars.HPEESOFSESSPATH);
    write(sess, "HPEESOFSIM_BIN=first\n");
    installInto(ads);
    write(sess, "HPEESOFSIM_BIN=second\n");
    installInto(ads);
    assertEquals("HPEESOFSIM_BIN=first\n", read(new File(ads, SMARTLibVars.HPEESOFSESSBAKPATH)));
    assertEquals(LDMOSLibVars.HPEESOFSESSSOL + "\n", read(sess));
  }

  /**
   * Two ways to fail are covered: an ads lib line that is just a bar, and a plain file where the
   * library directory goes. Each must leave the frame visible and enabled with Cancel usable, and
   * the malformed ads lib must remain unchanged.
   */
  @Test public void failedInstallIsReportedAndKeepsAdsLib() throws Exception {
    File badLine = adsCopy();
    String old = "FIRST_LIB|a|b.atf\n|\nLAST_LIB|c|d.atf\n";
    write(new File(badLine, SMARTLibVars.ADSLIBPATH), old);
    File fileInTheWay = adsCopy();
    write(new File(fileInTheWay, "custom/ADS_MOT_LIBRARY"), "");
    File[] failing = {badLine, fileInTheWay};
    for (int i = 0; i < failing.length; i++) {
      FrameInstall frame = installInto(failing[i]);
      assertTrue(frame.labelFinish.getText().startsWith("The Installation Failed!"));
      assertTrue(frame.isVisible());
      assertTrue(frame.isEnabled());
      assertFalse(frame.progress.isVisible());
      assertTrue(button(frame, "Cancel").isEnabled());
    }
    assertEquals(old, read(new File(badLine, SMARTLibVars.ADSLIBPATH)));
  }

  /**
   * A directory at the log path makes the log impossible to open as a file, and the install must
   * still finish. The earlier delete clears any previous log so that mkdir succeeds.
   */
  @Test public void installCompletesWithoutItsLogFile() throws Exception {
    File log = new File(LDMOSLibVars.LOGPATH);
    log.delete();
    log.mkdir();
    try {
      File ads = adsCopy();
      FrameInstall frame = installInto(ads);
      assertEquals("Congratulations The Installation Is Complete!", frame.labelFinish.getText());
      assertEquals(LDMOSLibVars.HPEESOFSESSSOL + "\n", read(new File(ads, SMARTLibVars.HPEESOFSESSPATH)));
    } finally {
      log.delete();
    }
  }

  /**
   * os.name is changed after the directory was accepted. Next then fails without writing
   * hpeesofsess, and the directory page refuses even a fresh good tree. The finally block resets
   * os.name for later tests in this JVM.
   */
  @Test public void otherOperatingSystemsAreRefused() throws Exception {
    File ads = adsCopy();
    FrameInstall frame = libraryPage(ads);
    System.setProperty("os.name", "Linux");
    try {
      click(frame, "Next");
      assertTrue(frame.labelFinish.getText().startsWith("The Installation Failed!"));
      assertFalse(new File(ads, SMARTLibVars.HPEESOFSESSPATH).exists());
      click(frame, "Back");
      click(frame, "Back");
      type(frame, adsCopy().getPath());
      assertFalse(button(frame, "Next").isEnabled());
    } finally {
      System.setProperty("os.name", "Solaris");
    }
  }

  /* Goes through the wizard to the finish page, installing or upgrading the library in ads. */
  private FrameInstall installInto(File ads) throws Exception {
    FrameInstall frame = libraryPage(ads);
    click(frame, "Next");
    return frame;
  }

  /* Goes through the wizard to the library page, with ads as the ADS directory. */
  private FrameInstall libraryPage(File ads) throws Exception {
    FrameInstall frame = start();
    click(frame, "Next");
    type(frame, ads.getPath());
    click(frame, "Next");
    return frame;
  }

  /**
   * A lambda cannot assign a local, so the one-element array carries the frame out. Recording it
   * lets disposeFrames clean up.
   */
  private FrameInstall start() throws Exception {
    FrameInstall[] frame = new FrameInstall[1];
    EventQueue.invokeAndWait(() -> frame[0] = new FrameInstall());
    frames.addElement(frame[0]);
    return frame[0];
  }

  /**
   * The empty second invokeAndWait returns only after the events that setText posted have been
   * handled, so the caller then sees Next in its updated state.
   */
  private static void type(FrameInstall frame, String text) throws Exception {
    EventQueue.invokeAndWait(() -> frame.textADSDir.setText(text));
    EventQueue.invokeAndWait(() -> {});
  }

  /**
   * Dispatching ACTION_PERFORMED directly works whether or not the frame is on screen, and
   * invokeAndWait returns after the listeners have run.
   */
  private static void click(FrameInstall frame, String label) throws Exception {
    Button button = button(frame, label);
    EventQueue.invokeAndWait(() -> button.dispatchEvent(
        new ActionEvent(button, ActionEvent.ACTION_PERFORMED, label)));
  }

  /* The wizard's button that reads label. */
  private static Button button(Container container, String label) {
    // Depth-first search in component order; returns the first match, or null when no button has
    // that label.
    Component[] components = container.getComponents();
    for (int i = 0; i < components.length; i++) {
      if (components[i] instanceof Button && label.equals(((Button) components[i]).getLabel()))
        return (Button) components[i];
      if (components[i] instanceof Container) {
        Button button = button((Container) components[i], label);
        if (button != null)
          return button;
      }
    }
    return null;
  }

  /**
   * Files.walk yields each directory before its contents, so targets exist before files are copied
   * into them. COPY_ATTRIBUTES keeps the executable bits, and the root is skipped because
   * newFolder already made it.
   */
  private File adsCopy() throws IOException {
    Path from = new File("stubs/ads").toPath();
    Path to = tmp.newFolder().toPath();
    try (Stream<Path> paths = Files.walk(from)) {
      for (Path p : (Iterable<Path>) paths::iterator)
        if (!p.equals(from))
          Files.copy(p, to.resolve(from.relativize(p)), StandardCopyOption.COPY_ATTRIBUTES);
    }
    return to.toFile();
  }

  private static String mode(File file) throws IOException {
    // Gives the form compared against, for example "rwxr-xr-x".
    return PosixFilePermissions.toString(Files.getPosixFilePermissions(file.toPath()));
  }

  private static String read(File file) throws IOException {
    return new String(Files.readAllBytes(file.toPath()));
  }

  private static void write(File file, String text) throws IOException {
    // Creates missing parent directories so a nested path can be written; Files.write truncates an
    // existing file.
    file.getParentFile().mkdirs();
    Files.write(file.toPath(), text.getBytes());
  }
}
