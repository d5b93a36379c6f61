package ro.callevo.bus

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class StartTest {
    @get:Rule(order = 0)
    val app = AppRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun homeShowsRoutes() {
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("No favorites.")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Urban").performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("45")).fetchSemanticsNodes().isNotEmpty() }
    }
}
