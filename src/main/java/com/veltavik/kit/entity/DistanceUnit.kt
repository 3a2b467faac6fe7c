package com.veltavik.kit.entity

typealias DistanceUnit = com.veltavik.core.entity.DistanceUnit
