/*
 * Defines the app's experiments as singleton objects, each passing a name, a default variant and a
 * test mode to ExperimentTest and overriding options with weighted variants. Three experiments are
 * Boolean on/off flags; one picks among title texts held in an enum nested inside it.
 */
package com.veltavik.analytics.tests

import com.veltavik.analytics.R
import com.veltavik.kit.analytics.testing.ExperimentTest
import com.veltavik.kit.analytics.testing.TestMode
import com.veltavik.kit.analytics.testing.TestVariant
import com.veltavik.kit.holders.StringHolder
import com.veltavik.kit.holders.StringHolders

object Tests {
    object ReferredUserBonusTest : ExperimentTest<Boolean>(
        name = "Referred user bonus v1",
        defaultVariant = false,
        testMode = TestMode.AUTOMATIC,
    ) {
        /**
         * Both variants carry allocation 1, and the false variant is also the default.
         */
        override val options = listOf(
            TestVariant(variant = false, description = "Control", allocation = 1),
            TestVariant(variant = true, description = "Variant 1", allocation = 1),
        )
    }

    /**
     * The constructor arguments name the nested enum through BlockedAccessV4 because they are
     * evaluated outside the object's body.
     */
    object BlockedAccessV4 : ExperimentTest<BlockedAccessV4.BlockedAccessDescription>(
        name = "Blocked access v4",
        defaultVariant = BlockedAccessV4.BlockedAccessDescription.Control,
        testMode = TestMode.MANUAL,
    ) {
        /**
         * Three variants at allocation 1 each; Control doubles as the default.
         */
        override val options = listOf(
            TestVariant(variant = BlockedAccessDescription.Control, description = "Control", allocation = 1),
            TestVariant(variant = BlockedAccessDescription.Variant1, description = "Variant 1", allocation = 1),
            TestVariant(variant = BlockedAccessDescription.Variant2, description = "Variant 2", allocation = 1),
        )

        /**
         * Only Control's title is read from app resources; the other two titles are fixed literal
         * strings.
         */
        enum class BlockedAccessDescription(val title: StringHolder) {
            Control(StringHolders.fromResource(R.string.blocked_access_control_title)),
            Variant1(StringHolders.fromString("Finish work early with Circuit Premium")),
            Variant2(StringHolders.fromString("Deliver faster with Circuit Premium"));
        }
    }

    object ReferralChannelTest : ExperimentTest<Boolean>(
        name = "Referral channel v1",
        defaultVariant = false,
        testMode = TestMode.MANUAL,
    ) {
        override val options = listOf(
            TestVariant(variant = false, description = "Control", allocation = 1),
            TestVariant(variant = true, description = "Variant 1", allocation = 1),
        )
    }

    /**
     * Same two Boolean variants as ReferralChannelTest, but under its own name, so it is set up as
     * a separate experiment.
     */
    object ReferralChannelEsDeTest : ExperimentTest<Boolean>(
        name = "Referral channel ES, DE v1",
        defaultVariant = false,
        testMode = TestMode.MANUAL,
    ) {
        override val options = listOf(
            TestVariant(variant = false, description = "Control", allocation = 1),
            TestVariant(variant = true, description = "Variant 1", allocation = 1),
        )
    }
}
