/*
 * Builds the app's modal prompts on CircuitDialog, one method per situation. Each method creates a
 * fresh dialog for the given Context, fills in its title, text, icon, items and buttons, and in
 * most cases calls show() as the last step. Callers pass plain callbacks. The button wrappers at
 * the end of the file turn each callback into an action that receives the dialog and can dismiss
 * it after running. The only shared state is the injected BitmapUtils, which getBitmapDrawable
 * uses to load a push image before that dialog is shown. The remove-stops flow chains dialogs,
 * opening a confirmation from a choice.
 */
package com.veltavik.components.dialog

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import app.push.PushMessage
import com.veltavik.core.entity.OptimizeType
import com.veltavik.core.entity.Stops
import com.veltavik.kit.ui.dialog.CircuitDialog
import com.veltavik.kit.utils.BitmapUtils
import com.eltavo.route_optimiser.R
import org.threeten.bp.Duration

/**
 * Holds no state except the BitmapUtils, and every call creates a new CircuitDialog, so two calls
 * produce two independent dialogs.
 */
class DialogFactory(
  private val bitmapUtils: BitmapUtils
) {

  /**
   * Get a bitmap from a given URI, with a reasonable timeout.
   */
  suspend fun getBitmapDrawable(uri: Uri): BitmapDrawable? =
    bitmapUtils
      .getBitmap(uri, timeout = Duration.ofSeconds(5))
      ?.let { BitmapDrawable(it) }

  /**
   * Shows a dialog to recommend or require the user to update the app.
   */
  fun showAppUpdateDialog(
    context: Context,
    isMandatory: Boolean,
    onUpdate: (CircuitDialog) -> Unit,
  ) =
    CircuitDialog(context).apply {
      // Title and description switch on the same flag, so a mandatory update always gets the
      // mandatory title and message together.
      setTitleRes(
        if (isMandatory) R.string.mandatory_update_title
        else R.string.optional_update_title
      )
      setDescriptionRes(
        if (isMandatory) R.string.mandatory_update_message
        else R.string.optional_update_message
      )

      // onUpdate is passed through unwrapped and the dismiss flag stays false, so this wrapper
      // does not close the dialog; onUpdate receives the dialog and decides whether to close it.
      setPrimaryButton(
        textRes = R.string.update_button_title,
        onAction = onUpdate,
      )
      // Only the optional update offers "remind me later", and its action dismisses the dialog.
      if (!isMandatory) {
        setSecondaryButton(
          textRes = R.string.remind_me_later_button_title,
          dismissOnAction = true,
          onAction = { it.dismiss() },
        )
      }
      // ready is cleared here; in this file it is set to true only by the push dialog, after its
      // image loads.
      ready = false
      // A mandatory update is not cancelable, and it has no second button, so the update action is
      // the only control this code adds.
      setCancelable(!isMandatory)
      show()
    }

  /**
   * Shows a dialog to offer annual commitment discount.
   */
  fun showCancellationOffer(
    context: Context,
    discountPercentage: Int,
    onActivate: () -> Unit,
    onUnsubscribe: () -> Unit,
  ) {
    CircuitDialog(context).apply {
      // Both strings take discountPercentage as their format argument, so a value of 20 is
      // substituted into both the title and the description.
      setTitleText(context.getString(R.string.keep_using_circuit_for_x_percent, discountPercentage))
      setDescription(
        context.getString(R.string.cancellation_offer_x_off_annual, discountPercentage)
      )

      // Neither button dismisses through the wrapper, and the method returns Unit, so the caller
      // gets no handle to the dialog.
      setPrimaryButton(
        textRes = R.string.activate_annual_discount_button_title,
        onAction = { onActivate() }
      )
      setSecondaryButton(
        textRes = R.string.cancel_button_unsubscribe,
        onAction = { onUnsubscribe() },
      )
      show()
    }
  }

  /**
   * Show a dialog prompting the user if they would like to use Google Maps to navigate the route,
   * or if they want to select a different app.
   */
  fun showChooseNavigationApp(
    context: Context,
    onGoogleMaps: () -> Unit,
    onOtherApp: () -> Unit,
  ): CircuitDialog {
    // Returns the shown dialog as the caller's handle, since neither button here closes it through
    // the wrapper.
    return CircuitDialog(context).apply {
      setIcon(R.drawable.il_circuit_maps_handover)
      setTitleRes(R.string.choose_nav_app_dialog_title)
      setDescriptionRes(R.string.choose_nav_app_dialog_message)
      setPrimaryButton(
        textRes = R.string.navigate_with_google_maps,
        onAction = { onGoogleMaps() },
      )
      setSecondaryButton(
        textRes = R.string.select_a_different_app,
        onAction = { onOtherApp() },
      )
      show()
    }
  }

  /**
   * Show a dialog prompting the user to confirm if they want to restart their route.
   */
  /**
   * A dialog with a text input whose primary button hands the typed text to [onSubmit]; its
   * title and message are set by the caller, which shows it.
   */
  fun createInputDialog(context: Context, onSubmit: (String) -> Unit): CircuitDialog =
    CircuitDialog(context).apply {
      // Passes null rather than preset text, unlike showShareRouteDialog, which prefills the route
      // title.
      setInputText(null)
      // The text is read when the button is tapped, not when the dialog is built, so onSubmit gets
      // whatever the user typed by then.
      setPrimaryButton(R.string.teams_invite_name_confirm_button) {
        onSubmit(binding.inputText.text.toString())
      }
    }

  /**
   * Both buttons run their callback first and dismiss afterwards, so onRestart or onCancel still
   * sees the dialog open.
   */
  fun showConfirmRestartRouteDialog(
    context: Context,
    onRestart: () -> Unit,
    onCancel: () -> Unit,
  ): CircuitDialog {
    return CircuitDialog(context).apply {
      setTitleRes(R.string.are_you_sure_title)
      setDescriptionRes(R.string.restart_route_confirm_description)
      setPrimaryButton(
        textRes = R.string.restart_route_title,
        dismissOnAction = true,
        onAction = { onRestart() },
      )
      setSecondaryButton(
        textRes = R.string.cancel,
        dismissOnAction = true,
        onAction = { onCancel() },
      )
      show()
    }
  }

  /**
   * Prompt the driver to confirm deletion of a delivery proof.
   */
  fun showDeleteProofDialog(
    context: Context,
    onConfirm: () -> Unit,
  ) {
    CircuitDialog(context).apply {
      setTitleRes(R.string.delivery_delete_proof_dialog_title)
      // The two warnings appear as bullet items in place of a description.
      addBulletItem(textRes = R.string.delivery_delete_proof_dialog_warning_1)
      addBulletItem(textRes = R.string.delivery_delete_proof_dialog_warning_2)
      // The dialog passed to the action is ignored; onConfirm runs, then the wrapper dismisses.
      setPrimaryButton(
        textRes = R.string.teams_invite_name_confirm_button,
        dismissOnAction = true,
        onAction = { _ -> onConfirm() }
      )
      // Cancel has no callback, but dismissOnAction still makes the wrapper close the dialog.
      setSecondaryButton(
        textRes = R.string.cancel,
        dismissOnAction = true
      )
      show()
    }
  }

  /**
   * Warn the user that they may be adding a duplicate stop to the route.
   */
  fun showDuplicateStopWarningDialog(
    context: Context,
    onConfirm: () -> Unit,
  ): CircuitDialog {
    return CircuitDialog(context).apply {
      setTitleRes(R.string.duplicate_stop_title)
      setDescriptionRes(R.string.duplicate_stop_body)
      setPrimaryButton(
        textRes = R.string.confirm_button_title,
        onAction = { onConfirm() }
      )
      // Cancel has neither an action nor dismissOnAction, so nothing in this code runs when it is
      // tapped, and Confirm does not dismiss through the wrapper either.
      setSecondaryButton(
        textRes = R.string.cancel
      )
      show()
    }
  }

  /**
   * A one-button prompt whose only callback is onGrant; the returned dialog is the caller's handle
   * to it.
   */
  fun showGrantSystemOverlay(
    context: Context,
    onGrant: () -> Unit,
  ): CircuitDialog {
    return CircuitDialog(context).apply {
      setTitleRes(R.string.bubble_prompt_dialog_title)
      setDescriptionRes(R.string.bubble_prompt_dialog_message)
      setPrimaryButton(
        textRes = R.string.grant_permission_action_title,
        onAction = { onGrant() }
      )
      show()
    }
  }

  /**
   * Show a dialog indicating that the account is missing the driver role.
   */
  fun showMissingDriverRole(
    context: Context,
    accountName: String,
    onRetry: () -> Unit,
    onLogout: () -> Unit,
  ): CircuitDialog {
    return CircuitDialog(context).apply {
      setTitleRes(R.string.missing_role_dialog_title)
      // accountName is the format argument of the message, so the text names the signed-in
      // account.
      setDescription(
        context
          .resources
          .getString(R.string.missing_role_dialog_message, accountName)
      )
      setPrimaryButton(
        textRes = R.string.retry_button,
        onAction = { onRetry() }
      )
      setSecondaryButton(
        textRes = R.string.settings_logout,
        onAction = { onLogout() }
      )
      // Not cancelable, so retry or log out are the only exits.
      setCancelable(false)
      show()
    }
  }

  /**
   * Retry calls onRetry without dismissing through the wrapper; Cancel has no callback, so the
   * caller gets no signal when the user cancels.
   */
  fun showNetworkingErrorRetry(
    context: Context,
    onRetry: () -> Unit,
  ): CircuitDialog {
    return CircuitDialog(context).apply {
      setTitleRes(R.string.networking_error)
      setDescriptionRes(R.string.route_adapter_network_error_message)
      setPrimaryButton(
        textRes = R.string.retry_button,
        onAction = { onRetry() }
      )
      setSecondaryButton(
        textRes = R.string.cancel
      )
      show()
    }
  }

  /**
   * Show a dialog indicating that there are no teams for this user.
   */
  fun showNoTeam(
    context: Context,
    accountName: String,
    onRetry: () -> Unit,
    onCreateTeam: () -> Unit,
    onLogout: () -> Unit,
  ): CircuitDialog {
    return CircuitDialog(context).apply {
      setTitleRes(R.string.no_team_found_dialog_title)
      setDescription(
        context
          .resources
          .getString(R.string.no_team_found_dialog_message, accountName)
      )
      setPrimaryButton(
        textRes = R.string.retry_button,
        onAction = { onRetry() }
      )
      setSecondaryButton(
        textRes = R.string.no_team_found_dialog_create_button,
        onAction = { onCreateTeam() }
      )
      // Three exits (retry, create a team, log out) plus setCancelable(false) leave these as the
      // only ways forward.
      setTertiaryButton(
        textRes = R.string.settings_logout,
        onAction = { onLogout() }
      )
      setCancelable(false)
      show()
    }
  }

  /**
   * Show a dialog indicating that an optimization task has failed.
   */
  fun showOptimisationError(
    context: Context,
    onRetry: () -> Unit,
    onContactSupport: () -> Unit,
  ): CircuitDialog {
    return CircuitDialog(context).apply {
      setTitleRes(R.string.route_adapter_server_fault_title)
      setDescriptionRes(R.string.there_was_an_issue_optimising_this_route)
      setPrimaryButton(
        textRes = R.string.retry_button,
        onAction = { onRetry() }
      )
      setSecondaryButton(
        textRes = R.string.contact_support_button_title,
        onAction = { onContactSupport() }
      )
      // The tertiary Cancel gets the wrapper's empty action and no dismiss flag.
      setTertiaryButton(textRes = R.string.cancel)
      show()
    }
  }

  /**
   * Show a dialog giving the user a choice of different types of optimize.
   */
  fun showOptimizeTypeChoice(
    context: Context,
    selectedByDefault: OptimizeType,
    options: List<OptimizeType>,
    onSelected: (OptimizeType) -> Unit,
  ): CircuitDialog {
    
    // Title resource for each supported type. options may contain only these three keys, because
    // both lookups below use !! and throw NullPointerException for any other type.
    val optionsMap = mapOf(
      OptimizeType.REORDER_FLEXIBLE to R.string.reoptimize_flexible_name,
      OptimizeType.REMAINING_STOPS to R.string.reoptimize_remaining_name,
      OptimizeType.RESTART_ROUTE to R.string.restart_route_title
    )

    val optionsSubtitleMap = mapOf(
      OptimizeType.REORDER_FLEXIBLE to R.string.reoptimize_flexible_subtitle,
      OptimizeType.REMAINING_STOPS to R.string.reoptimize_remaining_subtitle,
      OptimizeType.RESTART_ROUTE to R.string.restart_route_subtitle
    )
    
    return CircuitDialog(context).apply {
      setTitleRes(R.string.reoptimize_title)
      // The chosen type is read by position, since checkedIndex indexes options. For example, with
      // options [REMAINING_STOPS, RESTART_ROUTE] and the second row checked, onSelected gets
      // RESTART_ROUTE.
      setPrimaryButton(
        textRes = R.string.reoptimize_remaining_title,
        onAction = { onSelected(options[it.checkedIndex]) }
      )
      setSecondaryButton(
        textRes = R.string.skip
      )

      // Gives the dialog the title resource for a row position, looked up through options so it
      // matches the order in which the choices are added below.
      bindNumberMapper { position ->
        optionsMap[options[position]]!!
      }

      // Rows are added in list order, and the row whose type equals selectedByDefault starts
      // checked; if that type is absent from options, this code checks no row.
      options.forEach { option ->
        val title = optionsMap[option]!!
        val subtitle = optionsSubtitleMap[option]!!

        addChoice(
          title = title,
          description = subtitle,
          checked = option == selectedByDefault
        )
      }
      show()
    }
  }

  /**
   * Show a dialog for a [push].
   */
  suspend fun showPushMessageDialog(
    context: Context,
    push: PushMessage.BasicPush,
    onAction: (CircuitDialog) -> Unit,
  ): CircuitDialog =
    CircuitDialog(context).apply {
      setTitleText(push.title)
      setDescription(push.body)

      // The CTA text becomes the label when present, otherwise the generic OK string.
      // dismissOnAction is false, so onAction receives the dialog and decides whether to close it.
      setPrimaryButtonLabel(
        label = push.cta?.text ?: context.getString(R.string.ok),
        dismissOnAction = false,
        onAction = onAction,
      )
      // A Cancel button is offered only with a CTA; a plain push has just the single labelled
      // button.
      if (push.cta != null) {
        setSecondaryButton(
          textRes = R.string.cancel,
        )
      }

      setCancelable(true)

      // With no image, nothing changes. With an image, the coroutine waits for the load (a
      // 5-second timeout is passed in) before show() runs, and a null result leaves the icon
      // hidden and ready untouched.
      when (val image = push.image) {
        null -> {}
        else -> getBitmapDrawable(image)?.let {
          // The icon, its visibility and ready are set together, and only after a bitmap was
          // obtained.
          binding.icon = it
          binding.iconVisible = true
          ready = true
        }
      }

      // Runs after the image step, so a dialog with an image appears only once loading has
      // returned, with or without a bitmap.
      show()
    }

  /**
   * Show the referred user a dialog explaining they've received a bonus month.
   */
  fun showReferredUserBonusDialog(
    context: Context,
    onTryPremium: () -> Unit,
  ) =
    CircuitDialog(context).apply {
      setTitleRes(R.string.referral_activated_title)
      setDescriptionRes(R.string.referral_activated_free_month_description)

      // Neither button dismisses through the wrapper, and "later" has no action in this code.
      setPrimaryButton(
        textRes = R.string.referral_activated_try_premium_button,
        onAction = { onTryPremium() }
      )
      setSecondaryButton(
        textRes = R.string.later
      )
      show()
    }

  /**
   * Ask the user to confirm removing either the done stops or all stops from a route.
   */
  fun showRemoveStopsConfirmation(
    context: Context,
    removeDoneOnly: Boolean,
    onConfirm: () -> Unit
  ):CircuitDialog {
    return CircuitDialog(context).apply {
      // One flag drives the title, description and button label, so the button repeats the title;
      // removeDoneOnly = true gives the done-stops title on both.
      setTitleRes(
        if (removeDoneOnly) R.string.remove_done_stops_title
        else R.string.remove_all_stops_title
      )

      setDescriptionRes(
        if (removeDoneOnly) R.string.remove_done_stop_confirm_description
        else R.string.remove_all_stops_confirm_description
      )
      setPrimaryButton(
        textRes = if (removeDoneOnly) R.string.remove_done_stops_title
        else R.string.remove_all_stops_title,
        onAction = { onConfirm() }
      )

      setSecondaryButton(
        textRes = R.string.cancel
      )

      show()
    }
  }

  /**
   * Prompt a user if they would like to remove all or only done stops from a route.
   */
  fun showRemoveStopsDialog(
    context: Context,
    stops: Stops,
    onResult: (Boolean) -> Unit
  ) {
    // With no done stops, or none pending, there is no separate done-only subset to offer, so the
    // flow goes straight to the remove-all confirmation and reports false. For example, 0 done
    // with 5 pending, or 4 done with 0 pending, both land here.
    if (stops.doneCount == 0 || stops.pendingCount() == 0) {
      // remove all stops.
      showRemoveStopsConfirmation(context, false) { onResult(false) }
    } else {
      // Captured once for the subtitle, which is formatted with how many stops the done-only
      // choice removes.
      val doneStopCount = stops.doneCount
      CircuitDialog(context).apply {
        setTitleRes(R.string.remove_stops_title)

        // Row 0 is done-only and row 1 is all stops; the index check and the number mapper below
        // rely on this order.
        addChoice(
          R.string.remove_done_only_title,
          context.resources.getString(
            R.string.remove_done_only_subtitle,
            doneStopCount
          ),
          true,
          false
        )

        addChoice(
          R.string.remove_all_stops_title,
          this.context.getString(
            R.string.remove_all_stops_subtitle
          ),
          false,
          true
        )

        // checkedIndex 0 means done-only, and any other index means all. onResult is called from
        // the confirmation dialog, not here, so nothing is reported until the user confirms.
        setPrimaryButton(
          textRes = R.string.remove_done_stops_title,
          onAction = {
            val removeDoneStops = it.checkedIndex == 0
            showRemoveStopsConfirmation(context, removeDoneStops) { onResult(removeDoneStops) }
          }
        )

        // Maps a row position to its title, mirroring the row order above.
        bindNumberMapper {
          if (it == 0) R.string.remove_done_stops_title else R.string.remove_all_stops_title
        }

        setSecondaryButton(
          textRes = R.string.cancel
        )
        show()
      }
    }
  }

  /**
   * Prompt the user to reoptimise the remaining stops on a route.
   */
  fun showReoptimiseRemainingStops(context: Context, onResult: (Boolean) -> Unit): CircuitDialog {
    return CircuitDialog(context).apply {
      setTitleRes(R.string.reoptimize_remaining_stops_question)
      setDescriptionRes(R.string.we_recommend_reoptimizing_the_remaining_stops)

      // onResult(true) means reoptimise and false means skip; neither button dismisses through the
      // wrapper.
      setPrimaryButton(
        textRes = R.string.reoptimize_remaining_title,
        onAction = { onResult(true) }
      )
      setSecondaryButton(
        textRes = R.string.skip,
        onAction = { onResult(false) }
      )

      show()
    }
  }

  fun showRequestLocation(
    context: Context,
    onEnable: () -> Unit,
  ): CircuitDialog {
    return CircuitDialog(context).apply {
      setTitleRes(R.string.location_is_turned_off_on_your_device_android)
      setDescriptionRes(R.string.enable_location_services_in_your_phones_settings_android)
      setPrimaryButton(
        textRes = R.string.enable_location_android,
        onAction = { onEnable() }
      )
      // Not cancelable and with one button, so enabling location is the only action offered.
      setCancelable(false)
      show()
    }
  }

  /**
   * Ask the user to confirm resetting the password for the given email.
   */
  fun showSendResetPasswordDialog(
    context: Context,
    email: String,
    onReset: () -> Unit,
  ): CircuitDialog {
    return CircuitDialog(context).apply {
      // email is the format argument of the title string.
      setTitleText(context.getString(R.string.recover_password, email))
      setDescriptionRes(R.string.reset_password_description)
      setPrimaryButton(
        textRes = R.string.reset_password_action,
        onAction = { onReset() }
      )
      setSecondaryButton(
        textRes = R.string.cancel
      )
      show()
    }
  }

  /**
   * Prompt the user to enter a route label, then share their route.
   */
  fun showShareRouteDialog(
    context: Context,
    title: String,
    onShare: (String) -> Unit,
  ) {
    CircuitDialog(context).apply {
      setTitleRes(R.string.share_route_alert_title)
      // Prefilled with the given title. The primary reads the edited text when tapped and passes
      // it to onShare as is, even if empty.
      setInputText(title)
      setPrimaryButton(
        textRes = R.string.share_route_alert_title,
        onAction = { dialog ->
          val input = dialog.binding.inputText.text.toString()
          onShare(input)
        }
      )
      setSecondaryButton(
        textRes = R.string.cancel
      )
      show()
    }
  }

  /**
   * Show the user a dialog indicating that there is a problem with their subscription.
   *
   * This may happen when the subscription is 'on hold', in which case the dialog cannot be
   * cancelled.
   *
   * Alternatively, this may happen when a subscription payment failed.
   */
  fun showSubscriptionWarning(
    context: Context,
    isOnHold: Boolean,
    onFix: () -> Unit,
  ): CircuitDialog =
    CircuitDialog(context).apply {
      // On hold makes the dialog non-cancelable and drops the Later button below, so fixing the
      // subscription is the only action; a failed payment gets a cancelable warning.
      setCancelable(!isOnHold)

      // The icon, title, description and button label all switch on isOnHold: on hold uses the
      // error art and the fix-subscription label, while a failed payment uses the warning art and
      // the change-payment label.
      setIcon(if (isOnHold) R.drawable.il_billing_error else R.drawable.il_billing_warning)

      setTitleRes(
        if (isOnHold) R.string.subscription_warning_on_hold_title
        else R.string.subscription_warning_failed_payment_title
      )
      setDescriptionRes(
        if (isOnHold) R.string.subscription_warning_on_hold_message
        else R.string.subscription_warning_failed_payment_message
      )

      setPrimaryButton(
        textRes = if (isOnHold) R.string.fix_subscription
        else R.string.change_payment_method,
        onAction = { onFix() }
      )

      if (!isOnHold) {
        setSecondaryButton(
          textRes = R.string.later
        )
      }

      show()
    }

  /**
   * Prompt the user to retry or logout when their team's trial has expired.
   */
  fun showTeamTrialExpired(
    context: Context,
    onRetry: () -> Unit,
    onLogout: () -> Unit,
  ) = CircuitDialog(context).apply {
    setTitleRes(R.string.team_trial_expired_dialog_title)
    setDescriptionRes(R.string.team_trial_expired_dialog_message)

    setPrimaryButton(
      textRes = R.string.retry_button,
      onAction = { onRetry() }
    )
    setSecondaryButton(
      textRes = R.string.settings_logout,
      onAction = { onLogout() },
    )

    // Not cancelable, so retry or log out are the only exits.
    setCancelable(false)

    show()
  }

  /**
   * Show the user a dialog indicating the impact of undoing an optimization.
   */
  fun showUndoOptimizationDialog(
    context: Context,
    onUndo: () -> Unit
  ): CircuitDialog = CircuitDialog(context).apply {
    setTitleRes(R.string.undo_optimization_dialog_title)
    setDescriptionRes(R.string.undo_optimization_dialog_description)

    // Undo runs onUndo without dismissing through the wrapper, and Cancel has no action here.
    setPrimaryButton(
      textRes = R.string.undo_optimization_button_title,
      onAction = { onUndo() }
    )

    setSecondaryButton(
      textRes = R.string.cancel
    )

    show()
  }

  /**
   * Show the user a dialog explaining that they need to enable notifications for the app
   */
  fun showUseNotification(
    context: Context,
    onConfirm: () -> Unit
  ) {
    CircuitDialog(context).apply {
      setIcon(R.drawable.notification_onboarding)

      setTitleRes(R.string.notification_prompt_title)
      // Instructions come as two numbered steps in place of a description.
      addNumberedItem(textRes = R.string.notification_prompt_step_1)
      addNumberedItem(textRes = R.string.notification_prompt_step_2)

      // Not cancelable and with only the confirm button, so onConfirm is the only way on.
      setCancelable(false)

      setPrimaryButton(R.string.dialog_generic_confirm_button) { onConfirm() }
      show()
    }
  }
}

// CircuitDialog's buttons and items under the parameter names this factory calls them with: the
// action gets the dialog, and dismissOnAction closes it after the action has run.
private fun CircuitDialog.setPrimaryButton(
  textRes: Int,
  isDestructive: Boolean = false,
  dismissOnAction: Boolean = false,
  onAction: (CircuitDialog) -> Unit = {},
) = setPrimaryButton(resource = textRes, isDestructive = isDestructive) { onAction(this); if (dismissOnAction) dismiss() }

/**
 * Same wrapping as the primary button, forwarding the text as id; with the defaults, a secondary
 * button gets an empty action and no dismiss from this layer.
 */
private fun CircuitDialog.setSecondaryButton(
  textRes: Int,
  isDestructive: Boolean = false,
  dismissOnAction: Boolean = false,
  onAction: (CircuitDialog) -> Unit = {},
) = setSecondaryButton(id = textRes, isDestructive = isDestructive) { onAction(this); if (dismissOnAction) dismiss() }

/**
 * Has no isDestructive parameter; otherwise it wraps the action the same way as the other buttons.
 */
private fun CircuitDialog.setTertiaryButton(
  textRes: Int,
  dismissOnAction: Boolean = false,
  onAction: (CircuitDialog) -> Unit = {},
) = setTertiaryButton(id = textRes) { onAction(this); if (dismissOnAction) dismiss() }

/**
 * Only renames the parameter, so call sites can pass textRes like the button wrappers.
 */
private fun CircuitDialog.addBulletItem(textRes: Int) = addBulletItem(id = textRes)

private fun CircuitDialog.addNumberedItem(textRes: Int) = addNumberedItem(id = textRes)

/**
 * Takes a ready string instead of a resource, as the push dialog needs for CTA text; the action
 * runs before any dismiss, as in the other wrappers.
 */
private fun CircuitDialog.setPrimaryButtonLabel(
  label: String?,
  isDestructive: Boolean = false,
  dismissOnAction: Boolean = false,
  onAction: (CircuitDialog) -> Unit = {},
) = setPrimaryButtonLabel(label = label, isDestructive = isDestructive) { onAction(this); if (dismissOnAction) dismiss() }

