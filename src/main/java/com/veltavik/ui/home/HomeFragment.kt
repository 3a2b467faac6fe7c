/*
 * Hosts the home screen: a drawer layout whose container holds the route-planning child screen,
 * driven by startup effects that the view model emits. onViewCreated binds the layout, builds the
 * drawer, adds the child screen once, and then collects the effect flow for the view's lifecycle.
 * Each effect opens a dialog, navigates, toggles the drawer or shows a snackbar. Three fields keep
 * dialog state between effects: one account dialog at a time, a separate update dialog, and a
 * launcher for dialogs that are awaited before a callback runs.
 */
package com.veltavik.ui.home

import analytics.EventDispatcher
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import com.veltavik.analytics.tracking.DriverEvents
import com.veltavik.components.AppPredicate
import com.veltavik.components.dialog.DialogFactory
import com.veltavik.kit.ui.extensions.navigateToDirections
import com.veltavik.kit.ui.extensions.launchInLifecycle
import com.veltavik.kit.ui.extensions.navigateToId
import com.veltavik.kit.ui.extensions.openUriFromFragment
import com.veltavik.kit.ui.extensions.resolveAttributeData
import com.veltavik.kit.ui.viewmodel.collectWithLifecycle
import com.veltavik.push.PushEvents
import com.veltavik.ui.base.circuitViewModel
import com.veltavik.ui.create.RouteCreateArgs
import com.veltavik.ui.home.dialogs.AskUserImportDialog
import com.veltavik.ui.home.dialogs.RequestPermissionDialog
import com.veltavik.ui.home.dialogs.RouteReceivedDialog
import com.veltavik.ui.home.drawer.RoutesDrawer
import com.veltavik.ui.home.editroute.EditRouteFragment
import com.veltavik.ui.referral.ReferralSnackbar
import com.eltavo.route_optimiser.R
import app.config.AppConstants
import app.databinding3.DrawerBinding
import app.injection.RouteDirections
import app.injection.StartupEffect
import app.intents.IntentSource
import java.util.concurrent.TimeUnit
import async.dispatch.TaskResultInterceptor
import app.transition.ClearEnterTransitionListener
import app.transition.ScaleFadeTransitions
import app.di5.MapViewModelFactory

@StabilityInferred(parameters = 0)
class HomeFragment(
  factory: MapViewModelFactory,
  private val dialogFactory: DialogFactory,
  private val systemPackageManager: IntentSource,
  private val drawerFactory: RoutesDrawer.RoutesDrawerFactory,
  private val analyticsTracker: EventDispatcher,
  private val appPredicate: AppPredicate,
) : Fragment(R.layout.fragment_home) {

  /**
   * One view model instance, built through circuitViewModel from the injected factory, supplies
   * the effect flow and receives every retry and logout callback.
   */
  private val viewModel: HomeViewModel by circuitViewModel(factory)

  /**
   * Holds the current account dialog (missing role, no team, subscription warning or trial
   * expired). Each of those effects dismisses the previous one before storing its own, so at most
   * one stays open.
   */
  private var dialog: Dialog? = null
  /**
   * Kept apart from dialog, so showing an account dialog never closes the update prompt, and only
   * the Cancel effect dismisses it.
   */
  private var appUpdateDialog: Dialog? = null
  /**
   * The import, permission and route-received effects are launched through replaceJob. Each job
   * suspends on its dialog's await and only then calls the effect's callback.
   */
  private val eventJobLauncher = TaskResultInterceptor(0)

  // Read by the child screens (EditRouteFragment, NavigateFragment) to open the drawer.
  var routesDrawer: RoutesDrawer? = null
    /**
     * Starts null, is set in onViewCreated and is cleared in onDestroyView, so it is non-null only
     * while a view exists.
     */
    private set

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    enterTransition = ScaleFadeTransitions.ScaleFadeVisibility()
      .addListener(ClearEnterTransitionListener(this))
    exitTransition = ScaleFadeTransitions.ScaleOutVisibility()
    reenterTransition = ScaleFadeTransitions.ScaleInVisibility()

    // With a zero timeout the enter transition is held only until that timeout posts. The Continue
    // effect also starts it explicitly.
    postponeEnterTransition(0, TimeUnit.MILLISECONDS)
    return super.onCreateView(inflater, container, savedInstanceState)
  }

  override fun onDestroyView() {
    super.onDestroyView()

    // The drawer was built around this view's drawer layout, so it is dropped together with the
    // view.
    routesDrawer = null
  }

  override fun onResume() {
    super.onResume()

    // Every resume asks the view model to re-run its checks. The retry buttons of the account
    // dialogs call the same method.
    viewModel.onResume()
  }

  override fun onStop() {
    super.onStop()
    // Only the account dialog is dismissed here. The update dialog and the awaited dialogs are
    // left as they are.
    dialog?.dismiss() // TODO Move into DialogDelegate?
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val binding = DrawerBinding.bind(view)

    // Set the status bar colour correctly
    val color = requireContext().resolveAttributeData(android.R.attr.statusBarColor)
    requireActivity().window.statusBarColor = color

    // This must happen before the effect collection below starts, because every effect reads
    // routesDrawer with !!.
    routesDrawer = drawerFactory.create(this, requireActivity(), binding.drawerLayout)

    // The container shows the route-planning screen; the activity's fragment factory, which child
    // fragment managers inherit, builds it.
    if (childFragmentManager.findFragmentById(R.id.fragment_container) == null) {
      childFragmentManager.beginTransaction()
        .replace(R.id.fragment_container, EditRouteFragment::class.java, null)
        .commit()
    }

    viewModel.eventFlow().collectWithLifecycle(viewLifecycleOwner) { effect ->
      val drawer = routesDrawer!!
      when (effect) {
        is StartupEffect.Continue -> {
          // The postponed transition is started before recreate, so the screen is not left waiting
          // on it.
          startPostponedEnterTransition()
          requireActivity().recreate()
        }
        is StartupEffect.Dismiss -> {
          drawer.setDrawerOpen(true)
        }
        is StartupEffect.Refresh -> {
          navigateToId(R.id.action_enable_location)
        }
        is StartupEffect.AskAboutImport -> {
          eventJobLauncher.replaceJob(launchInLifecycle {
            AskUserImportDialog(requireContext(), effect.name).await()
            effect.confirmed()
          })
        }
        is StartupEffect.Nothing -> {
          // A new route opens the creation screen with NewRoute args, and the drawer is closed
          // behind it.
          navigateToDirections(RouteDirections.routeCreate(RouteCreateArgs.NewRoute))
          drawer.setDrawerOpen(false)
        }
        is StartupEffect.ShowPushMessage -> {
          launchInLifecycle {
            val message = effect.genericMessage
            dialogFactory.showPushMessageDialog(requireContext(), message) {
              val cta = message.cta
              // Without a CTA the dialog's action does nothing: no click event is sent and no link
              // is opened.
              if (cta != null) {
                analyticsTracker.dispatch(PushEvents.ClickedEvent(
                  analytics = message.analytics,
                  type = PushEvents.NotificationReceivedType.FOREGROUND,
                ))

                openUriFromFragment(cta.link, inCustomTab = false)
              }
            }
          }
        }
        is StartupEffect.ShowAppUpdate -> {
          // The returned dialog is stored so a later Cancel effect can dismiss it. effect.forced
          // decides whether the prompt is mandatory.
          appUpdateDialog = dialogFactory.showAppUpdateDialog(
            requireContext(),
            isMandatory = effect.forced,
          ) {
            startActivity(effect.intent)
          }
        }
        is StartupEffect.ShowMissingDriverRole -> {
          dialog?.dismiss()
          dialog = dialogFactory.showMissingDriverRole(
            context = requireContext(),
            accountName = effect.accountName,
            onRetry = viewModel::onResume,
            onLogout = viewModel::endSession,
          )
        }
        is StartupEffect.ShowNoTeam -> {
          dialog?.dismiss()
          // The no-team dialog takes positional callbacks for retry, opening the teams page in a
          // custom tab, and logout.
          dialog = dialogFactory.showNoTeam(
            requireContext(),
            effect.accountName,
            viewModel::onResume,
            { openUriFromFragment(AppConstants.teamsUrl, inCustomTab = true) },
            viewModel::endSession,
          )
        }
        is StartupEffect.ShowPermissionDenied -> {
          eventJobLauncher.replaceJob(launchInLifecycle {
            RequestPermissionDialog(requireContext()).await()
            effect.retry()
          })
        }
        is StartupEffect.Skip -> {
          dialogFactory.showReferredUserBonusDialog(requireContext()) {
            navigateToId(R.id.action_subscription)
          }
        }
        is StartupEffect.ShowRouteReceived -> {
          eventJobLauncher.replaceJob(launchInLifecycle {
            RouteReceivedDialog(requireContext(), effect.route).await()
            effect.completion()
          })
        }
        is StartupEffect.ShowSubscriptionWarning -> {
          dialog?.dismiss()
          // The warning's action starts whatever intent IntentSource.createDefaultIntent builds.
          dialog = dialogFactory.showSubscriptionWarning(requireContext(), effect.required) {
            startActivity(systemPackageManager.createDefaultIntent())
          }
        }
        is StartupEffect.Idle -> {
          dialog?.dismiss()
          dialog = dialogFactory.showTeamTrialExpired(
            context = requireContext(),
            onRetry = viewModel::onResume,
            onLogout = viewModel::endSession,
          )
        }
        is StartupEffect.Retry -> {
          navigateToId(R.id.action_feedback)
        }
        is StartupEffect.Cancel -> {
          appUpdateDialog?.dismiss()
        }
        is StartupEffect.Reload -> {
          val contentFrame = binding.contentFrame
          // Tapping and closing the snackbar both set hasDismissedReferralPopup. Tapping also
          // navigates to the referral screen and dispatches ReferFriend with the Popup source.
          ReferralSnackbar.show(
            parentView = contentFrame,
            onClick = {
              navigateToId(R.id.action_referral)
              analyticsTracker.dispatch(
                DriverEvents.ReferFriend(DriverEvents.ReferFriend.Via.Popup)
              )
              appPredicate.hasDismissedReferralPopup = true
            },
            onClose = {
              appPredicate.hasDismissedReferralPopup = true
            }
          )
        }
      }
    }
  }
}
