package ro.callevo.bus

import androidx.startup.AppInitializer
import androidx.work.impl.WorkManagerImpl
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin
import ro.callevo.bus.stub.TransitServer

/**
 * Serves the transit data from the stub server on 127.0.0.1 for one test; afterwards stops it and clears what the
 * app's start left in this JVM (Koin's global context, WorkManager's and androidx.startup's instances), so the next
 * test starts it anew.
 */
class AppRule : ExternalResource() {
    val server = TransitServer()

    override fun before() {
        server.start()
    }

    override fun after() {
        server.stop()
        stopKoin()
        listOf(WorkManagerImpl::class.java to "sDefaultInstance", WorkManagerImpl::class.java to "sDelegatedInstance",
            AppInitializer::class.java to "sInstance").forEach { (type, field) ->
            type.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
    }
}
