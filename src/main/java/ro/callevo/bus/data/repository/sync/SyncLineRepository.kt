/*
 * Builds the list of transit lines by fetching two HTML pages from SiteDataSource and parsing them
 * with Jsoup, one for urban lines and one for metropolitan lines. getLines runs both parses on the
 * Default dispatcher and puts urban lines before metropolitan ones. If one page fails, only that
 * zone is left out.
 */
package ro.callevo.bus.data.repository.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import ro.callevo.bus.data.datasource.api.SiteDataSource
import ro.callevo.bus.data.model.LineDTO
import ro.callevo.bus.model.Line

// Marker in a line's title for lines that carry bicycles
const val BIKE = "\uD83D\uDEB2"

class SyncLineRepository(
    private val api: SiteDataSource,
) {
    suspend fun getLines(): List<LineDTO> = withContext(Dispatchers.Default) {
        (getUrban() ?: emptyList()) + (getMetropolitan() ?: emptyList())
    }

    /**
     * Any exception from fetching or parsing becomes null, which getLines turns into an empty
     * list.
     */
    private suspend fun getUrban(): List<LineDTO>? = try {
        val document = Jsoup.parse(api.getUrban().string())
        parseLines(document.body(), Line.Zone.URBAN)
    } catch (e: Exception) {
        null
    }

    private suspend fun getMetropolitan(): List<LineDTO>? = try {
        val document = Jsoup.parse(api.getMetropolitan().string())
        parseLines(document.body(), Line.Zone.METROPOLITAN)
    } catch (e: Exception) {
        null
    }

    private fun parseLines(body: Element, zone: Line.Zone): List<LineDTO> {
        val elements = body.select("div[id^=tzelement]")

        return elements.mapNotNull {
            val classNames = it.classNames() ?: emptySet()

            // The first matching class wins, so an element with none of these classes counts as a
            // bus.
            val type = when {
                classNames.contains("microbuze") -> Line.Type.MINIBUS
                classNames.contains("troleibuze") -> Line.Type.TROLLEY
                classNames.contains("tramvaie") -> Line.Type.TRAM
                else -> Line.Type.BUS
            }

            // For example, link text "Linia 24" gives "24". Blank names yield null, so mapNotNull
            // skips that element.
            val name = it.selectFirst(".tz-des a")?.html()
                ?.replace("Linia", "")
                ?.replace(BIKE, "")
                ?.trim()
                ?.takeIf(String::isNotBlank)

            name?.let { name ->
                LineDTO(
                    id = name,
                    zone = zone,
                    type = type,
                    hasBikeSupport = it.selectFirst(".tz-des a")?.html()?.contains(BIKE) ?: false,
                )
            }
        }
    }
}
