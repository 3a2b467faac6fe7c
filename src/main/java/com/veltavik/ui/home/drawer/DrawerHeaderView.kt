package com.veltavik.ui.home.drawer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.FragmentActivity
import com.veltavik.components.compose.ThemedComposeView

class DrawerHeaderView(context: FragmentActivity) : ThemedComposeView(context, null) {
    /**
     * Held in Compose state so assigning header or onHeaderEvent recomposes the drawer header.
     */
    private val headerState = mutableStateOf(
        value = DrawerHeaderUiModel()
    )
    /**
     * Defaults to a no-op so header clicks before a handler is set are ignored.
     */
    private val onHeaderEventState = mutableStateOf<(DrawerHeaderEvent) -> Unit>({ _ -> })

    var header: DrawerHeaderUiModel
        get() = headerState.value
        set(value) {
            headerState.value = value
        }

    var onHeaderEvent: (DrawerHeaderEvent) -> Unit
        get() = onHeaderEventState.value
        set(value) {
            onHeaderEventState.value = value
        }

    /**
     * Each click lambda reads onHeaderEvent when fired, so a handler replaced after composition
     * receives later events.
     */
    @Composable
    override fun ThemedContent() {
        drawerHeader(
            header = header,
            onPaymentClick = { onHeaderEvent(DrawerHeaderEvent.PaymentDetailsClicked) },
            onProfileClick = { onHeaderEvent(DrawerHeaderEvent.ProfileClicked) },
            onCollapseClick = { onHeaderEvent(DrawerHeaderEvent.CollapseClicked) },
            onMyPlanClick = { onHeaderEvent(DrawerHeaderEvent.MyPlanClicked) },
            onAccountSettingsClick = { onHeaderEvent(DrawerHeaderEvent.AccountSettingsClicked) }
        )
    }
}
