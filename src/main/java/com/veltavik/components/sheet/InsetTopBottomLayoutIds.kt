package com.veltavik.components.sheet

/**
 * Being private, these ids can only be referenced inside this file.
 */
private enum class InsetTopBottomLayoutIds {
  Top, Content, Bottom
}
