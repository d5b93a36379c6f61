/*
 * Turns a favorite toggle for a stop into a repository add or remove call.
 */
package ro.callevo.bus.domain

import ro.callevo.bus.data.datastore.FavoritesRepository

class SetStopFavoriteUseCase(
  private val favoritesRepository: FavoritesRepository
) {
  /**
   * Callable like a function, and suspends while the repository updates.
   */
  suspend operator fun invoke(id: String, isFavorite: Boolean) {
    if (isFavorite) {
      favoritesRepository.addFavoriteStop(id)
    } else {
      favoritesRepository.removeFavoriteStop(id)
    }
  }
}
