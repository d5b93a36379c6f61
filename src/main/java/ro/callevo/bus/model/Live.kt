/*
 * Pairs a line with a time and an optional plate, null by default.
 */
package ro.callevo.bus.model

data class Live(val line: Line, val time: Double, val plate: String? = null)
