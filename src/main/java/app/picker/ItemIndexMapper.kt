/*
 * Turns a list index into mapper(items[index]); an index outside items throws.
 */
package app.picker

import app.ui.buttons.StandardButton

internal class ItemIndexMapper(private val mapper: (StandardButton) -> Any?, private val items: List<StandardButton>) :
    (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        return mapper(items[p1])
    }
}
