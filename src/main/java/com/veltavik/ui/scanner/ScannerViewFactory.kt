package com.veltavik.ui.scanner

import android.content.Context
import android.view.View

/** Adapts a view factory to a [androidx.compose.ui.viewinterop.AndroidView] `factory` lambda. */
private class ScannerViewFactory(private val viewFactory: () -> View) : (Context) -> View {
    /**
     * The Context that AndroidView supplies is ignored. The view comes entirely from viewFactory,
     * so that factory must already hold whatever context it needs.
     */
    override fun invoke(context: Context): View =
        viewFactory()
}
