/*
 * Whether collecting a proof is optional or required.
 */
package com.veltavik.core.entity

enum class EvidenceRequirementLevel { OPTIONAL, MANDATORY }
