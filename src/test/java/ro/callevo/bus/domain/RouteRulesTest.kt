/*
 * Checks RouteComparator's order and the urban and ticket rules of Route. Each test route uses its
 * short name also as id and long name.
 */
package ro.callevo.bus.domain

import org.junit.Assert.assertEquals
import org.junit.Test
import ro.callevo.bus.data.RouteComparator

class RouteRulesTest {
    private fun route(shortName: String) = Route(shortName, shortName, shortName, Route.TransportType.Bus, null, false, false)

    @Test
    fun routesSortByNumberThenByName() {
        // Numbers sort by value (9, 10, 24, 100), 24B follows 24, and names starting with a letter
        // come after every number, alphabetically.
        val names = listOf("TE1", "M11", "100", "24B", "9", "A1E", "24", "10")
        assertEquals(
            listOf("9", "10", "24", "24B", "100", "A1E", "M11", "TE1"),
            names.map(::route).sortedWith(RouteComparator()).map { it.routeShortName },
        )
    }

    @Test
    fun onlyUrbanRoutesWithoutNSellTickets() {
        // Names starting with a letter are not urban, and of the urban names the N-suffixed 25N
        // cannot sell tickets.
        val names = listOf("45", "24B", "25N", "M11", "TE1", "A1E")
        assertEquals(listOf("45", "24B", "25N"), names.filter { route(it).isUrban() })
        assertEquals(listOf("45", "24B"), names.filter { route(it).supportTicketPurchase })
    }
}
