package ro.callevo.bus.ui.nav

import kotlinx.serialization.Serializable

/**
 * Type-safe navigation destinations, each one `@Serializable` so it can be used
 * as a route.
 */
sealed class Nav {
    @Serializable data object Home : Nav()
    @Serializable data object Live : Nav()
    /**
     * The id travels as a route argument, so fields must stay serializable.
     */
    @Serializable data class Route(val id: String) : Nav()
    @Serializable data class Stop(val id: String) : Nav()
}
