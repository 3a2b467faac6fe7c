/*
 * Interface that adds no members to the aa_2 type it extends.
 */
package com.google.android.libraries.navigation.internal.overlay;

import com.google.android.libraries.navigation.internal.drawing.aa_2;

public interface OverlayItem extends aa_2 {
}
