package com.google.android.libraries.navigation.internal.styletables;

import java.util.concurrent.Executor;

/**
 * Creates an au from a bp_2 source, a flag and an Executor, and accepts ar listeners.
 */
public interface as {
   au a(bp_2 source, boolean flag, Executor executor);

   void a(ar listener);
}
