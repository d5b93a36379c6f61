/*
 * Checks the app's texts in the default English configuration and under the "ro" qualifier. Every
 * generated Compose string resource must resolve to non-blank text, and the route template must
 * format "45" into the wording of that locale. The Android R string for the ad id must also be
 * non-blank.
 */
package ro.callevo.bus

import bus.composeapp.generated.resources.Res
import bus.composeapp.generated.resources.allStringResources
import bus.composeapp.generated.resources.route
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.getString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
class ResourcesTest {
    @get:Rule
    val app = AppRule()

    @Test
    fun englishTexts() = checkTexts("Route 45")

    /**
     * The ro qualifier makes Robolectric resolve the Romanian texts, so the same template gives
     * "Linia 45" instead of "Route 45".
     */
    @Test
    @Config(qualifiers = "ro")
    fun romanianTexts() = checkTexts("Linia 45")

    // Every key decodes from its offset in the locale's .cvr file; the R table serves the app's own strings.
    private fun checkTexts(route: String) = runBlocking {
        Res.allStringResources.values.forEach { assertTrue(it.key, getString(it).isNotBlank()) }
        assertEquals(route, getString(Res.string.route, "45"))
        assertTrue(RuntimeEnvironment.getApplication().getString(R.string.admob_ad_id).isNotBlank())
    }
}
