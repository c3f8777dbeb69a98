/*
 * Default value supplier for ReviewTextField that always returns an empty string.
 */
package chat.ui

internal object EmptyStringSupplier : () -> String {
    override fun invoke(): String {
        return ""
    }
}
