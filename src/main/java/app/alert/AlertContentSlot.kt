package app.alert

import u0.j_2

internal class AlertContentSlot(
    private val changedFlags: Int,
    private val content: Function2<j_2, Int, Unit>
) : Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, changed: Int) {
        // Skip when nothing has changed and the composer allows skipping
        if ((changed and 11) == 2 && composer.i()) {
            composer.E()
        } else {
            // Takes bits 7–9 of changedFlags as bits 1–3, not the incoming changed; e.g. 384 gives
            // 6.
            content.invoke(composer, changedFlags shr 6 and 14)
        }
    }
}
