/*
 * Carries one Prompt in a public final target field, stored without a null check, unlike
 * TargetWrapper.
 */
package com.google.android.libraries.navigation.internal.events3;

import com.google.android.libraries.navigation.internal.markers.SubclassMarker;
import com.google.android.libraries.navigation.internal.prompts.Prompt;

public final class TargetEvent implements SubclassMarker {
    public final Prompt target;

    public TargetEvent(Prompt target) {
        this.target = target;
    }
}
