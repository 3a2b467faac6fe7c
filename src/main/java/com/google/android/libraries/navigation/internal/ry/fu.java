/*
 * Answers rm.r_2 queries by casting the owner's current a() result to ea_2 and forwarding:
 * a(point) goes to its a(point) and a() to its C(). The cast throws ClassCastException if a()
 * returns another type.
 */
package com.google.android.libraries.navigation.internal.ry;

final class fu implements com.google.android.libraries.navigation.internal.rm.r_2 {
    private final fa_2 b;
    private final com.google.android.libraries.navigation.internal.rm.w_2 a;

    public fu(fa_2 owner, com.google.android.libraries.navigation.internal.rm.w_2 camera) {
        this.b = owner;
        this.a = camera;
    }

    @Override // com.google.android.libraries.navigation.internal.rm.r_2
    public final float a(com.google.android.libraries.geo.mapcore.api.model.z_2 point) {
        return ((ea_2) this.b.a()).a(point);
    }

    @Override // com.google.android.libraries.navigation.internal.rm.r_2
    public final float a() {
        return ((ea_2) this.b.a()).C();
    }
}
