package com.veltavik.components.formatters

import com.veltavik.components.formatters.UiFormatters
import com.veltavik.domain.utils.UserUtils
import com.veltavik.kit.utils.log
import com.eltavo.route_optimiser.R
import dates.DateFormat
import logging.Logger
import org.threeten.bp.Instant
import repositories.RouteRepository
import results.unwrap
import results.unwrapOrNull
import time.TimeFactory

class RouteTitleGenerator(
  private val formatters: UiFormatters,
  private val routeRepository: RouteRepository,
  private val userUtils: UserUtils,
  private val logger: Logger,
  private val timeFactory: TimeFactory
) {

  /**
   * The title is the formatted date. If routes already exist in that time window, the count plus
   * one is added, so two existing routes give 3. A failed fetch counts as no routes, which returns
   * the plain date.
   */
  suspend fun generateTitle(time: Instant): String {
    val routeCollection = userUtils.currentUser().also { it.log(logger) }.unwrap()

    val userRoutesOnSpecifiedDay = routeRepository.fetchRoutes(
      routeCollection,
      timeFactory.timeWindowFor(time)
    ).unwrapOrNull() ?: emptyList()

    return if (userRoutesOnSpecifiedDay.isNotEmpty()) {
      // There is already a number of routes set for planning for the day (time)
      // Suggest a route title that includes the number of routes + 1
      formatters.formatString(R.string.route_day_default_title,
        formatters.formatDate(time, DateFormat.dw),
        userRoutesOnSpecifiedDay.count() + 1
      )
    } else {
      // First route being planned for the day (time)
      formatters.formatDate(time, DateFormat.dw)
    }
  }
}
