/*
 * Adapts a callback that takes an index and a channel into one that takes only the index.
 */
package app.balance

class ChannelIndexedAction<T>(
    private val onChannelIndexed: (Int, T) -> Any?,
    private val channels: List<T>
) : (Int) -> Any? where T : Any {
    override fun invoke(index: Int): Any? {
        return onChannelIndexed(index, channels[index])
    }
}
