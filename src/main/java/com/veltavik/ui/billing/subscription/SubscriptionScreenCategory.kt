/*
 * Lists the two audiences the subscription screen can show: drivers and teams.
 */
package com.veltavik.ui.billing.subscription

enum class SubscriptionScreenCategory {
    ForDrivers, ForTeams
}
