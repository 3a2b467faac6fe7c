package com.veltavik.ui.search

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.veltavik.core.entity.StopId
import com.veltavik.kit.compose.base.CircuitCard
import com.veltavik.kit.ui.viewmodel.toBundle
import com.veltavik.ui.edit.EditStopArgs
import com.veltavik.ui.edit.EditStopInlineFragment
import fragments.FragmentComponent

@Composable
internal fun EditStopCard(stopId: StopId, isNewStop: Boolean, modifier: Modifier = Modifier) =
  CircuitCard(modifier = modifier, elevation = 4.dp) {
    // Hosts the edit screen as an embedded fragment; its arguments are the EditStopArgs bundle,
    // with the added/updated indicator and without the stop actions.
    FragmentComponent<EditStopInlineFragment>(
      modifier = Modifier
        .fillMaxWidth(),
      arguments = toBundle(
        EditStopArgs(
          stopId,
          hasUpdatedIndicator = true,
          showActions = false,
          isNewStop = isNewStop,
        )
      ),
    )
  }
