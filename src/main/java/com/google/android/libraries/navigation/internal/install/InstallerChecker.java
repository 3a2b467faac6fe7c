/*
 * Picks a flag list according to the package that installed the app: playStoreFlags when the
 * installer name equals "com.android.vending", otherwise a list obtained from ImmutableList.h() on
 * that call.
 */
package com.google.android.libraries.navigation.internal.install;

import android.content.Context;

import com.google.android.libraries.navigation.internal.aag.ImmutableList;

public final class InstallerChecker {
    private static final ImmutableList<Integer> playStoreFlags = ImmutableList.h();

    public static ImmutableList<Integer> getInstallerFlags(Context context) {
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        ImmutableList emptyFlags = ImmutableList.h();
        // A null installer name, as for an app with no recorded installer, falls through to the
        // second list.
        return installerPackageName != null && "com.android.vending".equals(installerPackageName) ? playStoreFlags : emptyFlags;
    }
}
