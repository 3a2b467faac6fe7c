/*
 * Event that wraps one ao_2 value; the field is final and set once by the constructor, with no
 * null check.
 */
package com.google.android.libraries.navigation.internal.location;

import com.google.android.libraries.navigation.internal.navconfig.ao_2;
import com.google.android.libraries.navigation.internal.events.Event;

/** Event carrying a single data object. */
public final class SampleHolder extends Event {
    public final ao_2 data;

    public SampleHolder(ao_2 data) {
        this.data = data;
    }
}
