/*
 * Lazy-list item that adds vertical space.
 */
package com.veltavik.ui.home.editroute.components.mainsheet.steplist

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import eo.b_2

class MainListSpacerItem(val spacerHeight: Dp) {

  @Suppress("NOTHING_TO_INLINE")
  @Composable
  inline operator fun LazyItemScope.invoke() {
    // The height comes from b_2.d given 64.dp and the stored spacerHeight.
    Spacer(
      Modifier.height(b_2.d(64.dp, spacerHeight))
    )
  }
}
