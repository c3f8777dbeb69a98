/*
 * Captures one PageIndicator call's arguments and replays them whenever it is invoked with a
 * composer and an Int.
 */
package app.alert

import androidx.compose.ui.e_2
import app.util.h
import u0.j_2

internal class AlertComposable(
    private val iconRes: Int,
    private val textRes: Int,
    private val changedFlags: Int,
    private val defaultFlags: Int,
    private val backgroundColor: Long,
    private val contentColor: Long,
    private val modifier: e_2,
): Function2<j_2, Int, Unit> {
    /**
     * Ignores the incoming changed value and instead passes the stored changedFlags, with its
     * lowest bit set, through h.R.
     */
    override fun invoke(composer: j_2, changed: Int) {
        PageIndicator(
            iconRes,
            textRes,
            h.R(changedFlags or 1),
            defaultFlags,
            backgroundColor,
            contentColor,
            composer,
            modifier
        )
    }

}
