/*
 * Immutable triple of boolean flags whose only construction path is the static factory, since the
 * constructor is private.
 */
package com.google.android.libraries.navigation.internal.ek;

@com.google.android.libraries.navigation.internal.jg.a_2
public class d implements com.google.android.libraries.navigation.internal.jf.a_2 {
    public final boolean a;
    public final boolean b;
    public final boolean c;

    private d(boolean a, boolean b, boolean c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    /** Reuses the previous instance when all flags are unchanged. */
    public static d a(d previous, boolean a, boolean b, boolean c) {
        // A null previous always creates a new object, so the factory never returns null.
        if (previous == null || previous.a != a || previous.b != b || previous.c != c) {
            previous = new d(a, b, c);
        }
        return previous;
    }
}
