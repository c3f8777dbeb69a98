/*
 * Holds one service level's id, names and minimum, maximum and total durations. Its hash and
 * string forms take the fields in alphabetical order.
 */
package app.ui.model

data class ServiceLevelData2(
    val slaId: Int = 0,
    val slaMaxDuration: Int = 0,
    val slaMinDuration: Int = 0,
    val slaTotalDuration: Int = 0,
    val slaDisplayName: String = "",
    val slaName: String = ""
) {
    // Hashes and prints in field order, which starts with slaDisplayName rather than the constructor order.
    override fun hashCode(): Int {
        // Multiplies the running result by 31 and adds each value. Int fields are added as they
        // are, so a hash h followed by slaId 2 gives h*31+2. Overflow wraps silently.
        var result = slaDisplayName.hashCode()
        result = result * 31 + slaId
        result = result * 31 + slaMaxDuration
        result = result * 31 + slaMinDuration
        result = result * 31 + slaName.hashCode()
        result = result * 31 + slaTotalDuration
        return result
    }

    /**
     * Prints under the name ServiceLevelData, without the trailing 2.
     */
    override fun toString(): String =
        "ServiceLevelData(slaDisplayName=$slaDisplayName, slaId=$slaId, slaMaxDuration=$slaMaxDuration, " +
            "slaMinDuration=$slaMinDuration, slaName=$slaName, slaTotalDuration=$slaTotalDuration)"
}
