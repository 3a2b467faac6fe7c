/*
 * Creates instances of one View class by reflection, using the richest public constructor that the
 * given style arguments call for. The entry point createView goes through createWithStyles, which
 * opens a trace section and then falls back step by step: the four-argument constructor, then
 * three-argument, then (Context, AttributeSet), then Context alone. Each constructor lookup runs
 * once per factory and is cached in an Optional field, where null means not yet looked up and
 * Absent means the class lacks that constructor.
 */
package com.google.android.libraries.navigation.internal.curvular;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.lang.reflect.Constructor;

final class DefaultViewFactory<T extends View> {
  /**
   * Null until first looked up; Absent once the class is known to lack the constructor, so failed
   * lookups are not repeated.
   */
  private com.google.android.libraries.navigation.internal.base.Optional<Constructor<T>> fourArgConstructor;
  private com.google.android.libraries.navigation.internal.base.Optional<Constructor<T>> contextConstructor;
  private com.google.android.libraries.navigation.internal.base.Optional<Constructor<T>> twoArgConstructor;
  private final Class<T> viewClass;
  private com.google.android.libraries.navigation.internal.base.Optional<Constructor<T>> threeArgConstructor;

  public DefaultViewFactory(Class<T> viewClass) {
    this.viewClass = viewClass;
  }

  /**
   * Reflective failures, including exceptions thrown by the View constructor itself, are rethrown
   * wrapped in a RuntimeException.
   */
  private static View newInstance(Constructor constructor, Object... args) {
    try {
      return (View) constructor.newInstance(args);
    } catch (ReflectiveOperationException e) {
      throw new RuntimeException(e);
    }
  }

  private final T createWithContext(Context context) {
    if (this.contextConstructor == null) {
      this.contextConstructor = this.findConstructor(ViewFactory2.contextSignature);
    }

    // Last fallback: if there is no (Context) constructor either, creation fails with a
    // RuntimeException that names the class.
    if (!this.contextConstructor.isPresent()) {
      throw new RuntimeException(androidx.compose.foundation.b_2.b(
                          "Could not create instance of ", String.valueOf(this.viewClass)));
    } else {
      return (T) newInstance(this.contextConstructor.get(), context);
    }
  }

  private final T createWithAttrs(Context context, AttributeSet attrs) {
    if (this.twoArgConstructor == null) {
      this.twoArgConstructor = this.findConstructor(ViewFactory2.contextAttrSignature);
    }

    if (this.twoArgConstructor.isPresent()) {
      return (T) newInstance(this.twoArgConstructor.get(), context, attrs);
    } else {
      return this.createWithContext(context);
    }
  }

  private final T createWithStyle(Context context, AttributeSet attrs, int defStyleAttr) {
    // A zero defStyleAttr skips the three-argument constructor and goes straight to the
    // two-argument one.
    if (defStyleAttr != 0) {
      if (this.threeArgConstructor == null) {
        this.threeArgConstructor = this.findConstructor(ViewFactory2.contextAttrIntSignature);
      }

      if (this.threeArgConstructor.isPresent()) {
        return (T) newInstance(this.threeArgConstructor.get(), context, attrs, defStyleAttr);
      }
    }

    return this.createWithAttrs(context, attrs);
  }

  private final T createWithStyles(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    TraceSection section = Trace.traceClass("DefaultViewFactory.newInstance ", this.viewClass);

    View view = null;
    try {
      // Example: defStyleAttr 0 and defStyleRes 0 skip both style constructors and end in
      // createWithAttrs; a nonzero defStyleRes tries the four-argument constructor first.
      if (defStyleRes != 0) {
        if (this.fourArgConstructor == null) {
          this.fourArgConstructor = this.findConstructor(ViewFactory2.viewConstructorSignature);
        }

        if (this.fourArgConstructor.isPresent()) {
          view = newInstance(this.fourArgConstructor.get(), context, attrs, defStyleAttr, defStyleRes);
        }
      }

      if (view == null) {
        view = this.createWithStyle(context, attrs, defStyleAttr);
      }
    } catch (Throwable e) {
      // The section is null when tracing is off; otherwise it is closed before the rethrow, and
      // any failure while closing is attached to the original error as suppressed.
      if (section != null) {
        try {
          section.close();
        } catch (Throwable closeError) {
          ThrowableUtil2.addSuppressed(e, closeError);
        }
      }

      throw e;
    }

    if (section != null) {
      section.close();
    }
    return (T) view;
  }

  private final com.google.android.libraries.navigation.internal.base.Optional<Constructor<T>> findConstructor(Class<?>[] parameterTypes) {
    try {
      com.google.android.libraries.navigation.internal.base.Optional<Constructor<T>> optional = com.google.android.libraries.navigation.internal.base.Optional.of(this.viewClass.getConstructor(parameterTypes));
      return optional;
    } catch (NoSuchMethodException e) {
      return (com.google.android.libraries.navigation.internal.base.Optional<Constructor<T>>) (com.google.android.libraries.navigation.internal.base.Optional) com.google.android.libraries.navigation.internal.base.Absent.INSTANCE;
    }
  }

  public static View createView(DefaultViewFactory factory, Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
      return factory.createWithStyles(context, attributeSet, defStyleAttr, defStyleRes);
  }
}
