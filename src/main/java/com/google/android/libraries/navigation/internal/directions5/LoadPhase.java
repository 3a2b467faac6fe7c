/*
 * Names the four phases a LoadState records for a route load.
 */
package com.google.android.libraries.navigation.internal.directions5;

enum LoadPhase {
  INITIALIZING,
  LOADING,
  COMPLETE,
  ERROR
}
