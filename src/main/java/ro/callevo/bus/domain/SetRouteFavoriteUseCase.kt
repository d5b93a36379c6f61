/*
 * Turns a favorite toggle for a route into a repository add or remove call.
 */
package ro.callevo.bus.domain

import ro.callevo.bus.data.datastore.FavoritesRepository

class SetRouteFavoriteUseCase(
  private val favoritesRepository: FavoritesRepository
) {
  /**
   * Callable like a function, and suspends until the chosen repository call finishes.
   */
  suspend operator fun invoke(id: String, isFavorite: Boolean) {
    if (isFavorite) {
      favoritesRepository.addFavoriteRoute(id)
    } else {
      favoritesRepository.removeFavoriteRoute(id)
    }
  }
}
