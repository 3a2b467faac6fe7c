package com.veltavik.components.sheet

/**
 * The drag state a layout hands to a sheet's content with the sheet: a draggable sheet's
 * ([DraggableSheetState]) or a split pane's ([SplitPaneDragState]).
 */
interface SheetDragState
