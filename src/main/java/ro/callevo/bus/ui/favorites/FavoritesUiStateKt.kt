@file:JvmName("FavoritesUiStateKt")

package ro.callevo.bus.ui.favorites

// Routes first, then stops.
val FavoritesUiState.favorites: List<FavoritesUiState.Favorite>
    get() = routes + stops
