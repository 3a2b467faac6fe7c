package com.veltavik.components.dialog.adaptive

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.ComponentDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.WindowCompat
import com.veltavik.kit.compose.theme.CircuitTheme

/**
 * A dialog whose [Content] is shown through [AdaptiveModalLayout]: as a sheet, a dialog box or a
 * fullscreen surface, as [presentation] says for the current breakpoint. The window spans the
 * screen and the layout draws the scrim, sheet or box itself.
 */
abstract class AdaptiveModalDialog(
    context: Context,
    private val presentation: AdaptiveModalPresenter = AdaptiveModalPresenter.AdaptiveDialogDefaults.defaultPresenter(),
) : ComponentDialog(context, android.R.style.Theme_Translucent_NoTitleBar) {

    @Composable
    abstract fun Content()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.let { window ->
            WindowCompat.setDecorFitsSystemWindows(window, false)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        setContentView(ComposeView(context).apply {
            setContent {
                CircuitTheme {
                    AdaptiveModalLayout(onDismiss = { dismiss() }, presenter = presentation) { this@AdaptiveModalDialog.Content() }
                }
            }
        })
    }
}
