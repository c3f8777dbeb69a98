package app.loyalty4

// Callback bawaan untuk onDismiss pada showToast (tidak melakukan apa pun)
object NoOpAction : () -> Unit {
    /**
     * A single shared object, so every default use is the same instance.
     */
    override fun invoke() {}
}
