package com.google.android.libraries.navigation.internal.datastore;

import java.lang.reflect.Method;

/**
 * Suppresses throwables by calling the addSuppressed method reflectively.
 *
 */
public final class ThrowableSuppressor
{
  /**
   * Suppresses a throwable in the presence of another throwable.
   */
  public static void addSuppressed(Throwable thisThrowable, Throwable suppressed)
  {
    // Reflection keeps this working on runtimes without addSuppressed. Every failure, including a
    // null first argument, is swallowed.
    try
    {
      Method m = Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
      m.invoke(thisThrowable, suppressed);
    }
    catch (Exception e)
    {
      // Failed to add the exception. This simply is best-effort, not a big deal if it fails
      // to happen.
    }
  }
}
