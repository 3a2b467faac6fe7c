/*
 * Every callback takes no arguments except onOpenPhotoViewer, which gets the tapped image's uri.
 * The sheet only reports clicks; the implementer decides what each one does.
 */
package com.veltavik.ui.home.editroute.components.detailsheet

import android.net.Uri

/**
 * What the stop detail sheet ([StopDetailSheetContent]) hands on: each click of its header,
 * actions, delivery and completion cards and property rows. The planning screen implements it.
 */
interface StopDetailSheetListener {
  fun onCloseClick()
  fun onMakeNextClick()
  fun onNavigateClick()
  fun onExitNavigationClick()
  fun onDeliveredClick()
  fun onMarkRouteAsCompleted()
  fun onFailedClick()
  fun onUndoClick()
  fun onOpenPhotoViewer(uri: Uri)
  fun onPropertyActionClick()
  fun onEditStopClick()
  fun onEditEndLocationClick()
  fun onDuplicateStopClick()
  fun onDeleteStopClick()
}
