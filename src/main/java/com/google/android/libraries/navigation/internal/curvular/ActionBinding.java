/*
 * Empty final class with no members; LayoutRule and ScrollBinding use its instances as anchors.
 */
package com.google.android.libraries.navigation.internal.curvular;

public final class ActionBinding {
}
