package account.address.ui

// Reusable no-op default callbacks.
internal object NoOpAction : () -> Unit { override fun invoke() {} }
