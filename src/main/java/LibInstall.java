/*
 * Installs or upgrades a library under the hpeesof directory, driving the labels and bars of a
 * FrameProg while it works and writing each step to a log. The constructor resets the bars,
 * chooses the library's paths and DE_SIM name/value pairs, and opens the log. libInstall then
 * resolves the target files and runs either install or upgrade. Both update DE_SIM.CFG through a
 * Perl script and extract the library zip under custom, running a permissions script for each
 * entry; install also merges the library's line into an existing ADS.LIB. Each bar update pumps
 * pending AWT events so the frame can repaint while this work holds the calling thread. Call
 * libInstall once per instance, since it prefixes upgradeFile with hpeesof and closes the log.
 */
import java.awt.AWTEvent;
import java.awt.EventQueue;
import java.awt.Toolkit;
import java.beans.PropertyVetoException;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Date;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import symantec.itools.awt.util.ProgressBar;

public class LibInstall {

  /**
   * Frame whose labels and two bars are set throughout; the constructor resets both bars to 0
   * before anything else runs.
   */
  private FrameProg           progress;
  /**
   * Used by updateProgressBar to take pending AWT events off the system queue after each bar
   * change.
   */
  private EvtQueue            evtQueue = new EvtQueue(this);
  /**
   * Chooses the branch in libInstall: true runs install, false runs upgrade.
   */
  private boolean             install;
  /**
   * Root of every file and directory path built here, and the value given to HPEESOF_DIR in the
   * scripts' environment.
   */
  private String              hpeesof = "";
  /**
   * Set from libTitle by libInstallPaths and shown in progress messages.
   */
  private String              title;
  /**
   * siteael is a variable name put into desim, and dsnkitpath and dsngdpath are the values it can
   * take, joined with ';' when both apply.
   */
  private String              siteael;
  private String              dsnkitpath;
  private String              dsngdpath;
  /**
   * zipLibPath, logPath, upgradeFile and adsLib are set by libInstallPaths only when libTitle
   * equals LDMOSLibVars.TITLE.
   */
  private String              zipLibPath;
  private String              logPath;
  private FileWriter          log;
  /**
   * Holds a path relative to hpeesof until libInstall prefixes it; after that it is only shown in
   * messages and the log.
   */
  private String              upgradeFile;
  /**
   * Flat list of DE_SIM variables, with a name at each even index and its value at the next index;
   * updateDesim reads it two entries at a time.
   */
  private Vector              desim = new Vector();
  /**
   * A single ADS.LIB line. The text before its first '|' is the library name that updateAdsLib
   * matches against existing lines.
   */
  private String              adsLib;
  /**
   * Whether this file exists decides if the SITE_AEL value also carries the design guide path.
   */
  private File                designguideFile;
  /**
   * DE_SIM.CFG and ADS.LIB targets under hpeesof, set in libInstall. The Bak files hold backups,
   * and adsLibTmpFile receives the merged ADS.LIB before it replaces the original.
   */
  private File                desimFile;
  private File                desimTmpFile;
  private File                desimBakFile;
  private File                adsLibFile;
  private File                adsLibTmpFile;
  private File                adsLibBakFile;
  
  // Constructor.  libTitle is the name of the library to be installed or upgraded.
  // install is a boolean for either an install if true or, an upgrade if false.
  // hpeesof is the EEsof installation directory.  progress is the frame that
  // shows the progress bars and labels.
  public LibInstall (String libTitle, boolean install, String hpeesof, FrameProg progress) {

    this.install = install;
    this.hpeesof = hpeesof;
    this.progress = progress; 
    
    // setValue can veto a change; a veto is ignored, so a bar may keep its old value.
    try {
    
      this.progress.progressBarCurr.setValue(0);
      this.progress.progressBarTotal.setValue(0);
      
    } catch (PropertyVetoException e) {}
    
    this.siteael = "SITE_AEL";
    this.dsnkitpath = new StringBuffer("%DESIGN_KIT_DIRECTORY").append(File.separator).append("design_kit_startup").toString();
    this.dsngdpath = new StringBuffer("{$HPEESOF_DIR}").
                          append(File.separator).append("designguides").
                          append(File.separator).append("ael").
                          append(File.separator).append("vapi_runtime").toString();
    // Built before libInstallPaths runs, because that method checks whether this file exists to
    // choose the SITE_AEL value.
    this.designguideFile = new File(new StringBuffer(String.valueOf(this.hpeesof)).append(File.separator).append("designguides").append(File.separator).append("ael").
                                                                   append(File.separator).append("vapi_runtime.atf").toString());
    if ( install ) {  
                                                                
      this.progress.labelLib.setText(new StringBuffer("Installing ").append(libTitle).toString());
      
    } else {
    
      this.progress.labelLib.setText(new StringBuffer("Upgrading ").append(libTitle).toString());
    
    }
    
    this.progress.labelTotalProg.setText(new StringBuffer(String.valueOf(libTitle)).append(" Total Progress").toString());
                                                                                                     
    // Set the paths.      
    libInstallPaths(libTitle);                             
                                                         
    // Open the log file.                                                                                                 
    try {
    
      // The log is opened only after libInstallPaths has set logPath. If opening fails, log stays
      // null and every writeLog call does nothing.
      this.log = new FileWriter(this.logPath);
    
    } catch (IOException e) {}
    
    // Log header: library title, start time, then the OS architecture, name and version taken from
    // system properties.
    writeLog(new StringBuffer(String.valueOf(libTitle)).append("\n").toString());
    writeLog(new StringBuffer(new Date().toString()).append("\n").toString());
    writeLog(new StringBuffer("OS Arch:").append(System.getProperty("os.arch")).append("\n").toString());
    writeLog(new StringBuffer("OS Name:").append(System.getProperty("os.name")).append("\n").toString());
    writeLog(new StringBuffer("OS Version:").append(System.getProperty("os.version")).append("\n\n").toString());

  }
  
  /**
   * Runs only for a new install. upgrade writes ADS.LIB only when it is missing and never merges
   * into an existing one. Returns true when the merge failed.
   */
  private boolean adsLibOps() {
  
    // Stays false when ADS.LIB is missing and a new one is written, even if that write fails,
    // because its IOException is ignored.
    boolean error = false;
    writeLog("// Begin ADS.LIB Operations\n");
    if ( this.adsLibFile.exists() ) {
    
      writeLog(new StringBuffer("Found ").append(this.adsLibFile.toString()).append("\n").toString());
      
      // A backup is made only when none exists, so the first backup survives repeated installs.
      if ( !this.adsLibBakFile.exists() ) {
      
        writeLog(new StringBuffer("Making Backup of ").append(this.adsLibFile.toString()).append(" to ").
                         append(this.adsLibBakFile.toString()).append("\n").toString());
        CopyFile.copyFile(this.adsLibFile.toString(), this.adsLibBakFile.toString());
        
      }
 
      // updateAdsLib leaves the merged text in adsLibTmpFile and returns true if it failed.
      error = updateAdsLib(); 
      // A failed merge leaves the original in place. Otherwise the original is deleted before
      // renaming because File.renameTo can fail when the target exists on some platforms. Both
      // results are only logged.
      if ( !error ) {
      
        boolean del = this.adsLibFile.delete();
        writeLog(new StringBuffer("Deleting ").append(this.adsLibFile.toString()).append(" Successful: ").append(del).append("\n").toString());
        boolean rename = this.adsLibTmpFile.renameTo(this.adsLibFile);
        writeLog(new StringBuffer("Renaming ").append(this.adsLibTmpFile.toString()).append(" to ").append(this.adsLibFile.toString()).append(" Successful: ").append(rename).append("\n\n").toString());
      
      }
    
    } else {
    
      writeLog(new StringBuffer("Could not Find! ").append(this.adsLibFile.toString()).append("\n").toString());
      // No ADS.LIB: the custom/design_kit directory is created and the library line is written as
      // the whole file, exactly as held in adsLib with no newline added.
      String adsLibDir = new StringBuffer(String.valueOf(this.hpeesof)).append(File.separator).append("custom").append(File.separator).append("design_kit").toString();
      File adsLib_dirs = new File(adsLibDir);
      adsLib_dirs.mkdirs();
      try {
      
        FileWriter newAdsLib = new FileWriter(this.adsLibFile);
        newAdsLib.write(this.adsLib);
        newAdsLib.close();
      
      } catch (IOException e) {}
      
      writeLog(new StringBuffer("Writing new ").append(this.adsLibFile.toString()).append("\n").toString());
    
    }
    writeLog("// End ADS.LIB Operations\n\n");
    return error;
  
  }
  
  /**
   * Waits one millisecond, then sets the current-step label. No events are pumped here, so the new
   * text is painted on the next updateProgressBar call. If the sleep is interrupted the label is
   * not changed.
   */
  private synchronized void currentProgress(String text) {
  
    try {
   
      Thread.sleep(1);
      this.progress.labelCurrProg.setText(text);  
      
    } catch (InterruptedException e) {} 
  
  }
  
  /**
   * Runs for a new install. An existing DE_SIM.CFG is backed up on every run, overwriting any
   * earlier backup, and then updated by the script. A missing one is replaced by a copy of the
   * local template and the update script is not run.
   */
  private void desimOps() {
  
    writeLog("// Begin DE_SIM.CFG Operations\n");
    if ( this.desimFile.exists() ) {
    
      writeLog(new StringBuffer("Found ").append(this.desimFile.toString()).append("\n").toString());
      CopyFile.copyFile(this.desimFile.toString(), this.desimBakFile.toString());
      updateDesim();
    
    } else {
    
      writeLog(new StringBuffer("Could not Find! ").append(desimFile.toString()).append("\n").toString());
      String desimDir = new StringBuffer(String.valueOf(this.hpeesof)).append(File.separator).append("custom").append(File.separator).append("config").toString();
      File desim_dirs = new File(desimDir);
      desim_dirs.mkdirs();
      CopyFile.copyFile(SMARTLibVars.LOCALDESIMPATH, desimFile.toString());
      writeLog(new StringBuffer("Copying ").append(SMARTLibVars.LOCALDESIMPATH).append(" to ").append(desimFile.toString()).append("\n\n").toString());
    
    }
    writeLog("// End DE_SIM.CFG Operations\n");
  
  }
  
  /**
   * Updates DE_SIM.CFG, then ADS.LIB, then extracts the zip; each step advances the bars.
   */
  private boolean install() {
  
    // these methods all set the progress bars.
    desimOps(); 
    // unzipLib is evaluated before error in the return line, so extraction still runs when the
    // ADS.LIB merge failed.
    boolean error = adsLibOps();
    
    // True when the ADS.LIB merge or the unzip failed. libInstall then does not report the install
    // as complete.
    return unzipLib() || error;
  
  }
  
  // Main processing of this class.
  public boolean libInstall() {
  
    // Returns true on error, as install and upgrade report it.
    boolean error = false;
    
    writeLog(new StringBuffer("Selected Dir (HPEESOF_DIR)=").append(this.hpeesof).append("\n").toString());
    
    // Makes upgradeFile absolute; a second call to libInstall would prefix it again.
    this.upgradeFile = new StringBuffer(String.valueOf(this.hpeesof)).append(File.separator).append(this.upgradeFile).toString(); 
    // Target files are resolved here, so install and upgrade can only run after these assignments.
    this.desimFile = new File(new StringBuffer(String.valueOf(this.hpeesof)).append(File.separator).append(SMARTLibVars.DESIMPATH).toString());
    this.desimTmpFile = new File(new StringBuffer(String.valueOf(this.hpeesof)).append(File.separator).append(SMARTLibVars.DESIMTMPPATH).toString());
    this.desimBakFile = new File(new StringBuffer(String.valueOf(this.hpeesof)).append(File.separator).append(SMARTLibVars.DESIMBAKPATH).toString());
    this.adsLibFile = new File(new StringBuffer(String.valueOf(this.hpeesof)).append(File.separator).append(SMARTLibVars.ADSLIBPATH).toString());
    this.adsLibTmpFile = new File(new StringBuffer(String.valueOf(this.hpeesof)).append(File.separator).append(SMARTLibVars.ADSLIBTMPPATH).toString());
    this.adsLibBakFile = new File(new StringBuffer(String.valueOf(this.hpeesof)).append(File.separator).append(SMARTLibVars.ADSLIBBAKPATH).toString());

    // Which branch runs depends only on the install flag passed to the constructor; the upgrade
    // file is not checked here.
    if ( this.install ) {
     
      currentProgress(new StringBuffer("Previous Version Not Found! Performing ").append(this.title).append(" New Installation").toString());
      writeLog(new StringBuffer("Performing New Install. File ").append(this.upgradeFile).append(" Not Found!\n\n").toString());
      error = install();
    
    } else {
    
      currentProgress(new StringBuffer("Previous Version Found! Performing ").append(this.title).append(" Upgrade").toString());
      writeLog(new StringBuffer("Performing Upgrade.  Found ").append(this.upgradeFile).append("\n\n").toString());
      error = upgrade();
      
    }
    
    // On error neither the completion message nor the final 100 values are shown, and the bars
    // stay where the failed step left them.
    if ( !error ) {
    
      currentProgress("Installation Complete!");
      writeLog("Installation complete.\n\n");
      updateProgressBar(this.progress.progressBarCurr, 100);
      updateProgressBar(this.progress.progressBarTotal, 100);
    
    }
    
    // Close the log file.
    try {
    
      // The log is flushed and closed only here; until then written text may stay buffered in the
      // FileWriter.
      if ( this.log != null )
        this.log.close();
      
    } catch (IOException e) {}

    return error;
    
  }
  
  /**
   * Builds desim in order: the shared SMARTLibVars.DESIM pairs, then the SITE_AEL pair, then the
   * library's own pairs. Both arrays must hold an even count so names and values stay aligned.
   * Example: if the design guide file exists, the SITE_AEL value is dsngdpath, then ';', then
   * dsnkitpath.
   */
  private void libInstallPaths(String libTitle) {
 
    this.title = libTitle;
    // A fresh Vector, so calling this again does not add the pairs a second time.
    this.desim = new Vector();
    for (int i = 0; i < SMARTLibVars.DESIM.length; i++) {
    
          this.desim.addElement(SMARTLibVars.DESIM[i]);
    
    }
    
    if ( designguideFile.exists() ) {
    
          this.desim.addElement(this.siteael);
          this.desim.addElement(new StringBuffer(this.dsngdpath).append(";").append(this.dsnkitpath).toString());
    
    } else {
    
          this.desim.addElement(this.siteael);
          this.desim.addElement(this.dsnkitpath);
    
    }
    
    // Exact, case-sensitive comparison. Any other title leaves zipLibPath, logPath, upgradeFile
    // and adsLib null.
    if ( libTitle.compareTo(LDMOSLibVars.TITLE) == 0 ) {    
  
      this.zipLibPath = LDMOSLibVars.ZIPLIBPATH;
      this.logPath = LDMOSLibVars.LOGPATH;
      this.upgradeFile = LDMOSLibVars.UPGRADEPATH;
      this.adsLib = LDMOSLibVars.ADSLIB;
      // A null first element means the library has no DE_SIM pairs of its own; otherwise the whole
      // array is appended.
      if ( LDMOSLibVars.DESIM[0] != null ) {
    
        for (int i = 0; i < LDMOSLibVars.DESIM.length; i++) {
        
          this.desim.addElement(LDMOSLibVars.DESIM[i]);
        
        }
      
      }
    
    }

  }
  
  /**
   * Extracts every entry under hpeesof/custom and runs the permissions script after each one.
   * Returns true when the zip could not be read or an entry could not be written.
   */
  private boolean unzipLib() {
  
    // The current bar is reset here and the total bar keeps the value left by the earlier steps.
    currentProgress(new StringBuffer("Unzipping ").append(this.title).toString());
    updateProgressBar(this.progress.progressBarCurr, 0);
    writeLog(new StringBuffer("Unzipping Library ").append(this.zipLibPath).append("\n").toString());
    
    // Set Environment Variables.
    String OSname = System.getProperty("os.name");
    // A non-null array passed to Runtime.exec becomes the child's entire environment, so only
    // these variables are set. With null, the child inherits this process's environment.
    String[] myEnvVars = null;
    // os.name must equal one of these strings exactly. Any other value leaves no environment array,
    // and perlbin stays empty, so the permissions script cannot run.
    if ( OSname.compareTo(SMARTLibVars.WIN9X) == 0 ||
         OSname.compareTo(SMARTLibVars.WINNT) == 0 ) {
    
      myEnvVars = new String[2];
      myEnvVars[0] = new StringBuffer("PATH=").append(this.hpeesof).append(File.separator).
                              append("bin;").append(this.hpeesof).append(File.separator).
                              append("hptolemy").append(File.separator).
                              append("lib.win32;%PATH%").toString();
      myEnvVars[1] = new StringBuffer("HPEESOF_DIR=").append(this.hpeesof).toString();
    
    } else if ( OSname.compareTo(SMARTLibVars.SOLARIS) == 0 ) {
    
      myEnvVars = new String[3];
      myEnvVars[0] = new StringBuffer("PATH=").append(this.hpeesof).append(File.separator).
                              append("bin:$PATH").toString();
      myEnvVars[1] = new StringBuffer("LD_LIBRARY_PATH=").append(this.hpeesof).append(File.separator).
                              append("lib").append(File.separator).append("sun56:").
                              append(this.hpeesof).append(File.separator).
                              append("hptolemy").append(File.separator).
                              append("lib.sun56:$LD_LIBRARY_PATH").toString();
      myEnvVars[2] = new StringBuffer("HPEESOF_DIR=").append(this.hpeesof).toString();
    
    } else if ( OSname.compareTo(SMARTLibVars.HPUX) == 0 ) {
     
      myEnvVars = new String[3];
      myEnvVars[0] = new StringBuffer("PATH=").append(this.hpeesof).append(File.separator).
                              append("bin:$PATH").toString();
      myEnvVars[1] = new StringBuffer("SHLIB_PATH=").append(this.hpeesof).append(File.separator).
                              append("bin:").append(this.hpeesof).append(File.separator).
                              append("hptolemy").append(File.separator).
                              append("lib.hpux10:").append(this.hpeesof).append(File.separator).
                              append("lib").append(File.separator).append("hpux10").toString();
      myEnvVars[2] = new StringBuffer("HPEESOF_DIR=").append(this.hpeesof).toString();
    
    }
    
    // Set perl binary and set_perms arguments.
    String perlbin = new String("");
    // set_perms.pl is expected in the working directory (user.dir). The -f flag and the entry's
    // full path are added to the command for each entry.
    String set_perms = new String("");
    String set_perms_flag = "-f";
    if ( OSname.compareTo(SMARTLibVars.WIN9X) == 0 ||
         OSname.compareTo(SMARTLibVars.WINNT) == 0 ) {
    
       perlbin = new String(new StringBuffer(String.valueOf(this.hpeesof)).append(File.separator).
                                    append("tools").
                                    append(File.separator).append("perl").append(File.separator).
                                    append("bin").append(File.separator).append("perl").append(" -I").
                                    append(this.hpeesof).append(File.separator).append("tools").
                                    append(File.separator).append("perl").append(File.separator).
                                    append("lib").toString());
       set_perms = new StringBuffer("\"").append(System.getProperty("user.dir")).append(File.separator).
                                    append("set_perms.pl").append("\"").toString();
                                    
    } else if ( OSname.compareTo(SMARTLibVars.SOLARIS) == 0
                || OSname.compareTo(SMARTLibVars.HPUX) == 0 ) {
                
        perlbin = new String(new StringBuffer(String.valueOf(this.hpeesof)).append(File.separator).
                                          append("tools").append(File.separator).append("bin").
                                          append(File.separator).append("perl").append(" -I").
                                          append(this.hpeesof).append(File.separator).append("tools").
                                          append(File.separator).append("lib").
                                          append(File.separator).append("perl5").append(File.separator).
                                          append("5.6.0").toString());
        set_perms = new StringBuffer(System.getProperty("user.dir")).append(File.separator).
                                          append("set_perms.pl").toString();
                                    
    }
    
    // Calculate total items and progress bar value to update.
    int i = 0;
    // A first full pass over the zip only counts file and directory entries, so the total bar can
    // be scaled before extraction. If reading fails, the counts stay at what was reached, possibly
    // zero.
    int fileCount = 0;
    int dirCount = 0;
    int entryTotal = 0;
    int filePerVal;
    try {
     
      ZipInputStream itemCount = new ZipInputStream(new FileInputStream(this.zipLibPath));
      // The first entry is counted before the loop and the rest inside it; the break ends the
      // count at the first null entry.
      ZipEntry entryCount = itemCount.getNextEntry();
      if ( entryCount != null && entryCount.isDirectory() ) {
      
        dirCount++;
      
      } else if ( entryCount != null ) {
        
        fileCount++;
        
      }
      while ( entryCount != null ) { 
      
        entryCount = itemCount.getNextEntry();
        if ( entryCount == null ) {
          break;
        } else if ( entryCount.isDirectory() ) {
      
          dirCount++;
      
        } else {
        
          fileCount++;
        
        }
      
      }
      itemCount.close();
      
    } catch (IOException e) {}
    
    // filePerVal is the number of entries that pass for each one-point rise of the total bar. With
    // 470 files, 470/94.0 = 5.0 rounds to 5, plus one gives 6. With 20 files, 0.21 rounds to 0, is
    // raised to 1, then becomes 2. It is therefore at least 2.
    filePerVal =  (int) Math.round(fileCount / 94.0);
    if ( filePerVal == 0 ) {
    
      filePerVal = 1;
    
    }
    filePerVal++;
    
    writeLog(new StringBuffer("Files: ").append(String.valueOf(fileCount)).append("  Directories: ").
                     append(String.valueOf(dirCount)).append("  Total: ").
                     append(String.valueOf(fileCount + dirCount)).append("\n").toString());
    
    // Set unzip location.
    String custom = new StringBuffer(String.valueOf(this.hpeesof)).append(File.separator).append("custom").toString();
    
    // Begin unzipping entries.
    int sChunk = 8192;
    // Second pass: each entry is extracted, or its directory is made, and the permissions script
    // then runs on it. Any IOException, including one from entryFile, stops the whole extraction.
    try {      
    
      ZipInputStream zipin = new ZipInputStream(new FileInputStream(this.zipLibPath)); 
      ZipEntry entry = zipin.getNextEntry();
      while (entry != null) { 
    
        if ( !entry.isDirectory() ) {
          
          // Both '\' and '/' in entry names become the platform separator, so the same archive
          // extracts correctly on Windows and Unix.
          String entryName = entry.toString();
          entryName = entryName.replace( '\\', File.separatorChar );
          entryName = entryName.replace( '/', File.separatorChar );  
          currentProgress(new StringBuffer("Unzipping ").append(custom).append(File.separator).
                                  append(entryName).toString());
          long uncompressedSize = entry.getSize();
          long compressedSize = entry.getCompressedSize();
          // Percent saved = (uncompressed - compressed) / uncompressed * 100. For example 1000 and
          // 333 give 66.7. The substring keeps one digit after the point. A zero-length entry
          // divides 0 by 0, giving NaN, which has no point, so only "N" is logged.
          double compressPercent = uncompressedSize - compressedSize;
          compressPercent = compressPercent/uncompressedSize;
          compressPercent *= 100;
          String compPercent = String.valueOf(compressPercent);
          compPercent = compPercent.substring(0, compPercent.lastIndexOf(".") + 2);
          writeLog(new StringBuffer("Inflating ").append(custom).append(File.separator).
                           append(entryName).append("\n").append("\t").
                           append("Inflated: ").append(compPercent).append("%").
                           append("  Compressed Size: ").append(String.valueOf(compressedSize)).
                           append("  Uncompressed Size: ").append(String.valueOf(uncompressedSize)).append("\n").toString());
          // entryFile keeps the target inside custom. The parent directory must already exist,
          // made by an earlier directory entry or a previous install, because nothing here creates
          // it.
          FileOutputStream out = new FileOutputStream(entryFile(custom, entryName));
         
          // Transfer bytes from the ZIP file to the output file. 
          byte[] buffer = new byte[sChunk];
          // read returns up to sChunk (8192) bytes of the current entry and -1 at its end, not at
          // the end of the archive.
          int length;
          while ((length = zipin.read(buffer, 0, sChunk)) != -1) {
          
              out.write(buffer, 0, length);
              // The current bar rises by one per read and stops at 100. A 100,000-byte entry takes
              // at least 13 reads of up to 8192 bytes, so the bar reaches 13 or more before the
              // line after this loop sets it to 100.
              if ( progress.progressBarCurr.getValue() < 100 ) {
              
                updateProgressBar(progress.progressBarCurr, progress.progressBarCurr.getValue() + 1);
               
              }
              
          }
          updateProgressBar(progress.progressBarCurr, 100);
          out.close();
          // The permissions script runs once for every entry, file or directory. Its last argument
          // is the entry's path under custom.
          // Change permissions on the file/directory..
          String cmd = new StringBuffer(perlbin).append(" ").append(set_perms).append(" ").
                                   append(set_perms_flag).append(" ").append(custom).
                                   append(File.separator).append(entryName).toString();
          // The same command form serves both branches; its output and errors are logged, but a
          // failing script does not change the return value.
          writeLog(new StringBuffer("Executing ").append(cmd).append("\n").toString());
          
          try {
          
            Runtime myRuntime = Runtime.getRuntime();
            // Runtime.exec(String, String[]) splits cmd on whitespace to form the argument list.
            Process myproc = myRuntime.exec(cmd, myEnvVars);
            BufferedReader inp = new BufferedReader(new
                                 InputStreamReader(myproc.getInputStream()));
            BufferedReader err = new BufferedReader(new
                                 InputStreamReader(myproc.getErrorStream()));
            String inp_line =  new String("");
            String err_line =  new String("");
        
            writeLog("Error Line: \n");
            // The whole error stream is read to its end before the output stream; waitFor is
            // called only after both are exhausted.
            while ((err_line = err.readLine()) != null) {
      
              writeLog(new StringBuffer(err_line).append("\n").toString());
              
            }
    
            writeLog("Input Line: \n");
            while ((inp_line = inp.readLine()) != null) {
      
              writeLog(new StringBuffer(inp_line).append("\n").toString());
      
            }
            myproc.waitFor();
       
          } catch (IOException ioe) {
     
            writeLog(new StringBuffer("IO Exception Error: ").append(entryName).
                             append("\n").append(ioe).append("\n").toString());
       
          } catch (InterruptedException inte) {
   
            writeLog(new StringBuffer("Interrupted Exception Error: ").append(entryName).
                             append("\n").append(inte).append("\n").toString());
      
          } 
         
        } else {
        
          // A directory entry has no data to copy, so the current bar goes straight to 100.
          updateProgressBar(progress.progressBarCurr, 100);
          String entryName = entry.toString();
          entryName = entryName.replace( '\\', File.separatorChar );
          entryName = entryName.replace( '/', File.separatorChar );
          File f = entryFile(custom, entryName);
          // mkdirs also returns false when the directory already exists; the result is only
          // logged.
          boolean dirs = f.mkdirs();
          writeLog(new StringBuffer("Making directory ").append(f.toString()).append(" Success: ").append(dirs).append("\n").toString());
          // Change permissions on the file/directory..
          String cmd = new StringBuffer(perlbin).append(" ").append(set_perms).append(" ").
                                   append(set_perms_flag).append(" ").append(custom).
                                   append(File.separator).append(entryName).toString();
          writeLog(new StringBuffer("Executing ").append(cmd).append("\n").toString());
      
          try {
          
            Runtime myRuntime = Runtime.getRuntime();
            Process myproc = myRuntime.exec(cmd, myEnvVars);
            BufferedReader inp = new BufferedReader(new
                                 InputStreamReader(myproc.getInputStream()));
            BufferedReader err = new BufferedReader(new
                                 InputStreamReader(myproc.getErrorStream()));
            String inp_line =  new String("");
            String err_line =  new String("");
        
            writeLog("Error Line: \n");
            while ((err_line = err.readLine()) != null) {
      
              writeLog(new StringBuffer(err_line).append("\n").toString());
              
            }
    
            writeLog("Input Line: \n");
            while ((inp_line = inp.readLine()) != null) {
      
              writeLog(new StringBuffer(inp_line).append("\n").toString());
      
            }
            myproc.waitFor();
       
          } catch (IOException ioe) {
     
            writeLog(new StringBuffer("IO Exception Error: ").append(entryName).
                             append("\n").append(ioe).append("\n").toString());
       
          } catch (InterruptedException inte) {
   
            writeLog(new StringBuffer("Interrupted Exception Error: ").append(entryName).
                             append("\n").append(inte).append("\n").toString());
       
          } catch (SecurityException sece) {
  
             // A security manager refusing the exec ends the whole program here with status 1,
             // after printing the exception.
             System.err.println(sece);
             sece.printStackTrace();
             System.exit(1);
      
          } 
       
        }    
        // The current bar is reset to 0 after every entry.
        updateProgressBar(progress.progressBarCurr, 0);
      
        // Raises the total bar by one after every filePerVal entries of either kind, and stops
        // raising it at 100. The check comes before i++, so the first rise comes one entry later
        // than the ones after it.
        if ( i == filePerVal && progress.progressBarTotal.getValue() < 100 ) {
        
          updateProgressBar(this.progress.progressBarTotal, progress.progressBarTotal.getValue() + 1);
          i = 0;
        
        }
        
        entry = zipin.getNextEntry();
        i++;
      
      }
      zipin.close();         
      writeLog("\n");
      // Reached only when every entry has been read; both bars end at 100.
      updateProgressBar(progress.progressBarCurr, 100);
      updateProgressBar(progress.progressBarTotal, 100);
    
    } catch (IOException e) {
    
      // Returning true here also covers a missing or unreadable zip and an entry rejected by
      // entryFile.
      writeLog(new StringBuffer("IOException During unzip ").append(e).append("\n").toString());
      return true;
    
    }
    // No entry was counted when the file is not a zip or holds nothing to install.
    return fileCount + dirCount == 0;
    
  }
  
  // Resolves a zip entry name against the extraction directory, keeping it inside that directory.
  private static File entryFile(String base, String name) throws IOException {
  
    // getCanonicalFile resolves ".." and, where the platform supports them, links, so the test
    // uses real paths.
    File baseDir = new File(base).getCanonicalFile();
    File target = new File(baseDir, name).getCanonicalFile();
    // Example: with base /a/custom, the name "../x" resolves to /a/x and is rejected. The added
    // separator also stops /a/custom2/y from passing as a prefix match of /a/custom. A name that
    // resolves to the base itself is allowed.
    if ( !target.equals(baseDir) && !target.getPath().startsWith(baseDir.getPath() + File.separator) ) {
    
      throw new IOException(new StringBuffer("Zip entry outside of ").append(base).append(": ").append(name).toString());
    
    }
    return target;
  
  }
  
  /**
   * Writes the merged result to adsLibTmpFile. adsLibOps then replaces the original with it,
   * unless this returns true because the merge failed.
   */
  private boolean updateAdsLib() {
  
    // Starts true and becomes false only after the temp file is fully written and both files are
    // closed. Any exception before that leaves it true, so adsLibOps keeps the original file.
    boolean error = true;
    boolean match = false;
    // adsLib must contain '|'. For a line starting "MYLIB|", libName is "MYLIB".
    String libName = this.adsLib.substring(0, this.adsLib.indexOf("|"));
    writeLog(new StringBuffer("Updating ").append(this.adsLibFile.toString()).append("\n").toString());
    currentProgress(new StringBuffer("Updating ").append(this.adsLibFile.toString()).append(" file").toString());
    updateProgressBar(this.progress.progressBarCurr, 0);
    try {
    
      // Lines are read one at a time without their line endings and written back with "\n"
      // endings.
      DataInputStream adsLib_in = new DataInputStream(new FileInputStream(this.adsLibFile));
      FileWriter adsLib_out = new FileWriter(this.adsLibTmpFile);
      String line = adsLib_in.readLine();
      while ( line != null ) {
        
        // Comment lines starting with ';' and blank lines are copied unchanged without being
        // tokenized.
        if ( !line.startsWith(";") && !line.equals("") ) {
          
          StringTokenizer tokenizer = new StringTokenizer(line, "|", false);
          // StringTokenizer skips leading '|' characters. A line made only of '|' has no token,
          // and the resulting NoSuchElementException ends the merge with error still true.
          String token = tokenizer.nextToken();
          if ( token.compareTo(libName) == 0 ) {
      
            match = true;
              
            // A matching line is replaced in place by the current entry. Every matching line is
            // replaced, so two matching lines leave two copies.
            line = this.adsLib.toString();
            
            // For these two names a matching line is dropped: it is not written and match is
            // cleared. The current entry is then appended at the end instead of replacing the line
            // in place.
            if ( libName.compareTo("MOT_SEN_LIBRARY") == 0 ||
                 libName.compareTo("ADS_MOT_LIBRARY") == 0 ) { 
            
              line = null;
              match = false;
              
            }
              
          }
            
        }
          
        if ( line != null )
          adsLib_out.write(new StringBuffer(line).append("\n").toString());
        line = adsLib_in.readLine();
          
      }
        
      // No existing line matched, or the match was dropped for one of the two names, so the entry
      // goes at the end.
      if ( match == false ) {
               
        adsLib_out.write(new StringBuffer(this.adsLib.toString()).append("\n").toString());
          
      }
        
      adsLib_out.close();
      adsLib_in.close();
      error = false;
      updateProgressBar(this.progress.progressBarCurr, 100);
      // Adds 3 to the total bar, which limits how much room remains for extraction.
      updateProgressBar(this.progress.progressBarTotal,  progress.progressBarTotal.getValue() + 3);
    
    } catch (FileNotFoundException fnfe) {

      currentProgress(new StringBuffer("File ").append(this.adsLibFile).append(" Not Found!").toString());
      writeLog(new StringBuffer("File Not Found Error! ").append(this.adsLibFile).append("\n").append(fnfe).append("\n").toString());
    
    } catch (IOException ioe) {

      currentProgress("File IO Exception!");
      writeLog(new StringBuffer("File IO Exception! ").append(this.adsLibFile).append("\n").append(ioe).append("\n").toString());
    
    } catch (NoSuchElementException noe) {

      writeLog(new StringBuffer("No Such Element Exception! ").append(this.adsLibFile).append("\n").append(noe).append("\n").toString());
    
   }
   return error;

  }
  
  /**
   * Builds the same kind of environment as unzipLib and runs desim_update.pl once, with -d and
   * hpeesof, plus every desim pair. Unlike unzipLib, perl is called here without -I.
   */
  private void updateDesim() {
  
    // Set Environment Variables.
    String OSname = System.getProperty("os.name");
    String[] myEnvVars = null;
    if ( OSname.compareTo(SMARTLibVars.WIN9X) == 0 ||
         OSname.compareTo(SMARTLibVars.WINNT) == 0 ) {
    
      myEnvVars = new String[2];
      myEnvVars[0] = new StringBuffer("PATH=").append(this.hpeesof).append(File.separator).
                              append("bin;").append(this.hpeesof).append(File.separator).
                              append("hptolemy").append(File.separator).
                              append("lib.win32;%PATH%").toString();
      myEnvVars[1] = new StringBuffer("HPEESOF_DIR=").append(this.hpeesof).toString();
    
    } else if ( OSname.compareTo(SMARTLibVars.SOLARIS) == 0 ) {
    
      myEnvVars = new String[3];
      myEnvVars[0] = new StringBuffer("PATH=").append(this.hpeesof).append(File.separator).
                              append("bin:$PATH").toString();
      myEnvVars[1] = new StringBuffer("LD_LIBRARY_PATH=").append(this.hpeesof).append(File.separator).
                              append("lib").append(File.separator).append("sun56:").
                              append(this.hpeesof).append(File.separator).
                              append("hptolemy").append(File.separator).
                              append("lib.sun56:$LD_LIBRARY_PATH").toString();
      myEnvVars[2] = new StringBuffer("HPEESOF_DIR=").append(this.hpeesof).toString();
    
    } else if ( OSname.compareTo(SMARTLibVars.HPUX) == 0 ) {
     
      myEnvVars = new String[3];
      myEnvVars[0] = new StringBuffer("PATH=").append(this.hpeesof).append(File.separator).
                              append("bin:$PATH").toString();
      myEnvVars[1] = new StringBuffer("SHLIB_PATH=").append(this.hpeesof).append(File.separator).
                              append("bin:").append(this.hpeesof).append(File.separator).
                              append("hptolemy").append(File.separator).
                              append("lib.hpux10:").append(this.hpeesof).append(File.separator).
                              append("lib").append(File.separator).append("hpux10").toString();
      myEnvVars[2] = new StringBuffer("HPEESOF_DIR=").append(this.hpeesof).toString();
    
    }
    
    // Set perl binary and desim_update arguments.
    String perlbin = new String("");
    String desim_update = new String("");
    if ( OSname.compareTo(SMARTLibVars.WIN9X) == 0 ||
         OSname.compareTo(SMARTLibVars.WINNT) == 0 ) {
    
       perlbin = new String(new StringBuffer(String.valueOf(this.hpeesof)).append(File.separator).
                                    append("tools").
                                    append(File.separator).append("perl").append(File.separator).
                                    append("bin").append(File.separator).append("perl").toString());
       desim_update = new StringBuffer("\"").append(System.getProperty("user.dir")).append(File.separator).
                                    append("desim_update.pl").append("\"").toString();
                                    
    } else if ( OSname.compareTo(SMARTLibVars.SOLARIS) == 0
                || OSname.compareTo(SMARTLibVars.HPUX) == 0 ) {
                
        perlbin = new String(new StringBuffer(String.valueOf(this.hpeesof)).append(File.separator).
                                          append("tools").append(File.separator).append("bin").
                                          append(File.separator).append("perl").toString());
        desim_update = new StringBuffer(System.getProperty("user.dir")).append(File.separator).
                                          append("desim_update.pl").toString();
                                    
    }
    String desim_update_flag = new StringBuffer("-d ").append(this.hpeesof).toString();
    writeLog(new StringBuffer("Updating ").append(this.desimFile.toString()).append("\n").toString());
    currentProgress(new StringBuffer("Updating ").append(this.desimFile.toString()).append(" file.").toString());
    updateProgressBar(this.progress.progressBarCurr, 0);
    // Joins the pairs as "-v name=value,name=value". For desim [A, x, B, y] the result is "-v
    // A=x,B=y". Only the first pair has no comma before it, because num_desim_vars++ is 0 only on
    // the first pass.
    StringBuffer desim_vars = new StringBuffer("-v ");
    int num_desim_vars = 0;
    for (int i = 0; i < this.desim.size(); i += 2) {
          
      if ( num_desim_vars++ <= 0 ) {
            
        desim_vars.append(new StringBuffer(String.valueOf(this.desim.elementAt(i))).append("=").
                   append(this.desim.elementAt(i + 1)).toString());
          
      } else {
          
        desim_vars.append(new StringBuffer(",").append(this.desim.elementAt(i)).append("=").
                    append(this.desim.elementAt(i + 1)).toString());
          
      }         
        
    }  
          
    String desim_vars_list = new String(desim_vars);

    try {
    
      // With no pairs the script is not run at all.
      if ( num_desim_vars > 0 ) {
      
        currentProgress(new StringBuffer("Updating ").append(this.desimFile.toString()).append(" file.").toString());
        String cmd = new StringBuffer(perlbin).append(" ").append(desim_update).append(" ").
                              append(desim_update_flag).append(" ").append(desim_vars_list).toString();
        writeLog(new StringBuffer("Executing: ").append(perlbin).append(" ").
                         append(desim_update).append(" ").append(desim_update_flag).append(" ").
                         append(desim_vars_list).append("\n").toString());
        
        Runtime myRuntime = Runtime.getRuntime();
        // exec splits cmd on whitespace, so the "-v" list stays a single argument only while no
        // name or value contains a space.
        Process myproc = myRuntime.exec(cmd, myEnvVars);
        BufferedReader inp = new BufferedReader(new
                             InputStreamReader(myproc.getInputStream()));
        BufferedReader err = new BufferedReader(new
                             InputStreamReader(myproc.getErrorStream()));
        String inp_line =  new String("");
        String err_line =  new String("");
        
        writeLog("Error Line: \n");
        while ((err_line = err.readLine()) != null) {
            
          writeLog(new StringBuffer(err_line).append("\n").toString());
            
        }
    
        writeLog("Input Line: \n");
        while ((inp_line = inp.readLine()) != null) {
      
          writeLog(new StringBuffer(inp_line).append("\n").toString());
      
        }
        myproc.waitFor();
      
      }
          
    } catch (FileNotFoundException fnfe) {

      currentProgress(new StringBuffer("File ").append(this.desimFile.toString()).append(" Not Found!").toString());
      writeLog(new StringBuffer("File Not Found Error: ").append(this.desimFile.toString()).append("\n").append(fnfe).append("\n").toString());
          
    } catch (IOException ioe) {
              
      currentProgress(new StringBuffer("File IO Exception Error ").append(this.desimFile.toString()).append("\n").toString());
      writeLog(new StringBuffer("File IO Exception Error: ").append(this.desimFile.toString()).append("\n").append(ioe).append("\n").toString()); 
    
    } catch (NoSuchElementException nsee) {
            
      writeLog(new StringBuffer("No Such Element Exception:").append(this.desimFile.toString()).append("\n").toString());

    } catch (InterruptedException ie) {}
    
  }

  /**
   * Static, so the session file can be rewritten without an instance. The existing file is backed
   * up once, only when no backup exists. The file is then replaced by hpeesofSessCfg plus a
   * newline, and a write error is ignored. The parent directory must already exist.
   */
  public static void updateHpeesofsess(String hpeesof, String hpeesofSessCfg) {
   
    File hpeesofSessFile = new File(new StringBuffer(String.valueOf(hpeesof)).append(File.separator).
                                              append(SMARTLibVars.HPEESOFSESSPATH).toString());
    File hpeesofSessBakFile = new File(new StringBuffer(String.valueOf(hpeesof)).append(File.separator).
                                                 append(SMARTLibVars.HPEESOFSESSBAKPATH).toString());
    if ( hpeesofSessFile.exists() && !hpeesofSessBakFile.exists() ) {
    
      CopyFile.copyFile(hpeesofSessFile.toString(), hpeesofSessBakFile.toString());
    
    }
    
    try {
      
      FileWriter fw = new FileWriter(hpeesofSessFile);
      fw.write(new StringBuffer(String.valueOf(hpeesofSessCfg)).append("\n").toString());
      fw.close();
    
    } catch (IOException e) {}
    
  }
  
  /**
   * Sleeps one millisecond and sets the bar; an interrupt or a veto skips the change. doEvents
   * runs in every case, so pending AWT events are taken off the queue even when the value did not
   * change.
   */
  private void updateProgressBar(ProgressBar progressBar, int val) {
  
      try {
      
        Thread.sleep(1);
        progressBar.setValue(val);
      
      } catch (InterruptedException ie) {} 
      catch (PropertyVetoException pve) {}
      
      evtQueue.doEvents();
  
  }
  
  /**
   * Copies the template or updates DE_SIM, writes ADS.LIB only when absent, then unzips. Returns
   * true when the unzip failed.
   */
  private boolean upgrade() {
  
    // An upgrade starts the total bar at 6; install has no such step, and its first rise comes
    // from the ADS.LIB merge.
    updateProgressBar(this.progress.progressBarTotal, 6);
    // Same handling as desimOps: a missing DE_SIM.CFG gets the local template without the script,
    // and an existing one is backed up each run and then updated.
    if ( !this.desimFile.exists() ) {
    
      writeLog(new StringBuffer("Could not Find! ").append(this.desimFile.toString()).append("\n").toString());
      String desimDir = new StringBuffer(String.valueOf(this.hpeesof)).append(File.separator).append("custom").append(File.separator).append("config").toString();
      File desim_dirs = new File(desimDir);
      desim_dirs.mkdirs();
      CopyFile.copyFile(SMARTLibVars.LOCALDESIMPATH, this.desimFile.toString());
      writeLog(new StringBuffer("Copying ").append(SMARTLibVars.LOCALDESIMPATH).append(" to ").append(this.desimFile.toString()).append("\n\n").toString());
    
    } else {
  
      CopyFile.copyFile(this.desimFile.toString(), this.desimBakFile.toString());
      updateDesim();
      
    }
    // An existing ADS.LIB is left untouched; only a missing one is created, holding the library
    // line alone.
    if ( !this.adsLibFile.exists() ) {
    
      writeLog(new StringBuffer("Could not Find! ").append(this.adsLibFile.toString()).append("\n").toString());
      String adsLibDir = new StringBuffer(String.valueOf(this.hpeesof)).append(File.separator).append("custom").append(File.separator).append("design_kit").toString();
      File adsLib_dirs = new File(adsLibDir);
      adsLib_dirs.mkdirs();
      try {
      
        FileWriter newAdsLib = new FileWriter(this.adsLibFile);
        newAdsLib.write(this.adsLib);
        newAdsLib.close();
      
      } catch (IOException e) {}
      writeLog(new StringBuffer("Writing new ").append(this.adsLibFile.toString()).append("\n\n").toString());
      
    }
    // The unzip result is the only error reported; DE_SIM and ADS.LIB problems go to the log
    // alone.
    return unzipLib();
  
  }
  
  private void writeLog(String text) {
  
    // The log file may not have been opened.
    if ( log == null )
      return;
    try {
    
      // Write errors are ignored, so a failing log never stops the install.
      log.write(text);
    
    } catch (IOException e) {}
  
  }
  
  /**
   * EventQueue subclass whose doEvents, called from updateProgressBar, moves pending events from
   * the system queue to this object.
   */
  static class EvtQueue extends EventQueue {

    private final LibInstall owner;
    
    EvtQueue(LibInstall owner) {
      
      this.owner = owner;
      
    }
    
    // Drains the system event queue, reposting each event so the UI keeps updating.
    public void doEvents () {
    
      // The system queue is fetched on every call rather than stored.
      Toolkit toolKit = Toolkit.getDefaultToolkit();
      EventQueue evtQueue = toolKit.getSystemEventQueue();
    
      // peekEvent is checked first so getNextEvent, which waits when the queue is empty, is only
      // called when an event is ready. The loop ends once the system queue is empty.
      while ( evtQueue.peekEvent() != null ) {
        try {
      
          // The event is removed from the system queue and passed to postEvent on this EvtQueue
          // object; if getNextEvent is interrupted, that event is skipped and the loop continues.
          AWTEvent evt = evtQueue.getNextEvent();
          super.postEvent(evt);
      
        } catch (InterruptedException ie) {
      
        }
      
      }
    
    } 
  
  }
  

}
