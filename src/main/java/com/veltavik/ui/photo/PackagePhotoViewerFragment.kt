/*
 * Builds the full-screen package photo viewer in Compose. A black box holds a pager of
 * asynchronously loaded photos, with a darkening strip, a close button and an optional delete
 * button drawn on top. The pager reports each page it selects into a remembered index, and the
 * delete button passes that index to the caller. A small icon button helper, a warning surface and
 * a placeholder for photos that have not loaded sit alongside the screen.
 */
package com.veltavik.ui.photo

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.veltavik.components.image.ImageViewerPager
import com.veltavik.kit.compose.base.CircuitSurface
import com.eltavo.route_optimiser.R
import com.veltavik.kit.compose.theme.AppTheme
import app.theme2.CircuitShapes

/**
 * White-tinted icon with 8dp inner padding so it stays visible over the black viewer background;
 * it has no content description.
 */
@Composable
internal fun ToolbarButton(@DrawableRes iconRes: Int, onClick: () -> Unit, modifier: Modifier = Modifier) {
    IconButton(onClick = onClick, modifier = modifier) {
        Icon(painter = painterResource(iconRes), contentDescription = null, modifier = Modifier.padding(8.dp), tint = Color.White)
    }
}

@Composable
internal fun CleanupWarning(modifier: Modifier = Modifier) {
    CircuitSurface(
        modifier,
        CircuitShapes.rounded,
        Color(0xFFFFF4E0),
    ) {
        Row(
            Modifier
                .padding(12.dp)
                .widthIn(max = 500.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
        }
    }
}

@Composable
internal fun PackagePhotoViewerScreen(state: PhotoViewerState, onClose: () -> Unit, onDelete: (Int) -> Unit, modifier: Modifier = Modifier) {
    // One painter per URI in list order, so pager page n shows uris[n] and the index handed to
    // onDelete lines up with state.uris.
    val painters = state.uris.map { rememberAsyncImagePainter(it) }
    // remember has no key, so initialIndex is read only on first composition; if opened at 2 and
    // swiped to 4, page holds 4 even if a later state brings a new initialIndex.
    val page = remember { mutableIntStateOf(state.initialIndex) }
    Box(
        modifier
            .background(Color.Black)
            .fillMaxSize()
            .navigationBarsPadding()
            .statusBarsPadding(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The pager starts on the same initialIndex as page, so the counter matches the visible
        // photo before any swipe.
        ImageViewerPager(
            images = painters,
            initialPage = state.initialIndex,
            onPageSelected = { page.intValue = it },
            modifier = Modifier.fillMaxSize(),
        )
        // The 88dp gradient runs from 60% black to transparent and is drawn after the pager but
        // before the buttons, so it darkens the photo under the white icons.
        Box(
            Modifier
                .fillMaxWidth()
                .height(88.dp)
                .align(Alignment.TopCenter)
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color.Black.copy(alpha = 0.6f),
                            Color.Black.copy(alpha = 0f),
                        )
                    )
                )
        )
        ToolbarButton(R.drawable.close, onClick = onClose, modifier = Modifier
            .align(Alignment.TopStart)
            .padding(start = 16.dp, top = 8.dp))
        if (state.canDelete) {
            // Deletes the page currently shown: after swiping from 0 to 3, this calls onDelete(3),
            // and removing the photo is up to the caller.
            ToolbarButton(R.drawable.delete_outline, onClick = { onDelete(page.intValue) }, modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 8.dp, end = 16.dp))
        }
    }
}

/** The package photos the viewer pages through, the one it opens on, and whether they may be deleted. */
data class PhotoViewerState(
    val uris: List<android.net.Uri>,
    val canDelete: Boolean,
    val initialIndex: Int,
)

/** Shown in place of a photo that has not loaded: the viewer's dark background with an image icon. */
@Composable
internal fun PhotoViewerPlaceholder(modifier: Modifier = Modifier) {
    /**
     * Fills its slot in black like the viewer, with the icon centred.
     */
    Box(modifier.fillMaxSize().background(Color.Black), contentAlignment = Alignment.Center) {
        Icon(painter = painterResource(R.drawable.info_outline), contentDescription = null, tint = Color.White)
    }
}
