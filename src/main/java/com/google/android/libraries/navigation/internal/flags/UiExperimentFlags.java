/*
 * Declares UI experiment flags as static constants that the static initializer fills once. Most
 * are single-ID ExperimentFlags, and two constants are built by f_2.e from pairs of IDs.
 */
package com.google.android.libraries.navigation.internal.flags;

import androidx.compose.animation.f_2;
import com.google.android.libraries.navigation.internal.clientinfo.FlagDefinitions.Flag;
import com.google.android.libraries.navigation.internal.flagimpl.ExperimentFlag;

public final class UiExperimentFlags {
  public static final Flag pairFlagA;
  public static final Flag flagB;
  public static final Flag flagC;
  public static final Flag flagD;
  public static final Flag flagE;
  public static final Flag pairFlagF;

  static {
    // The ID pair is passed as written, so keep the order when editing because the result comes
    // from f_2.e.
    pairFlagA = f_2.e(10197, 10532);
    // Equal to any Flag that reports ID 10531, and its label is "UNUSED" from the one-argument
    // constructor.
    flagB = new ExperimentFlag(10531);
    flagC = new ExperimentFlag(11293);
    flagD = new ExperimentFlag(10278);
    new ExperimentFlag(10434);
    new ExperimentFlag(12479);
    new ExperimentFlag(12481);
    new ExperimentFlag(11276);
    new ExperimentFlag(25357);
    new ExperimentFlag(30125);
    new ExperimentFlag(32270);
    new ExperimentFlag(17171);
    new ExperimentFlag(17172);
    new ExperimentFlag(17173);
    new ExperimentFlag(17174);
    new ExperimentFlag(30940);
    new ExperimentFlag(30941);
    new ExperimentFlag(30942);
    new ExperimentFlag(9357);
    // flagE is assigned late in the block, but as a static final it is still set before any
    // outside read of this class.
    flagE = new ExperimentFlag(9358);
    // This second f_2.e pair passes 36306 and 12962 in that order.
    pairFlagF = f_2.e(36306, 12962);
    new ExperimentFlag(17976);
    new ExperimentFlag(19954);
    new ExperimentFlag(38471);
    new ExperimentFlag(38470);
    new ExperimentFlag(38469);
    new ExperimentFlag(11278);
    new ExperimentFlag(11280);
    new ExperimentFlag(11279);
    new ExperimentFlag(12017);
    new ExperimentFlag(12013);
    new ExperimentFlag(11316);
    new ExperimentFlag(11315);
    new ExperimentFlag(11277);
    new ExperimentFlag(20868);
    new ExperimentFlag(17343);
    new ExperimentFlag(9474);
    new ExperimentFlag(9473);
    new ExperimentFlag(9359);
    new ExperimentFlag(10707);
    new ExperimentFlag(36008);
    new ExperimentFlag(10927);
    new ExperimentFlag(9790);
    new ExperimentFlag(11565);
    new ExperimentFlag(11566);
    new ExperimentFlag(8723);
    new ExperimentFlag(7834);
  }
}
