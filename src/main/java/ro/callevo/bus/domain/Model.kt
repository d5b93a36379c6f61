/*
 * Route checks based only on text patterns in the short name.
 */
package ro.callevo.bus.domain

fun Route.isUrban(): Boolean = !routeShortName.contains("A1E")
        && !routeShortName.startsWith("TE")
        && !routeShortName.startsWith("M")

/**
 * For example "N2" is urban but does not support ticket purchase.
 */
val Route.supportTicketPurchase: Boolean
    get() = isUrban()
            && !routeShortName.contains("N")
