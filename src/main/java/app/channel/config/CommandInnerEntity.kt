package app.channel.config

/**
 * Equal field values give equal ids; id is excluded from equals and hashCode.
 */
data class CommandInnerEntity(
    val name: String,
    val description: String,
    val args: String,
    val set: String,
    val channelType: String,
) {
    // Identifier derived from the entity's contents at construction time.
    var id: Int = hashCode()
}
