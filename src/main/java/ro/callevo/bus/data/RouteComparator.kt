/*
 * Sorts routes by short name, numerically on the leading digits when both names start with a
 * digit, otherwise as plain strings.
 */
package ro.callevo.bus.data

import ro.callevo.bus.domain.Route

class RouteComparator : Comparator<Route> {
    override fun compare(a: Route, b: Route): Int {
        val (a1, b1) = a.routeShortName.trimStart(*charArrayOf()) to b.routeShortName.trimStart(*charArrayOf())
        return if ((a1.first().isDigit()) && b1.first().isDigit()) {
            // For example, "9" precedes "10" (9 < 10), and the tie between "7" and "7A" falls back
            // to string order.
            compareRight(a1, b1).takeIf { it != 0 } ?: a1.compareTo(b1)
        } else {
            a1.compareTo(b1)
        }
    }

    // Compares the leading numeric parts of both names
    private fun compareRight(a: String, b: String): Int {
        val number1 = a.takeWhile { it.isDigit() }.toIntOrNull() ?: 0
        val number2 = b.takeWhile { it.isDigit() }.toIntOrNull() ?: 0
        return number1.compareTo(number2)
    }
}
