/*
 * Holds the six extra colors the bus theme adds beside Material, each backed by a Compose snapshot
 * state so that reads during composition are tracked; the constructor seeds the states and the
 * public read-only properties delegate to them.
 */
package ro.callevo.bus.ui.theme

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color

@Stable
class BusColorScheme(
  transportTypeBus: Color,
  transportTypeTram: Color,
  transportTypeTrolleybus: Color,
  stop: Color,
  stopWayPath: Color,
  stopRoundWayPath: Color
) {

  /**
   * The states are private and have no setters here, so outside code can only read the values
   * given at construction.
   */
  private val transportTypeBusState = mutableStateOf(transportTypeBus)
  private val transportTypeTramState = mutableStateOf(transportTypeTram)
  private val transportTypeTrolleybusState = mutableStateOf(transportTypeTrolleybus)
  private val stopState = mutableStateOf(stop)
  private val stopWayPathState = mutableStateOf(stopWayPath)
  private val stopRoundWayPathState = mutableStateOf(stopRoundWayPath)

  val transportTypeBus: Color by transportTypeBusState
  val transportTypeTram: Color by transportTypeTramState
  val transportTypeTrolleybus: Color by transportTypeTrolleybusState

  val stop: Color by stopState
  val stopWayPath: Color by stopWayPathState
  val stopRoundWayPath: Color by stopRoundWayPathState
}
