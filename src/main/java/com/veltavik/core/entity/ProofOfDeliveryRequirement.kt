/*
 * Two-valued setting for proof of delivery: OPTIONAL or REQUIRED.
 */
package com.veltavik.core.entity

enum class ProofOfDeliveryRequirement { OPTIONAL, REQUIRED }
