/*
 * Holds one Prompt in a public final field that the constructor sets once, with no null check, so
 * target may be null.
 */
package com.google.android.libraries.navigation.internal.events3;

import com.google.android.libraries.navigation.internal.annotations.Inheritable;
import com.google.android.libraries.navigation.internal.markers.SubclassMarker;
import com.google.android.libraries.navigation.internal.prompts.Prompt;

@Inheritable
public final class ArrivalTarget implements SubclassMarker {
    public final Prompt target;

    public ArrivalTarget(Prompt target) {
        this.target = target;
    }
}
