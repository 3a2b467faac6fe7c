package com.veltavik.ui.delivery.requirementshint

/** The hint dialog's two contents: the failure reasons to pick from, or the explanation input. */
enum class RequirementHintDialogMode { FailureReason, FailureExplanation }

/** The kind of proof a stop asks for. */
enum class EvidenceType { SIGNATURE, PHOTO }
