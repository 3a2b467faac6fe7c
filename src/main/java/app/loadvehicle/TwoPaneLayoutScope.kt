package app.loadvehicle

/** Provides pane layout info to two pane screen content */
interface TwoPaneLayoutScope {
    /**
     * Lets shared content choose its layout by orientation.
     */
    val isLandscape: Boolean
}
