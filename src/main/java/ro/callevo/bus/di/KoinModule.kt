/*
 * Declares the Koin dependency graph that wires storage, networking, repositories, use cases,
 * background sync workers and view models. Storage handles are created once as singletons, and
 * every other definition is a factory. Each resolution of a factory builds a fresh object, and its
 * constructor arguments are in turn resolved by type through get(). The definitions can appear in
 * any order because Koin resolves them when they are requested, not when the module is built.
 */
package ro.callevo.bus.di

import androidx.work.ListenableWorker

import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

import ro.callevo.bus.domain.sync.SyncOneTimeWorker
import ro.callevo.bus.domain.sync.SyncPeriodicWorker
import ro.callevo.bus.ui.viewmodel.BikeLinesViewModel
import ro.callevo.bus.ui.viewmodel.FavoriteLinesViewModel
import ro.callevo.bus.ui.viewmodel.LineViewModel
import ro.callevo.bus.ui.viewmodel.MetropolitanLinesViewModel
import ro.callevo.bus.ui.viewmodel.StationViewModel
import ro.callevo.bus.ui.viewmodel.UrbanLinesViewModel

val dataModule = module {
    // single keeps one DataStore and one database per Koin container. Both need androidContext(),
    // so the container must be started with an Android context before either is resolved.
    single { dataStoreInstance(androidContext()) }
    single { appDatabaseInstance(androidContext()) }
    // As factories, each DAO lookup runs its builder again against the single shared database
    // instance rather than reusing a DAO.
    factory { lineDaoInstance(get()) }
    factory { timetableDaoInstance(get()) }
    factory { stationDaoInstance(get()) }
    factory { stationLineDaoInstance(get()) }
    factory { loggingInterceptorInstance(androidContext()) }
    factory { okHttpClientInstance(get()) }
    // The qualifiers "site" and "tranzy" let two Retrofit definitions of the same type coexist, so
    // a consumer must request one of them by its name.
    factory(named("site")) { siteRetrofitInstance(get()) }
    factory { csvDataSourceInstance(get()) }
    factory { syncTimetableRepositoryInstance(get(), get()) }
    factory { siteDataSourceInstance(get()) }
    factory { syncLineRepositoryInstance(get(), get(), get(), get()) }
    factory { lineRepositoryInstance(get()) }
    factory(named("tranzy")) { tranzyRetrofitInstance(get()) }
    factory { tranzyDataSourceInstance(get()) }
    factory { syncStationsRepositoryInstance(get(), get(), get()) }
    factory { stationRepositoryInstance(get(), get()) }
    factory { liveRepositoryInstance(get()) }

    factory { syncRepositoryInstance(get(), get(), get()) }
    factory { getLinesUseCaseInstance(get()) }
    factory { getLineUseCaseInstance(get()) }
    factory { getLineStationsUseCaseInstance(get()) }
    factory { getTimetableUseCaseInstance(get()) }
    factory { getStationUseCaseInstance(get()) }
    factory { getStationsUseCaseInstance(get()) }
    factory { getStationLineUseCaseInstance(get()) }
    factory { getStationLiveUseCaseInstance(get()) }
    factory { startSyncOneTimeUseCaseInstance(get()) }
    factory { syncPeriodicUseCaseInstance(get()) }
    // Workers

    factory(named<SyncPeriodicWorker>()) { syncPeriodicWorkerInstance(get(), get(), get()) } bind ListenableWorker::class
    // Each worker is keyed by a qualifier built from its own class and is also bound to
    // ListenableWorker. A lookup by that base type plus the class qualifier therefore yields the
    // matching worker, with its three dependencies injected by type.
    factory(named<SyncOneTimeWorker>()) { syncOneTimeWorkerInstance(get(), get(), get()) } bind ListenableWorker::class
    factory { getSyncOneTimeUseCaseInstance(get()) }
    factory { getLastSyncUseCaseInstance(get()) }

    factory { getFavoritesUseCaseInstance(get()) }
    factory { toggleFavoritesUseCaseInstance(get()) }
    factory { setFirstStartupUseCaseInstance(get()) }
    factory { getFirstStartupUseCaseInstance(get()) }


    // View models are registered with factory, so every injection creates a new instance with its
    // own freshly built use cases. Nothing here shares one view model between callers.
    factory {
        FavoriteLinesViewModel(
            getLinesUseCase = get(),
            getFavoritesUseCase = get(),
            toggleFavoritesUseCase = get(),
            startSyncOneTimeUseCase = get(),
            getSyncOneTimeUseCase = get(),
            getFirstStartupUseCase = get(),
            setFirstStartupUseCase = get(),
        )
    }
    factory {
        UrbanLinesViewModel(
            getLinesUseCase = get(), getFavoritesUseCase = get(), toggleFavoritesUseCase = get()
        )
    }
    factory {
        MetropolitanLinesViewModel(
            getLinesUseCase = get(),
            getFavoritesUseCase = get(),
            toggleFavoritesUseCase = get()
        )
    }

    factory {
        BikeLinesViewModel(
            getLinesUseCase = get(),
            getFavoritesUseCase = get(),
            toggleFavoritesUseCase = get(),
        )
    }

    factory {
        LineViewModel(
            getLineUseCase = get(),
            getLineStationsUseCase = get(),
            getTimetableUseCase = get()
        )
    }

    factory { StationViewModel(getStationUseCase = get(), getStationLineUseCase = get()) }
}

/**
 * Only delegates; its definitions come from the matching declaration function.
 */
val uiModule = module { uiModuleDeclaration() }
