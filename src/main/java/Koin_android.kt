/*
 * Builds the Android Koin configuration: it registers Android logging and the given Context, lets
 * WorkManager create workers through Koin, and loads appModule plus a module for review and sync
 * classes. Koin must be started with the result before dataStoreFilePath is called, because that
 * function reads Context from Koin.
 */
import android.content.Context
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.androidx.workmanager.dsl.workerOf
import org.koin.androidx.workmanager.koin.workManagerFactory
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.KoinConfiguration
import org.koin.dsl.koinConfiguration
import org.koin.dsl.module
import ro.callevo.bus.di.appModule
import ro.callevo.bus.review.AppStoreRequestReview
import ro.callevo.bus.sync.SyncWorker

fun initKoin(context: Context): KoinConfiguration {

    return koinConfiguration {

        androidLogger()

        androidContext(context)

        // Lets WorkManager build workers through Koin, which the workerOf registration below
        // depends on.
        workManagerFactory()

        modules(appModule(), module {

            // get() resolves the Context registered by androidContext above.
            factory<ReviewManager> { ReviewManagerFactory.create(get()) }

            // Creates a new AppStoreRequestReview on each lookup, with its constructor arguments
            // resolved from Koin.
            factoryOf(::AppStoreRequestReview)


            // Registers SyncWorker so the factory installed by workManagerFactory can build it.
            workerOf(::SyncWorker)
        })
    }
}
