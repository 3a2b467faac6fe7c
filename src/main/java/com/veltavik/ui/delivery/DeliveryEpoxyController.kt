/*
 * Builds the delivery sheet's list from a DeliveryState: a title row, then either one tappable row
 * per package state or a single dropdown row. Tapping a state row stores it on the view model,
 * refreshes it, stops the navigation service, may open signature or photo capture, and updates the
 * location. Tapping the dropdown marks the stop done. viewModel must be assigned before any tap is
 * handled.
 */
package com.veltavik.ui.delivery

import android.app.Activity
import android.content.Intent
import android.view.View
import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.veltavik.analytics.tracking.DriverEvents
import com.veltavik.background.navigation.NavigationService as ExternalNavigationService
import com.veltavik.core.entity.PackageState
import com.veltavik.core.entity.StopActivity
import com.veltavik.utils.AutoOpenProof
import app.ui.callbacks.DeliveryState
import app.ui.text.ActivityUiFormatters
import app.welnozo.SheetDropdownBindingModel
import app.welnozo.SheetOptionBindingModel
import app.welnozo.SheetTitleSubtitleBindingModel
import app.welnozo.SpacerBindingModel

internal class DeliveryEpoxyController(
  private val activity: Activity,
  private val formatters: ActivityUiFormatters
) : TypedEpoxyController<DeliveryState>() {

  /**
   * Only the click handlers read this. Reading it before assignment throws
   * UninitializedPropertyAccessException.
   */
  lateinit var viewModel: DeliveryViewModel

  override fun buildModels(data: DeliveryState) {
    add(SheetTitleSubtitleBindingModel().apply {
      titleId()
      showTitle(data.showTitle)
      title(data.title.resolve(activity))
      subtitle(data.subtitle)
    })

    // showOptions is checked first, so when both flags are set only the option rows appear.
    if (data.showOptions) {
      add(SpacerBindingModel().apply {
        // Both branches use "header-spacer", but only one branch runs per build, so the id stays
        // unique.
        id("header-spacer")
        heightDp(32)
      })
      data.options.forEachIndexed { index, option ->
        add(SheetOptionBindingModel().apply {
          // Ids come from the option name, so names must be unique within data.options. Spacers
          // use the index instead, for example "spacer-0" and "spacer-1".
          id("option-${option.name}")
          payload(option)
          listener { model, holder, view, position -> onOptionClick(model, holder, view, position) }
          icon(formatters.getPackageIconRes(option))
          text(
            formatters
              .getPackageStateTitle(option, data.stop?.activity ?: StopActivity.DELIVERY)
              .resolve(activity)
          )
        })
        add(SpacerBindingModel().apply {
          id("spacer-$index")
          heightDp(8)
        })
      }
      add(SpacerBindingModel().apply {
        id("bottom-spacer")
        heightDp(24)
      })
    } else if (data.showInputFields) {
      add(SpacerBindingModel().apply {
        id("header-spacer")
        heightDp(8)
      })
      add(SheetDropdownBindingModel().apply {
        id("option-${data.dropdownItem.name}")
        listener { model, holder, view, position ->
          onHeaderOptionClick(model, holder, view, position)
        }
        icon(formatters.getPackageIconRes(data.dropdownItem))
        text(
          formatters
            .getPackageStateTitle(data.dropdownItem, data.stop?.activity ?: StopActivity.DELIVERY)
            .resolve(activity)
        )
      })
    }
  }

  private fun onOptionClick(
    model: SheetOptionBindingModel,
    holder: DataBindingEpoxyModel.DataBindingHolder,
    view: View,
    position: Int
  ) {
    // The payload is set from the option at build time. Any other payload type would throw a
    // ClassCastException here.
    viewModel.selectedPackage = model.payload as PackageState
    viewModel.refresh()

    val context = viewModel.context
    context.stopService(Intent(context, ExternalNavigationService::class.java))

    val packageState = viewModel.selectedPackage

    if (packageState != null) {
      val photo by viewModel.autoOpenPreferences.autoOpenPhoto(packageState)
      val signature by viewModel.autoOpenPreferences.autoOpenSignature(packageState)

      // Signature takes precedence over photo when both are enabled for this state
      val autoOpen = when {
        signature -> AutoOpenProof.Signature
        photo -> AutoOpenProof.Photo
        else -> null
      }

      // Capture opens automatically only when no proof of that kind exists yet.
      if (autoOpen == AutoOpenProof.Signature && viewModel.signature == null) {
        viewModel.autoOpenTriggered = true
        viewModel.startSignature()
        viewModel.eventTracking.dispatch(DriverEvents.PodAutoSignatureOpened)
      } else if (autoOpen == AutoOpenProof.Photo && viewModel.photos.isEmpty()) {
        viewModel.autoOpenTriggered = true
        viewModel.startPhoto()
        viewModel.eventTracking.dispatch(DriverEvents.PodAutoCameraOpened)
      }
      // Runs for every selected state, whether or not a capture screen opened.
      viewModel.updateLocation()
    }
  }

  private fun onHeaderOptionClick(
    model: SheetDropdownBindingModel,
    holder: DataBindingEpoxyModel.DataBindingHolder,
    view: View,
    position: Int
  ) {
    viewModel.markDone()
  }
}
