/*
 * Final, memberless class that does nothing beyond implementing SubclassMarker.
 */
package com.google.android.libraries.navigation.internal.listener2;

import com.google.android.libraries.navigation.internal.markers.SubclassMarker;

public final class EmptyListener implements SubclassMarker {}
