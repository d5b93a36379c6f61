/*
 * Registers a Koin factory for LineDao that calls lineDao() on the AppDatabase resolved from the
 * container, once per request.
 */
package ro.callevo.bus.di

import org.koin.core.module.Module
import ro.callevo.bus.data.AppDatabase
import ro.callevo.bus.data.datasource.dao.LineDao

val lineDaoFactory: Module.()-> Unit = {
    factory<LineDao> {
        get<AppDatabase>().lineDao()
    }
}
