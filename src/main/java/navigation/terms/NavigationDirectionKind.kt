/*
 * Closed set of data-free navigation states, matched by object identity; Paused and Unknown also
 * implement it from their own files.
 */
package navigation.terms

internal sealed interface NavigationDirectionKind {
    object Idle : NavigationDirectionKind
    object Arriving : NavigationDirectionKind
    object Travelling : NavigationDirectionKind
    object Stopped : NavigationDirectionKind
    object Rerouting : NavigationDirectionKind
    object Offroute : NavigationDirectionKind
    object Finished : NavigationDirectionKind
}
