/*
 * Checks that the trial expiry stored under the "billing" prefix reads as null until set, reads
 * back through a fresh TrialExpiryPreference over the same store, and that setting null removes
 * the underlying key rather than storing an empty value.
 */
package app.preferences

import app.preferences2.PreferencesStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.Instant

@RunWith(RobolectricTestRunner::class)
class TrialExpiryPreferenceTest {

    private val store: KeyValueStore =
        PreferencesStore.PreferencesStoreFactory(RuntimeEnvironment.getApplication()).forPrefix("billing")

    @Test
    fun trialExpiryIsUnsetUntilStoredAndClearingRemovesIt() {
        val trialExpiry = TrialExpiryPreference(store)
        assertNull(trialExpiry.get())

        // The instant has milliseconds, so assertEquals passes only if the stored form keeps
        // sub-second precision.
        val expiry = Instant.parse("2026-12-31T23:59:59.123Z")
        trialExpiry.set(expiry)
        // A new instance is read here, so the value must come from the store and not from state
        // held by trialExpiry.
        assertEquals(expiry, TrialExpiryPreference(store).get())

        trialExpiry.set(null)
        assertNull(trialExpiry.get())
        assertFalse(store.contains("billing_purchase_trial_expiry_time"))
    }
}
