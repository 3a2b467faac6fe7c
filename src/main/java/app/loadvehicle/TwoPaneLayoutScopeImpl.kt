/*
 * Data-class implementation of TwoPaneLayoutScope, carrying only the landscape flag.
 */
package app.loadvehicle

internal data class TwoPaneLayoutScopeImpl(
    override val isLandscape: Boolean,
) : TwoPaneLayoutScope
