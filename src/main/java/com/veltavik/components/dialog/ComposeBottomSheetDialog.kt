package com.veltavik.components.dialog

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.veltavik.kit.compose.theme.CircuitTheme

/**
 * A Material bottom sheet dialog that shows the composable [Content] in the app's theme.
 */
abstract class ComposeBottomSheetDialog(context: Context) : BottomSheetDialog(context) {

    @Composable
    abstract fun Content()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ComposeView(context).apply { setContent { CircuitTheme { this@ComposeBottomSheetDialog.Content() } } })
    }
}
