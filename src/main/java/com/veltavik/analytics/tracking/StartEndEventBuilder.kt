package com.veltavik.analytics.tracking

/** Builds the start and end events that [StartEndEventFactory] hands out; the app graph makes one. */
class StartEndEventBuilder
