/*
 * Holds a day type, a list of first/last string pairs (empty by default) and an optional
 * next-index pair.
 */
package ro.callevo.bus.model

import com.squareup.moshi.Json

data class Timetable(
    val timetable: List<TimetablePair> = emptyList(),
    val nextIndex: Pair<Int?, Int?>? = null,
    val type: Type
) {
    /**
     * If the JSON has no first or last key, that field stays null.
     */
    data class TimetablePair(
        @Json(name = "first")
        val first: String? = null,
        @Json(name = "last")
        val last: String? = null
    )

    enum class Type(val id: Int) { MONDAY_FRIDAY(0), SATURDAY(1), SUNDAY(3) }
}
