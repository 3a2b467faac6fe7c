/*
 * Holds fifteen integer resource identifiers as public static fields that other code reads to look
 * up views or resources. None of them is final, so each can be reassigned at runtime, and readers
 * see the current value rather than a constant inlined when they were compiled.
 */
package com.google.android.libraries.navigation.internal.oe;

public final class IdResources {
    public static int resourceId1 = 2131361792;

    public static int resourceId2 = 2131361793;

    public static int resourceId3 = 2131361794;

    public static int resourceId4 = 2131361795;

    public static int resourceId5 = 2131361796;

    public static int resourceId6 = 2131361797;

    public static int resourceId7 = 2131361798;

    public static int resourceId8 = 2131361799;

    public static int resourceId9 = 2131361801;

    public static int resourceId10 = 2131361802;

    public static int resourceId11 = 2131361803;

    public static int resourceId12 = 2131361804;

    public static int resourceId13 = 2131361805;

    public static int resourceId14 = 2131361806;

    public static int resourceId15 = 2131361807;
}
