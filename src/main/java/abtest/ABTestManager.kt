package abtest

import com.veltavik.kit.analytics.testing.ABTestMode
import app.preferences.KeyValueStore
import java.util.Random
import analytics.AttributeEvent
import analytics.EventDispatcher

class ABTestManager(
    val preferencesDataSource: KeyValueStore,
    private val tracker: EventDispatcher,
    private val config: ABTestConfig
) {
    val keyPrefix = "ab_test_"

    private val random = Random()

    /**
     * Determines for randomly the value for the AB test and stores it for further unconditional allocation
     */
    fun <T> allocate(test: ABTest<T>): T {
        // With automatic generation off, nothing is stored or tracked.
        return if (!config.generateVariationsAutomatically) test.defaultValue
        else {
            val variations = test.variations
            val totalWeight = variations.sumOf { it.weight }
            // Throws if the weights sum to zero or less; with weights 1 and 3, values 0 map to the
            // first and 1 to 3 to the second.
            val randomWeight = random.nextInt(totalWeight)

            var cumulativeWeight = 0

            // A stored group is reused rather than redrawn, though a random number is still drawn
            // first.
            if (preferencesDataSource.getString(getKeyForTest(test), null) != null) resolve(test)
            else {
                for (variation in variations) {
                    cumulativeWeight += variation.weight
                    if (randomWeight < cumulativeWeight) {
                        saveGroup(test, variation.value)
                        return variation.value
                    }
                }

                // Reached only when no variation's cumulative weight exceeds the draw, such as
                // with negative weights.
                error("Group wasn't allocated for test ${test.name}")
            }
        }
    }

    /** The test's value, as [resolve] gives it. */
    operator fun <T> get(test: ABTest<T>): T = resolve(test)

    /**
     * Gets the previously allocated variation for the test
     */
    fun <T> resolve(test: ABTest<T>): T {
        val name = getKeyForTest(test)
        val storedValue = preferencesDataSource.getString(name, null)?.let { storedValue ->
            test.variations.find { it.key == storedValue }?.value
        }

        // Stored keys that match no current variation are cleared so they can be reallocated.
        if (storedValue == null) {
            preferencesDataSource.remove(name)
        }

        return when {
            // have previously saved value - we don't care about mode
            storedValue != null -> storedValue
            // the test isn't in AUTOMATIC mode -> return default value
            test.mode != ABTestMode.AUTOMATIC -> test.defaultValue
            // automatic group allocation
            else -> {
                allocate(test)
            }
        }
    }

    /**
     * Saves the group allocation for further unconditional retrieval
     */
    fun <T> saveGroup(test: ABTest<T>, value: T) {
        // Values compare with equals; the first variation with this value gives the stored key.
        val variation = test.variations.find { it.value == value }?.key ?: error("$value is not a valid value for test ${test.name}")
        val name = getKeyForTest(test)

        // Dispatch comes before the write, so the group is tracked even if storing fails.
        tracker.dispatch(AttributeEvent(test.name, variation))
        preferencesDataSource.putString(name, variation)
    }

    private fun getKeyForTest(test: ABTest<*>) = "$keyPrefix${test.name}"
}
