/*
 * Builds and shows the app's dialogs. Most methods start a new CircuitDialog, configure it through
 * chained builder calls and end with display() or show(). Callers pass a Context and lambdas, and
 * each lambda runs from the button it is attached to; some lambdas receive the dialog itself or
 * its input text. The only shared state is the injected BitmapUtils, which is used to load a push
 * message's image under a timeout. Removing stops chains two dialogs: a choice between done-only
 * and all stops, then a confirmation of that choice.
 */
package com.veltavik.components

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import com.veltavik.components.dialog.NavigateBeforeDoneDialog
import com.veltavik.core.entity.Address
import com.veltavik.core.entity.Stops
import com.veltavik.kit.di.qualifiers.DependencyQualifier
import com.veltavik.kit.ui.dialog.CircuitDialog
import com.veltavik.kit.utils.BitmapUtils
import com.veltavik.push.model.PushMessage
import org.threeten.bp.Duration
import javax.inject.Inject

/**
 * Holds no per-dialog state, so one instance can serve any number of calls; each call builds its
 * own CircuitDialog.
 */
@DependencyQualifier
class DialogFactory @Inject constructor(
  private val bitmapUtils: BitmapUtils,
) {
  /**
   * The address string is formatted into the message resource; the single OK button has no
   * handler.
   */
  fun showFindClosestRoadError(context: Context, address: String) = CircuitDialog(context)
    .title(R.string.optimisation_error_find_closest_road_title)
    .messageText(context.resources.getString(R.string.optimisation_error_find_closest_road_message, address))
    .positiveButton(R.string.ok)
    .display()

  /**
   * The title is formatted with both address lines and the message with line1 only; only the
   * positive button runs a callback.
   */
  fun showCantFindPath(context: Context, address: Address, viewOnMap: () -> Unit) =
    CircuitDialog(context)
      .icon(R.drawable.ic_route_error)
      .titleText(
        context.resources.getString(R.string.optimisation_error_cant_create_route_to_title, address.line1, address.line2)
      )
      .messageText(context.resources.getString(R.string.optimisation_error_cant_create_route_to_message, address.line1))
      .positiveButton(R.string.view_on_map) { viewOnMap() }
      .negativeButton(R.string.cancel)
      .display()

  /**
   * The declared CircuitDialog return type means display() yields the dialog, so the caller can
   * keep a handle to it.
   */
  fun showRouteCreationError(context: Context): CircuitDialog = CircuitDialog(context)
    .title(R.string.route_creation_error_title)
    .message(R.string.route_creation_error_message)
    .positiveButton(R.string.ok)
    .display()

  /**
   * Uses a block body ending in show(), so unlike the expression-bodied methods it returns Unit.
   */
  fun showNoticeDialog(context: Context) {
    CircuitDialog(context)
      .icon(R.drawable.ic_notice)
      .title(R.string.notice_title)
      .message(R.string.notice_message)
      .positiveButton(R.string.ok)
      .show()
  }

  fun showInfoWithIcon(context: Context) = CircuitDialog(context)
    .icon(R.drawable.ic_info)
    .title(R.string.info_with_icon_title)
    .message(R.string.info_with_icon_message)
    .positiveButton(R.string.got_it)
    .display()

  /**
   * Differs from showInfoWithIcon only by having no icon and by setting cancelable(true).
   */
  fun showDismissibleInfo(context: Context) = CircuitDialog(context)
    .title(R.string.dismissible_info_title)
    .message(R.string.dismissible_info_message)
    .positiveButton(R.string.got_it)
    .cancelable(true)
    .display()

  fun showInfoDialog(context: Context) = CircuitDialog(context)
    .title(R.string.optimisation_error_info_title)
    .message(R.string.optimisation_error_info_message)
    .positiveButton(R.string.ok)
    .display()

  fun showNetworkingErrorRetry(context: Context, retry: () -> Unit) = CircuitDialog(context)
    .title(R.string.networking_error_title)
    .message(R.string.networking_error_message)
    .positiveButton(R.string.retry) { retry() }
    .negativeButton(R.string.cancel)
    .display()

  /**
   * Offers three buttons: retry and contact support run the caller's lambdas, while the tertiary
   * cancel button has no handler.
   */
  fun showOptimisationError(context: Context, retry: () -> Unit, contactSupport: () -> Unit) =
    CircuitDialog(context)
      .title(R.string.optimisation_error_title)
      .message(R.string.optimisation_error_message)
      .positiveButton(R.string.retry) { retry() }
      .negativeButton(R.string.contact_support) { contactSupport() }
      .tertiaryButton(R.string.cancel)
      .display()

  /**
   * The input starts with the given title, and the share button passes the current input text,
   * including any edits, to share.
   */
  fun showShareRouteDialog(
    context: Context,
    title: String,
    share: (String) -> Unit
  ) = CircuitDialog(context)
    .title(R.string.share_route)
    .prefilledInput(true, title)
    .positiveButton(R.string.share_route) { dialog -> share(dialog.inputText()) }
    .negativeButton(R.string.cancel)
    .show()

  /**
   * Sets cancelable(false) and has retry as its only button.
   */
  fun showMissingDriverRole(context: Context, retry: () -> Unit) = CircuitDialog(context)
    .title(R.string.missing_driver_role_title)
    .message(R.string.missing_driver_role_message)
    .positiveButton(R.string.retry) { retry() }
    .cancelable(false)
    .display()

  /**
   * hasStartOrEnd only picks the message; for example, true selects the start-or-end message,
   * while the title and button stay the same.
   */
  fun showRouteEndpointError(context: Context, hasStartOrEnd: Boolean) = CircuitDialog(context)
    .title(R.string.route_endpoint_error_title)
    .message(if (hasStartOrEnd) R.string.route_endpoint_error_start_or_end_message else R.string.route_endpoint_error_message)
    .positiveButton(R.string.ok)
    .cancelable(true)
    .display()

  fun showChooseNavigationApp(
    context: Context,
    useDefault: () -> Unit,
    chooseDifferent: () -> Unit
  ) = CircuitDialog(context)
    .icon(R.drawable.ic_navigation_app)
    .title(R.string.choose_navigation_app_title)
    .message(R.string.choose_navigation_app_message)
    .positiveButton(R.string.use_default_navigation_app) { useDefault() }
    .negativeButton(R.string.choose_different_navigation_app) { chooseDifferent() }
    .display()

  fun showGrantSystemOverlay(context: Context, grant: () -> Unit) = CircuitDialog(context)
    .title(R.string.grant_system_overlay_title)
    .message(R.string.grant_system_overlay_message)
    .positiveButton(R.string.grant_permission) { grant() }
    .display()

  /**
   * install receives the dialog itself, so the caller can act on it from the button handler.
   */
  fun showInstallDialog(context: Context, install: (CircuitDialog) -> Unit) = CircuitDialog(context)
    .title(R.string.install_title)
    .message(R.string.install_message)
    .positiveButton(R.string.install) { install(it) }
    .negativeButton(R.string.cancel)
    .display()

  fun showTeamTrialExpired(context: Context, retry: () -> Unit) = CircuitDialog(context)
    .title(R.string.team_trial_expired_title)
    .message(R.string.team_trial_expired_message)
    .positiveButton(R.string.retry) { retry() }
    .cancelable(false)
    .display()

  fun showRequestLocation(context: Context, callback: () -> Unit) = CircuitDialog(context)
    .title(R.string.location_permission_title)
    .message(R.string.location_permission_message)
    .positiveButton(R.string.grant_location_permission) { callback() }
    .cancelable(false)
    .display()

  /**
   * accountName is formatted into the message; there are two actions and no cancel button, and
   * cancelable(false) is set.
   */
  fun showNoTeam(context: Context, accountName: String, retry: () -> Unit, createTeam: () -> Unit) =
    CircuitDialog(context)
      .title(R.string.no_team_found_dialog_title)
      .messageText(context.resources.getString(R.string.no_team_found_dialog_message, accountName))
      .positiveButton(R.string.retry) { retry() }
      .negativeButton(R.string.no_team_found_dialog_create_team) { createTeam() }
      .cancelable(false)
      .display()

  /**
   * The confirm button is a destructive button that calls delete, and the message is split into
   * two paragraphs.
   */
  fun showDeleteProofDialog(context: Context, delete: () -> Unit) = CircuitDialog(context)
    .title(R.string.delete_proof_title)
    .paragraph(R.string.delete_proof_message_1)
    .paragraph(R.string.delete_proof_message_2)
    .destructiveButton(R.string.confirm, true) { delete() }
    .negativeButton(R.string.cancel, true)
    .show()

  fun showRouteCreationErrorWithIcon(context: Context): CircuitDialog = CircuitDialog(context)
    .icon(R.drawable.ic_route_error)
    .title(R.string.route_creation_error_title)
    .message(R.string.route_creation_error_icon_message)
    .positiveButton(R.string.ok)
    .display()

  /**
   * Sets autoDismiss(false) and cancelable(false); the confirm button passes whatever text is in
   * the input to callback.
   */
  fun showAskForName(context: Context, callback: (String) -> Unit): CircuitDialog =
    CircuitDialog(context)
      .title(R.string.ask_name_title)
      .input(true)
      .inputHint(R.string.ask_name_hint)
      .autoDismiss(false)
      .message(R.string.ask_name_message)
      .positiveButton(R.string.confirm) { callback(it.inputText()) }
      .cancelable(false)
      .display()

  /**
   * subscriptionExpired switches five settings together. For example, true gives a non-cancelable
   * dialog with the expired icon, title, message and action and no second button, while false
   * gives the expiring resources, cancelable(true) and a maybe-later button.
   */
  fun showSubscriptionWarning(
    context: Context,
    subscriptionExpired: Boolean,
    callback: () -> Unit
  ): CircuitDialog = CircuitDialog(context)
    .cancelable(!subscriptionExpired)
    .icon(if (subscriptionExpired) R.drawable.ic_subscription_expired else R.drawable.ic_subscription_expiring)
    .title(if (subscriptionExpired) R.string.subscription_expired_title else R.string.subscription_expiring_title)
    .message(if (subscriptionExpired) R.string.subscription_expired_message else R.string.subscription_expiring_message)
    .positiveButton(if (subscriptionExpired) R.string.subscription_expired_action else R.string.subscription_warning_action) { callback() }
    .also {
      // Inside also the return value of negativeButton is discarded, so the button takes effect
      // only because the call changes the builder that the chain continues with.
      if (!subscriptionExpired) {
        it.negativeButton(R.string.maybe_later)
      }
    }
    .display()

  /**
   * discount is formatted into both the title and the message; for example, 20 fills both strings
   * with 20.
   */
  fun showCancellationOffer(
    context: Context,
    discount: Int,
    accept: () -> Unit,
    decline: () -> Unit
  ) {
    CircuitDialog(context)
      .titleText(context.getString(R.string.keep_using_app_for_x_percent, discount))
      .messageText(context.getString(R.string.cancellation_offer_x_off_annual, discount))
      .positiveButton(R.string.accept_offer) { accept() }
      .negativeButton(R.string.cancel_subscription) { decline() }
      .display()
  }

  /**
   * forceUpdate decides the texts, whether the not-now button is added and whether the dialog is
   * cancelable; autoDismiss(false) is set in both cases.
   */
  fun showAppUpdateDialog(
    context: Context,
    forceUpdate: Boolean,
    update: (CircuitDialog) -> Unit
  ) = CircuitDialog(context)
    .title(if (forceUpdate) R.string.update_required_title else R.string.update_available_title)
    .message(if (forceUpdate) R.string.update_required_message else R.string.update_available_message)
    .positiveButton(R.string.update) { update(it) }
    .also {
      // A forced update offers no way to postpone it
      if (!forceUpdate) {
        // Dismisses the dialog itself, since autoDismiss(false) is applied to this same builder.
        it.neutralButton(R.string.not_now, true) { dialog -> dialog.dismiss() }
      }
    }
    .autoDismiss(false)
    .cancelable(!forceUpdate)
    .display()

  /**
   * The first option, index 0, is done-only and shows doneCount in its subtitle; the second is
   * remove-all. The callback gets true only when index 0 is selected, so choosing remove-all
   * passes false.
   */
  private fun showRemoveStops(
    context: Context,
    doneCount: Int,
    callback: (Boolean) -> Unit
  ) = CircuitDialog(context)
    .title(R.string.remove_stops_title)
    .optionText(
      R.string.remove_done_only_title,
      context.resources.getString(R.string.remove_done_only_subtitle, doneCount),
      true
    )
    .choice(
      R.string.remove_all_stops,
      R.string.remove_all_stops_subtitle,
      false,
      true
    )
    .positiveButton(R.string.remove_done_stops) { callback(it.selectedIndex() == 0) }
    // Primary button label follows the selected option
    .positiveButtonForSelection { if (it == 0) R.string.remove_done_stops else R.string.remove_all_stops }
    .negativeButton(R.string.cancel)
    .display()

  /**
   * deleteDone picks the title, message and button label, and the confirm button hands the same
   * flag back to callback.
   */
  private fun showRemoveStopsConfirmation(
    context: Context,
    deleteDone: Boolean,
    callback: (Boolean) -> Unit
  ) = CircuitDialog(context)
    .title(if (deleteDone) R.string.remove_done_stops else R.string.remove_all_stops)
    .message(if (deleteDone) R.string.remove_done_stops_message else R.string.remove_all_stops_message)
    .positiveButton(if (deleteDone) R.string.remove_done_stops else R.string.remove_all_stops) { callback(deleteDone) }
    .negativeButton(R.string.cancel)
    .display()

  /**
   * Runs the two-step removal: the first dialog's choice opens a confirmation, and confirmDeletion
   * fires only when that confirmation is accepted.
   */
  fun showRemoveStopsDialog(
    context: Context,
    stops: Stops,
    tappedRemoveAllStops: () -> Unit,
    confirmDeletion: (deleteDone: Boolean) -> Unit,
  ) {
    val doneCount = stops.doneCount
    // The choice dialog's callback runs when its positive button is tapped, so nothing happens
    // here on cancel.
    showRemoveStops(context, doneCount) { deleteDone ->
      showRemoveStopsConfirmation(context, deleteDone) {
        confirmDeletion(deleteDone)
      }

      // tappedRemoveAllStops fires as soon as remove-all is chosen, after the confirmation dialog
      // has been opened but before it is answered, so it fires even if the removal is later
      // cancelled.
      if (deleteDone.not()) {
        tappedRemoveAllStops()
      }
    }
  }

  /**
   * canResume preselects the reoptimise option and false preselects restart. selected gets true
   * when index 0 (reoptimise) is chosen, and the button label maps any nonzero index to restart
   * and index 0 to reoptimise.
   */
  fun showReoptimiseOrRestart(context: Context, canResume: Boolean, selected: (Boolean) -> Unit) {
    CircuitDialog(context)
      .title(R.string.reoptimise_or_restart_title)
      .option(R.string.reoptimise, R.string.reoptimise_subtitle, canResume)
      .option(R.string.restart_title, R.string.restart_subtitle, canResume.not())
      .positiveButton(R.string.reoptimise_action) { dialog ->
        selected(dialog.selectedIndex() == 0)
      }
      .negativeButton(R.string.skip)
      .positiveButtonForSelection { selected ->
        selected.takeIf { it != 0 }
          ?.let { R.string.restart }
          ?: R.string.reoptimise
      }
      .show()
  }

  /**
   * Both buttons call reoptimise: the positive one with true and skip with false.
   */
  fun showReoptimiseRemainingStops(context: Context, reoptimise: (Boolean) -> Unit) {
    CircuitDialog(context)
      .title(R.string.reoptimise_remaining_stops_title)
      .message(R.string.reoptimise_remaining_stops_message)
      .positiveButton(R.string.reoptimise_action) { reoptimise(true) }
      .negativeButton(R.string.skip) { reoptimise(false) }
      .show()
  }

  fun showReferredUserBonusDialog(
    context: Context,
    onPrimary: () -> Unit
  ): CircuitDialog {
    return CircuitDialog(context)
      .title(R.string.referred_user_bonus_title)
      .message(R.string.referred_user_bonus_message)
      .positiveButton(R.string.referred_user_bonus_action) { onPrimary() }
      .negativeButton(R.string.maybe_later)
      .display()
  }

  /**
   * Suspends because it may wait for the image load before showing the dialog.
   */
  suspend fun showPushMessageDialog(
    context: Context,
    message: PushMessage,
    listener: (CircuitDialog) -> Unit
  ): CircuitDialog {
    // The button text is the action's label, or OK when there is no action; tapping it passes the
    // dialog to listener.
    val builder = CircuitDialog(context)
      .titleText(message.title)
      .messageText(message.body)
      .positiveButtonText(message.action?.label ?: context.getString(R.string.ok)) { listener(it) }

    val action = message.action
    // A cancel button is added only when the message has an action.
    if (action != null) {
      builder.negativeButton(R.string.cancel)
    }

    val dialog = builder.cancelable(true)

    // Without an image URI the dialog is displayed at once and no load is attempted.
    val imageUri = message.imageUri ?: return dialog.display()
    // A null load result leaves the dialog without an icon, and it is still displayed.
    getBitmapDrawable(imageUri)?.let {
      dialog.iconDrawable(it)
    }

    return dialog.display()
  }

  private suspend fun getBitmapDrawable(imageUri: Uri): BitmapDrawable? {
    // Waits up to five seconds for the bitmap; a null result stays null instead of being wrapped
    // in a drawable.
    return bitmapUtils.loadBitmap(imageUri, timeout = Duration.ofSeconds(5))
      ?.let { BitmapDrawable(it) }
  }

  fun showNavigateBeforeDoneDialog(context: Context) {
    // Shows a separate NavigateBeforeDoneDialog rather than a CircuitDialog built here.
    NavigateBeforeDoneDialog(context).show()
  }

  /**
   * The email is formatted into the title.
   */
  fun showSendResetPasswordDialog(
    context: Context,
    email: String,
    confirm: () -> Unit
  ): CircuitDialog = CircuitDialog(context)
    .titleText(context.getString(R.string.recover_password, email))
    .message(R.string.recover_password_message)
    .positiveButton(R.string.send) { confirm() }
    .negativeButton(R.string.cancel)
    .display()

  /**
   * Sets cancelable(false), and confirmed runs only from the got-it button below the two bullet
   * points.
   */
  fun showUseNotification(context: Context, confirmed: () -> Unit) {
    CircuitDialog(context)
      .icon(R.drawable.ic_notification)
      .title(R.string.use_notification_title)
      .bulletPoint(R.string.use_notification_line_1)
      .bulletPoint(R.string.use_notification_line_2)
      .cancelable(false)
      .positiveButton(R.string.got_it) { confirmed() }
      .show()
  }
}
