package listener

/** Receives numeric values. */
interface ValueListener {
    fun onValue(value: Double)
}
