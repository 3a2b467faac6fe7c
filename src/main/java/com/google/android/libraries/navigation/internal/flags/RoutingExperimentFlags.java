/*
 * Declares the routing experiment flags as static constants that a static initializer builds once.
 * Most constants are single-ID ExperimentFlags, while the pair and quad fields come from f_2.e and
 * h_2.b given two or four IDs. Because ExperimentFlag equality uses only the ID, callers can
 * compare these constants against any Flag that carries the same ID.
 */
package com.google.android.libraries.navigation.internal.flags;

import androidx.compose.animation.f_2;
import androidx.compose.animation.h_2;
import com.google.android.libraries.navigation.internal.clientinfo.FlagDefinitions.Flag;
import com.google.android.libraries.navigation.internal.flagimpl.ExperimentFlag;

public final class RoutingExperimentFlags {
  /**
   * Each field is assigned once in the static block below, and the JVM runs that block when the
   * class is first initialized, so every field is set before outside code can read it.
   */
  public static final Flag pairFlagA;
  public static final Flag flagB;
  public static final Flag flagC;
  public static final Flag flagD;
  public static final Flag flagE;
  public static final Flag flagF;
  public static final Flag flagG;
  public static final Flag flagH;
  public static final Flag pairFlagI;
  public static final Flag quadFlagJ;
  public static final Flag flagK;
  public static final Flag flagL;
  public static final Flag flagM;
  public static final Flag flagN;

  static {
    // The returned object only needs to be assignable to Flag, and the two IDs are passed in the
    // order written, so keep that order when editing.
    pairFlagA = f_2.e(153118, 112004);
    // Built with the one-argument constructor, so toString gives "UNUSED" and equals matches any
    // Flag whose getValue is 112003.
    flagB = new ExperimentFlag(112003);
    flagC = new ExperimentFlag(112001);
    flagD = new ExperimentFlag(112002);
    flagE = new ExperimentFlag(112016);
    flagF = new ExperimentFlag(112015);
    flagG = new ExperimentFlag(112013);
    flagH = new ExperimentFlag(112014);
    new ExperimentFlag(111990);
    new ExperimentFlag(111989);
    new ExperimentFlag(111987);
    new ExperimentFlag(111988);
    new ExperimentFlag(46537);
    new ExperimentFlag(46601);
    new ExperimentFlag(46772);
    new ExperimentFlag(46542);
    new ExperimentFlag(46541);
    new ExperimentFlag(46540);
    new ExperimentFlag(46607);
    new ExperimentFlag(46543);
    new ExperimentFlag(46603);
    new ExperimentFlag(46602);
    new ExperimentFlag(46539);
    new ExperimentFlag(46544);
    new ExperimentFlag(46545);
    new ExperimentFlag(46546);
    new ExperimentFlag(46547);
    new ExperimentFlag(46538);
    new ExperimentFlag(77179);
    new ExperimentFlag(112008);
    new ExperimentFlag(112007);
    new ExperimentFlag(112005);
    new ExperimentFlag(112006);
    new ExperimentFlag(154314);
    new ExperimentFlag(69231);
    new ExperimentFlag(20847);
    new ExperimentFlag(76658);
    new ExperimentFlag(83670);
    new ExperimentFlag(23514);
    new ExperimentFlag(22045);
    new ExperimentFlag(22046);
    new ExperimentFlag(22044);
    new ExperimentFlag(27439);
    new ExperimentFlag(27440);
    new ExperimentFlag(23512);
    new ExperimentFlag(29610);
    new ExperimentFlag(69233);
    new ExperimentFlag(69236);
    new ExperimentFlag(69232);
    new ExperimentFlag(69235);
    new ExperimentFlag(62094);
    new ExperimentFlag(61976);
    new ExperimentFlag(61797);
    new ExperimentFlag(61932);
    new ExperimentFlag(27601);
    new ExperimentFlag(27600);
    new ExperimentFlag(70747);
    new ExperimentFlag(83595);
    new ExperimentFlag(22047);
    new ExperimentFlag(22048);
    new ExperimentFlag(69230);
    new ExperimentFlag(26514);
    new ExperimentFlag(26515);
    new ExperimentFlag(26074);
    new ExperimentFlag(26073);
    new ExperimentFlag(26076);
    new ExperimentFlag(73395);
    new ExperimentFlag(76657);
    new ExperimentFlag(27280);
    new ExperimentFlag(69238);
    new ExperimentFlag(69237);
    new ExperimentFlag(69239);
    new ExperimentFlag(53014);
    // This second pair constant also comes from f_2.e with two IDs and sits between single-ID
    // constructions in the block.
    pairFlagI = f_2.e(53015, 26149);
    new ExperimentFlag(121620);
    new ExperimentFlag(32016);
    new ExperimentFlag(32015);
    new ExperimentFlag(32012);
    new ExperimentFlag(32013);
    // The four IDs go to h_2.b in the order written, and quadFlagJ holds whatever Flag that call
    // returns.
    quadFlagJ = h_2.b(32014, 23513, 69234, 97904);
    // flagK to flagN take IDs 112012 down to 112009, none of which repeats an ID used by flagB to
    // flagH, so no two single-ID constants in this class compare equal.
    flagK = new ExperimentFlag(112012);
    flagL = new ExperimentFlag(112011);
    flagM = new ExperimentFlag(112009);
    flagN = new ExperimentFlag(112010);
    new ExperimentFlag(12180);
    new ExperimentFlag(46688);
    new ExperimentFlag(46881);
    new ExperimentFlag(46687);
    new ExperimentFlag(46860);
    new ExperimentFlag(46878);
    new ExperimentFlag(46880);
    new ExperimentFlag(46859);
    new ExperimentFlag(88807);
  }
}
