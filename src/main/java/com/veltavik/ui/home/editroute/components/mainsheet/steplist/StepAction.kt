package com.veltavik.ui.home.editroute.components.mainsheet.steplist

/** An action a step's row offers: as its icon button or as its text button. */
enum class StepAction { Navigate, Deliver, Retry, Undo, Finish, StartBreak, SkipBreak }
