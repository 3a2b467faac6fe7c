/*
 * A hand-built data binding for the dialog layout. inflate looks up each view by id once, and each
 * property setter writes straight to its view, so nothing waits for executeBindings. The
 * ViewDataBinding overrides report no variables and no pending work, so the data binding runtime
 * has nothing to run for this class.
 */
package com.veltavik.kit.ui.databinding

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.eltavo.route_optimiser.R

/**
 * Binding for layout component_circuit_dialog. Each variable is applied to its view as it is set;
 * the visibility flags show or hide their part of the dialog.
 */
class CircuitDialogBinding private constructor(
    root: View,
    @JvmField val titleView: TextView,
    @JvmField val iconView: ImageView,
    @JvmField val descriptionView: TextView,
    @JvmField val inputText: EditText,
    @JvmField val choices: LinearLayout,
    @JvmField val primaryButton: Button,
    @JvmField val secondaryButton: Button,
    @JvmField val tertiaryButton: Button,
) : ViewDataBinding(null, root, 0) {

    /**
     * Setting a text to null leaves its view showing no text.
     */
    var title: String? = null
        set(value) { field = value; titleView.text = value }
    var description: CharSequence? = null
        set(value) { field = value; descriptionView.text = value }
    /**
     * The flags start as false in their fields, but a view keeps the visibility the layout gave it
     * until its flag is first set.
     */
    var descriptionVisible: Boolean = false
        set(value) { field = value; descriptionView.visibility = visibleOrGone(value) }
    var icon: Drawable? = null
        set(value) { field = value; iconView.setImageDrawable(value) }
    var iconVisible: Boolean = false
        set(value) { field = value; iconView.visibility = visibleOrGone(value) }
    var inputVisible: Boolean = false
        set(value) { field = value; inputText.visibility = visibleOrGone(value) }
    var softInputFocus: Boolean? = null
    var primaryText: String? = null
        set(value) { field = value; primaryButton.text = value }
    var primaryVisible: Boolean = false
        set(value) { field = value; primaryButton.visibility = visibleOrGone(value) }
    var secondaryText: String? = null
        set(value) { field = value; secondaryButton.text = value }
    var secondaryVisible: Boolean = false
        set(value) { field = value; secondaryButton.visibility = visibleOrGone(value) }
    var tertiaryText: String? = null
        set(value) { field = value; tertiaryButton.text = value }
    var tertiaryVisible: Boolean = false
        set(value) { field = value; tertiaryButton.visibility = visibleOrGone(value) }

    /**
     * Returns false for every id, so data binding variables cannot be set this way; the typed
     * properties are the only way in.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false
    override fun executeBindings() {}
    /**
     * Nothing is ever pending, because every setter has already applied its value.
     */
    override fun hasPendingBindings(): Boolean = false
    override fun invalidateAll() {}
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): CircuitDialogBinding {
            // Inflated with no parent, so the caller attaches the root itself, and the root's
            // layout parameters from the XML are not applied.
            val root = inflater.inflate(R.layout.component_circuit_dialog, null, false)
            // requireViewById throws when an id is missing from the layout, so a mismatch fails
            // here at inflation and not on a later set.
            return CircuitDialogBinding(
                root,
                root.requireViewById<TextView>(R.id.titleView),
                root.requireViewById<ImageView>(R.id.iconView),
                root.requireViewById<TextView>(R.id.descriptionView),
                root.requireViewById<EditText>(R.id.inputText),
                root.requireViewById<LinearLayout>(R.id.choices),
                root.requireViewById<Button>(R.id.primaryButton),
                root.requireViewById<Button>(R.id.secondaryButton),
                root.requireViewById<Button>(R.id.tertiaryButton),
            )
        }
    }
}

/**
 * Uses GONE rather than INVISIBLE, so a hidden part of the dialog takes up no space.
 */
internal fun visibleOrGone(visible: Boolean) = if (visible) View.VISIBLE else View.GONE
