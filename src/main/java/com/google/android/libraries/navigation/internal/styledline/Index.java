/*
 * Declares a sized collection of bitmap handles looked up by a long index.
 */
package com.google.android.libraries.navigation.internal.styledline;

public interface Index {
    int size();

    BitmapHandle getItem(long index);
}
