package com.google.android.libraries.navigation.internal.styletables;

/**
 * A bh_2 that also answers one yes-or-no query through a().
 */
public interface am_2 extends bh_2 {
   boolean a();
}
