/*
 * A single-method interface that returns a CountDownLatch for the count it is given.
 */
package com.google.android.libraries.navigation.internal.threading;

import java.util.concurrent.CountDownLatch;

public interface LatchFactory {
  CountDownLatch createLatch(int count);
}
