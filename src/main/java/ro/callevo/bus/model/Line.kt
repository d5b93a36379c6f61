/*
 * Describes a transit line by zone, vehicle type, bike support, long route name, service start and
 * end-stop names.
 */
package ro.callevo.bus.model

data class Line(
    val id: String,
    val zone: Zone,
    val type: Type,
    val hasBikeSupport: Boolean,
    val routeLongName: String,
    val serviceStart: String,
    val inStopName: String,
    val outStopName: String
) {
    /**
     * Each zone and type carries a numeric id alongside its name.
     */
    enum class Zone(val id: Int) {
        URBAN(0), METROPOLITAN(1)
    }

    enum class Type(val id: Int) { BUS(0), MINIBUS(1), TROLLEY(2), TRAM(3) }
}
