/*
 * Enumerates five vehicle kinds, from bikes and scooters to cars, small trucks and trucks.
 */
package com.veltavik.core.entity

enum class VehicleType {
    CAR, SMALL_TRUCK, BIKE, TRUCK, SCOOTER
}
