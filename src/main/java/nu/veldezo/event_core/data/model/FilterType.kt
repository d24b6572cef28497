/*
 * Filter input kinds; Moshi reads and writes each constant by its lowercase @Json name, such as
 * range_slider for RANGE_SLIDER.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json

enum class FilterType {
    @Json(name = "text_input")
    TEXT_INPUT,

    @Json(name = "text_picker")
    TEXT_PICKER,

    @Json(name = "date_picker")
    DATE_PICKER,

    @Json(name = "date_sheet")
    DATE_SHEET,

    @Json(name = "button")
    BUTTON,

    @Json(name = "toggle")
    TOGGLE,

    @Json(name = "slider")
    SLIDER,

    @Json(name = "range_slider")
    RANGE_SLIDER
}
