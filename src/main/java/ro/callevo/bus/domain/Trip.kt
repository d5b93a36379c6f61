package ro.callevo.bus.domain

import kotlinx.serialization.Serializable

/**
 * A trip in a transit system.
 */
@Serializable
data class Trip(
    val routeId: String,
    val tripId: String,
    val tripHeadSign: String,
    val direction: Direction,
    val blockId: Int,
    val shapeId: String,
) {
    /**
     * Sealed, so a when over Direction covers just Way and RoundWay; serialization records which
     * object by class discriminator.
     */
    @Serializable
    sealed interface Direction {
        /**
         * Travel in one direction.
         */
        @Serializable
        data object Way : Direction

        /**
         * Travel in the opposite direction.
         */
        @Serializable
        data object RoundWay : Direction
    }
}
