/*
 * Wraps a Prompt, which is passed through Checks.checkNotNull before it is stored, together with a
 * private forced flag; the one-argument constructor delegates with forced set to false.
 */
package com.google.android.libraries.navigation.internal.events3;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.markers.SubclassMarker;
import com.google.android.libraries.navigation.internal.prompts.Prompt;

public class TargetWrapper implements SubclassMarker {
    private final boolean forced;
    public final Prompt target;

    public TargetWrapper(Prompt target) {
        this(target, false);
    }

    public TargetWrapper(Prompt target, boolean forced) {
        this.target = Checks.checkNotNull(target);
        this.forced = forced;
    }
}
