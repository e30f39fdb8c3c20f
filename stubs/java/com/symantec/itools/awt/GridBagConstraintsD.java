/*
 * Stand-in for the symantec.itools class of this name, which no registry serves. Written from the
 * installer's calls alone: it holds only the members that they use.
 */
package com.symantec.itools.awt;

import java.awt.GridBagConstraints;
import java.awt.Insets;

/**
 * GridBagConstraints set in one call, with the weights as doubles.
 */
public class GridBagConstraintsD extends GridBagConstraints {

  public GridBagConstraintsD( int gridx, int gridy, int gridwidth, int gridheight, double weightx,
      double weighty, int anchor, int fill, Insets insets, int ipadx, int ipady ) {
    super( gridx, gridy, gridwidth, gridheight, weightx, weighty, anchor, fill, insets, ipadx, ipady );
  }
}
