/*
 * Renders a fixed-height, horizontally scrolling row of delivery proof tiles (captured photos, a
 * signature and "add" prompts) from a list of DeliveryProofItem, and sends each tap or delete back
 * through the caller's callbacks. DeliveryProofCarousel measures the available width once and
 * derives tile widths from how many items there are and what kinds they are. It then picks a
 * composable per item: AttachmentItem for items holding a uri, ProofItemPlaceholder for a labelled
 * add prompt, and AddMorePhotosPlaceholder once a photo exists. The only state kept here is the
 * scroll position; the item list decides everything else.
 */
package com.veltavik.ui.delivery.components

import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Scale
import com.veltavik.kit.compose.base.CircuitCard
import com.veltavik.ui.delivery.DeliveryProofItem
import com.veltavik.kit.compose.theme.AppTheme
import app.theme2.CircuitShapes
import app.theme2.subtitle

/**
 * Shared by the row height and AttachmentItem's height, and used as the add-photo width in the
 * fallback case so that tile comes out square.
 */
val CarouselHeight = 128.dp

@Composable
fun DeliveryProofCarousel(
  items: List<DeliveryProofItem>,
  onAddPhotoClick: () -> Unit,
  onAddSignatureClick: () -> Unit,
  onPhotoClick: (Uri) -> Unit,
  onSignatureClick: (Uri) -> Unit,
  onDeletePhotoClick: (Uri) -> Unit,
  onDeleteSignatureClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // BoxWithConstraints supplies maxWidth, so tile widths follow the space the parent gives rather
  // than the screen width.
  BoxWithConstraints(modifier = modifier) {
    val spacing = 12.dp
    // Two tiles plus one gap fill the width exactly; a maxWidth of 360dp gives (360 - 12) / 2 =
    // 174dp per tile.
    val halfWidth = (maxWidth - spacing) / 2

    // Only a list whose single item is flagged isFullWidth gets the whole row; in every other case
    // signature tiles take half the width, so they can sit beside one other tile.
    val singleWidth =
      if (items.size == 1 && items.any { it.isFullWidth }) {
        maxWidth
      } else {
        halfWidth
      }

    // Decides whether the add-photo item shows as a small icon-only tile or as a labelled
    // placeholder.
    val hasPhoto = items.any { it is DeliveryProofItem.PhotoItem }
    // A lone photo placeholder fills the row, two items without photos share it, otherwise square tiles.
    val photoWidth =
      when {
        items.size == 1 && items.any { it is DeliveryProofItem.AddPhotoItem } -> maxWidth
        items.size == 2 && !hasPhoto -> halfWidth
        else -> CarouselHeight
      }
    val scrollState = rememberScrollState()

    // Scroll to the end whenever the photos change so the newest one is visible.
    LaunchedEffect(items.filterIsInstance<DeliveryProofItem.PhotoItem>()) {
      scrollState.scrollTo(scrollState.maxValue)
    }
    Row(
      modifier =
        Modifier.height(CarouselHeight)
          .horizontalScroll(scrollState),
      horizontalArrangement = Arrangement.spacedBy(spacing),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // Tiles appear in list order, so the caller's ordering is the on-screen ordering.
      items.forEach { item ->
        when (item) {
          is DeliveryProofItem.PhotoItem -> {
            AttachmentItem(
              uri = item.uri,
              onClick = { onPhotoClick(item.uri) },
              onRemoveClick = { onDeletePhotoClick(item.uri) },
              modifier = Modifier.aspectRatio(1f),
            )
          }
          is DeliveryProofItem.AddSignatureItem -> {
            ProofItemPlaceholder(
              painter = painterResource(com.eltavo.route_optimiser.R.drawable.ic_signature),
              isMandatory = item.isMandatory,
              contentDescription =
                stringResource(com.eltavo.route_optimiser.R.string.delivery_add_signature_placeholder),
              onClick = onAddSignatureClick,
              modifier = Modifier.fillMaxHeight().width(singleWidth),
            )
          }
          is DeliveryProofItem.SignatureItem -> {
            AttachmentItem(
              uri = item.uri,
              onClick = { onSignatureClick(item.uri) },
              onRemoveClick = onDeleteSignatureClick,
              modifier = Modifier.width(singleWidth),
              filter = ColorFilter.tint(AppTheme.current.content.neutral.primary),
            )
          }
          is DeliveryProofItem.AddPhotoItem -> {
            // Once any photo is in the list, the add prompt shrinks to a square icon-only tile
            // with no mandatory marker.
            if (hasPhoto) {
              AddMorePhotosPlaceholder(
                onClick = onAddPhotoClick,
                modifier = Modifier.fillMaxHeight().aspectRatio(1f),
              )
            } else {
              ProofItemPlaceholder(
                painter = painterResource(com.eltavo.route_optimiser.R.drawable.photo_camera_24px),
                isMandatory = item.isMandatory,
                contentDescription =
                  stringResource(com.eltavo.route_optimiser.R.string.delivery_add_photo_placeholder),
                onClick = onAddPhotoClick,
                modifier = Modifier.fillMaxHeight().width(photoWidth),
              )
            }
          }
        }
      }
    }
  }
}

/**
 * Outlined transparent card with the icon at the top and the label at the bottom. The
 * contentDescription argument is shown as visible text, while the icon itself has no description.
 */
@Composable
fun ProofItemPlaceholder(
  painter: Painter,
  isMandatory: Boolean,
  contentDescription: String,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  CircuitCard(
    onClick = onClick,
    modifier = modifier,
    shape = CircuitShapes.medium,
    backgroundColor = Color.Transparent,
    border = BorderStroke(1.dp, AppTheme.current.border.neutral.secondary),
    contentColor = AppTheme.current.content.neutral.secondary,
  ) {
    Column(
      modifier = Modifier.fillMaxWidth().padding(16.dp),
      horizontalAlignment = Alignment.Start,
    ) {
      Icon(
        painter = painter,
        contentDescription = null,
      )
      // The weight takes all leftover height so the labels sit at the bottom of the card, and the
      // minimum height keeps at least a 16dp gap when the card is short.
      Spacer(
        modifier = Modifier
          .fillMaxWidth()
          .weight(1f)
          .heightIn(min = 16.dp),
      )
      if (isMandatory) {
        Text(
          text = stringResource(com.eltavo.route_optimiser.R.string.pod_mandatory_label),
          modifier = Modifier.padding(bottom = 4.dp),
          color = AppTheme.current.content.accent.secondary,
          style = AppTheme.typography.body.caption,
        )
      }
      Text(
        text = contentDescription,
        color = AppTheme.current.content.neutral.secondary,
        style = AppTheme.typography.body.subtitle,
      )
    }
  }
}

/**
 * Icon-only variant: it shows no label and ignores whether the item is mandatory.
 */
@Composable
fun AddMorePhotosPlaceholder(
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  CircuitCard(
    onClick = onClick,
    modifier = modifier,
    shape = CircuitShapes.medium,
    backgroundColor = Color.Transparent,
    border = BorderStroke(1.dp, AppTheme.current.border.neutral.secondary),
  ) {
    Icon(
      painter = painterResource(com.eltavo.route_optimiser.R.drawable.photo_camera_24px),
      contentDescription = null,
    )
  }
}

/**
 * Loads the uri with Coil into an outlined card and overlays a delete button in the top-end
 * corner. Tapping the card and tapping the button call separate callbacks.
 */
@Composable
fun AttachmentItem(
  uri: Uri,
  onClick: () -> Unit,
  onRemoveClick: () -> Unit,
  modifier: Modifier = Modifier,
  filter: ColorFilter? = null,
) {
  val context = LocalContext.current
  // Scale.FIT governs how Coil sizes the decoded image; ContentScale.Crop below then fills the
  // card, cutting off any overflow.
  val imageRequest =
    ImageRequest.Builder(context)
      .data(uri)
      .scale(Scale.FIT)
      .build()

  val painter =
    rememberAsyncImagePainter(
      model = imageRequest,
    )

  val isPreview = LocalInspectionMode.current
  // Previews cannot load the image, so they show a tint picked from the uri's hash instead.
  val backgroundColor =
    if (isPreview) {
      val colors = listOf(Color.Red, Color.LightGray, Color.Blue, Color.Green, Color.Yellow)
      // mod always returns a non-negative result, unlike %, so a negative hash still gives a valid
      // index; a hash of -7 gives -7 mod 5 = 3, which picks Green.
      colors[uri.hashCode().mod(colors.size)].copy(alpha = 0.25f)
    } else {
      AppTheme.current.surface.neutral.quaternary
    }

  CircuitCard(
    onClick = onClick,
    modifier = modifier.height(CarouselHeight),
    shape = CircuitShapes.medium,
    backgroundColor = backgroundColor,
    border = BorderStroke(1.dp, AppTheme.current.border.neutral.secondary),
  ) {
    Box {
      Image(
        painter = painter,
        contentDescription = null,
        modifier = Modifier.fillMaxSize().align(Alignment.Center),
        contentScale = ContentScale.Crop,
        colorFilter = filter,
      )

      // Declared after the Image inside the Box, so it is drawn on top of the picture, and its tap
      // goes to onRemoveClick rather than the card's onClick.
      IconButton(
        onClick = onRemoveClick,
        modifier = Modifier.align(Alignment.TopEnd).padding(8.dp),
      ) {
        Icon(
          imageVector = Icons.Default.Delete,
          contentDescription = null,
        )
      }
    }
  }
}
