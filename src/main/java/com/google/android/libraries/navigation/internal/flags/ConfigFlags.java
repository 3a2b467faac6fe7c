/*
 * Builds, once at class initialization, a long fixed sequence of ExperimentFlag objects keyed by
 * integer ids, and publishes twenty-two of the results as public static final FlagDefinitions.Flag
 * constants. Control runs straight through one static initializer in textual order. Most
 * constructions are discarded right away, five constants hold an ExperimentFlag directly, and
 * seventeen hold whatever h_2.b, g_2.c, i_2.c or f_2.e return when passed two to five ids. Other
 * code only reads the constants. The first read of any of them triggers the whole block, so every
 * construction listed here has already run before a caller sees a value.
 */
package com.google.android.libraries.navigation.internal.flags;

import androidx.compose.animation.f_2;
import androidx.compose.animation.g_2;
import androidx.compose.animation.h_2;
import androidx.compose.animation.i_2;
import com.google.android.libraries.navigation.internal.clientinfo.FlagDefinitions;
import com.google.android.libraries.navigation.internal.flagimpl.ExperimentFlag;

/**
 * Holds no instance state: every declared field is a static constant, and all of the class's
 * behaviour lies in the work its static initializer does and the order in which it does it.
 */
public final class ConfigFlags {
    /**
     * The twenty-two fields are assigned below in the same letter order, A through V, as they are
     * declared. Because they are static and final, Java requires the initializer to assign each
     * exactly once, so deleting or duplicating an assignment is a compile error rather than a
     * silent null. Of them, 5 hold a direct ExperimentFlag, 4 come from h_2.b, 2 from g_2.c, 6
     * from i_2.c and 5 from f_2.e: 5 + 4 + 2 + 6 + 5 = 22.
     */
    public static final FlagDefinitions.Flag flagGroupA;
    public static final FlagDefinitions.Flag flagGroupB;
    public static final FlagDefinitions.Flag flagGroupC;
    public static final FlagDefinitions.Flag flagGroupD;
    public static final FlagDefinitions.Flag flagGroupE;
    public static final FlagDefinitions.Flag flagGroupF;
    public static final FlagDefinitions.Flag flagGroupG;
    public static final FlagDefinitions.Flag flagGroupH;
    public static final FlagDefinitions.Flag flagGroupI;
    public static final FlagDefinitions.Flag flagGroupJ;
    public static final FlagDefinitions.Flag flagGroupK;
    public static final FlagDefinitions.Flag flagGroupL;
    public static final FlagDefinitions.Flag flagGroupM;
    public static final FlagDefinitions.Flag flagGroupN;
    public static final FlagDefinitions.Flag flagGroupO;
    public static final FlagDefinitions.Flag flagGroupP;
    public static final FlagDefinitions.Flag flagGroupQ;
    public static final FlagDefinitions.Flag flagGroupR;
    public static final FlagDefinitions.Flag flagGroupS;
    public static final FlagDefinitions.Flag flagGroupT;
    public static final FlagDefinitions.Flag flagGroupU;
    public static final FlagDefinitions.Flag flagGroupV;

    static {
        // Flags are created in a fixed order; only some of them are kept in fields.
        new ExperimentFlag(41763);
        // Each discarded construction yields an object that no code can reach afterwards, so its
        // only lasting effect is whatever the ExperimentFlag constructor itself does with the id.
        // Reordering these lines changes the order in which those constructor calls happen.
        new ExperimentFlag(41628);
        new ExperimentFlag(41764);
        new ExperimentFlag(41629);
        new ExperimentFlag(41765);
        new ExperimentFlag(41630);
        new ExperimentFlag(41766);
        new ExperimentFlag(41631);
        new ExperimentFlag(41767);
        new ExperimentFlag(41632);
        new ExperimentFlag(41768);
        new ExperimentFlag(41633);
        new ExperimentFlag(41769);
        new ExperimentFlag(41634);
        // The ids are not sorted: this run jumps from values near 41700 to 160907, and later falls
        // back to values near 24000. Sorting or regrouping the lines would therefore change the
        // constructor call order, not just the layout.
        new ExperimentFlag(160907);
        new ExperimentFlag(161183);
        new ExperimentFlag(161374);
        new ExperimentFlag(161373);
        new ExperimentFlag(161182);
        new ExperimentFlag(161372);
        new ExperimentFlag(161178);
        new ExperimentFlag(161180);
        new ExperimentFlag(161376);
        new ExperimentFlag(161375);
        new ExperimentFlag(160682);
        new ExperimentFlag(160685);
        new ExperimentFlag(160681);
        new ExperimentFlag(153906);
        new ExperimentFlag(153907);
        new ExperimentFlag(161181);
        new ExperimentFlag(161370);
        new ExperimentFlag(161371);
        new ExperimentFlag(160689);
        new ExperimentFlag(160687);
        new ExperimentFlag(160688);
        new ExperimentFlag(152713);
        new ExperimentFlag(152714);
        new ExperimentFlag(160684);
        new ExperimentFlag(160686);
        new ExperimentFlag(160683);
        new ExperimentFlag(160926);
        new ExperimentFlag(160927);
        new ExperimentFlag(160921);
        new ExperimentFlag(160961);
        new ExperimentFlag(160919);
        new ExperimentFlag(160923);
        new ExperimentFlag(161160);
        // The JVM runs this block once per class loader while holding the class-initialization
        // lock. Another thread that touches the class during initialization waits, and it sees the
        // constants only after every line here has finished, never a field that is still null.
        new ExperimentFlag(56446);
        new ExperimentFlag(64480);
        new ExperimentFlag(68350);
        new ExperimentFlag(66018);
        new ExperimentFlag(66019);
        new ExperimentFlag(68351);
        new ExperimentFlag(46151);
        new ExperimentFlag(46150);
        new ExperimentFlag(47513);
        new ExperimentFlag(50448);
        new ExperimentFlag(47514);
        new ExperimentFlag(50449);
        new ExperimentFlag(46157);
        new ExperimentFlag(46156);
        new ExperimentFlag(68352);
        new ExperimentFlag(68353);
        new ExperimentFlag(66857);
        new ExperimentFlag(46668);
        new ExperimentFlag(82454);
        new ExperimentFlag(82457);
        new ExperimentFlag(82455);
        new ExperimentFlag(82456);
        new ExperimentFlag(24108);
        new ExperimentFlag(24109);
        new ExperimentFlag(24110);
        new ExperimentFlag(24112);
        new ExperimentFlag(24113);
        new ExperimentFlag(35587);
        new ExperimentFlag(24114);
        new ExperimentFlag(33655);
        new ExperimentFlag(33656);
        new ExperimentFlag(24115);
        new ExperimentFlag(24116);
        new ExperimentFlag(24117);
        new ExperimentFlag(35588);
        new ExperimentFlag(24118);
        new ExperimentFlag(39379);
        new ExperimentFlag(39382);
        new ExperimentFlag(39381);
        new ExperimentFlag(39380);
        new ExperimentFlag(39315);
        new ExperimentFlag(118512);
        new ExperimentFlag(107184);
        new ExperimentFlag(115303);
        new ExperimentFlag(115304);
        new ExperimentFlag(82063);
        new ExperimentFlag(139678);
        new ExperimentFlag(139671);
        new ExperimentFlag(139672);
        new ExperimentFlag(139670);
        new ExperimentFlag(140169);
        new ExperimentFlag(139669);
        new ExperimentFlag(139679);
        new ExperimentFlag(139680);
        new ExperimentFlag(139681);
        new ExperimentFlag(139675);
        new ExperimentFlag(139673);
        new ExperimentFlag(146666);
        new ExperimentFlag(149267);
        new ExperimentFlag(146667);
        new ExperimentFlag(146665);
        new ExperimentFlag(146768);
        new ExperimentFlag(146767);
        new ExperimentFlag(148691);
        new ExperimentFlag(148692);
        new ExperimentFlag(146668);
        new ExperimentFlag(148866);
        new ExperimentFlag(148867);
        new ExperimentFlag(148868);
        new ExperimentFlag(155948);
        new ExperimentFlag(155949);
        new ExperimentFlag(91224);
        new ExperimentFlag(39393);
        new ExperimentFlag(39394);
        new ExperimentFlag(39396);
        new ExperimentFlag(39395);
        new ExperimentFlag(156695);
        new ExperimentFlag(156696);
        new ExperimentFlag(156697);
        new ExperimentFlag(98575);
        new ExperimentFlag(98676);
        new ExperimentFlag(98683);
        new ExperimentFlag(98681);
        new ExperimentFlag(98682);
        new ExperimentFlag(98573);
        new ExperimentFlag(98768);
        new ExperimentFlag(98576);
        new ExperimentFlag(96032);
        new ExperimentFlag(149259);
        new ExperimentFlag(135551);
        new ExperimentFlag(149260);
        new ExperimentFlag(98577);
        new ExperimentFlag(148593);
        new ExperimentFlag(98679);
        new ExperimentFlag(148594);
        new ExperimentFlag(148595);
        new ExperimentFlag(98680);
        new ExperimentFlag(148596);
        new ExperimentFlag(149365);
        new ExperimentFlag(98574);
        new ExperimentFlag(98684);
        new ExperimentFlag(98677);
        new ExperimentFlag(98678);
        new ExperimentFlag(140898);
        new ExperimentFlag(140405);
        new ExperimentFlag(96031);
        new ExperimentFlag(96030);
        new ExperimentFlag(39377);
        // This is the first kept value. h_2.b receives four ids in the order 39378, 39376, 39375,
        // 38578, and its FlagDefinitions.Flag result becomes flagGroupA. The call runs after the
        // construction for 39377 and before the one for 142111.
        flagGroupA = h_2.b(39378, 39376, 39375, 38578);
        new ExperimentFlag(142111);
        new ExperimentFlag(143654);
        new ExperimentFlag(143656);
        new ExperimentFlag(143655);
        new ExperimentFlag(143653);
        new ExperimentFlag(143652);
        new ExperimentFlag(150955);
        new ExperimentFlag(55931);
        new ExperimentFlag(115680);
        new ExperimentFlag(127519);
        new ExperimentFlag(127518);
        new ExperimentFlag(127022);
        new ExperimentFlag(127021);
        new ExperimentFlag(127024);
        new ExperimentFlag(127023);
        new ExperimentFlag(134788);
        new ExperimentFlag(145198);
        new ExperimentFlag(134787);
        new ExperimentFlag(130291);
        new ExperimentFlag(115733);
        new ExperimentFlag(115679);
        new ExperimentFlag(115682);
        new ExperimentFlag(154666);
        new ExperimentFlag(115678);
        new ExperimentFlag(124403);
        new ExperimentFlag(124406);
        new ExperimentFlag(124404);
        new ExperimentFlag(124405);
        new ExperimentFlag(29616);
        new ExperimentFlag(37493);
        new ExperimentFlag(37492);
        new ExperimentFlag(37494);
        new ExperimentFlag(29618);
        new ExperimentFlag(32144);
        new ExperimentFlag(24926);
        new ExperimentFlag(24927);
        new ExperimentFlag(31276);
        new ExperimentFlag(24928);
        new ExperimentFlag(24929);
        new ExperimentFlag(32145);
        new ExperimentFlag(32146);
        new ExperimentFlag(24930);
        new ExperimentFlag(24931);
        new ExperimentFlag(24932);
        new ExperimentFlag(24933);
        new ExperimentFlag(24934);
        new ExperimentFlag(24935);
        new ExperimentFlag(24936);
        new ExperimentFlag(15001);
        new ExperimentFlag(15000);
        new ExperimentFlag(24937);
        new ExperimentFlag(24938);
        new ExperimentFlag(24908);
        new ExperimentFlag(24909);
        new ExperimentFlag(27758);
        new ExperimentFlag(32954);
        new ExperimentFlag(24910);
        new ExperimentFlag(24911);
        new ExperimentFlag(24912);
        new ExperimentFlag(46884);
        new ExperimentFlag(24914);
        new ExperimentFlag(24915);
        new ExperimentFlag(39179);
        new ExperimentFlag(24916);
        new ExperimentFlag(24917);
        new ExperimentFlag(24918);
        new ExperimentFlag(24919);
        new ExperimentFlag(24920);
        new ExperimentFlag(30102);
        new ExperimentFlag(24921);
        new ExperimentFlag(39271);
        new ExperimentFlag(39234);
        new ExperimentFlag(39274);
        new ExperimentFlag(24922);
        new ExperimentFlag(24923);
        new ExperimentFlag(24924);
        new ExperimentFlag(24925);
        new ExperimentFlag(41179);
        new ExperimentFlag(41180);
        new ExperimentFlag(25884);
        // Same four-id form, with 25885, 25886, 25911 and 43694. The constructions for 25884 just
        // above and 32096 just below bracket it in the run order.
        flagGroupB = h_2.b(25885, 25886, 25911, 43694);
        new ExperimentFlag(32096);
        new ExperimentFlag(38522);
        new ExperimentFlag(38523);
        new ExperimentFlag(38524);
        new ExperimentFlag(43519);
        new ExperimentFlag(43521);
        new ExperimentFlag(43520);
        new ExperimentFlag(35643);
        new ExperimentFlag(37442);
        new ExperimentFlag(37443);
        new ExperimentFlag(37441);
        new ExperimentFlag(40095);
        new ExperimentFlag(42521);
        new ExperimentFlag(44377);
        new ExperimentFlag(40096);
        new ExperimentFlag(35820);
        new ExperimentFlag(43522);
        new ExperimentFlag(43434);
        new ExperimentFlag(43523);
        new ExperimentFlag(127610);
        new ExperimentFlag(41917);
        new ExperimentFlag(34334);
        new ExperimentFlag(26626);
        new ExperimentFlag(25816);
        new ExperimentFlag(25817);
        new ExperimentFlag(25818);
        new ExperimentFlag(10433);
        new ExperimentFlag(123281);
        new ExperimentFlag(22325);
        new ExperimentFlag(22320);
        new ExperimentFlag(22321);
        new ExperimentFlag(22322);
        new ExperimentFlag(6935);
        new ExperimentFlag(6934);
        new ExperimentFlag(29421);
        new ExperimentFlag(38322);
        new ExperimentFlag(149258);
        new ExperimentFlag(29431);
        new ExperimentFlag(29424);
        new ExperimentFlag(107026);
        // g_2.c is the three-id form, used here and again for flagGroupQ. This assignment and the
        // next run back to back, with no discarded construction between them.
        flagGroupC = g_2.c(148599, 30107, 29426);
        // i_2.c is the five-id form, used six times in this block, for D, H, I, J, N and P. Here
        // it receives 29502 first and 29427 last.
        flagGroupD = i_2.c(29502, 29430, 148597, 113150, 29427);
        new ExperimentFlag(30093);
        new ExperimentFlag(29425);
        new ExperimentFlag(107027);
        new ExperimentFlag(148598);
        new ExperimentFlag(70228);
        new ExperimentFlag(70229);
        new ExperimentFlag(70227);
        new ExperimentFlag(70226);
        new ExperimentFlag(60044);
        new ExperimentFlag(104768);
        new ExperimentFlag(104770);
        new ExperimentFlag(104772);
        new ExperimentFlag(104771);
        new ExperimentFlag(104769);
        new ExperimentFlag(84883);
        // flagGroupE and flagGroupF are the first constants to keep a plain ExperimentFlag rather
        // than a helper result. This compiles only because ExperimentFlag is assignable to
        // FlagDefinitions.Flag. K, U and V are filled the same way later.
        flagGroupE = new ExperimentFlag(5122);
        flagGroupF = new ExperimentFlag(5123);
        new ExperimentFlag(51432);
        new ExperimentFlag(16875);
        new ExperimentFlag(75475);
        new ExperimentFlag(54557);
        new ExperimentFlag(28602);
        new ExperimentFlag(27589);
        new ExperimentFlag(49540);
        new ExperimentFlag(22869);
        new ExperimentFlag(17733);
        new ExperimentFlag(17733);
        new ExperimentFlag(17734);
        new ExperimentFlag(45480);
        new ExperimentFlag(33272);
        new ExperimentFlag(33273);
        new ExperimentFlag(33271);
        new ExperimentFlag(33270);
        new ExperimentFlag(17726);
        new ExperimentFlag(17730);
        new ExperimentFlag(17729);
        new ExperimentFlag(17727);
        new ExperimentFlag(45482);
        new ExperimentFlag(45483);
        new ExperimentFlag(17728);
        new ExperimentFlag(45486);
        new ExperimentFlag(45479);
        // f_2.e is the two-id form, used five times, for G, L, M, R and S. Here it receives 45481
        // then 14850, after every construction from 51432 through 45479 has already run.
        flagGroupG = f_2.e(45481, 14850);
        new ExperimentFlag(45846);
        new ExperimentFlag(45844);
        new ExperimentFlag(45845);
        new ExperimentFlag(45843);
        new ExperimentFlag(17725);
        new ExperimentFlag(17732);
        new ExperimentFlag(17731);
        new ExperimentFlag(55728);
        new ExperimentFlag(54558);
        new ExperimentFlag(23939);
        new ExperimentFlag(23940);
        new ExperimentFlag(44884);
        new ExperimentFlag(46635);
        new ExperimentFlag(44885);
        new ExperimentFlag(44897);
        new ExperimentFlag(38107);
        new ExperimentFlag(16870);
        new ExperimentFlag(45440);
        new ExperimentFlag(45439);
        new ExperimentFlag(16871);
        new ExperimentFlag(51435);
        new ExperimentFlag(14849);
        new ExperimentFlag(52287);
        new ExperimentFlag(53775);
        new ExperimentFlag(51965);
        new ExperimentFlag(16876);
        new ExperimentFlag(14851);
        new ExperimentFlag(49382);
        new ExperimentFlag(49381);
        new ExperimentFlag(47743);
        new ExperimentFlag(47745);
        new ExperimentFlag(47746);
        new ExperimentFlag(47747);
        new ExperimentFlag(85085);
        new ExperimentFlag(47744);
        // flagGroupH is the second use of the five-id form, taking 116129, 47795, 47748, 16877 and
        // 14852. It follows the discarded run that ends with 47744.
        flagGroupH = i_2.c(116129, 47795, 47748, 16877, 14852);
        new ExperimentFlag(50729);
        new ExperimentFlag(50730);
        new ExperimentFlag(50727);
        new ExperimentFlag(50728);
        new ExperimentFlag(45485);
        new ExperimentFlag(33430);
        new ExperimentFlag(33858);
        new ExperimentFlag(22043);
        new ExperimentFlag(58231);
        new ExperimentFlag(58234);
        new ExperimentFlag(58233);
        new ExperimentFlag(58232);
        new ExperimentFlag(51433);
        new ExperimentFlag(51434);
        new ExperimentFlag(21695);
        // flagGroupI and flagGroupJ are each preceded by a short run of discarded constructions,
        // five of them between the two assignments. Their position relative to ids such as 138221
        // and 138220 is fixed by source order alone.
        flagGroupI = i_2.c(21696, 5060, 138146, 14315, 11578);
        new ExperimentFlag(138221);
        new ExperimentFlag(18373);
        new ExperimentFlag(20883);
        new ExperimentFlag(11493);
        new ExperimentFlag(138220);
        flagGroupJ = i_2.c(138145, 21235, 21031, 21236, 12646);
        // From here through flagGroupP, six constants are assigned consecutively with nothing
        // discarded between them. K holds a direct ExperimentFlag, L and M use the two-id form, N
        // and P use the five-id form, and O uses the four-id form.
        flagGroupK = new ExperimentFlag(12647);
        flagGroupL = f_2.e(138142, 18371);
        flagGroupM = f_2.e(20881, 5101);
        flagGroupN = i_2.c(27167, 138141, 27168, 27169, 19181);
        flagGroupO = h_2.b(19562, 61793, 22453, 19184);
        flagGroupP = i_2.c(7038, 12145, 12146, 18374, 19182);
        // Discarded constructions resume after flagGroupP: the 25 lines from 48596 through 19185
        // run before flagGroupQ is assigned.
        new ExperimentFlag(48596);
        new ExperimentFlag(47729);
        new ExperimentFlag(12648);
        new ExperimentFlag(26075);
        new ExperimentFlag(64182);
        new ExperimentFlag(21917);
        new ExperimentFlag(80337);
        new ExperimentFlag(80338);
        new ExperimentFlag(75595);
        new ExperimentFlag(75596);
        new ExperimentFlag(87993);
        new ExperimentFlag(87994);
        new ExperimentFlag(87995);
        new ExperimentFlag(76021);
        new ExperimentFlag(88521);
        new ExperimentFlag(75597);
        new ExperimentFlag(78496);
        new ExperimentFlag(75598);
        new ExperimentFlag(76635);
        new ExperimentFlag(76538);
        new ExperimentFlag(76539);
        new ExperimentFlag(75599);
        new ExperimentFlag(76636);
        new ExperimentFlag(75600);
        new ExperimentFlag(19185);
        // Q, R and S are again assigned back to back, Q with three ids and R and S with two ids
        // each.
        flagGroupQ = g_2.c(82416, 22452, 19183);
        flagGroupR = f_2.e(138144, 18372);
        flagGroupS = f_2.e(20882, 5085);
        new ExperimentFlag(27170);
        new ExperimentFlag(138143);
        new ExperimentFlag(27171);
        new ExperimentFlag(27172);
        new ExperimentFlag(12142);
        // flagGroupT is the last helper result, the four-id form with 12143, 12144, 13280 and
        // 81766. The constructions for 27170 through 27172 and 12142 just before it complete
        // first.
        flagGroupT = h_2.b(12143, 12144, 13280, 81766);
        // U and V close the set of constants as plain ExperimentFlag objects. Once the next line
        // finishes, every one of the twenty-two final fields has its value.
        flagGroupU = new ExperimentFlag(84189);
        flagGroupV = new ExperimentFlag(51802);
        // These last four constructions still run during class initialization even though no field
        // refers to them. If any constructor or helper call in this block throws, class
        // initialization fails with ExceptionInInitializerError. Later uses of the class then fail
        // with NoClassDefFoundError, so no partly initialized constants are ever handed out.
        new ExperimentFlag(10894);
        new ExperimentFlag(10895);
        new ExperimentFlag(18425);
        new ExperimentFlag(10275);
    }
}
