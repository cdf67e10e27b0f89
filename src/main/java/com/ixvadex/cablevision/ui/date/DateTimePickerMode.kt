package com.ixvadex.cablevision.ui.date

/** What MaterialDateTimeTextInput asks for; the ordinals are the pickerMode attribute's values. */
enum class DateTimePickerMode {
    DATE_ONLY,
    TIME_ONLY,
    DATE_AND_TIME;

    companion object {
        fun fromOrdinal(ordinal: Int): DateTimePickerMode? = values().getOrNull(ordinal)
    }
}
