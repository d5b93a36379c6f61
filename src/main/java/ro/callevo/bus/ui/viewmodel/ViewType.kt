/*
 * Enumerates two display modes: list and grid.
 */
package ro.callevo.bus.ui.viewmodel

enum class ViewType {
    LIST , GRID
}
