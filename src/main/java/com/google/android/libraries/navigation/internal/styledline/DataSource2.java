/*
 * Declares a named source that returns byte arrays for an offset, a length and a flag.
 */
package com.google.android.libraries.navigation.internal.styledline;

public interface DataSource2 {
    byte[] readBytes(int offset, int length, int flag);

    String getName();
}
