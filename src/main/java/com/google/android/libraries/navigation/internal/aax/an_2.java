/*
 * Lists three audio settings numbered 0 to 2, with lookups in both directions and a range check
 * supplied by am_2.
 */
package com.google.android.libraries.navigation.internal.aax;

public enum an_2 implements com.google.android.libraries.navigation.internal.afo.aw {
    NAVIGATION_AUDIO_MUTED(0),
    NAVIGATION_AUDIO_TRAFFIC_ONLY(1),
    NAVIGATION_AUDIO_ENABLED(2);

    public final int d;

    an_2(int d) {
        this.d = d;
    }

    @Override
    public final int a() {
        return this.d;
    }

    @Override
    public final String toString() {
        // The identity hash makes this text differ from the constant name, and it may change
        // between runs.
        return "<" + an_2.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + d + " name=" + this.name() + ">";
    }

    /**
     * Any other number, such as -1 or 3, returns null.
     */
    public static an_2 a(int i) {
        switch (i) {
            case 0:
                return NAVIGATION_AUDIO_MUTED;
            case 1:
                return NAVIGATION_AUDIO_TRAFFIC_ONLY;
            case 2:
                return NAVIGATION_AUDIO_ENABLED;
            default:
                return null;
        }
    }

    public static com.google.android.libraries.navigation.internal.afo.ay b() {
        return am_2.a;
    }

}
