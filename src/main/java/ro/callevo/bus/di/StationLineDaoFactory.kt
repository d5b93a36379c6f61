/*
 * Koin factory that obtains the StationLineDao by resolving AppDatabase from the calling scope and
 * calling its stationLineDao accessor.
 */
package ro.callevo.bus.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ro.callevo.bus.data.AppDatabase
import ro.callevo.bus.data.datasource.dao.StationLineDao

internal object StationLineDaoFactory : (Scope, ParametersHolder) -> StationLineDao {
    override fun invoke(scope: Scope, parameters: ParametersHolder): StationLineDao {
        return scope.get<AppDatabase>().stationLineDao()
    }
}
