package com.veltavik.utils.formatters

/** The app-wide formatters under the name the wizard and the printers inject them by. */
typealias ApplicationTextCreators = app.ui.text.ApplicationUiFormatters
