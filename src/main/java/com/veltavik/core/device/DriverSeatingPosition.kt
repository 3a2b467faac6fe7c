/*
 * Only two values, so a when over it needs just these two branches.
 */
package com.veltavik.core.device

/** The side of the vehicle the driver sits on; screens put their sheet on that side. */
enum class DriverSeatingPosition {
  LeftSideOfVehicle,
  RightSideOfVehicle,
}
