/*
 * Registers a Koin factory that creates GetTimetableUseCase on every request, with timetableDao
 * resolved by get().
 */
package ro.callevo.bus.di

import org.koin.core.module.Module
import ro.callevo.bus.domain.timetable.GetTimetableUseCase

val getTimetableUseCaseFactory: Module.()-> Unit = {
    factory {
        GetTimetableUseCase(
            timetableDao = get()
        )
    }
}
