/*
 * Delays content changes on a view that is disappearing. In both scenes it captures the text, icon
 * and icon tint of a MaterialButton, or the text, compound drawables and their tint of any other
 * TextView. onDisappear reads these back and returns a 0-to-1 animator with no target, used only
 * as a timer. Its start callback puts the start-scene content back, and its end callback applies
 * the end-scene content. Views of other types get no animator.
 */
package com.veltavik.ui.home.navigate.transitions

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.transition.TransitionValues
import androidx.transition.Visibility
import com.veltavik.kit.ui.transitions.addAnimatorCallbacks
import com.google.android.material.button.MaterialButton

/**
 * A [Visibility] transition that handles button text/icon changes of a disappearing view: the
 * start values are applied when the animation starts and the end values when it ends.
 */
class NavigateDelayedButtonChangeTransition : Visibility() {

  override fun captureEndValues(transitionValues: TransitionValues) {
    // The Visibility superclass records the visibility data that decides whether onDisappear is
    // called; captureValues then adds this class's own entries.
    super.captureEndValues(transitionValues)
    captureValues(transitionValues)
  }

  override fun captureStartValues(transitionValues: TransitionValues) {
    super.captureStartValues(transitionValues)
    captureValues(transitionValues)
  }

  override fun onDisappear(
    sceneRoot: ViewGroup,
    view: View,
    startValues: TransitionValues?,
    endValues: TransitionValues?
  ): Animator? {
    // Each value is read with a safe cast, so a missing entry or one of another type becomes null;
    // a null start or end TransitionValues yields all nulls for that side.
    val startText = startValues?.values?.get(textKey) as? String
    val endText = endValues?.values?.get(textKey) as? String
    val startIcon = startValues?.values?.get(iconKey) as? Drawable
    val endIcon = endValues?.values?.get(iconKey) as? Drawable
    val startIconTint = startValues?.values?.get(iconTintKey) as? ColorStateList
    val endIconTint = endValues?.values?.get(iconTintKey) as? ColorStateList

    val startDrawableTint =
      startValues?.values?.get(drawableTintKey) as? ColorStateList
    val endDrawableTint =
      endValues?.values?.get(drawableTintKey) as? ColorStateList
    val startDrawables =
      startValues?.values?.get(drawablesKey) as? Array<Drawable?>
    val endDrawables =
      endValues?.values?.get(drawablesKey) as? Array<Drawable?>

    // MaterialButton is tested first because it is itself a TextView and would otherwise take the
    // compound-drawable branch.
    return when (view) {
      is MaterialButton -> animateButton(
        startText = startText,
        endText = endText,
        startIcon = startIcon,
        endIcon = endIcon,
        startIconTint = startIconTint,
        endIconTint = endIconTint,
        view = view,
      )
      is TextView -> animateTextView(
        startText = startText,
        endText = endText,
        startStartDrawable = startDrawables?.get(0),
        startTopDrawable = startDrawables?.get(1),
        startEndDrawable = startDrawables?.get(2),
        startBottomDrawable = startDrawables?.get(3),
        endStartDrawable = endDrawables?.get(0),
        startDrawableTint = startDrawableTint,
        endDrawableTint = endDrawableTint,
        endTopDrawable = endDrawables?.get(1),
        endEndDrawable = endDrawables?.get(2),
        endBottomDrawable = endDrawables?.get(3),
        view = view,
      )
      else -> null
    }
  }

  private fun animateButton(
    startText: String?,
    endText: String?,
    startIcon: Drawable?,
    endIcon: Drawable?,
    startIconTint: ColorStateList?,
    endIconTint: ColorStateList?,
    view: MaterialButton
  ): Animator {
    // The animator has no target or update listener, so it changes nothing per frame; its duration
    // only spaces the two callbacks apart.
    return ObjectAnimator.ofFloat(0f, 1f).addAnimatorCallbacks(
      onStartAction = {
        if (startText != endText) {
          // Only properties that differ between the scenes are touched, so a property that matched
          // keeps whatever value the button has.
          view.text = startText
        }
        if (startIcon != endIcon) {
          view.icon = startIcon
        }
        if (startIconTint != endIconTint) {
          view.iconTint = startIconTint
        }
      },
      onEndAction = {
        if (startText != endText) {
          view.text = endText
        }
        if (startIcon != endIcon) {
          view.icon = endIcon
        }
        if (startIconTint != endIconTint) {
          view.iconTint = endIconTint
        }
      },
    )
  }

  private fun animateTextView(
    startText: String?,
    endText: String?,
    startStartDrawable: Drawable?,
    startTopDrawable: Drawable?,
    startEndDrawable: Drawable?,
    startBottomDrawable: Drawable?,
    endStartDrawable: Drawable?,
    startDrawableTint: ColorStateList?,
    endDrawableTint: ColorStateList?,
    endTopDrawable: Drawable?,
    endEndDrawable: Drawable?,
    endBottomDrawable: Drawable?,
    view: TextView
  ): Animator {
    // Unlike the button path, the drawables and their tint are set on both start and end even when
    // they are unchanged between the scenes.
    return ObjectAnimator.ofFloat(0f, 1f).addAnimatorCallbacks(
      onStartAction = {
        if (startText != endText) {
          view.text = startText
        }
        view.setCompoundDrawables(
          startStartDrawable,
          startTopDrawable,
          startEndDrawable,
          startBottomDrawable
        )
        TextViewCompat.setCompoundDrawableTintList(view, startDrawableTint)
      },
      onEndAction = {
        if (startText != endText) {
          view.text = endText
        }
        view.setCompoundDrawables(
          endStartDrawable,
          endTopDrawable,
          endEndDrawable,
          endBottomDrawable
        )
        TextViewCompat.setCompoundDrawableTintList(view, endDrawableTint)
      },
    )
  }

  /**
   * Both capture methods route here, so start and end entries share keys and are compared pairwise
   * in onDisappear.
   */
  private fun captureValues(transitionValues: TransitionValues) {
    when (val view = transitionValues.view) {
      is MaterialButton -> {
        transitionValues.values[textKey] = view.text
        transitionValues.values[iconKey] = view.icon
        transitionValues.values[iconTintKey] = view.iconTint
      }
      is TextView -> {
        transitionValues.values[textKey] = view.text
        // compoundDrawables is an array of four slots; onDisappear passes indices 0 to 3 back in
        // the same order to setCompoundDrawables.
        transitionValues.values[drawablesKey] = view.compoundDrawables
        transitionValues.values[drawableTintKey] =
          TextViewCompat.getCompoundDrawableTintList(view)
      }
    }
  }

  /**
   * Namespaced keys keep these entries apart from the visibility entries the superclass writes
   * into the same values map.
   */
  private companion object {
    const val textKey: String = "delayed-button-transition:text"
    const val iconKey: String = "delayed-button-transition:icon"
    const val iconTintKey: String = "delayed-button-transition:tint"
    const val drawablesKey: String = "delayed-text-transition:drawables"
    const val drawableTintKey: String = "delayed-text-transition:drawable-tint"
  }
}
