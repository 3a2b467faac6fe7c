/*
 * Finds the component held by the activity behind a context. getActivityComponent peels
 * ContextWrapper layers recursively until it reaches an AppCompatActivity, then
 * getComponentFromActivity casts that activity to ComponentHolder and asks it for the component.
 * Each step opens its own trace section and closes it on both the normal and the failing path.
 */
package com.google.android.libraries.navigation.internal.components;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.tracing.Trace;
import com.google.android.libraries.navigation.internal.tracing.TraceSection;

/**
 * A utility for getting the component for an activity from a context.
 */
public final class ActivityComponentUtil {

  /** Retrieves the activity component for a context, as an instance of the specified component. */
  @Deprecated
  public static <T extends Component> T getActivityComponent(Class<T> componentClazz,
      Context context) {
    Checks.checkNotNull(context);

    final TraceSection traceSection =
        Trace.beginSection("ActivityInjectUtil.getActivityComponent");

    final T component;
    try {
      // The activity check must come before the ContextWrapper check, because an AppCompatActivity
      // is itself a ContextWrapper and would otherwise be unwrapped past.
      if (context instanceof AppCompatActivity) {
        component = getComponentFromActivity(componentClazz, (AppCompatActivity) context);
      } else if (context instanceof ContextWrapper) {
        // Unwraps the context until an activity is reached.
        component =
            getActivityComponent(componentClazz, ((ContextWrapper) context).getBaseContext());
      } else {
        // Reached when unwrapping ends on a context that is neither a wrapper nor an
        // AppCompatActivity.
        throw new ClassCastException();
      }
    } catch (Throwable t) {
      if (traceSection != null) {
        try {
          traceSection.close();
        } catch (Throwable closeFailure) {
          // A failure while closing the trace is attached to the original throwable, which is then
          // rethrown unchanged.
          ThrowableUtil.addSuppressed(t, closeFailure);
        }
      }
      throw t;
    }
    if (traceSection != null) {
      traceSection.close();
    }
    return component;
  }

  private static <T extends Component> T getComponentFromActivity(Class<T> componentClazz,
      FragmentActivity fragmentActivity) {
    final TraceSection traceSection =
        Trace.beginSection("ActivityInjectUtil.getActivityComponent");

    final T component;
    try {
      // Throws ClassCastException if the activity does not implement ComponentHolder.
      component = ((ComponentHolder) fragmentActivity).getComponent();
    } catch (Throwable t) {
      if (traceSection != null) {
        try {
          traceSection.close();
        } catch (Throwable closeFailure) {
          ThrowableUtil.addSuppressed(t, closeFailure);
        }
      }
      throw t;
    }
    if (traceSection != null) {
      traceSection.close();
    }
    return component;
  }
}
