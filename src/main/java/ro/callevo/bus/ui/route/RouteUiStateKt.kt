@file:JvmName("RouteUiStateKt")

package ro.callevo.bus.ui.route

/**
 * Callable on a null receiver. Null and an empty timetables list both count as empty.
 */
fun RouteUiState.Timetable?.isNullOrEmpty(): Boolean {
    return this == null || this.timetables.isEmpty()
}
