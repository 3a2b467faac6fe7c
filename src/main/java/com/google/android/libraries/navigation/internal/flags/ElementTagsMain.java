/*
 * Defines seven public flag constants. Three are single ExperimentFlag objects, each made from one
 * integer id, and four come from helper calls that take two or three ids. primaryTag gets its
 * value from its field initializer, which runs before the static block because static
 * initialization follows textual order. The other six are blank finals assigned inside the block.
 * The block also constructs more than two hundred ExperimentFlag objects that no field holds, so
 * whatever those do happens inside the ExperimentFlag constructor. All of it runs once, on the
 * first active use of the class, such as another class reading one of these fields.
 */
package com.google.android.libraries.navigation.internal.flags;

import com.google.android.libraries.navigation.internal.clientinfo.FlagDefinitions;
import com.google.android.libraries.navigation.internal.flagimpl.ExperimentFlag;
import androidx.compose.animation.AnimationPathBuilders;
import androidx.compose.animation.AnimationPathGroups;

public final class ElementTagsMain {
    /**
     * createInts2 gets two ids here. This initializer comes first in the source, so primaryTag is
     * already set when the static block runs. Inside the block, reading one of the blank finals
     * before its own assignment would not compile.
     */
    public static final FlagDefinitions.Flag primaryTag = AnimationPathBuilders.createInts2(55500, 24410);

    public static final FlagDefinitions.Flag secondaryGroupTag;

    public static final FlagDefinitions.Flag singleTag;

    public static final FlagDefinitions.Flag tertiaryGroupTag;

    public static final FlagDefinitions.Flag quaternaryTag;

    public static final FlagDefinitions.Flag quinaryTag;

    public static final FlagDefinitions.Flag senaryGroupTag;

    // Most flags here are only constructed, never kept in a field.
    static {
        // Each statement builds one object and keeps no reference to it. Construction follows the
        // order of the lines, so moving a line changes when its constructor runs. A throw from any
        // constructor here surfaces as ExceptionInInitializerError on the first access to the
        // class and as NoClassDefFoundError on later ones.
        new ExperimentFlag(54870);
        new ExperimentFlag(54871);
        new ExperimentFlag(57381);
        new ExperimentFlag(54872);
        new ExperimentFlag(54873);
        // Three ids go to createInts3 by position. Like every blank final in this class,
        // secondaryGroupTag must be assigned exactly once. The block has no branches, so that one
        // straight path is the only place it can happen.
        secondaryGroupTag = AnimationPathGroups.createInts3(75676, 18250, 18252);
        singleTag = new ExperimentFlag(18251);
        new ExperimentFlag(18943);
        new ExperimentFlag(18945);
        new ExperimentFlag(18944);
        new ExperimentFlag(81024);
        new ExperimentFlag(81027);
        new ExperimentFlag(81028);
        new ExperimentFlag(81025);
        new ExperimentFlag(81026);
        new ExperimentFlag(77528);
        new ExperimentFlag(77527);
        // Second call to createInts3, with its own three ids. The two group fields come from
        // separate calls and depend on each other in no way the code shows.
        tertiaryGroupTag = AnimationPathGroups.createInts3(134420, 134421, 75931);
        // quaternaryTag takes a single id, like singleTag above. Its neighbours are built the same
        // way, but only this object is kept in a field.
        quaternaryTag = new ExperimentFlag(21149);
        new ExperimentFlag(23021);
        new ExperimentFlag(22026);
        new ExperimentFlag(76921);
        new ExperimentFlag(76920);
        new ExperimentFlag(133552);
        new ExperimentFlag(133553);
        new ExperimentFlag(133554);
        new ExperimentFlag(76991);
        new ExperimentFlag(136905);
        new ExperimentFlag(69094);
        new ExperimentFlag(86575);
        new ExperimentFlag(76255);
        new ExperimentFlag(86577);
        new ExperimentFlag(86576);
        new ExperimentFlag(76254);
        new ExperimentFlag(78497);
        new ExperimentFlag(76960);
        new ExperimentFlag(66265);
        new ExperimentFlag(66264);
        new ExperimentFlag(77571);
        new ExperimentFlag(74855);
        new ExperimentFlag(74856);
        new ExperimentFlag(74869);
        new ExperimentFlag(78699);
        new ExperimentFlag(136906);
        new ExperimentFlag(77146);
        new ExperimentFlag(78880);
        new ExperimentFlag(78882);
        new ExperimentFlag(78881);
        new ExperimentFlag(81549);
        new ExperimentFlag(74749);
        new ExperimentFlag(75145);
        new ExperimentFlag(70357);
        new ExperimentFlag(80793);
        new ExperimentFlag(81823);
        new ExperimentFlag(80794);
        new ExperimentFlag(69377);
        new ExperimentFlag(80809);
        new ExperimentFlag(80797);
        new ExperimentFlag(80965);
        // quinaryTag is kept among dozens of constructions that are dropped. Removing this
        // assignment, or copying it a second time, breaks compilation because the field is a blank
        // final.
        quinaryTag = new ExperimentFlag(38851);
        new ExperimentFlag(22385);
        new ExperimentFlag(22386);
        new ExperimentFlag(22387);
        new ExperimentFlag(22388);
        new ExperimentFlag(22291);
        new ExperimentFlag(54715);
        new ExperimentFlag(54716);
        new ExperimentFlag(54729);
        new ExperimentFlag(54720);
        new ExperimentFlag(47779);
        new ExperimentFlag(47780);
        new ExperimentFlag(47781);
        new ExperimentFlag(47782);
        new ExperimentFlag(47783);
        new ExperimentFlag(47784);
        new ExperimentFlag(50109);
        new ExperimentFlag(50111);
        new ExperimentFlag(50110);
        new ExperimentFlag(50112);
        new ExperimentFlag(50113);
        // senaryGroupTag is the last field assignment and passes two ids to createInts2, just as
        // primaryTag does. From here on all seven constants are set, but other classes cannot see
        // them until the rest of the block finishes without throwing.
        senaryGroupTag = AnimationPathBuilders.createInts2(22873, 5350);
        new ExperimentFlag(93821);
        new ExperimentFlag(97340);
        new ExperimentFlag(80950);
        new ExperimentFlag(80791);
        new ExperimentFlag(93982);
        new ExperimentFlag(80792);
        new ExperimentFlag(50708);
        new ExperimentFlag(50703);
        new ExperimentFlag(50704);
        new ExperimentFlag(50706);
        new ExperimentFlag(50707);
        new ExperimentFlag(50702);
        new ExperimentFlag(50705);
        // The remaining statements only construct flags. Adding, removing or reordering them
        // leaves the seven fields as they are, though it changes which ExperimentFlag constructors
        // run during initialization and in what order.
        new ExperimentFlag(4976);
        new ExperimentFlag(126608);
        new ExperimentFlag(126546);
        new ExperimentFlag(126545);
        new ExperimentFlag(24969);
        new ExperimentFlag(17326);
        new ExperimentFlag(17327);
        new ExperimentFlag(73826);
        new ExperimentFlag(73828);
        new ExperimentFlag(73827);
        new ExperimentFlag(72544);
        new ExperimentFlag(72546);
        new ExperimentFlag(72545);
        new ExperimentFlag(109105);
        new ExperimentFlag(68297);
        new ExperimentFlag(68298);
        new ExperimentFlag(68299);
        new ExperimentFlag(37085);
        new ExperimentFlag(37087);
        new ExperimentFlag(37086);
        new ExperimentFlag(37081);
        new ExperimentFlag(37082);
        new ExperimentFlag(37083);
        new ExperimentFlag(37084);
        new ExperimentFlag(18380);
        new ExperimentFlag(18381);
        new ExperimentFlag(19925);
        new ExperimentFlag(19926);
        new ExperimentFlag(19927);
        new ExperimentFlag(40732);
        new ExperimentFlag(35549);
        new ExperimentFlag(35547);
        new ExperimentFlag(80492);
        new ExperimentFlag(106122);
        new ExperimentFlag(80495);
        new ExperimentFlag(80494);
        new ExperimentFlag(80493);
        new ExperimentFlag(105577);
        new ExperimentFlag(20924);
        new ExperimentFlag(20925);
        new ExperimentFlag(20926);
        new ExperimentFlag(19928);
        new ExperimentFlag(19929);
        new ExperimentFlag(19930);
        new ExperimentFlag(35548);
        new ExperimentFlag(108731);
        new ExperimentFlag(37708);
        new ExperimentFlag(32427);
        new ExperimentFlag(32428);
        new ExperimentFlag(32429);
        new ExperimentFlag(132647);
        new ExperimentFlag(30307);
        new ExperimentFlag(30303);
        new ExperimentFlag(132645);
        new ExperimentFlag(30302);
        new ExperimentFlag(132643);
        new ExperimentFlag(132641);
        new ExperimentFlag(132642);
        new ExperimentFlag(30301);
        new ExperimentFlag(30305);
        new ExperimentFlag(132654);
        new ExperimentFlag(132653);
        new ExperimentFlag(132652);
        new ExperimentFlag(154753);
        new ExperimentFlag(132640);
        new ExperimentFlag(31863);
        new ExperimentFlag(30306);
        new ExperimentFlag(30304);
        new ExperimentFlag(31864);
        new ExperimentFlag(31865);
        new ExperimentFlag(132651);
        new ExperimentFlag(132646);
        new ExperimentFlag(132644);
        new ExperimentFlag(132649);
        new ExperimentFlag(30567);
        new ExperimentFlag(30308);
        new ExperimentFlag(156255);
        new ExperimentFlag(155756);
        new ExperimentFlag(156257);
        new ExperimentFlag(156256);
        new ExperimentFlag(30300);
        new ExperimentFlag(32053);
        new ExperimentFlag(132650);
        new ExperimentFlag(132648);
        new ExperimentFlag(59250);
        new ExperimentFlag(59252);
        new ExperimentFlag(59251);
        new ExperimentFlag(59246);
        new ExperimentFlag(59247);
        new ExperimentFlag(59248);
        new ExperimentFlag(59249);
        new ExperimentFlag(74808);
        new ExperimentFlag(72989);
        new ExperimentFlag(72991);
        new ExperimentFlag(72990);
        new ExperimentFlag(19995);
        new ExperimentFlag(19996);
        new ExperimentFlag(75578);
        new ExperimentFlag(31429);
        new ExperimentFlag(19992);
        new ExperimentFlag(19991);
        new ExperimentFlag(19993);
        new ExperimentFlag(48167);
        new ExperimentFlag(48168);
        new ExperimentFlag(48512);
        new ExperimentFlag(33165);
        new ExperimentFlag(33164);
        new ExperimentFlag(33162);
        new ExperimentFlag(33158);
        new ExperimentFlag(33163);
        new ExperimentFlag(105974);
        new ExperimentFlag(105975);
        new ExperimentFlag(105976);
        new ExperimentFlag(91583);
        // Each of these three ids is passed twice in a row, so two separate objects are
        // constructed for each one. Whether the constructor treats a repeated id in any special
        // way depends on ExperimentFlag.
        new ExperimentFlag(19323);
        new ExperimentFlag(19323);
        new ExperimentFlag(19321);
        new ExperimentFlag(19321);
        new ExperimentFlag(19322);
        new ExperimentFlag(19322);
        new ExperimentFlag(102434);
        new ExperimentFlag(98345);
        new ExperimentFlag(104519);
        new ExperimentFlag(104457);
        new ExperimentFlag(97207);
        new ExperimentFlag(124656);
        new ExperimentFlag(159584);
        new ExperimentFlag(159589);
        new ExperimentFlag(159585);
        new ExperimentFlag(139593);
        new ExperimentFlag(139592);
        new ExperimentFlag(139594);
        new ExperimentFlag(159588);
        new ExperimentFlag(159587);
        new ExperimentFlag(124654);
        new ExperimentFlag(124653);
        new ExperimentFlag(124657);
        new ExperimentFlag(159586);
        // Last construction. When it returns, class initialization completes and waiting readers
        // of the fields proceed. A new flag needs a statement in this block, and if it must be
        // kept, a static final field assigned here exactly once.
        new ExperimentFlag(148865);
    }
}
