package ro.callevo.bus.di

import androidx.room.Room
import org.koin.android.ext.koin.androidContext
import ro.callevo.bus.data.AppDatabase

// Prepopulated from the bundled asset; a schema change recreates the database.
internal val AppDatabaseDefinition: KoinDefinition<AppDatabase> = { scope, _ ->
    Room.databaseBuilder(
                    scope.androidContext(),
                    AppDatabase::class.java,
                    "bus5.db"
            )
            .createFromAsset("database/bus5.db")
            .fallbackToDestructiveMigration()
            .build()
}
