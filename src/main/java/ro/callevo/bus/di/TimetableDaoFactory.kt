/*
 * Koin factory that obtains the TimetableDao by resolving AppDatabase from the calling scope and
 * calling its timetableDao accessor.
 */
package ro.callevo.bus.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ro.callevo.bus.data.AppDatabase
import ro.callevo.bus.data.datasource.dao.TimetableDao

internal object TimetableDaoFactory : (Scope, ParametersHolder) -> TimetableDao {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TimetableDao {
        return scope.get<AppDatabase>().timetableDao()
    }
}
