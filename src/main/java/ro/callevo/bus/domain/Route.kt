/*
 * Holds a serializable route record whose transport mode is one of a closed set of singleton
 * objects, so a `when` over TransportType can be exhaustive without an else branch.
 */
package ro.callevo.bus.domain

import kotlinx.serialization.Serializable

/**
 * Domain model for a transit route.
 */
@Serializable
data class Route(
    val routeId: String,
    val routeName: String,
    val routeShortName: String,
    val transportType: TransportType,
    val routeDesc: String?,
    val isBikeAccessible: Boolean,
    val isFavorite: Boolean
) {
    /**
     * Since the hierarchy is sealed and every case is annotated, kotlinx.serialization encodes it
     * polymorphically, writing each object's serial name as a type discriminator.
     */
    @Serializable
    sealed interface TransportType {
        /**
         * Data objects compare equal by type, so a deserialized instance still matches Bus;
         * toString prints the plain name.
         */
        @Serializable
        data object Bus : TransportType

        @Serializable
        data object Metro : TransportType

        @Serializable
        data object Tram : TransportType

        @Serializable
        data object Rail : TransportType

        @Serializable
        data object Ferry : TransportType

        @Serializable
        data object CableTram : TransportType

        @Serializable
        data object AerialLift : TransportType

        @Serializable
        data object Funicular : TransportType

        @Serializable
        data object Trolleybus : TransportType

        @Serializable
        data object Monorail : TransportType
    }
}
