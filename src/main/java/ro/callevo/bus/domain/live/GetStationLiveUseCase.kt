/*
 * Repeatedly fetches one station's live data and streams every result, null included, as a cold
 * flow.
 */
package ro.callevo.bus.domain.live

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ro.callevo.bus.data.repository.LiveRepository
import ro.callevo.bus.model.Live
import kotlin.time.Duration.Companion.seconds

class GetStationLiveUseCase(private val repository: LiveRepository) {

    operator fun invoke(stationId: String): Flow<List<Live>?> = flow {
        while (true) {
            emit(repository.getStationLive(stationId))
            // The wait comes after each emit, so the first result arrives at once; the loop stops
            // only when the collector cancels.
            delay(10.seconds)
        }
    }
}
