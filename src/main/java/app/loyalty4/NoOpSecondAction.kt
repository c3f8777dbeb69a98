package app.loyalty4

// Callback bawaan untuk onAction pada showToast (tidak melakukan apa pun)
object NoOpSecondAction : () -> Unit {
    /**
     * A single shared object, so every default use is the same instance.
     */
    override fun invoke() {}
}
