/*
 * Renders a stop's recorded delivery from a prepared UI model. A header box holds the outcome icon
 * on the left and an undo button on the right. Below it come the title and subtitle, optional
 * notes, and a horizontally scrolling row of the signature and photos. Clicks go straight to the
 * caller's lambdas. Beyond scroll position and image loading, no state is kept here. Text
 * resources in the model are resolved with the local context at composition.
 */
package com.veltavik.ui.home.editroute.components.detailsheet

import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.di.viewmodel.StopSheetDeliveryUiModel
import app.theme2.CircuitShapes
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import com.eltavo.route_optimiser.R
import com.veltavik.components.compose.CircuitIconButton
import com.veltavik.kit.compose.base.CircuitCard
import com.veltavik.kit.compose.base.CircuitSurface
import com.veltavik.kit.compose.theme.LocalCircuitColors
import com.veltavik.kit.compose.theme.LocalCircuitTypography
import com.veltavik.ui.home.navigate.components.detailsheet.StopSheetDeliveryType

/**
 * The planning screen's card for a stop's recorded delivery (the stop detail sheet's
 * [StopSheetDeliveryUiModel]): its outcome icon, title and subtitle, the driver's notes, the
 * signature and photos (a tap opens one), and an undo that reverts the attempt. The driving
 * screen's DeliveryCard shows its own model the same way.
 */
@Composable
fun DeliveryCard(
  delivery: StopSheetDeliveryUiModel,
  onUndoClick: () -> Unit,
  onOpenPhotoViewer: (Uri) -> Unit,
  modifier: Modifier = Modifier
) {
  // Read once and used to turn the model's text resources into strings.
  val context = LocalContext.current
  CircuitCard(
    modifier = modifier,
    shape = CircuitShapes.small,
    backgroundColor = LocalCircuitColors.current.background.surface.tertiary
  ) {
    // The 16dp bottom padding closes the card. The sections below add only top padding, so a
    // delivery with no notes and no photos ends 16dp under the subtitle.
    Column(Modifier.fillMaxWidth().padding(bottom = 16.dp)) {
      // The Box lets the status icon and the undo button share one row, pinned to opposite top
      // corners.
      Box(Modifier.fillMaxWidth()) {
        val iconModifier = Modifier.padding(16.dp).align(Alignment.TopStart)
        // Both outcomes draw the model's own icon; they differ only in which status-icon
        // composable wraps it.
        when (delivery.type) {
          StopSheetDeliveryType.Successful -> SuccessfulDeliveryStatusIcon(painterResource(delivery.icon), iconModifier)
          StopSheetDeliveryType.Failed -> FailedDeliveryStatusIcon(painterResource(delivery.icon), iconModifier)
        }
        // The button only forwards the click; the revert itself is done by whoever supplied
        // onUndoClick.
        CircuitIconButton(
          onClick = onUndoClick,
          modifier = Modifier.align(Alignment.TopEnd).padding(4.dp),
        ) {
          // The description lets screen readers announce this button as undo.
          Icon(
            painter = painterResource(R.drawable.undo),
            contentDescription = stringResource(R.string.stops_undo_button_title),
            tint = LocalCircuitColors.current.foreground.icon.secondary
          )
        }
      }
      Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Text(
          text = delivery.title.resolve(context),
          color = LocalCircuitColors.current.foreground.text.primary,
          style = LocalCircuitTypography.current.standard.headline
        )
        Text(
          text = delivery.subtitle.resolve(context),
          color = LocalCircuitColors.current.foreground.text.secondary,
          style = LocalCircuitTypography.current.standard.body
        )
      }
      // The notes section and its padding are left out when the driver wrote no notes.
      if (delivery.internalNotes != null || delivery.recipientNotes != null) {
        // Recipient notes come before internal notes, each with its own icon, spaced 4dp apart.
        Column(
          modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp),
          verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
          delivery.recipientNotes?.let { DeliveryListItem(painterResource(R.drawable.info), it) }
          delivery.internalNotes?.let { DeliveryListItem(painterResource(R.drawable.note), it) }
        }
      }
      // The carousel and its top padding are left out entirely when there is neither a signature
      // nor a photo.
      if (delivery.hasSignatureOrPhotos) {
        PhotoCarousel(delivery, onOpenPhotoViewer, Modifier.padding(top = 16.dp))
      }
    }
  }
}

/**
 * One icon-and-text line of notes, top-aligned so that long text wraps beside the icon.
 */
@Composable
private fun DeliveryListItem(painter: Painter, text: String, modifier: Modifier = Modifier) {
  Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.spacedBy(8.dp),
    verticalAlignment = Alignment.Top
  ) {
    // The null description keeps this icon out of accessibility output; the text beside it carries
    // the meaning, and the 4dp top padding lowers the icon toward the text's first line.
    Icon(
      painter = painter,
      contentDescription = null,
      modifier = Modifier.padding(top = 4.dp).size(16.dp),
      tint = LocalCircuitColors.current.foreground.icon.secondary
    )
    Text(
      text = text,
      color = LocalCircuitColors.current.foreground.text.secondary,
      style = LocalCircuitTypography.current.standard.body
    )
  }
}

/** The signature first, with a border, then the photos; each opens the viewer on itself. */
@Composable
private fun PhotoCarousel(delivery: StopSheetDeliveryUiModel, onOpenPhotoViewer: (Uri) -> Unit, modifier: Modifier = Modifier) {
  // The scroll modifier comes before the padding, so the 16dp side inset scrolls with the cards
  // instead of staying fixed at the edges.
  Row(
    modifier = modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp),
    horizontalArrangement = Arrangement.spacedBy(8.dp),
    verticalAlignment = Alignment.Top
  ) {
    // Each click lambda captures its own uri, so the viewer opens on the image that was tapped.
    delivery.signature?.let { uri -> PhotoCard(uri, showBorder = true, onClick = { onOpenPhotoViewer(uri) }) }
    for (photo in delivery.photos) {
      // Keying by uri keeps each card's painter and loading state with its photo when the list
      // changes order or length.
      key(photo) {
        PhotoCard(photo, showBorder = false, onClick = { onOpenPhotoViewer(photo) })
      }
    }
  }
}

/**
 * A clickable 80dp square thumbnail, loaded asynchronously, with an optional 1dp border.
 */
@Composable
private fun PhotoCard(uri: Uri, showBorder: Boolean, onClick: () -> Unit) {
  CircuitSurface(
    onClick = onClick,
    shape = CircuitShapes.small,
    border = if (showBorder) BorderStroke(1.dp, LocalCircuitColors.current.border.base.primary) else null
  ) {
    // The Box stacks the spinner over the image, centred.
    Box {
      // The painter loads the uri asynchronously and exposes the loading state that the spinner
      // below watches.
      val painter = rememberAsyncImagePainter(uri)
      // Crop fills the square and cuts off any part of the image that does not fit the square's
      // shape.
      Image(
        painter = painter,
        contentDescription = null,
        modifier = Modifier.size(80.dp),
        contentScale = ContentScale.Crop
      )
      // The spinner stays until the photo has loaded.
      AnimatedVisibility(
        visible = painter.state !is AsyncImagePainter.State.Success,
        modifier = Modifier.align(Alignment.Center),
        content = ComposableSingletonsDeliveryCardKt.deliveryCardLambda
      )
    }
  }
}
