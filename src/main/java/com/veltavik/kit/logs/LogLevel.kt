package com.veltavik.kit.logs

/** How serious a logged error is. */
enum class LogLevel { Info, Severe }
