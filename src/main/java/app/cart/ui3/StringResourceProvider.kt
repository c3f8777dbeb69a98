package app.cart.ui3

import app.util.h

private class StringResourceProvider(
    private val text: String
) : () -> Any? {
    override fun invoke(): Any? {
        // Evaluated on each call, so the result is never cached here.
        return h.G(text)
    }
}
