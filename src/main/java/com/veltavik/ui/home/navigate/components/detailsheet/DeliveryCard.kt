/*
 * Renders one delivery record as a Compose card with an avatar, a close button that calls
 * onDeleteClick, a title and subtitle, optional info and notes rows, and an optional strip of
 * photos that scrolls sideways. DeliveryCard builds the layout and hands rows to DeliveryListItem
 * and photos to PhotoCarousel, which creates one PhotoCard per Uri. PhotoCard loads its image
 * through Coil and widens once the load succeeds. The only state kept is remembered by Compose:
 * the carousel's scroll position and each card's image painter.
 */
package com.veltavik.ui.home.navigate.components.detailsheet

import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import b6.ChatHandler

import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Scale

import com.veltavik.components.compose.CircuitIconButton
import com.veltavik.kit.compose.base.CircuitCard
import com.veltavik.kit.compose.base.CircuitSurface
import com.veltavik.kit.compose.theme.LocalColors
import com.veltavik.kit.compose.theme.LocalTypography

import j4.Palette
import app.theme2.CircuitShapes as ShapeTokens

import l4.resolveText

import n2.HorizontalNestedScrollConnection

import com.eltavo.route_optimiser.R

/**
 * A photo starts at 80 by 80 dp; once loaded it may widen up to 180 dp while its height stays 80
 * dp.
 */
private val PhotoMaxWidth = 180.dp
private val PhotoWidth = 80.dp
private val PhotoHeight = 80.dp

@Composable
fun DeliveryCard(
  delivery: ChatHandler,
  onDeleteClick: () -> Unit,
  modifier: Modifier = Modifier
) {
  CircuitCard(
    modifier = modifier,
    shape = ShapeTokens.card,
    backgroundColor = LocalColors.current.surface.neutral.tertiary,
  ) {
    Column(Modifier.Companion.fillMaxWidth().padding(bottom = 16.dp)) {
      Box(Modifier.Companion.fillMaxWidth()) {
        val avatarModifier = Modifier.Companion.padding(16.dp).align(Alignment.TopStart)
        // Both avatar branches draw the same avatarRes drawable; the avatar type only chooses the
        // wrapping composable.
        when (delivery.avatarType) {
          ChatHandler.AvatarType.Courier -> DeliveryAvatarPrimary(painterResource(delivery.avatarRes), avatarModifier)
          ChatHandler.AvatarType.User -> DeliveryAvatarSecondary(painterResource(delivery.avatarRes), avatarModifier)
        }
        // Drawn after the avatar in the same Box, so it sits over the top-end corner and receives
        // taps there first.
        CircuitIconButton(
          onClick = onDeleteClick,
          modifier = Modifier.Companion.align(Alignment.TopEnd).padding(4.dp),
          content = {
            Icon(Icons.Default.Close, contentDescription = null)
          }
        )
      }
      Column(Modifier.Companion.fillMaxWidth().padding(horizontal = 16.dp)) {
        Text(
          text = resolveText(delivery.title),
          color = LocalColors.current.content.neutral.primary,
          style = LocalTypography.current.regular.title,
        )
        Text(
          text = resolveText(delivery.subtitle),
          color = LocalColors.current.content.neutral.secondary,
          style = LocalTypography.current.regular.subtitle,
        )
      }
      // The outer check keeps the padded column out of the layout when both values are null, so
      // the card gains no 16 dp gap for an empty section.
      if (delivery.info != null || delivery.notes != null) {
        Column(
          modifier = Modifier.Companion.fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp),
          verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
          // Each row is added on its own, so a delivery with only notes shows one row and no empty
          // slot for info.
          if (delivery.info != null) {
            DeliveryListItem(
              painterResource(R.drawable.info),
              delivery.info
            )
          }
          if (delivery.notes != null) {
            DeliveryListItem(
              painterResource(R.drawable.edit_24px),
              delivery.notes
            )
          }
        }
      }
      // The carousel is gated only by this flag, so with no primary photo and an empty photo list
      // it still adds an empty row with its 16 dp top padding.
      if (delivery.showPhotos) {
        PhotoCarousel(
          delivery = delivery,
          modifier = Modifier.Companion.padding(top = 16.dp)
        )
      }
    }
  }
}

@Composable
fun PhotoCard(
  uri: Uri,
  showBorder: Boolean,
  modifier: Modifier = Modifier
) {
  // A null border draws no outline; the carousel passes true only for the primary photo.
  CircuitSurface(
    modifier = modifier,
    shape = ShapeTokens.card,
    backgroundColor = Palette.photoBackground,
    border = if (showBorder) {
      BorderStroke(1.dp, LocalColors.current.outline.neutral.secondary)
    } else {
      null
    },
  ) {
    Box {
      val context = LocalContext.current
      val imageRequest = ImageRequest.Builder(context)
        .data(uri)
        .scale(Scale.FIT)
        .crossfade(true)
        .build()
      // The painter's state changes as the load progresses, which recomposes this card and updates
      // the width choice and spinner below.
      val painter = rememberAsyncImagePainter(imageRequest)
      // A loaded photo may grow up to the max width; otherwise the width stays fixed.
      val imageWidth = if (painter.state is AsyncImagePainter.State.Success) {
        Modifier.Companion.widthIn(min = PhotoWidth, max = PhotoMaxWidth)
      } else {
        Modifier.Companion.width(PhotoWidth)
      }
      // animateContentSize comes before the width modifier, so the jump from 80 dp to a wider
      // loaded image animates; Crop fills the fixed 80 dp height and trims any overflow.
      Image(
        painter = painter,
        contentDescription = null,
        modifier = Modifier.Companion.animateContentSize().then(imageWidth).height(PhotoHeight),
        contentScale = ContentScale.Companion.Crop
      )
      // Any state other than Success counts as loading here, so the indicator also stays visible
      // while the painter is empty or after an error.
      val isLoading = painter.state !is AsyncImagePainter.State.Success
      AnimatedVisibility(
        visible = isLoading,
        modifier = Modifier.Companion.align(Alignment.Companion.Center),
        content = {
          CircularProgressIndicator()
        }
      )
    }
  }
}

@Composable
fun DeliveryListItem(
  painter: Painter,
  text: String,
  modifier: Modifier = Modifier
) {
  Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.spacedBy(8.dp),
    verticalAlignment = Alignment.Top,
  ) {
    // The 4 dp top padding lines the 16 dp icon up with the first line of text, since the row
    // aligns its children to the top.
    Icon(
      painter = painter,
      contentDescription = null,
      modifier = Modifier.Companion.padding(top = 4.dp).size(16.dp),
      tint = LocalColors.current.content.neutral.tertiary
    )
    Text(
      text = text,
      modifier = Modifier,
      color = LocalColors.current.content.neutral.secondary,
      style = LocalTypography.current.compact.body,
    )
  }
}

@Composable
fun PhotoCarousel(delivery: ChatHandler, modifier: Modifier = Modifier) {
  // The nested scroll connection sits outside horizontalScroll so it sees the row's scroll deltas.
  // The padding comes after the scroll, so the 16 dp inset is part of the scrolled content rather
  // than a fixed margin.
  Row(
    modifier = modifier
      .nestedScroll(HorizontalNestedScrollConnection())
      .horizontalScroll(rememberScrollState())
      .padding(horizontal = 16.dp),
    horizontalArrangement = Arrangement.spacedBy(8.dp),
    verticalAlignment = Alignment.Top,
  ) {
    // The primary photo, when present, always comes first and is the only one drawn with a border.
    delivery.primaryPhoto?.let { uri ->
      PhotoCard(uri, showBorder = true)
    }
    for (photo in delivery.photos) {
      // Keying by Uri ties each card's remembered painter to its photo, so inserting or removing a
      // photo does not reload the others.
      key(photo) {
        PhotoCard(photo, showBorder = false)
      }
    }
  }
}
