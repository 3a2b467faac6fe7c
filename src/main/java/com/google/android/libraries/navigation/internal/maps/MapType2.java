/*
 * Names two kinds of map: a primary map and an auxiliary cluster map.
 */
package com.google.android.libraries.navigation.internal.maps;

public enum MapType2 {
    PRIMARY_MAP,
    AUXILIARY_CLUSTER_MAP
}
