package app.behavior

/**
 * Measures the shopping session: its start time, and the time it took up to checkout.
 */
interface BehavioralAttributesUtility {
    val storedText: String

    fun saveTimestamp()

    fun storeElapsedTime()

    fun reset()

    /** The app came to the foreground: the session starts now. */
    fun refresh() = saveTimestamp()

    fun startSession() = saveTimestamp()

    fun recordPurchase() = storeElapsedTime()

    fun clear() = reset()
}
