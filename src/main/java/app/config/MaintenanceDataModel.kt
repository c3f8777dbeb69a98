/*
 * Holds a maintenance status string and an expected-up integer.
 */
package app.config

data class MaintenanceDataModel(
    val status: String,
    val expectedUp: Int,
)
