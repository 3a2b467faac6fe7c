/*
 * Provides the shared base for the app's drawer rows, on top of the drawer library's
 * AbstractDrawerItem. The constructor turns an optional plain callback into the library's click
 * listener, and the callback's value decides whether the drawer closes. On each bind, bindView
 * first lets the library bind and then mirrors the item's selection onto the view. It picks a
 * selection colour and replaces the view's background with a selected/unselected state list and
 * its foreground with a ripple. Subclasses call super.bindView before filling their own views, so
 * these backgrounds apply to every subclass.
 */
package app.drawer

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.mikepenz.materialdrawer.Drawer
import com.mikepenz.materialdrawer.holder.ColorHolder
import com.mikepenz.materialdrawer.model.AbstractDrawerItem
import com.mikepenz.materialize.util.UIUtils
import com.veltavik.kit.ui.extensions.resolveAttributeData
import com.eltavo.route_optimiser.R

abstract class BaseDrawerItem<DI, VH : RecyclerView.ViewHolder>(
    private val onClick: (() -> Unit)?,
    private val dismissOnClick: Boolean
) : AbstractDrawerItem<DI, VH>() {

    init {
        // The listener is installed only when a callback exists. It returns the inverse of
        // dismissOnClick, so dismissOnClick=true yields false, which lets the drawer close after
        // the click.
        if (onClick != null) mOnDrawerItemClickListener = Drawer.OnDrawerItemClickListener { _, _, _ ->
            onClick()
            !dismissOnClick
        }
    }

    /**
     * super.bindView runs first. The selection state and backgrounds below are set after it, so they are
     * the ones left on the view.
     */
    override fun bindView(holder: VH, payloads: List<Any>) {
        super.bindView(holder, payloads)

        // Copying the selection onto the view is what makes the StateListDrawable below choose its
        // selected layer.
        holder.itemView.isSelected = isSelected
        val ctx = holder.itemView.context

        // Both selection-colour branches pass this same brand-subdued holder. They differ only in
        // the theme attribute and colour resource given alongside it.
        val brandSubduedColor = ctx.resolveAttributeData(R.attr.bgBrandSubdued)
        val brandSubduedColorHolder = ColorHolder.fromColor(brandSubduedColor)

        // legacy selection color when the theme flag is set
        val legacyStyleEnabled = ctx.theme.obtainStyledAttributes(R.styleable.MaterialDrawer).getBoolean(R.styleable.MaterialDrawer_material_drawer_legacy_style, false)
        val selectedColor = if (legacyStyleEnabled) {
            ColorHolder.color(brandSubduedColorHolder, ctx, R.attr.material_drawer_selected_legacy, R.color.material_drawer_selected_legacy)
        } else {
            ColorHolder.color(brandSubduedColorHolder, ctx, R.attr.material_drawer_selected, R.color.material_drawer_selected)
        }

        // bind the background selection
        val itemView = holder.itemView
        val themeAttrs = ctx.theme.obtainStyledAttributes(R.styleable.MaterialDrawer)

        // This reads the same legacy_style attribute as legacyStyleEnabled. So the flat
        // ColorDrawable branch always goes with the legacy selection colour, and the rounded
        // branch goes with the non-legacy one.
        val selectedThemeEnabled = themeAttrs.getBoolean(R.styleable.MaterialDrawer_material_drawer_legacy_style, false)

        val (selectedDrawable, rippleForeground) = if (selectedThemeEnabled) {
            val selectedDrawable = ColorDrawable(selectedColor)

            val outValue = TypedValue()
            ctx.theme.resolveAttribute(com.appsflyer.R.attr.selectableItemBackground, outValue, true)
            // checkNotNull throws IllegalStateException if the theme's selectableItemBackground
            // resource cannot be loaded as a drawable.
            val rippleForeground =  checkNotNull(ContextCompat.getDrawable(ctx, outValue.resourceId))

            selectedDrawable to rippleForeground
        } else {
            val marginTopAndBottom = ctx.resources.getDimensionPixelSize(R.dimen.material_drawer_item_background_padding_top_bottom)
            val marginStartAndEnd = ctx.resources.getDimensionPixelSize(R.dimen.material_drawer_item_background_padding_start_end)
            val cornerRadius = ctx.resources.getDimensionPixelSize(R.dimen.material_drawer_item_corner_radius)
            // The same rounded shape is used for the selected fill and for the ripple mask, so the
            // highlight and the ripple cover the same area.
            val shapeAppearance = ShapeAppearanceModel().withCornerSize(cornerRadius.toFloat())

            // coloring for selectedComponent
            val selectedDrawable = MaterialShapeDrawable(shapeAppearance).apply {
                setFillColor(ColorStateList.valueOf(selectedColor))
            }

            // The start/end padding is passed as the left and right insets and the top/bottom
            // padding as the vertical insets. This shrinks the rounded fill inside the row's
            // bounds.
            val selectedInsetDrawable = InsetDrawable(
                selectedDrawable,
                marginStartAndEnd,
                marginTopAndBottom,
                marginStartAndEnd,
                marginTopAndBottom,
            )

            // coloring for RippleForeground
            val rippleDrawable = MaterialShapeDrawable(shapeAppearance).apply {
                // This shape is the ripple's mask, not its content, so only its alpha counts. The
                // opaque black fill clips the ripple exactly to the inset rounded shape.
                setFillColor(ColorStateList.valueOf(Color.BLACK))
            }

            val rippleInsetDrawable = InsetDrawable(
                rippleDrawable,
                marginStartAndEnd,
                marginTopAndBottom,
                marginStartAndEnd,
                marginTopAndBottom,
            )

            // A single empty state set matches every state, so the ripple always uses
            // colorControlHighlight. The null content layer means the ripple draws nothing when
            // idle.
            val rippleForeground = RippleDrawable(
                ColorStateList(
                    arrayOf(intArrayOf()),
                    intArrayOf(UIUtils.getThemeColor(ctx, com.appsflyer.R.attr.colorControlHighlight))
                ),
                null,
                rippleInsetDrawable
            )

            selectedInsetDrawable to rippleForeground
        }
        val unselectedDrawable = ColorDrawable(Color.TRANSPARENT)
        val drawable = StateListDrawable()
        // StateListDrawable uses the first state that matches. The catch-all empty state must come
        // after state_selected, because added first it would match every time and the selected
        // fill would never show.
        drawable.addState(intArrayOf(android.R.attr.state_selected), selectedDrawable)
        drawable.addState(intArrayOf(), unselectedDrawable)

        ViewCompat.setBackground(itemView, drawable)
        itemView.foreground = rippleForeground

        // trigger the post bind actions
        onPostBindView(this, itemView)
    }
}
