package com.veltavik.components.dialog

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.Composable
import com.veltavik.components.compose.buildComposeView
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * A Material bottom sheet dialog that shows the composable [Content] in the app's theme.
 */
abstract class ComposeBottomSheetDialog(context: Context) : BottomSheetDialog(context) {

    @Composable
    abstract fun Content()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No card or transparent background is added here, unlike ComposeDialog. The Compose view
        // goes straight in as the sheet's content.
        setContentView(buildComposeView(context) { Content() })
    }
}
