/*
 * Holds a bus route's timetables as kotlinx-serializable data, with one Timetable per day type,
 * each carrying string pairs and string service fields.
 */
package ro.callevo.bus.domain

import kotlinx.serialization.Serializable

@Serializable
data class RouteTimetables(val timetables: List<Timetable>) {

    /**
     * As a sealed interface, Day is serialized polymorphically, so each object variant is written
     * with a type discriminator.
     */
    @Serializable
    sealed interface Day {
        @Serializable
        data object MondayFriday : Day

        @Serializable
        data object Saturday : Day

        @Serializable
        data object Sunday : Day
    }

    @Serializable
    data class Timetable(
        val day: Day,
        val timetables: List<Pair>,
        val serviceStart: String,
        val stopWay: String,
        val stopRoundWay: String,
    )

    /**
     * This nested Pair shadows kotlin.Pair inside RouteTimetables, so List<Pair> above means this
     * class.
     */
    @Serializable
    data class Pair(val first: String, val second: String)
}
