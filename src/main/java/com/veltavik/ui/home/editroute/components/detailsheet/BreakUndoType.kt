package com.veltavik.ui.home.editroute.components.detailsheet

/** What undo reverts on a break's sheet: the break was taken, or skipped. */
enum class BreakUndoType { DONE, SKIPPED }
