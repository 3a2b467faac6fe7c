/*
 * Builds a configurable dialog around a data-binding layout: chained setters write title,
 * description, icon, input and button labels into the binding and flip the matching visibility
 * flags. Button callbacks are kept in nullable fields, and onCreate wires the three buttons to
 * invoke whichever callback is stored when the click happens. The list helpers append bullet,
 * numbered or radio-choice rows to one shared choices container, and a choice added as checked
 * records its position in checkedIndex. show() runs the base show inside a lifecycle-scoped launch
 * and, when the binding asks for soft-input focus, opens the keyboard and selects the input text.
 */
package com.veltavik.kit.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.veltavik.kit.ui.extensions.launchInLifecycleScope
import com.veltavik.kit.ui.extensions.resolveAttributeData
import com.eltavo.route_optimiser.R
import com.veltavik.kit.ui.databinding.CircuitDialogBinding
import com.veltavik.kit.ui.databinding.ComponentCircuitDialogBulletListItemBinding
import com.veltavik.kit.ui.databinding.ComponentCircuitDialogChoiceBinding
import com.veltavik.kit.ui.databinding.ComponentCircuitDialogNumberedListItemBinding
import app.text2.LinkTouchHandler

open class CircuitDialog(context: Context) : CircuitBaseDialog<CircuitDialog>(context, DEFAULT_THEME) {

  companion object {
    const val DEFAULT_THEME = 0
  }

  /**
   * Inflated at construction rather than in onCreate, so every setter can write to the binding
   * before the dialog is created; onCreate later attaches its root as the content view.
   */
  val binding = CircuitDialogBinding.inflate(LayoutInflater.from(context))

  /**
   * Each button listener is read only when its button is clicked, so assigning a new one after the
   * dialog is shown still takes effect. The dialog itself is the receiver, so a callback can call
   * its methods directly.
   */
  var primaryListener: ((CircuitDialog.() -> Unit))? = null
  var secondaryListener: ((CircuitDialog.() -> Unit))? = null
  var tertiaryListener: ((CircuitDialog.() -> Unit))? = null
  var ready: Boolean = true

  var numberMapper: ((Int) -> Int)? = null
  /**
   * This is a position among all children of the choices container, not only the choice rows. It
   * stays 0 when no choice is added as checked.
   */
  var checkedIndex = 0

  fun setTitleText(title: String): CircuitDialog = apply {
    binding.title = title
  }

  fun setTitleRes(@StringRes resource: Int): CircuitDialog {
    return setTitleText(context.getString(resource))
  }

  fun setDescription(description: CharSequence): CircuitDialog = apply {
    binding.description = description
    binding.descriptionVisible = true
  }

  fun setDescriptionRes(@StringRes resource: Int): CircuitDialog {
    return setDescription(context.getString(resource))
  }

  fun setIcon(@DrawableRes id: Int): CircuitDialog = apply {
    val drawable = ContextCompat.getDrawable(context, id)!!
    binding.icon = drawable
    binding.iconVisible = true
  }

  /**
   * Passing null writes the current text back, so typed text survives; the input is made visible
   * either way.
   */
  fun setInputText(str: String?): CircuitDialog = apply {
    binding.inputVisible = true
    binding.inputText.setText(str ?: binding.inputText.text)
  }

  /** Sets the input's text (null keeps what is typed) and whether it can be edited. */
  fun setInput(enabled: Boolean, inputText: String?): CircuitDialog = setInputText(inputText).apply {
    binding.inputText.isEnabled = enabled
  }

  fun setMessageRes(@StringRes resource: Int): CircuitDialog = setDescriptionRes(resource)

  val primaryButton: android.widget.Button get() = binding.primaryButton

  /**
   * Holds the label hidden by setLoading; null means no label is currently being held.
   */
  private var primaryLabel: CharSequence? = null

  /** While loading, the button shows no label (it comes back after) and takes no taps. */
  fun android.widget.Button.setLoading(loading: Boolean) {
    // The null checks make repeated calls harmless: a second setLoading(true) does not overwrite
    // the saved label with the empty text.
    if (loading && primaryLabel == null) {
      primaryLabel = text
      text = ""
    } else if (!loading && primaryLabel != null) {
      text = primaryLabel
      primaryLabel = null
    }
    isClickable = !loading
  }

  fun android.widget.Button.setButtonEnabled(enabled: Boolean) {
    isEnabled = enabled
  }

  fun setPrimaryButtonLabel(
    label: String?,
    isDestructive: Boolean,
    listener: (CircuitDialog.() -> Unit)
  ): CircuitDialog = apply {
    binding.primaryText = label
    // Passing false leaves the button's current background unchanged rather than resetting it.
    if (isDestructive) {
      binding.primaryButton
        .setBackgroundColor(context.resolveAttributeData(R.attr.colorError))
    }
    binding.primaryVisible = true
    primaryListener = listener
  }

  fun setPrimaryButton(
    @StringRes resource: Int,
    isDestructive: Boolean = false,
    listener: (CircuitDialog.() -> Unit) = {}
  ): CircuitDialog =
    setPrimaryButtonLabel(context.getString(resource), isDestructive, listener)

  fun setSecondaryButton(
    @StringRes id: Int,
    isDestructive: Boolean = false,
    listener: (CircuitDialog.() -> Unit) = {}
  ): CircuitDialog = apply {
    if (isDestructive) {
      binding.secondaryButton
        .setTextColor(context.resolveAttributeData(android.R.attr.textColorTertiary))
    }
    binding.secondaryText = context.getString(id)
    binding.secondaryVisible = true
    secondaryListener = listener
  }

  /**
   * With no arguments, the button shows the cancel string and does nothing but run an empty
   * listener.
   */
  fun setTertiaryButton(
    @StringRes id: Int = R.string.cancel,
    listener: (CircuitDialog.() -> Unit) = {}
  ): CircuitDialog = apply {
    binding.tertiaryText = context.getString(id)
    binding.tertiaryVisible = true
    tertiaryListener = listener
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // super runs first, then the binding root becomes the content view, so the click listeners
    // below attach to views that are on screen.
    super.onCreate(savedInstanceState)
    setContentView(binding.root)

    binding.descriptionView.movementMethod = LinkTouchHandler
    binding.primaryButton.setOnClickListener { primaryListener?.invoke(this) }
    binding.secondaryButton.setOnClickListener { secondaryListener?.invoke(this) }
    binding.tertiaryButton.setOnClickListener { tertiaryListener?.invoke(this) }
    binding.inputText.setOnKeyListener(DropdownAction(this))
  }

  override fun show() {
    // Because the body is launched, show() returns before the window appears. The soft input mode
    // is set before super.show() so the window opens with the keyboard; `== true` treats a null
    // flag as false.
    launchInLifecycleScope {
      if (binding.softInputFocus == true)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
      super.show()
      if (binding.softInputFocus == true) {
        binding.inputText.requestFocus()
        binding.inputText.selectAll()
      }
    }
  }

  fun addBulletItem(@StringRes id: Int): CircuitDialog = apply {
    binding.choices.visibility = View.VISIBLE
    val view = ComponentCircuitDialogBulletListItemBinding.inflate(layoutInflater).also {
      it.text = context.getString(id)
    }
    binding.choices.addView(view.root)
  }

  fun addNumberedItem(@StringRes id: Int) = apply {
    binding.choices.visibility = View.VISIBLE
    // Numbering is 1-based and counts every existing row, e.g. with two rows already present the
    // new item shows "3".
    val index = binding.choices.childCount + 1
    val view = ComponentCircuitDialogNumberedListItemBinding.inflate(layoutInflater).also {
      it.textView = context.resources.getString(id)
      it.indexView = index.toString()
    }
    binding.choices.addView(view.root)
  }

  fun addChoice(
    @StringRes title: Int,
    description: String?,
    checked: Boolean = false,
    isError: Boolean = false
  ) = apply {
    val titleText = context.getString(title)
    binding.choices.visibility = View.VISIBLE
    // Read before inflating, so this is the 0-based slot the new row takes, e.g. the third row
    // added gets 2.
    val index = binding.choices.childCount
    if (checked) checkedIndex = index
    // Inflating with attachToRoot true adds the row to the container immediately, which is why
    // childCount was read first.
    ComponentCircuitDialogChoiceBinding.inflate(layoutInflater, binding.choices, true).also {
      it.secondaryView = titleText
      it.primaryView = description
      it.radioButton.setOnCheckedChangeListener(ChoiceCheckedListener(this, index))
      it.root.setOnTouchListener(ChoiceTouchListener(it))
      if (checked) {
        it.radioButton.isChecked = true
      }
      if (isError) {
        it.labelView.setTextColor(context.resolveAttributeData(R.attr.colorError))
      }
    }
  }

  /**
   * Resolves the description resource to text and delegates to the String overload.
   */
  fun addChoice(
    @StringRes title: Int,
    @StringRes description: Int,
    checked: Boolean = false,
    isError: Boolean = false
  ) = addChoice(title, context.getString(description), checked, isError)

  /**
   * Uses the mapper to turn the current checkedIndex into a string resource id for the primary
   * button label, so it should come after the choices are added; e.g. checkedIndex 1 shows the
   * string for map(1).
   */
  fun bindNumberMapper(map: (Int) -> Int) = apply {
    numberMapper = map
    binding.primaryText = context.resources.getString(map(checkedIndex))
  }

  /**
   * Sends the platform title call into the binding's title field instead of the window title.
   */
  override fun setTitle(title: CharSequence?) {
    setTitleText(title.toString())
  }

}
