/*
 * Hands a_2.h the scope, itemCount and an AlertItemContent holding the selection index and both
 * colors, wrapped by b_2.c with key 652859970.
 */
package app.alert

import b1.b_2
import app.account.a_2
import c0.i0_2

internal class AlertRowContent(
    private val itemCount: Int,
    private val selectedIndex: Int,
    private val selectedColor: Long,
    private val unselectedColor: Long
): Function1<i0_2, Unit> {
    override fun invoke(alertScope: i0_2) {
        a_2.h(
            alertScope,
            itemCount,
            null,
            b_2.c(652859970,
                AlertItemContent(selectedIndex, itemCount, selectedColor, unselectedColor), true), 6)
    }
}
