/*
 * One point of a shape, with a sequence number, serializable through kotlinx.serialization.
 */
package ro.callevo.bus.domain

import kotlinx.serialization.Serializable

@Serializable
data class Shape(
  val shapeId: String,
  val latitude: Double,
  val longitude: Double,
  val sequence: Int
)
