/*
 * Shows package photos as a horizontally scrolling row of 80dp square thumbnails, optionally
 * ending with an add-photo tile. The event-based carousel wraps each user action in a
 * PackagePhotoEvent (Open, Delete or Add) and forwards everything to the callback-based carousel.
 * That carousel lays out one PackagePhotoCard per uri, then AddPhotoCard. Each card loads its uri
 * asynchronously with Coil and can overlay a delete button. The only state kept here is the row's
 * scroll position; the photo list and both flags come from the caller.
 */
package com.veltavik.components.stops.details

import android.graphics.drawable.ColorDrawable
import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Scale
import com.veltavik.kit.compose.base.CircuitSurface
import com.eltavo.route_optimiser.R
import app.theme2.CircuitShapes as AppShapes
import com.veltavik.kit.compose.theme.AppTheme
import app.theme2.CircuitColors

/**
 * The tile is 80dp, the same size as PackagePhotoCard, so it lines up with the photos in the row;
 * taps go through CircuitSurface's own onClick.
 */
@Composable
fun AddPhotoCard(
    modifier: Modifier = Modifier, onClick: () -> Unit
) {
    CircuitSurface(
        onClick = onClick,
        modifier = modifier.size(80.dp),
        color = AppTheme.current.surfaces.secondary.fill,
        shape = AppShapes.card,
        border = BorderStroke(1.dp, AppTheme.current.outlines.secondary.stroke),
        ) {
        Icon(painter = painterResource(id = R.drawable.addphoto_24), contentDescription = null, tint = AppTheme.current.outlines.secondary.stroke)

    }
}

@Composable
fun PackagePhotoCard(
    uri: Uri,
    showDelete: Boolean,
    onClick: () -> Unit,
    onDelete: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Coil's placeholder and error slots take an Android Drawable, so the Compose theme colour is
    // turned into an ARGB Int for ColorDrawable.
    val color = AppTheme.current.surfaces.secondary.fill.toArgb()
    // Solid theme colour shown while the photo loads and when it fails
    val placeholderDrawable = ColorDrawable(color)
    CircuitSurface(
        modifier = modifier.size(80.dp),
        shape = AppShapes.card,
    ) {
        Box(Modifier
            .fillMaxSize()
            .clickable { onClick() }) {
            // The request decodes with Scale.FIT and asks for a non-hardware bitmap, then
            // ContentScale.Crop fills the square and trims any overflow evenly around the centre.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(uri)
                    .scale(Scale.FIT)
                    .allowHardware(false)
                    .placeholder(placeholderDrawable)
                    .error(placeholderDrawable)
                    .build(),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                alignment = Alignment.Center,
                modifier = Modifier.fillMaxSize()
            )
            // The delete box is declared after the image, so it is drawn on top of it in the
            // top-end corner; a tap inside those 24dp calls onDelete rather than the card's
            // onClick.
            if (showDelete) {
                Box(Modifier
                    .size(24.dp)
                    .align(Alignment.TopEnd)
                    .clickable {
                        onDelete()
                    },
                    contentAlignment = Alignment.Center) {
                    // The 12dp close mark gets 2dp padding on a 60% black circle, so it stays
                    // visible on both light and dark photos.
                    Icon(
                        painter = painterResource(id = R.drawable.close_12),
                        contentDescription = null,
                        tint = CircuitColors.onScrim,
                        modifier = Modifier
                            .background(Color.Black.copy(alpha = 0.6f), CircleShape)
                            .padding(2.dp)
                    )
                }
            }
        }
    }
}

@Composable
fun PackagePhotoCarousel(
    images: List<Uri>,
    showAddPhoto: Boolean,
    showDelete: Boolean,
    onEvent: (PackagePhotoEvent) -> Unit,
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(16.dp, 0.dp)
){
    // Each lambda is remembered with onEvent as its key, so recompositions with the same onEvent
    // pass the same function instances down; a new onEvent rebuilds all three.
    val onClick = remember(onEvent) {
        { change: Uri -> onEvent(PackagePhotoEvent.Open(change)) }
    }

    val onDelete = remember(onEvent) {
        { change: Uri -> onEvent(PackagePhotoEvent.Delete(change)) }
    }

    val onPhoto = remember(onEvent) {
        { onEvent(PackagePhotoEvent.Add) }
    }

    // This overload only maps each carousel action to a PackagePhotoEvent and passes
    // everything else through.
    PackagePhotoCarousel(
        images = images,
        showAddPhoto = showAddPhoto,
        showDelete = showDelete,
        onImageClick = onClick,
        onDeleteClick = onDelete,
        onAddPhotoClick = onPhoto,
        modifier = modifier,
        values = values
    )
}

@Composable
fun PackagePhotoCarousel(
    images: List<Uri>,
    showAddPhoto: Boolean,
    showDelete: Boolean,
    onImageClick: (Uri) -> Unit,
    onDeleteClick: (Uri) -> Unit,
    onAddPhotoClick: () -> Unit,
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(16.dp, 0.dp)
){
    // horizontalScroll is applied before padding, so the 16dp start and end padding is part of the
    // scrolled content and moves with the cards rather than staying fixed.
    val scrollState = rememberScrollState()
    Row(
        modifier
            .horizontalScroll(scrollState)
            .padding(values),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Cards follow the list order and the add tile always comes last; with an empty list and
        // showAddPhoto false, only the padding is laid out.
        images.forEach {
            // Keyed by uri so each card keeps its state when photos are added or removed
            key(it) {
                PackagePhotoCard(
                    uri = it,
                    showDelete = showDelete,
                    onClick = { onImageClick(it) },
                    onDelete = { onDeleteClick(it) }
                )
            }
        }
        // When false, no add tile is shown, even if the list is empty.
        if (showAddPhoto) {
            AddPhotoCard(
                onClick = { onAddPhotoClick() }
            )
        }
    }
}
