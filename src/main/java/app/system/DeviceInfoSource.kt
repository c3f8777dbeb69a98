/*
 * Contract for reading device build identifiers as strings and the current battery state as a
 * BatteryState.
 */
package app.system

import devicestatus.BatteryState

interface DeviceInfoSource {
    val manufacturer: String
    val model: String
    val brand: String
    val device: String
    val hardware: String
    val product: String
    val board: String
    val serial: String
    val batteryStatus: BatteryState
}
