/*
 * Retrofit interface that returns StationDTO data, either the whole list or a single station by
 * id.
 */
package ro.callevo.bus.data.datasource.api

import retrofit2.http.GET
import retrofit2.http.Path

import ro.callevo.bus.data.model.StationDTO

interface TranzyDataSource {
    @GET("api/stations")
    suspend fun getStations(): List<StationDTO?>?

    @GET("stations/{id}")
    suspend fun getStation(@Path("id") id: String): StationDTO?
}
