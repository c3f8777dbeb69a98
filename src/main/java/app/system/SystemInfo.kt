/*
 * Immutable battery and power snapshot: flags default to false, the level defaults to -1, and the
 * nested enum lists five charge states.
 */
package app.system

data class SystemInfo(
    val batteryFullOrCharging: Boolean = false,
    val batteryLevel: Int = -1,
    val powerSaveMode: Boolean = false,
    val onExternalPowerSource: Boolean = false
) {
    enum class BatteryStatus {
        UNKNOWN, CHARGING, DISCHARGING, NOT_CHARGING, FULL
    }
}
