/*
 * Adapts a j_2 options object and two booleans to the g_2 view-model interface, so every getter
 * answers from constructor state alone. Numeric reads come from a.b, unit-dependent choices from
 * a.d, and the two flags are returned boxed.
 */
package com.google.android.libraries.navigation.internal.gz;

import com.google.android.libraries.navigation.internal.aae.at;
import com.google.android.libraries.navigation.internal.routing2.ab_2;
import com.google.android.libraries.navigation.internal.ha.g_2;
import com.google.android.libraries.navigation.internal.s.e;
import com.google.android.libraries.navigation.internal.ul.j_2;

public class b_2 implements g_2 {
    /**
     * Its fields b, c and d back the getters and are read afresh on every call.
     */
    private final j_2 a;
    private final boolean b;
    private final boolean c;

    public b_2(j_2 distanceOptions, boolean metric, boolean enabled) {
        this.a = distanceOptions;
        this.b = metric;
        this.c = enabled;
    }

    @Override // com.google.android.libraries.navigation.internal.ha.g_2
    public at<Integer> a() {
        return this.a.b;
    }

    @Override // com.google.android.libraries.navigation.internal.ha.g_2
    public Boolean b() {
        return Boolean.valueOf(this.c);
    }

    @Override // com.google.android.libraries.navigation.internal.ha.g_2
    public Boolean c() {
        return this.a.c;
    }

    @Override // com.google.android.libraries.navigation.internal.ha.g_2
    public Boolean d() {
        // The threshold is inclusive: a value of 100 yields true, 99 yields false; FALSE is the
        // default passed to the chained a.
        return (Boolean) this.a.b.a(value -> {
            return value.intValue() >= 100;
        }).a(Boolean.FALSE);
    }

    @Override // com.google.android.libraries.navigation.internal.ha.g_2
    public Integer f() {
        // Only MILES selects e.n; any other unit, including null, gives e.m.
        return this.a.d == ab_2.a_2.MILES ? e.n : e.m;
    }

    @Override // com.google.android.libraries.navigation.internal.ha.g_2
    public Integer g() {
        return this.a.d == ab_2.a_2.MILES ? com.google.android.libraries.navigation.internal.fo.g_2.bb : com.google.android.libraries.navigation.internal.fo.g_2.ba;
    }

    @Override // com.google.android.libraries.navigation.internal.ha.g_2
    public String h() {
        // A value such as 42 becomes "42"; "--" is the default passed to the chained a.
        return (String) this.a.b.a(value -> {
            return Integer.toString(value.intValue());
        }).a("--");
    }

    @Override // com.google.android.libraries.navigation.internal.ha.g_2
    public Boolean e() {
        return Boolean.valueOf(this.b);
    }
}
