package com.veltavik.components.timekeyboard

/** The keys of [TimePickerKeyboard]: digits, and "00" and "30" that type two at once. */
enum class TimePickerButton(val digits: String, val label: String) {
    One("1", "1"), Two("2", "2"), Three("3", "3"),
    Four("4", "4"), Five("5", "5"), Six("6", "6"),
    Seven("7", "7"), Eight("8", "8"), Nine("9", "9"),
    DoubleZero("00", "00"), Zero("0", "0"), Thirty("30", "30");

    /** Keys whose label has more than one character. */
    val isWide: Boolean get() = label.length > 1
}
