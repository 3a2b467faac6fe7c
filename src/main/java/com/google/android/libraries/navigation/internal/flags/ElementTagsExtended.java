/*
 * Declares sixteen public flag constants and fills them all in one static initializer, which the
 * JVM runs once, on the class's first active use. Fourteen of them are single ExperimentFlag
 * objects, each built from one integer id. The other two are group constants returned by helper
 * calls that take four and five ids. The same block constructs fourteen more flags that no field
 * keeps.
 */
package com.google.android.libraries.navigation.internal.flags;

import com.google.android.libraries.navigation.internal.clientinfo.FlagDefinitions;
import com.google.android.libraries.navigation.internal.flagimpl.ExperimentFlag;
import androidx.compose.animation.AnimationPathSlots;
import androidx.compose.animation.AnimationPathHelpers;

public final class ElementTagsExtended {
    public static final FlagDefinitions.Flag extendedGroupTag;

    public static final FlagDefinitions.Flag extendedTagB;

    public static final FlagDefinitions.Flag extendedTagC;

    public static final FlagDefinitions.Flag extendedTagD;

    public static final FlagDefinitions.Flag extendedGroupTagE;

    public static final FlagDefinitions.Flag extendedTagF;

    public static final FlagDefinitions.Flag extendedTagG;

    public static final FlagDefinitions.Flag extendedTagH;

    public static final FlagDefinitions.Flag extendedTagI;

    public static final FlagDefinitions.Flag extendedTagJ;

    public static final FlagDefinitions.Flag extendedTagK;

    public static final FlagDefinitions.Flag extendedTagL;

    public static final FlagDefinitions.Flag extendedTagM;

    public static final FlagDefinitions.Flag extendedTagN;

    public static final FlagDefinitions.Flag extendedTagO;

    public static final FlagDefinitions.Flag extendedTagP;

    // Flags not assigned to a field are only constructed, never kept.
    static {
        new ExperimentFlag(74250);
        new ExperimentFlag(85384);
        new ExperimentFlag(141707);
        new ExperimentFlag(145636);
        new ExperimentFlag(37707);
        new ExperimentFlag(155266);
        new ExperimentFlag(155269);
        new ExperimentFlag(155267);
        new ExperimentFlag(155268);
        new ExperimentFlag(117805);
        // Each blank final declared above must be assigned exactly once before this block ends, or
        // compilation fails. createInts4 receives four ids and must return a FlagDefinitions.Flag.
        extendedGroupTag = AnimationPathSlots.createInts4(111215, 120405, 63868, 112109);
        extendedTagB = new ExperimentFlag(112108);
        extendedTagC = new ExperimentFlag(112106);
        extendedTagD = new ExperimentFlag(112107);
        // The five ids reach createInts5 by position, so reordering them changes which id lands in
        // which argument.
        extendedGroupTagE = AnimationPathHelpers.createInts5(112117, 112116, 112114, 112115, 112113);
        extendedTagF = new ExperimentFlag(112112);
        extendedTagG = new ExperimentFlag(112110);
        extendedTagH = new ExperimentFlag(112111);
        extendedTagI = new ExperimentFlag(112105);
        extendedTagJ = new ExperimentFlag(112104);
        extendedTagK = new ExperimentFlag(112102);
        extendedTagL = new ExperimentFlag(112103);
        extendedTagM = new ExperimentFlag(112101);
        extendedTagN = new ExperimentFlag(112100);
        extendedTagO = new ExperimentFlag(112098);
        extendedTagP = new ExperimentFlag(112099);
        // These four are constructed after every field is set. An exception here still fails
        // initialization of the whole class.
        new ExperimentFlag(7695);
        new ExperimentFlag(13179);
        new ExperimentFlag(36274);
        new ExperimentFlag(36276);
    }
}
