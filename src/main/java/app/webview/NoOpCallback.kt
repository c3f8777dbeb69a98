/*
 * An empty () -> Unit callback; its single shared INSTANCE is a static field for Java through
 * @JvmField.
 */
package app.webview

class NoOpCallback : () -> Unit {
    override fun invoke() {}

    companion object {
        @JvmField
        val INSTANCE = NoOpCallback()
    }
}
