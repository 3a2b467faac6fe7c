/*
 * Shows four rows bound from the view model's state and passes taps on to the view model. The
 * address picker is a separate screen whose result comes back through the fragment result API.
 * That result does not say which row asked for it, so the fragment remembers the last row in
 * pickingStart and keeps it across recreation in the saved state. Events from the view model close
 * the screen on a reset or dismiss.
 */
package com.veltavik.ui.setup

import android.content.res.ColorStateList
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import app.di5.MapViewModelFactory
import app.editstop.AddressPickerDirections
import app.melmevan.MelmeVanItemUiModel
import app.melmevan.MelmeVanState
import app.melmevan.StopTimeEvent
import com.eltavo.route_optimiser.R
import com.veltavik.core.entity.StopType
import com.veltavik.kit.ui.extensions.navigateBackOrFinish
import com.veltavik.kit.ui.extensions.navigateToDirections
import com.veltavik.kit.ui.viewmodel.collectWithLifecycle
import com.veltavik.ui.base.circuitViewModel
import com.veltavik.ui.search.AddressPickerArgs
import com.veltavik.ui.search.AddressPickerFragment
import com.veltavik.utils.extensions.getFragmentResult

/**
 * Route setup: where the route starts and ends and its times; a location row opens the address
 * picker, Done applies the setup to the active route (and keeps it for new routes when checked).
 */
class MelmeVanFragment(factory: MapViewModelFactory) : Fragment() {

    val viewModel: MelmeVanViewModel by circuitViewModel(factory)

    /** Which location row opened the address picker whose result comes back next. */
    private var pickingStart = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored before the view exists, so a picker result delivered after recreation still
        // goes to the right row. The default is true, meaning the start row.
        if (savedInstanceState != null) pickingStart = savedInstanceState.getBoolean(KEY_PICKING_START, true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_PICKING_START, pickingStart)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_route_setup, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The toolbar's back arrow leaves without calling save.
        view.requireViewById<Toolbar>(R.id.route_setup_toolbar).setNavigationOnClickListener { navigateBackOrFinish() }
        view.requireViewById<View>(R.id.route_setup_start_location).setOnClickListener { pickAddress(true) }
        view.requireViewById<View>(R.id.route_setup_end_location).setOnClickListener { pickAddress(false) }
        // Done only asks the view model to save. This fragment navigates away only on a Reset or
        // Dismiss event.
        view.requireViewById<View>(R.id.route_setup_done).setOnClickListener { viewModel.save() }
        val saveAsDefault = view.requireViewById<CheckBox>(R.id.route_setup_save_as_default)
        // Registered again for each new view. The result is passed along with the current
        // pickingStart flag.
        getFragmentResult(AddressPickerFragment.resultCodec) { viewModel.setAddressChosen(it, pickingStart) }
        // Each new state redraws all four rows.
        viewModel.state.collectWithLifecycle(viewLifecycleOwner) { state ->
            render(view, state)
            // The listener is set again after the state is shown, so showing it reports nothing.
            saveAsDefault.setOnCheckedChangeListener(null)
            saveAsDefault.isChecked = state.saveAsDefault
            saveAsDefault.setOnCheckedChangeListener(MelmeVanCheckedListener(this))
        }
        // Events other than Reset and Dismiss are ignored here.
        viewModel.eventFlow().collectWithLifecycle(viewLifecycleOwner) { event ->
            when (event) {
                is StopTimeEvent.Reset, is StopTimeEvent.Dismiss -> navigateBackOrFinish()
                else -> Unit
            }
        }
    }

    private fun pickAddress(isStart: Boolean) {
        // Set before navigating, so the value is in place when the result comes back.
        pickingStart = isStart
        // The lookup session is typed START or END to match the row that was tapped.
        val session = viewModel.getPlaceLookupSession(if (isStart) StopType.START else StopType.END)
        navigateToDirections(AddressPickerDirections(AddressPickerArgs(session, null)))
    }

    private fun render(view: View, state: MelmeVanState) {
        bindRow(view.requireViewById(R.id.route_setup_start_location), state.startLocation)
        bindRow(view.requireViewById(R.id.route_setup_end_location), state.endLocation)
        bindRow(view.requireViewById(R.id.route_setup_start_time), state.startTime)
        bindRow(view.requireViewById(R.id.route_setup_end_time), state.endTime)
    }

    private fun bindRow(row: TextView, item: MelmeVanItemUiModel) {
        // With a subtitle, the text is the title, a newline, then the subtitle, and the whole text
        // takes titleTextColor.
        row.text = if (item.showSubtitle) "${item.title}\n${item.subtitle}" else item.title
        // titleTextColor and iconTint are theme attributes, resolved through themeColor.
        row.setTextColor(themeColor(item.titleTextColor))
        // The icon is placed at the start edge, so it moves to the right in right-to-left layouts.
        row.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(requireContext(), item.icon), null, null, null)
        // The tint is set through TextViewCompat so that it also applies on older API levels.
        TextViewCompat.setCompoundDrawableTintList(row, ColorStateList.valueOf(themeColor(item.iconTint)))
    }

    /**
     * Resolves a theme attribute to a colour. If the attribute points at a colour resource, that
     * resource is loaded; otherwise the raw data is used as the colour. For example, an attribute
     * holding a literal colour has resourceId 0 and its colour in data. An attribute the theme
     * lacks leaves data at 0, which is a fully transparent colour.
     */
    private fun themeColor(attr: Int): Int {
        val value = TypedValue()
        requireContext().theme.resolveAttribute(attr, value, true)
        return if (value.resourceId != 0) ContextCompat.getColor(requireContext(), value.resourceId) else value.data
    }

    private companion object {
        /**
         * The Bundle key under which pickingStart is saved.
         */
        const val KEY_PICKING_START = "picking_start"
    }
}
