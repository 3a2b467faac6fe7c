/*
 * Keeps one experiment flag, built from a fixed integer id, in a public constant. Two more are
 * constructed when the class initializes, and no field keeps them.
 */
package com.google.android.libraries.navigation.internal.flags;

import com.google.android.libraries.navigation.internal.clientinfo.FlagDefinitions;
import com.google.android.libraries.navigation.internal.flagimpl.ExperimentFlag;

public final class ElementTagsDefault {
    public static final FlagDefinitions.Flag defaultTag = new ExperimentFlag(74998);

    // These flags are only constructed, never kept.
    static {
        new ExperimentFlag(20071);
        new ExperimentFlag(20072);
    }
}
