package com.google.android.libraries.navigation.internal.so;

public final class p_2 {
    // Calls addSuppressed reflectively and ignores any failure.
    public static void a(Throwable keep, Throwable toSuppress) {
        try {
            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(keep, toSuppress);
        } catch (Exception e) {
        }
    }
}
