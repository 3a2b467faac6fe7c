/*
 * Builds the home screen's side drawer and keeps it in step with a DrawerViewModel. Construction
 * assembles a slider with sticky action items, adds it to the given DrawerLayout, pads it for
 * system bars and hooks up paging, open/close tracking and scrolling to the selected route. It
 * then collects the view model's effects, which become navigation, dialogs, toasts or started
 * intents, and its state, which rebuilds the header and the whole grouped route list on each
 * emission. Taps on items report back to DrawerViewModel or HomeViewModel, and init reads the
 * activity's content view and the fragment's view lifecycle scope, so both must exist when it
 * runs.
 */
package com.veltavik.ui.home.drawer

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentDirections
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import abtest.ABTestRegistry
import analytics.EventDispatcher
import app.di.MessengerApi
import com.veltavik.analytics.tracking.DriverEvents
import com.veltavik.components.dialog.DialogFactory
import com.veltavik.kit.extensions.collectIn
import com.veltavik.kit.extensions.dpToPx
import androidx.core.net.toUri
import com.veltavik.kit.ui.dialog.CircuitDialog
import com.veltavik.kit.ui.extensions.getViewLifecycleScope
import com.veltavik.kit.ui.extensions.navigateToDirections
import com.veltavik.kit.ui.extensions.navigateToId
import com.veltavik.kit.ui.extensions.openUriFromFragment
import com.veltavik.kit.ui.extensions.showToastResource
import com.veltavik.ui.base.circuitViewModel
import com.veltavik.ui.create.RouteCreateArgs
import com.veltavik.ui.home.HomeViewModel
import com.veltavik.ui.home.dialogs.AskUserDeleteDialog
import com.veltavik.ui.home.dialogs.CopyRouteProgressDialog
import com.veltavik.ui.settings.SettingsArgs
import com.eltavo.route_optimiser.R
import app.config.AppConstants
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.databinding3.DrawerAccountHeaderBinding
import com.mikepenz.materialdrawer.holder.StringHolder
import app.drawer.BadgeDrawerItem as ActionDrawerItem
import app.drawer.SectionDrawerItem
import app.drawer.RouteDialog
import app.drawer.RouteDrawerItem as RouteItem
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import com.mikepenz.materialdrawer.Drawer
import com.mikepenz.materialdrawer.DrawerBuilder
import app.di3.DriverAcademyOption
import app.di5.MapViewModelFactory
import com.veltavik.components.formatters.UiFormatters
import app.injection.RouteDirections
import app.injection.StartupEffect
import dev.chrisbanes.insetter.Insetter
import androidx.core.view.WindowInsetsCompat
import async.dispatch.TaskResultInterceptor
import kotlinx.coroutines.launch
import route.navigation.AppNavDirections
import scroll.paging.PagingScrollListener
import com.mikepenz.materialize.util.UIUtils

class RoutesDrawer @AssistedInject constructor(
  @Assisted private val activity: Activity,
  @Assisted private val fragment: Fragment,
  @Assisted private val drawerLayout: DrawerLayout,
  factory: MapViewModelFactory,
  private val dialogFactory: DialogFactory,
  private val eventTracking: EventDispatcher,
  private val chat: MessengerApi,
  private val formatters: UiFormatters,
  abTestManager: ABTestRegistry
) {
  /**
   * Inflated once and reused on every state emission; it is only put into the drawer while the
   * state has no team header.
   */
  private val accountHeader = DrawerAccountHeaderBinding.inflate(LayoutInflater.from(activity))

  /**
   * Both view models come from the fragment through the same factory, so the drawer shares the
   * HomeViewModel instance that the fragment uses.
   */
  internal val drawerViewModel by fragment.circuitViewModel<DrawerViewModel>(factory)
  private val homeViewModel by fragment.circuitViewModel<HomeViewModel>(factory)

  /**
   * Holds the coroutine of the running delete or duplicate flow; each new flow is handed to it
   * through replaceJob.
   */
  private val subscriptions = TaskResultInterceptor(0)

  /** The header of a user in a team: its buttons, its plan button and its profile card, which opens the profile switcher. */
  private val profileHeader = DrawerHeaderView(activity as FragmentActivity).apply {
    // Each header event maps to one action; Help and Academy send the same analytics events as the
    // matching sticky items added in init.
    onHeaderEvent = { event ->
      when (event) {
        DrawerHeaderEvent.ProfileClicked -> fragment.navigateToId(R.id.action_profile_switcher)
        DrawerHeaderEvent.HelpClicked -> fragment.getViewLifecycleScope().launch {
          eventTracking.dispatch(DriverEvents.HelpClicked)
          chat.show()
        }
        DrawerHeaderEvent.AcademyClicked -> {
          eventTracking.dispatch(DriverEvents.DriverAcademyClicked)
          fragment.openUriFromFragment(AppConstants.driverAcademyUrl, false)
        }
        DrawerHeaderEvent.AccountSettingsClicked ->
          fragment.navigateToDirections(AppNavDirections.actionSettings(SettingsArgs(null)))
        DrawerHeaderEvent.MyPlanClicked -> drawerViewModel.tappedSubscriptionPlan()
      }
    }
  }

  val materialDrawer: Drawer

  init {
    // Read once at construction: when false, only the settings item and the new route action
    // appear, and the state collector never sets either header.
    val showExtraDrawerItems = drawerLayout.context.resources.getBoolean(R.bool.show_extra_drawer_items)
    val builder = DrawerBuilder().apply {
      withDrawerLayout(drawerLayout)
      // Stable ids line up with the identifiers set on route items, which setSelection later looks
      // up.
      withHasStableIds(true)
      withRootView(activity.findViewById<View>(android.R.id.content) as ViewGroup)
      withActivity(activity)

      if (showExtraDrawerItems) {
        addStickyDrawerItems(
          ActionDrawerItem(
            titleRes = R.string.help_drawer_title,
            iconRes = R.drawable.baseline_help_outline_24,
            badgeTextRes = null
          ) {
            fragment.getViewLifecycleScope().launch {
              eventTracking.dispatch(DriverEvents.HelpClicked)
              chat.show()
            }
          }
        )
      }

      addStickyDrawerItems(
        ActionDrawerItem(
          titleRes = R.string.drawer_settings_action_title,
          iconRes = R.drawable.baseline_settings_24,
          badgeTextRes = null
        ) {
          fragment.navigateToDirections(AppNavDirections.actionSettings(SettingsArgs(null)))
        }
      )

      if (showExtraDrawerItems) {
        // The A/B test is checked only here, so the academy-or-referral choice stays fixed for
        // this drawer's lifetime.
        val isDriverAcademyEnabled = abTestManager.isEnabled(DriverAcademyOption)
        val referOrAcademyDrawerItem = if (isDriverAcademyEnabled) {
          ActionDrawerItem(
            titleRes = R.string.driver_academy_drawer_title,
            iconRes = R.drawable.school_outline,
            badgeTextRes = R.string.driver_academy_drawer_badge_text
          ) {
            eventTracking.dispatch(DriverEvents.DriverAcademyClicked)
            fragment.openUriFromFragment(AppConstants.driverAcademyUrl, false)
          }
        } else {
          ActionDrawerItem(
            titleRes = R.string.get_a_month_free_drawer_title,
            iconRes = R.drawable.gift,
            badgeTextRes = null
          ) {
            eventTracking.dispatch(DriverEvents.ReferFriend(DriverEvents.ReferFriend.Via.Drawer))
            fragment.navigateToId(R.id.action_referral)
          }
        }
        addStickyDrawerItems(referOrAcademyDrawerItem)

        addStickyDrawerItems(
          ActionDrawerItem(
            titleRes = R.string.circuit_for_teams,
            iconRes = R.drawable.people_24px,
            badgeTextRes = null
          ) {
            fragment.openUriFromFragment(AppConstants.teamsUrl, true)
          }
        )
      }
    }

    // Only the slider is built; it is added to the fragment's own drawer layout below.
    materialDrawer = builder.buildView()

    // Insets go to one horizontal side, picked by the layout direction, and to the bottom.
    val sides = (if (ViewCompat.getLayoutDirection(materialDrawer.drawerLayout) != ViewCompat.LAYOUT_DIRECTION_LTR) 4 else 1) or 8
    // buildView only creates the slider, so it must be added to the layout by hand before the
    // insets are applied to it.
    drawerLayout.addView(materialDrawer.slider)
    // The side mask is 1 or 8 = 9 for left-to-right and 4 or 8 = 12 otherwise, so only one
    // horizontal side and the bottom receive system bar padding.
    Insetter.builder()
      .apply {
        padding(WindowInsetsCompat.Type.systemBars(), sides)
        applyToView(materialDrawer.slider)
      }

    // Each callback of the scroll listener advances the page number.
    materialDrawer.recyclerView.addOnScrollListener(
      PagingScrollListener {
        // Incrementing pageNumber is how the view model learns to load more routes; the listener
        // itself holds no page state.
        drawerViewModel.pageNumber.value += 1
      }
    )

    // The new route action is put first in the sticky footer.
    val newRouteButton = ActionDrawerItem(
      titleRes = R.string.new_route,
      iconRes = R.drawable.baseline_directions_add_24,
      badgeTextRes = null
    ) {
      // Sends the same effect as the extra item at the end of an empty route group.
      homeViewModel.sendEvent(StartupEffect.Nothing())
    }
    // Index 0 puts the new route action ahead of any existing footer items; adding it rebuilds the
    // footer view, so it shows.
    materialDrawer.addStickyFooterItemAtPosition(newRouteButton, 0)

    // Closing resets the content view through setDrawerOpen, opening only sends analytics, and a
    // state change scrolls to the selected route.
    drawerLayout.addDrawerListener(
      object : DrawerLayout.SimpleDrawerListener() {
        override fun onDrawerClosed(drawerView: View) {
          setDrawerOpen(false)
        }

        override fun onDrawerOpened(drawerView: View) {
          eventTracking.dispatch(DriverEvents.DrawerOpened)
        }

        override fun onDrawerStateChanged(newState: Int) {
          super.onDrawerStateChanged(newState)
          // True only while the drawer is starting to move from closed, so the list is positioned
          // before it becomes visible, not while the user is browsing it.
          if (newState != DrawerLayout.STATE_IDLE &&
            !materialDrawer.isDrawerOpen
          ) {
            // With no selection the identifier is -1 and the scroll is skipped; otherwise the
            // first entry of the adapter's selections is used as the list position.
            val routeItemIdentifier = if (materialDrawer.adapter.selections.isEmpty()) {
              -1
            } else {
              materialDrawer.adapter.selections.first()
            }
            if (routeItemIdentifier >= 0) {
              val lm = materialDrawer.recyclerView.layoutManager as LinearLayoutManager
              val viewHeightDp = lm.height

              // The offset places the selected row a fixed 110 dp above the bottom of the list:
              // for a height of 2000 px at 3x density, 2000 - 330 = 1670 px from the top.
              val selectedItemScrollOffsetPx = viewHeightDp - 110.dpToPx()
              lm.scrollToPositionWithOffset(routeItemIdentifier, selectedItemScrollOffsetPx)
            }
          }
        }
      }
    )

    // Every effect is handled on the fragment's view lifecycle scope, so dialogs and navigation
    // use the current activity and fragment.
    drawerViewModel.effects
      .collectIn(fragment.getViewLifecycleScope()) { event ->
        when (event) {
          is DrawerEvent.OpenIntent -> {
            // A null intent is ignored, so nothing is started.
            event.intent?.let(activity::startActivity)
          }
          is DrawerEvent.Back -> {
            fragment.navigateToDirections(
              FragmentDirections.actionSubscription()
            )
          }
          is DrawerEvent.Confirm -> {
            fragment.navigateToId(R.id.action_cancel)
          }
          is DrawerEvent.Dismiss -> {
            CircuitDialog(activity).apply {
              setIcon(R.drawable.route_delete)
              setTitleRes(R.string.cannot_delete_team_route_title)
              setDescriptionRes(R.string.cannot_delete_team_route_message)
              setPrimaryButton(R.string.ok, isDestructive = false)
            }.show()
          }
          is DrawerEvent.ShowConfirmDeleteRoute -> {
            // The route is only deleted after the dialog's await returns; event.confirmed runs
            // after it in the same coroutine.
            subscriptions.replaceJob(
              fragment.getViewLifecycleScope().launch {
                val title = event.route.title
                AskUserDeleteDialog(activity, title).await()
                event.confirmed()
              }
            )
          }
          is DrawerEvent.LaunchDuplicateDialogFlow -> {
            subscriptions.replaceJob(
              fragment.getViewLifecycleScope().launchWhenCreated {
                // A preset action skips the progress dialog; otherwise the user's choice from
                // CopyRouteProgressDialog decides.
                val action: DrawerEvent.LaunchDuplicateDialogFlow.Action = event.action
                  ?: CopyRouteProgressDialog(activity).await()
                // keepProgress is true only for KeepProgress; any other action duplicates the
                // route without its progress.
                val routeDetailsFragmentArgs = RouteCreateArgs.DuplicateRoute(
                  id = event.routeId,
                  keepProgress = action == DrawerEvent.LaunchDuplicateDialogFlow.Action.KeepProgress
                )
                fragment.navigateToDirections(
                  RouteDirections.routeCreate(routeDetailsFragmentArgs)
                )
              }
            )
          }
          is DrawerEvent.Toast -> {
            activity.showToastResource(event.res)
          }
        }
      }

    // An emission without a user is dropped whole, so neither the header nor the route list
    // changes until a user is present.
    drawerViewModel.state.collectIn(fragment.getViewLifecycleScope()) { state ->
      val user = state.user ?: return@collectIn

      val avatarIcon = state.avatarIcon
      val teamHeader = state.header
      if (teamHeader != null && drawerLayout.context.resources.getBoolean(R.bool.show_extra_drawer_items)) {
        profileHeader.header = teamHeader
        // The attach check keeps setHeader from adding the same header again on every emission,
        // while its content is still updated each time.
        if (!profileHeader.isAttachedToWindow) {
          materialDrawer.setHeader(profileHeader, true, false)
        }
      }
      if (teamHeader == null && drawerLayout.context.resources.getBoolean(R.bool.show_extra_drawer_items)) {
        if (!accountHeader.root.isAttachedToWindow) {
          materialDrawer.setHeader(accountHeader.root, true, false)
        }
        accountHeader.setClickListener { drawerViewModel.tappedSubscriptionPlan() }
        accountHeader.setExpanded(state.expanded)
        val headerRoot = accountHeader.root
        // The account header gets the status bar height as its top padding again on each emission;
        // the other paddings are kept as they are.
        val statusBarHeight = UIUtils.getStatusBarHeight(activity, true)
        headerRoot.setPadding(headerRoot.paddingLeft, statusBarHeight, headerRoot.paddingRight, headerRoot.paddingBottom)
        accountHeader.setTitle(user.name)
        // The title is highlighted only when a name exists, and the subtitle falls back from email
        // to phone.
        accountHeader.setHighlighted(user.name != null)
        accountHeader.setSubtitle(user.email ?: user.phone)
        // A missing image URL falls back to a bundled asset, so the header always gets some URI.
        accountHeader.setImageUri(
          (user.imageUrl ?: "file:///android_asset/default_profile_picture.jpg").toUri()
        )
        accountHeader.setIconModel(avatarIcon)
      }

      // Each group becomes a section header, its routes and, if it has no content, one extra
      // action item. Two groups of 2 and 0 routes give header, route, route, header with divider,
      // action item, and then the trailing blank section, six items in all.
      val newDrawerItems: List<IDrawerItem<*, *>> = state.routeGroups.flatMapIndexed { index, routeGroup ->
        val routeGroupName = routeGroup.title.resolve(activity)
        val groupHeader = SectionDrawerItem().apply {
          withName(StringHolder(routeGroupName))
          withIdentifier(routeGroupName.hashCode().toLong())
          // Only groups after the first draw a divider above their header.
          withDivider(index > 0)
        }

        val routeDrawerItems = routeGroup.routes.map { route ->
          val item = RouteItem(
            subtitle = formatters.formatCalendarDate(route.sortTime),
            title = route.title,
            onClick = {
              drawerViewModel.tappedRoute(route)
            }
          ).apply {
            // The identifier is the hash of the route id; setSelection below hashes activeRouteId
            // the same way, so the two match.
            withIdentifier(route.id.hashCode().toLong())
            withSetSelected(state.activeRouteId == route.id)
            // Keyed by string resource: the route's duplicate and delete actions each call the
            // matching tap handler on the view model.
            actions[R.string.duplicate_route] = {
              drawerViewModel.tappedDuplicateRoute(route)
            }
            actions[R.string.delete_route] = {
              drawerViewModel.tappedDeleteRoute(route)
            }
          }
          item
        }
        val groupItems = listOf<IDrawerItem<*, *>>(groupHeader) + routeDrawerItems
        if (routeGroup.hasNoContent) {
          // The empty today group ends with an extra item whose tap goes through the same effect as
          // the new route action.
          groupItems + RouteDialog { homeViewModel.sendEvent(StartupEffect.Nothing()) }
        } else {
          groupItems
        }
      } + SectionDrawerItem().apply {
        // The blank section closes every list with fixed identifier 1, placed after all route
        // groups.
        withDivider(false)
        withName(StringHolder(""))
        withIdentifier(1L)
      }

      // The whole list is replaced on each emission rather than patched.
      materialDrawer.itemAdapter.setNewList(newDrawerItems, false)
      if (state.activeRouteId != null) {
        // Selection follows the state on each rebuild: an active route is selected by its hashed
        // id, otherwise any selection is cleared.
        materialDrawer.setSelection(state.activeRouteId.hashCode().toLong(), false)
      } else {
        materialDrawer.deselect()
      }
    }
  }

  /**
   * Set from outside; while it is null, setDrawerOpen does nothing and returns null.
   */
  var drawerContentView: View? = null

  /**
   * Returns Unit when drawerContentView is set and null otherwise; closing is also reached from
   * onDrawerClosed.
   */
  fun setDrawerOpen(drawerOpen: Boolean): Unit? = drawerContentView?.run<View, Unit> {
    if (drawerOpen) {
      materialDrawer.openDrawer()
      reveal()
    } else {
      // Cancel the running animation and reset the horizontal offset.
      animate().cancel()
      // Resetting translationX returns the content view to its resting horizontal position after
      // the cancelled animation.
      translationX = 0f
    }
  }

  /**
   * Dagger matches the assisted parameters by type, so their order here may differ from the
   * constructor's.
   */
  @AssistedFactory
  interface RoutesDrawerFactory {
    fun create(
      fragment: Fragment,
      activity: Activity,
      drawerLayout: DrawerLayout,
    ): RoutesDrawer
  }
}
