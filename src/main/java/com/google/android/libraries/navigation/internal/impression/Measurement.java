/*
 * Abstract keyed measurement with a c_2 key, a Count and an at<Integer> value, plus two
 * serialisations and static factories. toProto writes a coordinate looked up from the key (bit
 * 0x800), the count (bit 4) and, when getOptionalValue().c() is true, that integer (bit 8);
 * toLegacyProto writes an hp_2 with the same coordinate (bit 1) and count (bit 2) but no integer.
 * Concrete instances come from create, which builds an ImpressionReferenceValue.
 */
package com.google.android.libraries.navigation.internal.impression;

import com.google.android.libraries.navigation.internal.aae.at;
import com.google.android.libraries.navigation.internal.clientinfo.af_2;
import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.navconfig2.hp_2;
import com.google.android.libraries.navigation.internal.mv.c_2;

import java.io.Serializable;
import java.util.Objects;

public abstract class Measurement implements Serializable {
    public abstract c_2 getKey();

    public abstract Count getCount();

    public abstract at<Integer> getOptionalValue();

    /**
     * True only when the count's value is exactly 0, as for a measurement from ofKey.
     */
    public final boolean isZero() {
        return getCount().getValue() == 0;
    }

    public final com.google.android.libraries.navigation.internal.aaz.a_2.a_3 toProto() {
        ap_2.b_2 aBuilder = (com.google.android.libraries.navigation.internal.aaz.a_2.a_3.a_4) com.google.android.libraries.navigation.internal.aaz.a_2.a_3.a.q();
        com.google.android.libraries.navigation.internal.aaz.b_2.a_2 coordinate = com.google.android.libraries.navigation.internal.mv.a_2.b(getKey().a);
        // The key lookup may return null; then k and bit 0x800 stay unset and the count is still
        // written.
        if (coordinate != null) {
            if (!aBuilder.b.B()) {
                aBuilder.r();
            }
            com.google.android.libraries.navigation.internal.aaz.a_2.a_3 proto = (com.google.android.libraries.navigation.internal.aaz.a_2.a_3) aBuilder.b;
            proto.k = coordinate;
            proto.b |= 0x800;
        }
        af_2.a_2 aHistogram = getCount().toProto();
        if (!aBuilder.b.B()) {
            aBuilder.r();
        }
        com.google.android.libraries.navigation.internal.aaz.a_2.a_3 proto2 = (com.google.android.libraries.navigation.internal.aaz.a_2.a_3) aBuilder.b;
        // Throws NullPointerException before touching proto2 if getCount().toProto() returned
        // null.
        Objects.requireNonNull(aHistogram);
        proto2.e = aHistogram;
        proto2.b |= 4;
        // getOptionalValue() is called twice, so an implementation must return the same value both
        // times for the check and the read to agree.
        if (getOptionalValue().c()) {
            int value = (Integer) getOptionalValue().a();
            if (!aBuilder.b.B()) {
                aBuilder.r();
            }
            com.google.android.libraries.navigation.internal.aaz.a_2.a_3 proto3 = (com.google.android.libraries.navigation.internal.aaz.a_2.a_3) aBuilder.b;
            proto3.b |= 8;
            proto3.f = value;
        }
        return (com.google.android.libraries.navigation.internal.aaz.a_2.a_3) aBuilder.p();
    }

    /**
     * Has no field for the getOptionalValue() integer, so it is dropped in this form.
     */
    public final hp_2 toLegacyProto() {
        ap_2.b_2 builder = (hp_2.a_2) hp_2.a.q();
        com.google.android.libraries.navigation.internal.aaz.b_2.a_2 c = com.google.android.libraries.navigation.internal.mv.a_2.b(getKey().a);
        if (c != null) {
            if (!builder.b.B()) {
                builder.r();
            }
            hp_2 proto = (hp_2) builder.b;
            proto.c = c;
            proto.b |= 1;
        }
        af_2.a_2 cProto = getCount().toProto();
        if (!builder.b.B()) {
            builder.r();
        }
        hp_2 proto2 = (hp_2) builder.b;
        Objects.requireNonNull(cProto);
        proto2.d = cProto;
        proto2.b |= 2;
        return (hp_2) builder.p();
    }

    private static Measurement create(c_2 aKey, Count count, at<Integer> optValue) {
        return new ImpressionReferenceValue(aKey, count, optValue);
    }

    public static Measurement create(c_2 aKey, int count, at<Integer> optValue) {
        return create(aKey, Count.of(count), optValue);
    }

    /**
     * Zero-count measurement for aKey, with aae.a_2.a passed as its at<Integer> value.
     */
    public static Measurement ofKey(c_2 aKey) {
        return create(aKey, 0, (at) com.google.android.libraries.navigation.internal.aae.a_2.a);
    }

    /**
     * Converts desiredKey through c_2.a(...).b() and compares the result with getKey() by equals.
     */
    public final boolean matchesKey(String desiredKey) {
        return getKey().equals(c_2.a(desiredKey).b());
    }
}
