package com.veltavik.components.sheet

/**
 * Layout ids of the three slots of the inset top/bottom layouts and their measure policies.
 */
internal enum class InsetTopBottomLayoutIds {
  Top, Content, Bottom
}
