/*
 * Abstract integer count that can be wrapped into an af_2.a_2 message; of(int) is the only factory
 * and returns an IdentifierValue.
 */
package com.google.android.libraries.navigation.internal.impression;

import com.google.android.libraries.navigation.internal.clientinfo.af_2;

import java.io.Serializable;

public abstract class Count implements Serializable {
    public abstract int getValue();

    /**
     * Builds a fresh message from getValue() on every call.
     */
    public final af_2.a_2 toProto() {
        af_2.a_2.a_3 aBuilder = (af_2.a_2.a_3) af_2.a_2.a.q();
        aBuilder.a(getValue());
        af_2.a_2 aProto = (af_2.a_2) aBuilder.p();
        return aProto;
    }

    public static Count of(int value) {
        return new IdentifierValue(value);
    }
}
