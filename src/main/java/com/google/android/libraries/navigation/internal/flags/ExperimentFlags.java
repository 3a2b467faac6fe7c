/*
 * Builds a fixed set of experiment flag objects once, when the class is first initialized, by
 * running a single static initializer that constructs ExperimentFlag instances from integer
 * identifiers in a set order. Nearly every instance is created and then dropped, so any lasting
 * effect of those constructions lies inside the ExperimentFlag constructor rather than in this
 * class. Three results, produced by static helper calls given groups of identifiers, are kept in
 * public final fields for other code to read. Callers need no setup step: reading any of the three
 * fields triggers the initializer, and once it finishes the fields stay fixed.
 */
package com.google.android.libraries.navigation.internal.flags;

import com.google.android.libraries.navigation.internal.clientinfo.FlagDefinitions;
import com.google.android.libraries.navigation.internal.flagimpl.ExperimentFlag;

/**
 * Final holder with only static members; nothing here needs an instance, and other code reads the
 * fields directly through the class name.
 */
public final class ExperimentFlags {
    /**
     * Set in the static block from a four-identifier helper call; being static final, it must be
     * assigned exactly once there, and a read from another class waits until the whole block has
     * completed, including every constructor before and after its assignment.
     */
    public static final FlagDefinitions.Flag flagGroupA;
    /**
     * Set from a two-identifier helper call partway through the block; it follows the same
     * single-assignment rule as flagGroupA.
     */
    public static final FlagDefinitions.Flag flagGroupB;
    /**
     * Assigned by the last statement of the block, so it is the final value set; a failure
     * anywhere earlier leaves the whole class unusable rather than only this field unset.
     */
    public static final FlagDefinitions.Flag flagGroupC;

    static {
        // Most flags created here are not stored; only three are kept in fields.
        new ExperimentFlag(87945);
        new ExperimentFlag(76910);
        new ExperimentFlag(56099);
        new ExperimentFlag(56100);
        new ExperimentFlag(56098);
        new ExperimentFlag(37981);
        new ExperimentFlag(56169);
        new ExperimentFlag(56170);
        new ExperimentFlag(56168);
        new ExperimentFlag(56102);
        new ExperimentFlag(56103);
        new ExperimentFlag(56101);
        new ExperimentFlag(67382);
        new ExperimentFlag(73350);
        new ExperimentFlag(73351);
        new ExperimentFlag(73353);
        new ExperimentFlag(73349);
        new ExperimentFlag(99956);
        new ExperimentFlag(73368);
        new ExperimentFlag(73367);
        new ExperimentFlag(21289);
        new ExperimentFlag(12704);
        new ExperimentFlag(12706);
        new ExperimentFlag(12702);
        new ExperimentFlag(12703);
        new ExperimentFlag(29106);
        new ExperimentFlag(76554);
        new ExperimentFlag(31985);
        new ExperimentFlag(76552);
        new ExperimentFlag(31982);
        new ExperimentFlag(76551);
        new ExperimentFlag(69633);
        new ExperimentFlag(76582);
        new ExperimentFlag(31984);
        new ExperimentFlag(127871);
        new ExperimentFlag(121617);
        new ExperimentFlag(76553);
        new ExperimentFlag(31983);
        new ExperimentFlag(78119);
        new ExperimentFlag(78118);
        new ExperimentFlag(72595);
        new ExperimentFlag(71455);
        new ExperimentFlag(31989);
        new ExperimentFlag(31986);
        new ExperimentFlag(69634);
        new ExperimentFlag(31988);
        new ExperimentFlag(121618);
        new ExperimentFlag(31987);
        new ExperimentFlag(29107);
        new ExperimentFlag(45790);
        new ExperimentFlag(29273);
        new ExperimentFlag(49978);
        new ExperimentFlag(51758);
        new ExperimentFlag(29105);
        new ExperimentFlag(69632);
        new ExperimentFlag(69639);
        new ExperimentFlag(69640);
        new ExperimentFlag(69641);
        new ExperimentFlag(69637);
        new ExperimentFlag(28017);
        // The four identifiers go to a helper instead of being wrapped here, and whatever it
        // returns is what flagGroupA holds. Because statements run strictly top to bottom, every
        // construction above has already run when this call happens, and none of those below has.
        flagGroupA = androidx.compose.animation.h_2.b(28020, 28019, 28018, 17451);
        // Construction resumes after the first stored field; each instance here is unreferenced
        // once its statement ends, so it is left to the garbage collector unless the constructor
        // itself stores a reference somewhere.
        new ExperimentFlag(21360);
        new ExperimentFlag(21361);
        new ExperimentFlag(32619);
        new ExperimentFlag(32625);
        new ExperimentFlag(21385);
        new ExperimentFlag(21362);
        new ExperimentFlag(22212);
        new ExperimentFlag(32620);
        new ExperimentFlag(32621);
        new ExperimentFlag(21363);
        new ExperimentFlag(32622);
        new ExperimentFlag(32623);
        new ExperimentFlag(28762);
        new ExperimentFlag(25346);
        new ExperimentFlag(25347);
        new ExperimentFlag(25348);
        new ExperimentFlag(25349);
        new ExperimentFlag(153225);
        new ExperimentFlag(153226);
        new ExperimentFlag(153219);
        new ExperimentFlag(153222);
        new ExperimentFlag(153224);
        new ExperimentFlag(153221);
        new ExperimentFlag(153223);
        new ExperimentFlag(153220);
        new ExperimentFlag(42838);
        new ExperimentFlag(42828);
        new ExperimentFlag(25934);
        new ExperimentFlag(25935);
        new ExperimentFlag(25932);
        new ExperimentFlag(25930);
        new ExperimentFlag(25933);
        new ExperimentFlag(25931);
        new ExperimentFlag(74651);
        new ExperimentFlag(74652);
        new ExperimentFlag(74654);
        new ExperimentFlag(74653);
        new ExperimentFlag(93953);
        new ExperimentFlag(55497);
        new ExperimentFlag(55499);
        new ExperimentFlag(55498);
        new ExperimentFlag(64200);
        new ExperimentFlag(74649);
        new ExperimentFlag(74650);
        new ExperimentFlag(93952);
        new ExperimentFlag(74751);
        new ExperimentFlag(74752);
        new ExperimentFlag(74753);
        new ExperimentFlag(63298);
        new ExperimentFlag(63299);
        new ExperimentFlag(63297);
        new ExperimentFlag(63300);
        new ExperimentFlag(155589);
        new ExperimentFlag(56785);
        new ExperimentFlag(146734);
        new ExperimentFlag(146736);
        new ExperimentFlag(146640);
        new ExperimentFlag(152852);
        new ExperimentFlag(146735);
        new ExperimentFlag(21426);
        new ExperimentFlag(72351);
        new ExperimentFlag(72352);
        new ExperimentFlag(71697);
        new ExperimentFlag(31264);
        new ExperimentFlag(30690);
        new ExperimentFlag(22580);
        new ExperimentFlag(17632);
        new ExperimentFlag(17636);
        new ExperimentFlag(17634);
        new ExperimentFlag(17635);
        // Unlike the calls for the other two fields, this helper takes two identifiers; they are
        // passed in the written order, so swapping them changes what the helper receives.
        flagGroupB = androidx.compose.animation.f_2.e(17633, 13505);
        // The identifiers are not in numeric order, and the block runs them exactly as written, so
        // inserting, removing or moving a line changes the sequence in which constructors run.
        new ExperimentFlag(60279);
        new ExperimentFlag(21421);
        new ExperimentFlag(45455);
        new ExperimentFlag(32480);
        new ExperimentFlag(32481);
        new ExperimentFlag(35795);
        new ExperimentFlag(35796);
        new ExperimentFlag(21427);
        new ExperimentFlag(30641);
        new ExperimentFlag(21423);
        new ExperimentFlag(23517);
        new ExperimentFlag(26036);
        new ExperimentFlag(46269);
        new ExperimentFlag(21422);
        new ExperimentFlag(37146);
        new ExperimentFlag(37147);
        new ExperimentFlag(21425);
        new ExperimentFlag(46154);
        new ExperimentFlag(46153);
        new ExperimentFlag(46152);
        new ExperimentFlag(30051);
        new ExperimentFlag(32571);
        new ExperimentFlag(32572);
        new ExperimentFlag(32573);
        new ExperimentFlag(40524);
        new ExperimentFlag(21424);
        new ExperimentFlag(70758);
        new ExperimentFlag(52622);
        new ExperimentFlag(52623);
        new ExperimentFlag(52638);
        new ExperimentFlag(52640);
        new ExperimentFlag(52642);
        new ExperimentFlag(52637);
        new ExperimentFlag(52639);
        new ExperimentFlag(52626);
        new ExperimentFlag(52632);
        new ExperimentFlag(52633);
        new ExperimentFlag(52628);
        new ExperimentFlag(52630);
        new ExperimentFlag(52634);
        new ExperimentFlag(52635);
        new ExperimentFlag(52636);
        new ExperimentFlag(52743);
        new ExperimentFlag(52627);
        new ExperimentFlag(52629);
        new ExperimentFlag(52631);
        new ExperimentFlag(52624);
        // Literals such as 81666 and 155589 are above 65535, so the constructor parameter must be
        // at least int-sized; a short or char parameter would not compile with these values.
        new ExperimentFlag(81666);
        new ExperimentFlag(73748);
        new ExperimentFlag(59053);
        new ExperimentFlag(70913);
        new ExperimentFlag(50894);
        new ExperimentFlag(152589);
        new ExperimentFlag(101259);
        new ExperimentFlag(107545);
        new ExperimentFlag(102287);
        new ExperimentFlag(102349);
        new ExperimentFlag(76810);
        new ExperimentFlag(113823);
        new ExperimentFlag(58286);
        new ExperimentFlag(76809);
        new ExperimentFlag(103795);
        new ExperimentFlag(103063);
        new ExperimentFlag(116379);
        new ExperimentFlag(103796);
        new ExperimentFlag(103994);
        new ExperimentFlag(60748);
        new ExperimentFlag(60749);
        new ExperimentFlag(59271);
        new ExperimentFlag(59279);
        new ExperimentFlag(59270);
        new ExperimentFlag(59332);
        new ExperimentFlag(59272);
        new ExperimentFlag(59273);
        new ExperimentFlag(60747);
        new ExperimentFlag(60744);
        new ExperimentFlag(60746);
        new ExperimentFlag(60745);
        new ExperimentFlag(60903);
        new ExperimentFlag(60901);
        new ExperimentFlag(60902);
        new ExperimentFlag(59268);
        new ExperimentFlag(59269);
        new ExperimentFlag(60977);
        new ExperimentFlag(60978);
        new ExperimentFlag(60975);
        new ExperimentFlag(60976);
        new ExperimentFlag(70356);
        new ExperimentFlag(74793);
        new ExperimentFlag(74794);
        new ExperimentFlag(74792);
        new ExperimentFlag(74791);
        new ExperimentFlag(56420);
        new ExperimentFlag(55226);
        new ExperimentFlag(50824);
        new ExperimentFlag(50823);
        new ExperimentFlag(67847);
        new ExperimentFlag(64513);
        new ExperimentFlag(64517);
        new ExperimentFlag(50825);
        new ExperimentFlag(74374);
        new ExperimentFlag(54717);
        new ExperimentFlag(74370);
        new ExperimentFlag(58533);
        new ExperimentFlag(80397);
        new ExperimentFlag(73075);
        new ExperimentFlag(73076);
        new ExperimentFlag(52533);
        new ExperimentFlag(51068);
        new ExperimentFlag(51069);
        new ExperimentFlag(52867);
        new ExperimentFlag(99611);
        new ExperimentFlag(99612);
        new ExperimentFlag(99613);
        new ExperimentFlag(51071);
        new ExperimentFlag(51072);
        new ExperimentFlag(51070);
        new ExperimentFlag(52535);
        new ExperimentFlag(51067);
        new ExperimentFlag(51066);
        new ExperimentFlag(51065);
        new ExperimentFlag(58208);
        new ExperimentFlag(58229);
        new ExperimentFlag(51075);
        new ExperimentFlag(51073);
        new ExperimentFlag(52868);
        new ExperimentFlag(59915);
        new ExperimentFlag(51074);
        new ExperimentFlag(52534);
        new ExperimentFlag(64472);
        new ExperimentFlag(74371);
        new ExperimentFlag(48142);
        new ExperimentFlag(51078);
        new ExperimentFlag(51076);
        new ExperimentFlag(51077);
        new ExperimentFlag(58212);
        new ExperimentFlag(87697);
        new ExperimentFlag(87698);
        new ExperimentFlag(100220);
        new ExperimentFlag(56590);
        new ExperimentFlag(53875);
        new ExperimentFlag(53475);
        new ExperimentFlag(38033);
        new ExperimentFlag(92627);
        new ExperimentFlag(92628);
        new ExperimentFlag(90948);
        new ExperimentFlag(79309);
        new ExperimentFlag(81990);
        new ExperimentFlag(78711);
        new ExperimentFlag(38034);
        new ExperimentFlag(53474);
        new ExperimentFlag(38029);
        new ExperimentFlag(38030);
        new ExperimentFlag(40646);
        new ExperimentFlag(40650);
        new ExperimentFlag(41792);
        new ExperimentFlag(41793);
        new ExperimentFlag(54994);
        new ExperimentFlag(56445);
        new ExperimentFlag(40648);
        new ExperimentFlag(40652);
        new ExperimentFlag(40649);
        new ExperimentFlag(40653);
        new ExperimentFlag(38032);
        // Identifiers in the six-digit range mix freely with five-digit ones; the block treats
        // them alike, and nothing here depends on their size or grouping.
        new ExperimentFlag(104030);
        new ExperimentFlag(126726);
        new ExperimentFlag(126415);
        new ExperimentFlag(125141);
        new ExperimentFlag(125142);
        new ExperimentFlag(104035);
        new ExperimentFlag(104049);
        new ExperimentFlag(104031);
        new ExperimentFlag(104046);
        new ExperimentFlag(104032);
        new ExperimentFlag(125140);
        new ExperimentFlag(104033);
        new ExperimentFlag(104047);
        new ExperimentFlag(104077);
        new ExperimentFlag(111340);
        new ExperimentFlag(81924);
        new ExperimentFlag(83978);
        new ExperimentFlag(81926);
        new ExperimentFlag(81925);
        new ExperimentFlag(63146);
        new ExperimentFlag(63147);
        new ExperimentFlag(57923);
        new ExperimentFlag(61803);
        new ExperimentFlag(61673);
        new ExperimentFlag(58812);
        new ExperimentFlag(77110);
        new ExperimentFlag(58811);
        new ExperimentFlag(40647);
        new ExperimentFlag(40651);
        new ExperimentFlag(5294);
        new ExperimentFlag(38031);
        // Uses the same four-identifier helper as flagGroupA. After this line the static block
        // returns and the class counts as initialized, so from then on all three fields can be
        // read without running any of the constructions again.
        flagGroupC = androidx.compose.animation.h_2.b(62640, 79759, 76605, 24288);
    }
}
