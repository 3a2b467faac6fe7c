/*
 * Receives each bound value together with its key marker and view, and applies it only when the
 * key, the view class and the value type all fit. Keys are matched by the ordinal of ParamKeys:
 * logo keys go to the static handlers in LogoViewBindings, mute keys go to setters on the mute
 * views, and one size key goes to a layout-params update. A true result means the value was
 * applied here; false means this binder did not apply it.
 */
package com.google.android.apps.gmm.navigation.ui.common.views;

import android.view.View;

import com.google.android.libraries.navigation.internal.curvular.BindingVisitor;
import com.google.android.libraries.navigation.internal.binding.Marker;
import com.google.android.libraries.navigation.internal.curvular.ViewBinding;
import com.google.android.libraries.navigation.internal.buttons.ButtonSize;
import com.google.android.libraries.navigation.internal.logoanim.Animatable2;
import com.google.android.libraries.navigation.internal.logoanim.LogoView;
import com.google.android.libraries.navigation.internal.params.ParamKeys;
import com.google.android.libraries.navigation.internal.resolver.ValueResolver;
import com.google.android.libraries.navigation.internal.drawing.Dimension;

/** Applies bound values to {@link LogoView}, {@link TriStateMuteView} and their related views. */
public final class ViewStateBinder implements BindingVisitor {

  private LogoViewBindings bindings;

  public ViewStateBinder(LogoViewBindings bindings, ValueResolver resolver) {
    this.bindings = bindings;
  }

  @Override
  public boolean dispatchWithValue(Marker marker, Object value, ViewBinding<?> binding) {
    View view = binding.view;
    // Markers of any other type fall through to the false result.
    if (marker instanceof ParamKeys) {
      // The cases are ordinals of ParamKeys.
      switch (((ParamKeys) marker).ordinal()) {
        // For the two state keys a null value is accepted, and the result is true even though the
        // handler then does nothing; the handlers' own result is not used.
        case 54:
          if (view instanceof LogoView
              && (value == null || value instanceof Integer)) {
            LogoViewBindings.handleStateOn((Integer) value, (LogoView) view);
            return true;
          }
          break;
        case 55:
          if (view instanceof LogoView
              && (value == null || value instanceof Integer)) {
            LogoViewBindings.handleStateOff((Integer) value, (LogoView) view);
            return true;
          }
          break;
        // Here null fails the instanceof test, so a null animation value is reported as not
        // handled, unlike the state keys.
        case 56:
          if (view instanceof LogoView
              && (value instanceof Animatable2)) {
              return LogoViewBindings.handleReply((Animatable2) value, (LogoView) view);
          }
          break;
        case 57:
          if (view instanceof LogoView
              && (value instanceof Animatable2)) {
              return LogoViewBindings.handleUserSpeaks(
                  (Animatable2) value, (LogoView) view);
          }
          break;
        // A value of the wrong type, or a view of another class, breaks out and ends in false
        // rather than throwing.
        case 69:
          if (view instanceof TriStateMuteView
              && (value instanceof TriStateMuteViewProperties)) {
              ((TriStateMuteView) view).setProperties((TriStateMuteViewProperties) value);
              return true;
          }
          break;
        case 70:
          if (view instanceof TriStateMuteIconView
              && (value instanceof TriStateMuteIconProperties)) {
              ((TriStateMuteIconView) view).setProperties((TriStateMuteIconProperties) value);
              return true;
          }
          break;
        case 67:
          if (view instanceof TriStateMuteView
              && (value instanceof Boolean)) {
              ((TriStateMuteView) view).setShowPowerSaveColors((Boolean) value);
              return true;
          }
          break;
        case 68:
          if (view instanceof TriStateMuteView
              && value instanceof ButtonSize) {
            ((TriStateMuteView) view).setButtonSize((ButtonSize) value);
            return true;
          }
          break;
        // Every non-null view passes the first test, so this key applies to any view and only the
        // value's type decides.
        case 31:
          if (view instanceof View
              && value instanceof Dimension) {
            return LogoViewBindings.applyLayoutParams((Dimension) value, view);
          }
          break;
        default:
          break;
      }
    }
    // Also reached for every unmatched key and every mismatched view or value.
    return false;
  }

  @Override
  public boolean dispatch(Marker marker, ViewBinding<?> binding) {
    // A binding without a value is never handled here.
    return false;
  }
}
