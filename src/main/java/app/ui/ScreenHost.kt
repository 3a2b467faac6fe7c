package app.ui

/**
 * The host of the app's screens that dialog dependencies are provided for.
 */
interface ScreenHost
