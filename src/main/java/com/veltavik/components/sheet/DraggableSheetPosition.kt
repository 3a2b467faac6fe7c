/*
 * Three sheet stops, each paired with an integer value from 0 to 2.
 */
package com.veltavik.components.sheet

enum class DraggableSheetPosition(val value: Int) {
  Collapsed(0),
  Default(1),
  Expanded(2),
}
