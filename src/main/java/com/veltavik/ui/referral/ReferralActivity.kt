/*
 * Hosts a navigation graph, nav_refer unless another id is passed in.
 */
package com.veltavik.ui.referral

import com.eltavo.route_optimiser.R
import navigation.NavGraphActivity

class ReferralActivity(private val graphId: Int = R.navigation.nav_refer) : NavGraphActivity() {
  override fun getGraphId(): Int = graphId
}
