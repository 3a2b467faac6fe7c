/*
 * Summary passed to ay: an int and a Collection of ba_2 entries.
 */
package com.google.android.libraries.navigation.internal.styletables;

import java.util.Collection;

public interface ax {
   int a();

   Collection<ba_2> b();
}
