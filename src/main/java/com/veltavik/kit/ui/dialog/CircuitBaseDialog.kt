/*
 * A Dialog that is also a LifecycleOwner, mapping its own callbacks onto lifecycle events, and
 * that hosts caller content inside a fixed base layout on a surface-coloured shaped background.
 * onCreate installs the base layout and sends ON_CREATE. Show, onStart, onStop and dismiss send
 * the later events, so a first show yields ON_CREATE, ON_START, ON_RESUME. Both setContentView
 * overloads are final and add content into the base layout's container instead of replacing the
 * whole view.
 */
package com.veltavik.kit.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StyleRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.veltavik.kit.ui.extensions.resolveAttributeData
import com.google.android.material.shape.MaterialShapeDrawable
import com.eltavo.route_optimiser.R

open class CircuitBaseDialog<T : CircuitBaseDialog<T>>(context: Context, @StyleRes themeResId: Int) : Dialog(context, themeResId), LifecycleOwner {
    /**
     * Lazy, so the lookup happens on first use, after onCreate has inflated the base layout.
     */
    private val container by lazy { findViewById<FrameLayout>(R.id.container) }
    private val lifecycleRegistry = LifecycleRegistry(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Calls the Dialog version because this class's own overrides would try to inflate into a
        // container that does not exist yet.
        super.setContentView(R.layout.component_base_dialog)

        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)

        window?.setBackgroundDrawable(
            MaterialShapeDrawable(
                context,
                null,
                R.attr.dialogTheme,
                R.style.Widget_MaterialComponents_CardView
            ).apply {
                // The shape comes from the CardView style and the fill from the theme's
                // colorSurface.
                fillColor = ColorStateList.valueOf(context.resolveAttributeData(R.attr.colorSurface))
            }
        )

        window?.setClipToOutline(true)
    }

    override fun onStart() {
        super.onStart()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun onStop() {
        super.onStop()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    override fun dismiss() {
        super.dismiss()
        // LifecycleRegistry steps through the intermediate events, so observers see them in order
        // ending with ON_DESTROY.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }

    override fun show() {
        super.show()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    final override fun setContentView(layoutResID: Int) {
        // attachToRoot is true, so the inflated views are added to the container.
        layoutInflater.inflate(layoutResID, container, true)
    }

    final override fun setContentView(view: View) {
        container?.addView(view)
    }
}
