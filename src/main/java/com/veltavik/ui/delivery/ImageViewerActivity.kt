/*
 * Shows a full-screen, swipeable gallery of images passed in through an Intent, with a transparent
 * back toolbar drawn over the system bars. The companion builds the Intent from the item list and
 * the index of the selected URI, and onCreate reads both back. If no items arrive, the activity
 * closes at once; otherwise it hosts one zoomable ImageViewer per pager page. A shared showAppBar
 * flag, set from each page's zoom scale, turns off swiping and hides the page indicator while an
 * image is zoomed in.
 */
package com.veltavik.ui.delivery

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import com.veltavik.components.compose.CircuitIconButton
import com.veltavik.components.compose.DriverTheme
import com.veltavik.components.image.ImageViewer
import com.veltavik.components.image.rememberImageViewerState
import com.veltavik.kit.compose.base.CircuitAppBar
import com.veltavik.kit.compose.base.CircuitSurface
import com.veltavik.kit.compose.theme.LocalCircuitColors
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import coil.compose.rememberAsyncImagePainter
import kotlinx.coroutines.flow.collectLatest

/**
 * Understands how to show items in the [ImageViewer].
 * This activity should be launched via [IntentBuilder.createIntent].
 */
class ImageViewerActivity : AppCompatActivity() {
  @OptIn(ExperimentalPagerApi::class)
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Defaults to 0 when the extra is absent; createIntent already maps an unmatched URI to 0.
    val focusedIndex = intent.getIntExtra(EXTRA_SELECTED_IDX, 0)
    // The typed overload exists only from API 33, so older versions fall back to the deprecated
    // reified call. A missing extra becomes an empty list, which the check below turns into
    // finish.
    val items =
      (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        intent.getParcelableArrayListExtra(EXTRA_ITEMS, ImageViewerItem::class.java)
      } else {
        @Suppress("DEPRECATION")
        intent.getParcelableArrayListExtra<ImageViewerItem>(EXTRA_ITEMS)
      }) ?: emptyList()

    // We need at least one item to show in the image viewer.
    if (items.isEmpty()) {
      finish()
      // finish does not stop onCreate, so without this return setContent would still run with no
      // items.
      return
    }

    // Content draws behind the status and navigation bars; statusBarsPadding and
    // navigationBarsPadding below keep the toolbar and indicator clear of them.
    WindowCompat.setDecorFitsSystemWindows(window, false)

    setContent {
      DriverTheme {
        // Dark icons are used only in light theme, so the bar icons stay readable on the
        // transparent bars.
        rememberSystemUiController().setSystemBarsColor(
          color = Color.Transparent,
          darkIcons = !isSystemInDarkTheme()
        )
        CircuitSurface(Modifier.fillMaxSize()) {
          Box {
            val pagerState = rememberPagerState(focusedIndex)
            // Each composed page's zoom tracker writes this flag, and both the pager's
            // userScrollEnabled and the indicator's visibility read it.
            val showAppBar = remember { mutableStateOf(true) }

            HorizontalPager(
              count = items.size,
              state = pagerState,
              modifier = Modifier.fillMaxSize(),
              itemSpacing = 2.dp,
              userScrollEnabled = showAppBar.value
            ) { page ->
              val imageViewerState = rememberImageViewerState()
              // Track whether the image is zoomed in; paging and the page indicator
              // are only available while it is not.
              LaunchedEffect(Unit) {
                // This is true at or below the minimum scale, meaning not zoomed. Keyed on Unit,
                // the collector starts once per page and is cancelled when that page leaves
                // composition.
                snapshotFlow { imageViewerState.scale.floatValue <= imageViewerState.minScale }
                  .collectLatest { showAppBar.value = it }
              }
              // Tinted items use SrcIn, which keeps the image's alpha but replaces its colours
              // with the primary foreground colour.
              ImageViewer(
                painter = rememberAsyncImagePainter(items[page].uri),
                modifier = Modifier.fillMaxSize(),
                state = imageViewerState,
                scale = ContentScale.Crop,
                colorFilter = if (items[page].tinted)
                  ColorFilter.tint(LocalCircuitColors.current.foreground.base.primary, BlendMode.SrcIn)
                else null
              )
            }
            // A single image needs no page indicator.
            if (items.size > 1) {
              // Sliding by it * 2 starts and ends the indicator two of its own heights below its
              // resting place, so it moves fully off the bottom edge.
              AnimatedVisibility(
                modifier = Modifier
                  .padding(bottom = 32.dp)
                  .navigationBarsPadding()
                  .align(Alignment.BottomCenter),
                visible = showAppBar.value,
                enter = slideInVertically { it * 2 } + fadeIn(),
                exit = slideOutVertically { it * 2 } + fadeOut()
              ) {
                HorizontalPagerIndicator(
                  pagerState,
                  activeColor = LocalCircuitColors.current.foreground.base.primary,
                  inactiveColor = LocalCircuitColors.current.foreground.base.tertiary,
                )
              }
            }
            // Placed last in the Box so it draws above the pager and stays tappable over a zoomed
            // image.
            Toolbar(modifier = Modifier.fillMaxWidth())
          }
        }
      }
    }
  }

  /**
   * Draws a title-less, transparent app bar whose back arrow finishes the activity.
   */
  @Composable
  fun Toolbar(modifier: Modifier = Modifier) {
    CircuitAppBar(
      title = {},
      modifier = modifier.statusBarsPadding(),
      backgroundColor = Color.Transparent,
      contentColor = LocalCircuitColors.current.foreground.base.primary,
      navigationIcon = {
        CircuitIconButton(
          onClick={ finish() },
        ) { Icon(Icons.Filled.ArrowBack, null) }
      }
    )
  }

  /**
   * A builder for creating an intent for viewing photos. The builder accepts the list of
   * items to navigate between within the viewer. If no item matches the selected URI,
   * then it defaults to the first item.
   */
  companion object IntentBuilder {
    /**
     * With item URIs A, B, C and selectedUri B, index is 1; a null or unknown URI gives -1 from
     * indexOfFirst, which becomes 0. Items are copied into an ArrayList because the extra requires
     * one, and run returns the Intent that putExtra gives back.
     */
    fun createIntent(context: Context, items: List<ImageViewerItem>, selectedUri: Uri?) =
      Intent(context, ImageViewerActivity::class.java).run {
        val index = items.indexOfFirst { it.uri == selectedUri }
        val scopedIndex = if (index >= 0) index else 0
        putParcelableArrayListExtra(EXTRA_ITEMS, ArrayList(items))
        putExtra(EXTRA_SELECTED_IDX, scopedIndex)
      }
  }
}

/**
 * These keys are shared by createIntent and onCreate, so both sides read and write the same
 * extras.
 */
private const val EXTRA_ITEMS = "items"
private const val EXTRA_SELECTED_IDX = "selected_index"
