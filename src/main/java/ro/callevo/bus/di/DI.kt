/*
 * Builds the Koin dependency graph that supplies the app's network client, Room database, data
 * store, repositories, domain use cases and screen view models. appModule pulls in three private
 * helper extensions for the platform-backed pieces, then registers each repository, use case and
 * view model by constructor reference. Koin resolves each constructor's parameters from this same
 * graph when an instance is requested, so the order of declarations inside the module does not
 * matter.
 */
package ro.callevo.bus.di

import io.ktor.client.HttpClient

import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

import ro.callevo.bus.data.api.getHttpClient
import ro.callevo.bus.data.database.BusDatabase
import ro.callevo.bus.data.database.KeyValueDao
import ro.callevo.bus.data.datastore.FavoritesRepository
import ro.callevo.bus.data.repository.RouteRepository
import ro.callevo.bus.data.repository.ShapeRepository
import ro.callevo.bus.data.repository.StopRepository
import ro.callevo.bus.data.repository.StopTimeRepository
import ro.callevo.bus.data.repository.TimetableRepository
import ro.callevo.bus.data.repository.TripRepository
import ro.callevo.bus.data.repository.VehicleRepository
import ro.callevo.bus.domain.GetFavoriteRoutesUseCase
import ro.callevo.bus.domain.GetFavoriteStopsUseCase
import ro.callevo.bus.domain.GetRouteNextTimetablesUseCase
import ro.callevo.bus.domain.GetRouteShapesUseCase
import ro.callevo.bus.domain.GetRouteStopsUseCase
import ro.callevo.bus.domain.GetRouteTimetablesUseCase
import ro.callevo.bus.domain.GetRouteUseCase
import ro.callevo.bus.domain.GetRouteVehiclesUseCase
import ro.callevo.bus.domain.GetRoutesUseCase
import ro.callevo.bus.domain.GetStopUseCase
import ro.callevo.bus.domain.GetStopVehiclesUseCase
import ro.callevo.bus.domain.GetStopsUseCase
import ro.callevo.bus.domain.SetRouteFavoriteUseCase
import ro.callevo.bus.domain.SetStopFavoriteUseCase
import ro.callevo.bus.domain.SyncDataUseCase
import ro.callevo.bus.ui.favorites.FavoritesViewModel
import ro.callevo.bus.ui.home.HomeViewModel
import ro.callevo.bus.ui.live.LiveViewModel
import ro.callevo.bus.ui.route.RouteViewModel
import ro.callevo.bus.ui.stop.StopViewModel

import getDataStore
import getRoomDatabase
import getDatabaseBuilder

/**
 * Each call returns a new Module instance, so it should be loaded into Koin once at startup.
 */
fun appModule(): Module = module {
    api()
    database()
    dataStore()

    // factoryOf creates a fresh repository on every injection, so repositories hold no state
    // shared between consumers.
    factoryOf(::RouteRepository)
    factoryOf(::StopRepository)
    factoryOf(::TripRepository)
    factoryOf(::ShapeRepository)
    factoryOf(::ShapeRepository)
    factoryOf(::StopTimeRepository)
    factoryOf(::TimetableRepository)
    factoryOf(::VehicleRepository)

    factoryOf(::GetStopVehiclesUseCase)
    factoryOf(::GetRoutesUseCase)
    factoryOf(::GetRouteUseCase)
    factoryOf(::GetRouteStopsUseCase)
    factoryOf(::GetRouteVehiclesUseCase)
    factoryOf(::GetRouteShapesUseCase)
    factoryOf(::GetRouteTimetablesUseCase)
    factoryOf(::SetRouteFavoriteUseCase)
    factoryOf(::SetStopFavoriteUseCase)
    factoryOf(::GetFavoriteRoutesUseCase)
    factoryOf(::GetFavoriteStopsUseCase)
    factoryOf(::GetRouteNextTimetablesUseCase)
    factoryOf(::GetStopsUseCase)
    factoryOf(::GetStopUseCase)
    factoryOf(::SyncDataUseCase)

    // viewModelOf ties each instance to the lifecycle of the screen that requests it rather than
    // creating one per injection.
    viewModelOf(::HomeViewModel)
    viewModelOf(::FavoritesViewModel)
    viewModelOf(::RouteViewModel)
    viewModelOf(::StopViewModel)
    viewModelOf(::LiveViewModel)
}

private fun Module.api() {
    // Being a factory, every class that injects HttpClient receives its own newly built client.
    factory<HttpClient> { getHttpClient() }
}

private fun Module.database() {
    // single keeps one database instance for the whole app, since every DAO must come from the
    // same Room database.
    single<BusDatabase> { getRoomDatabase(getDatabaseBuilder()) }
    // Each DAO request goes through the shared BusDatabase, so only the DAO wrapper is rebuilt,
    // never the database.
    factory<KeyValueDao> { get<BusDatabase>().keyValueDao() }
}

private fun Module.dataStore() {
    // The registered type is inferred from getDataStore's return type, and one instance is shared
    // app-wide.
    single { getDataStore() }
    factoryOf(::FavoritesRepository)
}
