package com.google.android.libraries.navigation.internal.so;

import java.lang.reflect.Method;

// Helps us attach a suppressed exception to a caught throwable while
// first checking if the current sdk allows so.
public final class ad_2 {


    // Tries to reflect on java.lang.Throwable.addSuppressed(Throwable) method
    // in order to attach <code>suppressed</code> to the <code>primary</code> Throwable.
    // If unsuccessful, all exceptions thrown will be swallowed.
    public static void a(final Throwable primary, final Throwable suppressed) {
        try {
            // The method is looked up by reflection, so this runs even where Throwable lacks
            // addSuppressed. On such a platform the lookup throws and the suppressed exception is
            // dropped.
            final Method addSuppressed = Throwable.class.getDeclaredMethod("addSuppressed",
                    Throwable.class);

            // Failures of invoke, such as an illegal argument or an exception in the target, are
            // swallowed as well. The method therefore never throws a checked exception to its
            // caller.
            addSuppressed.invoke(primary, suppressed);
        } catch (final Exception firstExceptionIgnored) {
            // Ignored on purpose
        }
    }

}
