/*
 * Holds one Long, null until assigned. Being volatile, a write is visible to later reads on other
 * threads.
 */
package com.google.android.libraries.navigation.internal.startup;

final class TimestampHolder {
  public volatile Long timestamp;

  public TimestampHolder() {}
}
