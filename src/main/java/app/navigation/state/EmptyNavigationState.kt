/*
 * A g_2 subclass built with a null argument and marked as a DestinationMarker; equality accepts
 * only EmptyNavigationState instances.
 */
package app.navigation.state

import androidx.navigation.g_2
import app.navigation.marker.DestinationMarker

class EmptyNavigationState protected constructor() : g_2(null), DestinationMarker {

    override fun equals(other: Any?): Boolean {
        // Any other type, including null, is unequal before g_2 is consulted.
        val that = other as? EmptyNavigationState ?: return false
        return (this === that) || super.equals(that)
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (null?.hashCode() ?: 0)
        return result
    }
}
