/*
 * BaseAnimationListener subclass built with null for both constructor arguments.
 */
package ui.animation2

import ui.animation.BaseAnimationListener

internal class AnimationListenerAdapter protected constructor() : BaseAnimationListener(null, null)
