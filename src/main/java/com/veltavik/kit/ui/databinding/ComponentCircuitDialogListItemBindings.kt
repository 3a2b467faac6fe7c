/*
 * Wraps three dialog list-item layouts in ViewDataBinding subclasses whose generated-binding hooks
 * are all no-ops, so no expressions are bound and each text property's setter writes straight into
 * its view. Each class is built only through its companion inflate. That method inflates the
 * layout, looks up the required child views by id and passes them to the private constructor. The
 * bullet and numbered items are inflated without a parent, leaving the caller to add the root to a
 * container. The choice item is inflated against its parent and is added to it only when asked.
 */
package com.veltavik.kit.ui.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.eltavo.route_optimiser.R

/** Binding for layout component_circuit_dialog_bullet_list_item: one bulleted line of text. */
class ComponentCircuitDialogBulletListItemBinding private constructor(
    root: View,
    @JvmField val textView: TextView,
) : ViewDataBinding(null, root, 0) {

    /**
     * Setting the property updates the view at once; reading it returns the last value set, which
     * can differ from the view's text if something else changed the view.
     */
    var text: String? = null
        set(value) { field = value; textView.text = value }

    /**
     * Every ViewDataBinding hook reports no variables, no pending work and no observed fields, so
     * executePendingBindings and similar calls have nothing to do.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false
    override fun executeBindings() {}
    override fun hasPendingBindings(): Boolean = false
    override fun invalidateAll() {}
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ComponentCircuitDialogBulletListItemBinding {
            // With no parent, the root's layout_ attributes are not turned into layout params; the
            // container the caller adds it to supplies defaults.
            val root = inflater.inflate(R.layout.component_circuit_dialog_bullet_list_item, null, false)
            // requireViewById throws if the id is absent, so a layout without textView fails here
            // rather than on the first text set.
            return ComponentCircuitDialogBulletListItemBinding(root, root.requireViewById<TextView>(R.id.textView))
        }
    }
}

/** Binding for layout component_circuit_dialog_numbered_list_item: an index and its text. */
class ComponentCircuitDialogNumberedListItemBinding private constructor(
    root: View,
    private val text: TextView,
    private val index: TextView,
) : ViewDataBinding(null, root, 0) {

    /**
     * The String property named textView drives the view held as text, and indexView drives index;
     * setting either changes only its own view.
     */
    var textView: String? = null
        set(value) { field = value; text.text = value }
    var indexView: String? = null
        set(value) { field = value; index.text = value }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false
    override fun executeBindings() {}
    override fun hasPendingBindings(): Boolean = false
    override fun invalidateAll() {}
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ComponentCircuitDialogNumberedListItemBinding {
            val root = inflater.inflate(R.layout.component_circuit_dialog_numbered_list_item, null, false)
            return ComponentCircuitDialogNumberedListItemBinding(
                root, root.requireViewById<TextView>(R.id.textView), root.requireViewById<TextView>(R.id.indexView),
            )
        }
    }
}

/** Binding for layout component_circuit_dialog_choice: a radio button with a label and a description. */
class ComponentCircuitDialogChoiceBinding private constructor(
    root: View,
    @JvmField val radioButton: RadioButton,
    @JvmField val labelView: TextView,
    private val descriptionView: TextView,
) : ViewDataBinding(null, root, 0) {

    /** The choice's label. */
    var secondaryView: String? = null
        set(value) { field = value; labelView.text = value }
    /** The choice's description; none hides its line. */
    var primaryView: String? = null
        set(value) {
            field = value
            descriptionView.text = value
            // Visibility follows the null check only, so an empty string still shows an empty
            // description line.
            descriptionView.visibility = visibleOrGone(value != null)
        }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false
    override fun executeBindings() {}
    override fun hasPendingBindings(): Boolean = false
    override fun invalidateAll() {}
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): ComponentCircuitDialogChoiceBinding {
            // Inflating against parent with attachToRoot false keeps the returned root as the item
            // itself, since with true inflate would return parent. The lookups below therefore
            // search the item, while the parent still supplies layout params.
            val root = inflater.inflate(R.layout.component_circuit_dialog_choice, parent, false)
            // Adding by hand gives the same result as attaching during inflation while keeping the
            // item's own root in hand.
            if (attachToParent) parent.addView(root)
            return ComponentCircuitDialogChoiceBinding(
                root, root.requireViewById<RadioButton>(R.id.radioButton), root.requireViewById<TextView>(R.id.labelView),
                root.requireViewById<TextView>(R.id.descriptionView),
            )
        }
    }
}
