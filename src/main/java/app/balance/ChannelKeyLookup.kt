package app.balance

class ChannelKeyLookup<T>(
    private val channels: List<T>
) : (Int) -> Any? where T : Any {
    /**
     * An index outside the list still throws when read.
     */
    override fun invoke(index: Int): Any? {
        // Only touches the item at the index; every item has the same (null) content type
        channels[index]
        return null
    }
}
