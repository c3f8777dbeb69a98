/*
 * Content lambda that renders ErrorContent with the stored retry callback and the given composer,
 * always setting bit 1 in the stored changed flags.
 */
package chat.ui

import androidx.compose.runtime.Composer

class RetryContentLambda(private val changedFlags: Int, private val defaultFlags: Int, private val onRetry: () -> Unit) : Function2<Composer?, Int, Unit> {
    override fun invoke(p0: Composer?, p1: Int) {
        ErrorContent(onRetry, p0, changedFlags or 1, defaultFlags)
    }
}
