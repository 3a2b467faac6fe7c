package com.google.android.libraries.navigation.internal.styletables;

/**
 * Specialises bj_2 so that its i() returns the aef bf type.
 */
public interface af_2 extends bj_2<com.google.android.libraries.navigation.internal.aef.bf> {}
