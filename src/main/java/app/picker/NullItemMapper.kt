/*
 * Maps every button to null, giving all rows one shared content type.
 */
package app.picker

import app.ui.buttons.StandardButton

internal class NullItemMapper : (StandardButton) -> Any? {
    override fun invoke(p1: StandardButton): Any? {
        return null
    }

    companion object {
        val NullItemMapperInstance = NullItemMapper()
    }
}
