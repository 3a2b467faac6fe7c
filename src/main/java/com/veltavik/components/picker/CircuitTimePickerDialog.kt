/*
 * A time picker dialog built on a number-pad picker. It reads colors and text appearances from a
 * themed style once, at construction, and applies them to the picker's views when the view is
 * created. The init block resolves the style attributes into nullable fields, and onCreateView
 * walks the picker's view tree with applyStyles. The chosen hour and minute reach the caller as a
 * LocalTime through timeListener. showSafely shows the dialog only while the fragment manager's
 * state is unsaved, and onPause dismisses it.
 */
package com.veltavik.components.picker

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.TimePicker
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.FragmentManager
import com.veltavik.kit.ui.extensions.isDarkMode
import com.veltavik.kit.ui.extensions.resolveAttributeData
import com.veltavik.kit.ui.extensions.withColorAttribute
import com.veltavik.kit.ui.extensions.withResourceIdAttribute
import com.philliphsu.bottomsheetpickers.time.numberpad.NumberPadTimePickerDialog
import java.util.UUID
import org.threeten.bp.LocalTime
import com.eltavo.route_optimiser.R

class CircuitTimePickerDialog(
  context: Context,
  private val fragmentManager: FragmentManager,
  hintText: String?,
  private val timeListener: (LocalTime) -> Unit,
) : NumberPadTimePickerDialog() {

  /**
   * Each field stays null unless its attribute is present in the style, and a null value leaves
   * that part of the view unstyled.
   */
  private var inputTextColor: Int? = null
  private var inputHintColor: Int? = null
  private var inputTextAppearance: Int? = null
  private var digitTextAppearance: Int? = null
  private var auxTextAppearance: Int? = null

  private val inputViewId = R.id.bsp_input_time
  private val digitViewIds = intArrayOf(
    R.id.bsp_text0,
    R.id.bsp_text1,
    R.id.bsp_text2,
    R.id.bsp_text3,
    R.id.bsp_text4,
    R.id.bsp_text5,
    R.id.bsp_text6,
    R.id.bsp_text7,
    R.id.bsp_text8,
    R.id.bsp_text10
  )
  /**
   * TextViews with these ids take auxTextAppearance rather than the digit appearance.
   */
  private val auxViewIds = intArrayOf(R.id.bsp_text9, R.id.bsp_text11)

  init {
    H0?.hint = K0
    K0 = hintText
    M0 = 0
    retainInstance = true
    D0 = context.resolveAttributeData(R.attr.colorSurface)

    // The attributes come from the style Widget_TimePickerStyle with no AttributeSet; the array is
    // recycled at the end of init.
    val customStyledAttrs = context.obtainStyledAttributes(
      null,
      R.styleable.BetterPickersDialogs,
      0,
      R.style.Widget_TimePickerStyle
    )

    // Attribute indices refer to positions in R.styleable.BetterPickersDialogs; a missing
    // attribute leaves the field null and its style unapplied.
    withColorAttribute(customStyledAttrs, R.styleable.BetterPickersDialogs_bpHeaderColor) {
      E0 = it
      C0 = it
    }

    withColorAttribute(customStyledAttrs, R.styleable.BetterPickersDialogs_bpInputTextColor) {
      inputTextColor = it
    }
    withColorAttribute(customStyledAttrs, R.styleable.BetterPickersDialogs_bpInputHintColor) {
      inputHintColor = it
    }

    withResourceIdAttribute(customStyledAttrs, R.styleable.BetterPickersDialogs_bpInputTextAppearance) {
      inputTextAppearance = it
    }

    withResourceIdAttribute(customStyledAttrs, R.styleable.BetterPickersDialogs_bpDigitTextAppearance) {
      digitTextAppearance = it
    }

    withResourceIdAttribute(customStyledAttrs, R.styleable.BetterPickersDialogs_bpAuxTextAppearance) {
      auxTextAppearance = it
    }

    u0 = context.isDarkMode
    v0 = true

    // Recycled only after every attribute has been read, since a TypedArray must not be read after
    // recycle.
    customStyledAttrs.recycle()
  }

  fun showSafely() {
    // Showing after the state has been saved is not allowed.
    if (fragmentManager.isStateSaved) {
      // The dialog is then not shown at all, so timeListener is never called for this request.
      return
    }

    // A fresh tag for every show.
    show(fragmentManager, UUID.randomUUID().toString())
  }

  override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
    // LocalTime.of throws if hourOfDay is outside 0..23 or minute is outside 0..59; for example,
    // 14 and 5 give 14:05.
    val time = LocalTime.of(hourOfDay, minute)

    timeListener.invoke(time)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    super.onCreateView(inflater, container, savedInstanceState)
    // Looked up after super.onCreateView has run; each !! throws if the dialog or the
    // bsp_time_picker view is missing.
    val timePicker = dialog!!.findViewById<View>(R.id.bsp_time_picker)!!

    applyStyles(timePicker)

    return null
  }

  private fun applyStyles(view: View) {
    if (view is TextView) {
      // A matched TextView ends the recursion, and an unmatched TextView also ends there because
      // it is not a ViewGroup.
      if (view.id in digitViewIds) {
        digitTextAppearance?.let { TextViewCompat.setTextAppearance(view, it) }
        return
      }

      if (view.id in auxViewIds) {
        auxTextAppearance?.let { TextViewCompat.setTextAppearance(view, it) }
        return
      }

      if (view.id == inputViewId) {
        inputTextAppearance?.let { TextViewCompat.setTextAppearance(view, it) }
        inputHintColor?.let { view.setHintTextColor(it) }
        inputTextColor?.let { view.setTextColor(it) }

        return
      }
    }


    if(view is ViewGroup) {
      // Depth-first over every child, so matching ids are reached at any nesting depth.
      for (i in 0 until view.childCount) {
        applyStyles(view.getChildAt(i))
      }
    }
  }

  override fun onPause() {
    super.onPause()

    // The dialog closes whenever its host pauses, for example when the app goes to the background.
    dismiss()
  }
}
