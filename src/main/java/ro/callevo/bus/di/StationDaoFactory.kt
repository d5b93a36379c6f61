/*
 * Koin factory that obtains the StationDao by resolving AppDatabase from the calling scope and
 * calling its stationDao accessor.
 */
package ro.callevo.bus.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ro.callevo.bus.data.AppDatabase
import ro.callevo.bus.data.datasource.dao.StationDao

internal object StationDaoFactory : (Scope, ParametersHolder) -> StationDao {
    override fun invoke(scope: Scope, parameters: ParametersHolder): StationDao {
        return scope.get<AppDatabase>().stationDao()
    }
}
