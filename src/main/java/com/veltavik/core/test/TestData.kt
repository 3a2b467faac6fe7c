/*
 * Supplies one fixed User for tests, with its optional fields and every Settings field set to null
 * and its organization set to the value of RouteId.DEFAULT. Callers get it through create, which
 * passes the sample to a function of their choice and returns whatever User that function gives
 * back.
 */
package com.veltavik.core.test

import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.Settings
import com.veltavik.core.entity.User

object TestData {

    object Users {
        private val sampleUser = User(
            id = "123",
            name = "Name",
            email = "name@domain.com",
            device = null,
            state = null,
            subscription = null,
            organizationId = RouteId.DEFAULT.value,
            hashedOrgName = null,
            settings = Settings(
                enableMapMarker = null,
                enablePlaceCategories = null,
                enablePlaceNameVoiceAnnouncement = null,
                addStopsToBeginning = null,
                reverseStopOrder = null,
                sortByStopNumber = null,
                enableNextStopNotification = null,
                enableRouteEndingNotification = null,
                deviceOrientation = null,
                routeStartingNotificationLeadTime = null,
            ),
            model = null,
            routeDataChecksum = "",
        )

        /**
         * The default block returns sampleUser itself, so every call made without a block hands
         * out the same shared instance.
         */
        fun create(block: (User) -> User = { it }): User {
            return block(sampleUser)
        }
    }
}
