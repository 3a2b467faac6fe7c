/*
 * Builds a horizontal strip of proof-of-delivery cards: a signature slot first, then one card per
 * photo URI, then an optional add-photo slot. ProofPicker reads its available width through
 * BoxWithConstraints and sizes the signature and placeholder cards so two fit across, while photo
 * cards size themselves from their image. Every card shares the bordered ProofCard wrapper, and
 * attachment cards load their image with Coil and overlay a delete button. When the photo list
 * goes from empty to non-empty, PhotosChangedEffect runs a suspend callback that scrolls the row
 * so the new photo sits centred. Every user action is passed up through callbacks, and the only
 * state kept here is the row's scroll state.
 */
package com.veltavik.ui.delivery

import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Scale
import com.veltavik.kit.compose.base.CircuitCard
import com.veltavik.kit.compose.theme.AppTypography
import com.veltavik.kit.compose.theme.LocalCircuitColors
import com.eltavo.route_optimiser.R
import kotlinx.coroutines.delay

/**
 * Photo cards flex between the min and max widths at a fixed height, and itemSpacing and
 * contentPadding also feed the cardWidth formula in ProofPicker.
 */
private val maxCardWidth = 180.dp
private val minCardWidth = 96.dp
private val cardHeight = 96.dp
private val itemSpacing = 16.dp
private val contentPadding = 16.dp

/**
 * Shared card chrome with a 1 dp theme border and the base background, so attachments and
 * placeholders look alike.
 */
@Composable
private fun ProofCard(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) = CircuitCard(
    onClick = onClick,
    modifier = modifier,
    border = BorderStroke(1.dp, LocalCircuitColors.current.border.base.base),
    backgroundColor = LocalCircuitColors.current.background.base.background,
    content = content,
)

/**
 * Shows one image URI with a delete button in the top-end corner. A null colorFilter leaves the
 * image as loaded, and the signature card passes a tint instead. With no width modifier, the
 * card's width comes from the image's 96–180 dp range.
 */
@Composable
private fun AttachmentCard(
    uri: Uri,
    onClick: () -> Unit,
    onDelete: () -> Unit,
    modifier: Modifier = Modifier,
    colorFilter: ColorFilter? = null,
) = ProofCard(
    modifier = modifier,
    onClick = onClick,
) {
    Box {
        // Scale.FIT in the request and ContentScale.Fit together keep the whole image visible
        // inside the fixed-height, 8 dp-padded area.
        Image(
            painter = rememberAsyncImagePainter(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(uri)
                    .scale(Scale.FIT)
                    .crossfade(true)
                    .build(),
            ),
            contentDescription = null,
            modifier = Modifier
                .widthIn(min = minCardWidth, max = maxCardWidth)
                .height(cardHeight)
                .padding(8.dp)
                .align(Alignment.Center),
            contentScale = ContentScale.Fit,
            colorFilter = colorFilter,
        )
        // Declared after the Image so it is drawn above it, and it calls onDelete rather than the
        // card's onClick.
        IconButton(
            onClick = onDelete,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(8.dp),
        ) {
            Icon(
                painter = painterResource(id = com.veltavik.kit.compose.R.drawable.delete),
                contentDescription = null,
            )
        }
    }
}

/**
 * Empty-slot card with an icon over a centred caption. Its height is forced to cardHeight on top
 * of any caller modifier, and wrapContentHeight centres the top-stacked column vertically.
 */
@Composable
private fun PlaceholderCard(
    icon: Painter,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) = ProofCard(
    modifier = modifier.height(cardHeight),
    onClick = onClick,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = contentPadding)
            .wrapContentHeight(Alignment.CenterVertically),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            painter = icon,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = LocalCircuitColors.current.foreground.base.base,
        )
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp),
            color = LocalCircuitColors.current.foreground.base.background,
            textAlign = TextAlign.Center,
            style = AppTypography.current.body.caption,
        )
    }
}

/**
 * Calls onChanged only when the previous list was empty and the new one is not. The remembered
 * list starts equal to photos, so the first composition never fires it.
 */
@Composable
private fun PhotosChangedEffect(
    photos: List<Uri>,
    onChanged: suspend () -> Unit,
) {
    // Remembers the previous photo list to detect when the first photo is added.
    val photosState = remember { mutableStateOf(photos) }
    // The effect restarts whenever photos changes by equality, cancelling any callback still
    // suspended.
    LaunchedEffect(photos) {
        val previousPhotos = photosState.value
        if (previousPhotos.isEmpty() && photos.isNotEmpty()) {
            onChanged()
        }
        // This assignment runs after onChanged. If photos changes while the callback is suspended,
        // the assignment is skipped, so the next run still compares against the older list.
        photosState.value = photos
    }
}

@Composable
fun ProofPicker(
    signature: Uri?,
    photos: List<Uri>,
    showAddPhoto: Boolean,
    onAddSignature: () -> Unit,
    onAddPhoto: () -> Unit,
    onClickSignature: () -> Unit,
    onClickPhoto: (Uri) -> Unit,
    onDeleteSignature: () -> Unit,
    onDeletePhoto: (Uri) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The same state drives the LazyRow and is read by the effect for layout info and scrolling.
    val lazyRowState = rememberLazyListState()

    BoxWithConstraints(modifier = modifier) {
        // Adjust card width to show two cards per screen by default.
        val visibleContentWidth = maxWidth - itemSpacing

        // Subtract content padding from visible content width, and divide by number of cards to
        // determine width of each card.
        val cardWidth = (visibleContentWidth - (contentPadding * 2)) / 2

        // This only runs on the empty-to-non-empty change, so photos.last() is the sole photo. If
        // its item is not visible after the delay, the callback returns without scrolling.
        PhotosChangedEffect(photos) {
            // Wait for new photo to be added to list.
            delay(300)

            // Get new photo's item info (e.g. size and offset).
            val newPhotoItemInfo = lazyRowState.layoutInfo.visibleItemsInfo
                .find { it.key == photos.last() }
                ?: return@PhotosChangedEffect

            // LazyRow's start and end offsets.
            val lazyRowViewportStartOffset = lazyRowState.layoutInfo.viewportStartOffset
            val lazyRowViewportEndOffset = lazyRowState.layoutInfo.viewportEndOffset

            // Offset from start of LazyRow to start of new photo, such that it is *centered* in
            // LazyRow.
            val newPhotoOffset =
                -((lazyRowViewportEndOffset - lazyRowViewportStartOffset - newPhotoItemInfo.size) / 2) -
                lazyRowViewportStartOffset

            // Index 1 is the first photo, since the signature occupies index 0. For example, with
            // a viewport from 0 to 1080 px and a 400 px item, the offset is -(680 / 2) - 0 = -340,
            // which places the item 340 px from the start and centres it.
            lazyRowState.animateScrollToItem(index = 1, scrollOffset = newPhotoOffset)
        }

        // Items run in order: the signature at index 0, photos from index 1, and the add-photo
        // slot last when shown.
        LazyRow(
            modifier = Modifier,
            state = lazyRowState,
            contentPadding = PaddingValues(horizontal = contentPadding),
            horizontalArrangement = Arrangement.spacedBy(itemSpacing),
        ) {
            // The signature slot is always present, as either the attachment or a placeholder that
            // calls onAddSignature.
            item(key = "signature") {
                if (signature != null) {
                    // The tint recolours the signature image with the theme's accent foreground.
                    val signatureColorFilter = ColorFilter.tint(LocalCircuitColors.current.foreground.accent.base)
                    AttachmentCard(
                        uri = signature,
                        onClick = onClickSignature,
                        onDelete = onDeleteSignature,
                        modifier = Modifier.width(cardWidth),
                        colorFilter = signatureColorFilter,
                    )
                } else {
                    PlaceholderCard(
                        icon = painterResource(id = R.drawable.draw),
                        text = stringResource(id = R.string.delivery_add_signature_placeholder),
                        onClick = onAddSignature,
                        modifier = Modifier.width(cardWidth),
                    )
                }
            }

            // Each Uri is its item's key, so photos must hold distinct URIs because LazyRow
            // requires unique keys.
            items(
                count = photos.size,
                key = { photos[it] }
            ) { index ->
                val photo = photos[index]
                // No width modifier is passed here, so photo cards take their width from the
                // image's min and max bounds.
                AttachmentCard(
                    uri = photo,
                    onClick = { onClickPhoto(photo) },
                    onDelete = { onDeletePhoto(photo) },
                )
            }

            // The add-photo slot exists only while showAddPhoto is true.
            if (showAddPhoto) {
                item(key = "photo") {
                    PlaceholderCard(
                        icon = painterResource(id = R.drawable.photo_camera_24px),
                        text = stringResource(id = R.string.delivery_add_photo_placeholder),
                        onClick = onAddPhoto,
                        modifier = Modifier.width(cardWidth),
                    )
                }
            }
        }
    }
}
