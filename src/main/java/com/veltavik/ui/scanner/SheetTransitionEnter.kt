/*
 * Holds the sheet enter mapping, which returns its integer unchanged.
 */
package com.veltavik.ui.scanner

private val SheetTransitionEnter: (Int) -> Int = { it }
