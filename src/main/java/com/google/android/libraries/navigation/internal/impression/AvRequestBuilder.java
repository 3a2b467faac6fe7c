/*
 * Deprecated wrapper around an av.a_2 builder that starts empty or from an existing av, sets one
 * string field, and returns the built message from build().
 */
package com.google.android.libraries.navigation.internal.impression;

import com.google.android.libraries.navigation.internal.places.av;
import com.google.android.libraries.navigation.internal.afo.ap_2;

@Deprecated
public final class AvRequestBuilder {
    private final av.a_2 builder;

    public AvRequestBuilder() {
        this.builder = (av.a_2) av.a.q();
    }

    /**
     * A null initial behaves exactly like the no-argument constructor.
     */
    public AvRequestBuilder(av initial) {
        if (initial == null) {
            this.builder = (av.a_2) av.a.q();
        } else {
            this.builder = (av.a_2) av.a.a(initial);
        }
    }

    public final AvRequestBuilder setDescription(String desc) {
        // A null desc is ignored, leaving the builder and its bits unchanged.
        if (desc != null) {
            ap_2.b_2 target = this.builder;
            // Copy the message first if the builder still holds an immutable instance.
            if (!target.b.B()) {
                target.r();
            }
            av message = (av) target.b;
            // Bit 2 in b accompanies the write of d.
            message.b |= 2;
            message.d = desc;
        }
        return this;
    }

    public final av build() {
        return (av) this.builder.p();
    }
}
