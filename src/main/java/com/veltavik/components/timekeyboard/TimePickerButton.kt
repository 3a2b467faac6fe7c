/*
 * The time keyboard's keys in keypad order, with 00, 0 and 30 on the last row.
 */
package com.veltavik.components.timekeyboard

/** The keys of [TimePickerKeyboard]: digits, and "00" and "30" that type two at once; a key types its label. */
enum class TimePickerButton(val label: String) {
    One("1"), Two("2"), Three("3"),
    Four("4"), Five("5"), Six("6"),
    Seven("7"), Eight("8"), Nine("9"),
    /**
     * Only DoubleZero and Thirty have two-character labels, so they are the only wide keys.
     */
    DoubleZero("00"), Zero("0"), Thirty("30");

    /** Keys whose label has more than one character. */
    val isWide: Boolean get() = label.length > 1
}
