/*
 * Accepts any TextFieldEvent and does nothing with it, serving as a no-op handler.
 */
package alerts

internal object IgnoreEventLambda : (TextFieldEvent) -> Unit {
    override fun invoke(event: TextFieldEvent) {}
}
