package com.veltavik.analytics.tracking

/** The app graph's [DriverEvents.StartEndEvent.Factory], over one [StartEndEventBuilder]. */
class StartEndEventFactory(
  private val builder: StartEndEventBuilder,
) : DriverEvents.StartEndEvent.Factory
