/*
 * Further NavigationDirectionKind singleton, declared outside the sealed interface's body.
 */
package navigation.terms

internal object Unknown : NavigationDirectionKind
