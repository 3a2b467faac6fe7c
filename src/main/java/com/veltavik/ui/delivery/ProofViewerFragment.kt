/*
 * Shows proof images full screen on black, one per pager page, with a close button and an optional
 * delete button over a dark top gradient. Each page loads its image through a Coil painter and
 * watches its own zoom state, writing into the shared showAnnotations flag, which turns pager
 * swiping on or off. currentIndex starts from index, follows the selected page, and is read when
 * delete is tapped.
 */
package com.veltavik.ui.delivery

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import coil.compose.rememberAsyncImagePainter

import com.veltavik.components.image.ImageViewer
import com.veltavik.components.image.ImageViewerPager
import com.veltavik.components.image.rememberImageViewerState

import com.eltavo.route_optimiser.R


import kotlinx.coroutines.flow.collectLatest

/**
 * Draws a white icon padded 8dp inside an IconButton, with no content description.
 */
@Composable
fun ToolbarButton(
  @DrawableRes iconRes: Int,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  IconButton(
    onClick = onClick,
    modifier = modifier,
  ) {
    Icon(
      painter = painterResource(iconRes),
      contentDescription = null,
      modifier = Modifier.padding(8.dp),
      tint = Color.White,
    )
  }
}

@Composable
fun ProofViewerScreen(
  items: List<ProofViewerItem>,
  index: Int,
  showDelete: Boolean,
  onClose: () -> Unit,
  onDelete: (Int) -> Unit,
  modifier: Modifier = Modifier,
) {
  // Keyed on nothing, so a later change to the index argument does not move the pager or this
  // value.
  val currentIndex = remember { mutableIntStateOf(index) }
  // Shared by all pages: whichever page's effect wrote last decides whether swiping is enabled.
  val showAnnotations = remember { mutableStateOf(true) }
  Box(
    modifier
      .background(Color.Black)
      .fillMaxSize()
      .systemBarsPadding(),
    contentAlignment = Alignment.TopStart,
  ) {
    // Passing showAnnotations as scrollEnabled stops swiping while a page is zoomed, so pan
    // gestures reach the image instead of the pager.
    ImageViewerPager(
      pageCount = items.size,
      initialPage = currentIndex.intValue,
      onPageSelected = { page ->
        currentIndex.intValue = page.coerceAtMost(items.lastIndex)
      },
      item = { it ->
        val proof = items[it]
        val imageState = rememberImageViewerState()
        val image = rememberAsyncImagePainter(proof.image)
        // Controls stay visible only while the image is not zoomed in
        LaunchedEffect(Unit) {
          // snapshotFlow emits only when the comparison flips, for example scale 2.0 against
          // minScale 1.0 gives false and locks the pager.
          snapshotFlow { imageState.scale.floatValue <= imageState.minScale }.collectLatest {
            showAnnotations.value = it
          }
        }
        val colorFilter = when {
          // SrcIn keeps the image's alpha and fills it with white, giving a flat silhouette.
          proof.isTinted -> ColorFilter.tint(Color.White, BlendMode.SrcIn)
          else -> null
        }
        ImageViewer(
          painter = image, modifier = Modifier.fillMaxSize(), state = imageState,
          colorFilter = colorFilter
        )
      },
      scrollEnabled = showAnnotations.value,
    )

    // Gradient overlay at the top for toolbar contrast
    Box(
      modifier = Modifier
        .fillMaxWidth()
        .height(88.dp)
        .align(Alignment.TopCenter)
        .background(
          brush = Brush.verticalGradient(
            colors = listOf(
              Color.Black.copy(alpha = 0.6f),
              Color.Black.copy(alpha = 0f),
            )
          )
        )
    )
    ToolbarButton(
      iconRes = R.drawable.close,
      onClick = onClose,
      modifier = Modifier
        .align(Alignment.TopStart)
        .statusBarsPadding()
        .padding(start = 16.dp, top = 8.dp),
    )
    if (showDelete) {
      // The lambda reads currentIndex when clicked, not when built, so onDelete gets the page
      // shown at tap time.
      val onDeleteClick = remember(onDelete) { { onDelete(currentIndex.intValue) } }
      ToolbarButton(
        iconRes = R.drawable.delete_outline,
        onClick = onDeleteClick,
        modifier = Modifier
          .align(Alignment.TopEnd)
          .statusBarsPadding()
          .padding(top = 8.dp, end = 16.dp),
      )
    }
  }
}
