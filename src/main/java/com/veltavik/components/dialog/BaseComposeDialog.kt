package com.veltavik.components.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.activity.ComponentDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import com.veltavik.kit.compose.base.CircuitCard
import com.veltavik.kit.compose.theme.CircuitTheme

/**
 * A plain dialog whose composable [Content] stands on a rounded card in the app's theme. [T] is the
 * concrete dialog's own type.
 */
abstract class ComposeDialog<T : ComposeDialog<T>>(context: Context) : ComponentDialog(context) {

    @Composable
    abstract fun Content()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(ComposeView(context).apply {
            setContent {
                CircuitTheme {
                    CircuitCard(shape = androidx.compose.foundation.shape.RoundedCornerShape(20.dp)) { this@ComposeDialog.Content() }
                }
            }
        })
    }
}
