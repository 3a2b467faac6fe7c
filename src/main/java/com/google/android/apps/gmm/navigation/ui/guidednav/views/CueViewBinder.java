/*
 * Applies a CueProperty value to the view held by a binding. The three-argument a method switches
 * on the key, checks that the view and the value have the types that key expects, calls the
 * matching setter and returns whether it did so. A key that is not a CueProperty, a view of the
 * wrong type or a value of the wrong type returns false and leaves the view untouched. Several
 * keys accept null and pass it on to their setter, while others decline it. The two-argument a
 * overload declines every key.
 */
package com.google.android.apps.gmm.navigation.ui.guidednav.views;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.View;

import com.google.android.libraries.navigation.internal.curvular.cf_2;
import com.google.android.libraries.navigation.internal.curvular.cs;
import com.google.android.libraries.navigation.internal.curvular.cx;
import com.google.android.libraries.navigation.internal.drawing.n_2;
import com.google.android.libraries.navigation.internal.drawing.z_2;

/** Binding visitor that applies cue property values to the cue views. */
public final class CueViewBinder implements cx {

  private com.google.android.libraries.navigation.internal.qj.b_2 colorResolver;

  /**
   * CueBindings.DEFAULT builds the shared instance of this binder, passing qj.b_2.a.
   */
  public CueViewBinder(com.google.android.libraries.navigation.internal.qj.b_2 colorResolver) {
    this.colorResolver = colorResolver;
  }

  /**
   * Returns true only when the value was applied to the view. The result starts false, so any key
   * whose view or value checks fail reports false.
   */
  @Override
  public final boolean a(
      cs marker, Object value, cf_2<?> viewBinding) {
    boolean result = false;
    View view = viewBinding.a;
    // Keys from other property sets are declined here, before the enum cast below, which would
    // otherwise throw ClassCastException.
    if (!(marker instanceof CueProperty)) {
      return false;
    }
    switch ((CueProperty) marker) {
      // Boolean keys need a StepCueView and a non-null Boolean. A null value fails instanceof, so
      // false is returned and the setter is never called.
      case ALLOW_TWO_LINES:
        result = view instanceof StepCueView && value instanceof Boolean;
        if (result) {
          ((StepCueView) view).setAllowTwoLines((Boolean) value);
        }
        break;
      case INCLUDE_FONT_PADDING:
        result = view instanceof StepCueView && value instanceof Boolean;
        if (result) {
          ((StepCueView) view).setIncludeFontPadding((Boolean) value);
        }
        break;
      // A maneuver can go to either of two view types. ManeuverImageView is tried first and breaks
      // out on success, and null passes the value check for both types, so setManeuver can receive
      // null.
      case MANEUVER:
        result =
            view instanceof ManeuverImageView
                && (value == null
                    || value instanceof com.google.android.libraries.navigation.internal.cy.b_2.a_2);
        if (result) {
          ((ManeuverImageView) view)
              .setManeuver((com.google.android.libraries.navigation.internal.cy.b_2.a_2) value);
          break;
        }
        // Reached when the view is not a ManeuverImageView or the value had the wrong type. In
        // that second case this check fails too, leaving result false.
        if (view instanceof NextTurnTextView
            && (value == null
                || value instanceof com.google.android.libraries.navigation.internal.cy.b_2.a_2)) {
          result = true;
          ((NextTurnTextView) view)
              .setManeuver((com.google.android.libraries.navigation.internal.cy.b_2.a_2) value);
        }
        break;
      // A color arrives in one of two forms. An n_2 is passed with the view to qj.b_2.a, and a
      // Number is passed to qj.b_2.b. Either call yields the int handed to setColor, and the first
      // form that matches breaks out with true.
      case MANEUVER_COLOR:
        // For a ManeuverImageView, an n_2 or a Number is taken by the first two checks. A value of
        // any other type is never applied to the view and leaves result false.
        if (view instanceof ManeuverImageView) {
          if (value instanceof n_2) {
            int colorId = com.google.android.libraries.navigation.internal.qj.b_2.a(view, (n_2) value);
            ((ManeuverImageView) view).setColor(colorId);
            result = true;
            break;
          }
          if (value instanceof Number) {
            int color = com.google.android.libraries.navigation.internal.qj.b_2.b((Number) value);
            ((ManeuverImageView) view).setColor(color);
            result = true;
            break;
          }
          if (value == null || value instanceof Number) {
            com.google.android.libraries.navigation.internal.qj.b_2.d((Number) value);
          }
          if (value instanceof n_2) {
            int colorId = com.google.android.libraries.navigation.internal.qj.b_2.a(view, (n_2) value);
            ((ManeuverImageView) view).setColor(colorId);
            result = true;
            break;
          }
          if (value instanceof Number) {
            int color = com.google.android.libraries.navigation.internal.qj.b_2.b((Number) value);
            ((ManeuverImageView) view).setColor(color);
            result = true;
            break;
          }
          if (value == null || value instanceof Number) {
            com.google.android.libraries.navigation.internal.qj.b_2.d((Number) value);
          }
          if (value instanceof n_2) {
            int colorId = com.google.android.libraries.navigation.internal.qj.b_2.a(view, (n_2) value);
            ((ManeuverImageView) view).setColor(colorId);
            result = true;
            break;
          }
          if (value instanceof Number) {
            int color = com.google.android.libraries.navigation.internal.qj.b_2.b((Number) value);
            ((ManeuverImageView) view).setColor(color);
            result = true;
            break;
          }
          if (value == null || value instanceof Number) {
            com.google.android.libraries.navigation.internal.qj.b_2.d((Number) value);
          }
        }

        // This check is not guarded by else, so a ManeuverImageView whose value matched no form
        // also reaches it. It passes only when the view is a NextTurnTextView.
        if (view instanceof NextTurnTextView) {
          if (value instanceof n_2) {
            int colorId = com.google.android.libraries.navigation.internal.qj.b_2.a(view, (n_2) value);
            ((NextTurnTextView) view).setColor(colorId);
            result = true;
            break;
          }
          if (value instanceof Number) {
            int color = com.google.android.libraries.navigation.internal.qj.b_2.b((Number) value);
            ((NextTurnTextView) view).setColor(color);
            result = true;
            break;
          }
          if (value == null || value instanceof Number) {
            com.google.android.libraries.navigation.internal.qj.b_2.d((Number) value);
          }
          if (value instanceof n_2) {
            int colorId = com.google.android.libraries.navigation.internal.qj.b_2.a(view, (n_2) value);
            ((NextTurnTextView) view).setColor(colorId);
            result = true;
            break;
          }
          if (value instanceof Number) {
            int color = com.google.android.libraries.navigation.internal.qj.b_2.b((Number) value);
            ((NextTurnTextView) view).setColor(color);
            result = true;
            break;
          }
          if (value == null || value instanceof Number) {
            com.google.android.libraries.navigation.internal.qj.b_2.d((Number) value);
          }
          if (value instanceof n_2) {
            int colorId = com.google.android.libraries.navigation.internal.qj.b_2.a(view, (n_2) value);
            ((NextTurnTextView) view).setColor(colorId);
            result = true;
            break;
          }
          if (value instanceof Number) {
            int color = com.google.android.libraries.navigation.internal.qj.b_2.b((Number) value);
            ((NextTurnTextView) view).setColor(color);
            result = true;
            break;
          }
          if (value == null || value instanceof Number) {
            com.google.android.libraries.navigation.internal.qj.b_2.d((Number) value);
          }
        }
        break;
      // Any MultiIconView.IconProvider is accepted, such as MultiIconData, and null is passed
      // through to setIconsFromProvider.
      case MULTI_ICON_VIEW_ICONS:
        result =
            view instanceof MultiIconView
                && (value == null || value instanceof MultiIconView.IconProvider);
        if (result) {
          ((MultiIconView) view)
              .setIconsFromProvider((MultiIconView.IconProvider) value);
        }
        break;
      // Style keys need a non-null value of the exact style type, so a null value returns false.
      case NEXT_TURN_TEXT_VIEW_STYLE:
        result = view instanceof NextTurnTextView && value instanceof NextTurnTextViewStyle;
        if (result) {
          ((NextTurnTextView) view).setStyle((NextTurnTextViewStyle) value);
        }
        break;
      case SHOW_SINGLE_CUE:
        result = view instanceof StepCueView && value instanceof Boolean;
        if (result) {
          ((StepCueView) view).setShowSingleCue((Boolean) value);
        }
        break;
      // Step cue properties may be null, which is passed on to setProperties as is.
      case STEP_CUE:
        result =
            view instanceof StepCueView
                && (value == null || value instanceof StepCueProperties);
        if (result) {
          ((StepCueView) view).setProperties((StepCueProperties) value);
        }
        break;
      // Text sizes are z_2 values, and null is passed on to the setter here as well.
      case STEP_CUE_FIRST_ROW_TEXT_SIZE:
        result =
            view instanceof StepCueView
                && (value == null || value instanceof z_2);
        if (result) {
          ((StepCueView) view).setFirstRowTextSize((z_2) value);
        }
        break;
      case STEP_CUE_SECOND_ROW_TEXT_SIZE:
        result =
            view instanceof StepCueView
                && (value == null || value instanceof z_2);
        if (result) {
          ((StepCueView) view).setSecondRowTextSize((z_2) value);
        }
        break;
      // Three value forms are accepted. An n_2, or null, is passed with the view to qj.b_2.b. A
      // Number is passed to qj.b_2.c. A ColorStateList is used as is. Because null counts as the
      // n_2 form, it reaches the setter rather than being declined.
      case STEP_CUE_SECONDARY_TEXT_COLOR:
        if (view instanceof StepCueView) {
          if (value instanceof n_2 || value == null) {
            ColorStateList colorResource =
                com.google.android.libraries.navigation.internal.qj.b_2.b(view, (n_2) value);
            ((StepCueView) view).setSecondaryTextColor(colorResource);
            result = true;
            break;
          }

          if (value instanceof Number) {
            ColorStateList colorResource =
                com.google.android.libraries.navigation.internal.qj.b_2.c((Number) value);
            ((StepCueView) view).setSecondaryTextColor(colorResource);
            result = true;
            break;
          }

          if (value instanceof n_2) {
            ColorStateList colorResource =
                com.google.android.libraries.navigation.internal.qj.b_2.b(view, (n_2) value);
            ((StepCueView) view).setSecondaryTextColor(colorResource);
            result = true;
            break;
          }

          if (value instanceof Number) {
            ColorStateList colorResource =
                com.google.android.libraries.navigation.internal.qj.b_2.c((Number) value);
            ((StepCueView) view).setSecondaryTextColor(colorResource);
            result = true;
            break;
          }

          //noinspection ConstantConditions
          if (value instanceof n_2 || value == null) {
            ColorStateList colorResource =
                com.google.android.libraries.navigation.internal.qj.b_2.b(view, (n_2) value);
            ((StepCueView) view).setSecondaryTextColor(colorResource);
            result = true;
            break;
          }

          if (value instanceof Number) {
            ColorStateList colorResource =
                com.google.android.libraries.navigation.internal.qj.b_2.c((Number) value);
            ((StepCueView) view).setSecondaryTextColor(colorResource);
            result = true;
            break;
          }

          // A ColorStateList that none of the checks above took is set directly. A value of any
          // other type leaves result false.
          if (value instanceof ColorStateList) {
            ((StepCueView) view).setSecondaryTextColor((ColorStateList) value);
            result = true;
            break;
          }
        }
        break;
      // The policy must be a non-null StepCueView.ShowingPolicy, or the key is declined.
      case STEP_CUE_SHOWING_POLICY:
        result = view instanceof StepCueView && value instanceof StepCueView.ShowingPolicy;
        if (result) {
          ((StepCueView) view).setStepCueShowingPolicy(
              (StepCueView.ShowingPolicy) value);
        }
        break;
      case STEP_CUE_VIEW_STYLE:
        result = view instanceof StepCueView && value instanceof StepCueViewStyle;
        if (result) {
          ((StepCueView) view).setStyle((StepCueViewStyle) value);
        }
        break;
      // Uses the same value forms and order as STEP_CUE_SECONDARY_TEXT_COLOR, applied through
      // setTextColor instead.
      case TEXT_COLOR:
        if (view instanceof StepCueView) {
          if (value instanceof n_2 || value == null) {
            ColorStateList colorResource =
                com.google.android.libraries.navigation.internal.qj.b_2.b(view, (n_2) value);
            ((StepCueView) view).setTextColor(colorResource);
            result = true;
            break;
          }

          if (value instanceof Number) {
            ColorStateList colorResource =
                com.google.android.libraries.navigation.internal.qj.b_2.c((Number) value);
            ((StepCueView) view).setTextColor(colorResource);
            result = true;
            break;
          }

          if (value instanceof n_2) {
            ColorStateList colorResource =
                com.google.android.libraries.navigation.internal.qj.b_2.b(view, (n_2) value);
            ((StepCueView) view).setTextColor(colorResource);
            result = true;
            break;
          }

          if (value instanceof Number) {
            ColorStateList colorResource =
                com.google.android.libraries.navigation.internal.qj.b_2.c((Number) value);
            ((StepCueView) view).setTextColor(colorResource);
            result = true;
            break;
          }

          //noinspection ConstantConditions
          if (value instanceof n_2 || value == null) {
            ColorStateList colorResource =
                com.google.android.libraries.navigation.internal.qj.b_2.b(view, (n_2) value);
            ((StepCueView) view).setTextColor(colorResource);
            result = true;
            break;
          }

          if (value instanceof Number) {
            ColorStateList colorResource =
                com.google.android.libraries.navigation.internal.qj.b_2.c((Number) value);
            ((StepCueView) view).setTextColor(colorResource);
            result = true;
            break;
          }

          if (value instanceof ColorStateList) {
            ((StepCueView) view).setTextColor((ColorStateList) value);
            result = true;
            break;
          }
        }
        break;
      // The typeface must be non-null, so a null value returns false.
      case TYPEFACE:
        result = view instanceof StepCueView && value instanceof Typeface;
        if (result) {
          ((StepCueView) view).setTypeface((Typeface) value);
        }
        break;
    }
    // False for every key whose view or value type did not match, in which case the view is left
    // as it was.
    return result;
  }

  /**
   * Always returns false, whatever the key or binding.
   */
  @Override
  public final boolean a(cs marker, cf_2<?> viewBinding) {
    return false;
  }
}
