package abtest

class ABTestRegistry(
    val allocator: ABTestManager,
    val tests: List<ABTest<out Any>>
) {

    fun requireRegistered(test: ABTest<*>) {
        // Guards against using a test not listed among the registered tests.
        check(test in tests) { "Test ${test.name} must be specified in getAllTests()" }
    }

    /** The allocated value of a registered on/off test. */
    fun isEnabled(test: ABTest<Boolean>): Boolean {
        requireRegistered(test)
        return allocator[test]
    }

    /** Stores the variation as the test's group, in place of any allocated one. */
    fun <T> forceVariation(test: ABTest<T>, variation: Variation<T>) {
        requireRegistered(test)
        allocator.saveGroup(test, variation.value)
    }

}
