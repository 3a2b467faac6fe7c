/*
 * Two boolean switches that CoreMapsFlagDefaults supplies and CoreMapsFlags reads.
 */
package com.google.android.libraries.navigation.internal.aha;

/**
 * Experiment flags for CoreMaps.
 */
public interface CoreMapsFlagValues {
  boolean enableCalloutToBeNonClobbering();

  boolean enableManagedThreadCommunicationLabeler();
}
