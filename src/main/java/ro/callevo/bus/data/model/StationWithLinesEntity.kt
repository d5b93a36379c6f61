/*
 * Pairs one station with the list of lines that go with it.
 */
package ro.callevo.bus.data.model

data class StationWithLinesEntity(
    val station: StationEntity,
    val lines: List<LineEntity>
)
