package ro.callevo.bus

import androidx.startup.AppInitializer
import androidx.work.impl.WorkManagerImpl
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin
import ro.callevo.bus.stub.TransitServer

/**
 * Serves the transit data from the stub server on 127.0.0.1 for one test; afterwards stops it and clears what the
 * app's start left in this JVM (Koin's global context, WorkManager's instance, androidx.startup's record of what it
 * initialised), so the next test starts it anew.
 */
class AppRule : ExternalResource() {
    val server = TransitServer()

    override fun before() {
        server.start()
    }

    override fun after() {
        server.stop()
        stopKoin()
        listOf("sDefaultInstance", "sDelegatedInstance").forEach {
            WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    }
}
