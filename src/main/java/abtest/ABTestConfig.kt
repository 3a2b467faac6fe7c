/*
 * Holds one flag; when false, allocation returns the test's default value instead.
 */
package abtest

data class ABTestConfig(
    val generateVariationsAutomatically: Boolean = true
)
