/*
 * Describes where a bubble sits: an Absolute value, or Pinned to a BubblePinnedEdge with a px
 * value that defaults to 0.
 */
package com.veltavik.components.bubble.config

import com.squareup.moshi.JsonClass

/**
 * Alignment configuration for a bubble on screen.
 */
public sealed class BubbleAlignment {

    public data class Absolute(public var value: Int = 0) : BubbleAlignment()

    @JsonClass(generateAdapter = true)
    public data class Pinned(
        public val type: BubblePinnedEdge,
        public val px: Int = 0,
    ) : BubbleAlignment()
}
