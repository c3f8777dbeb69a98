/*
 * Navigation destination built with a null g_2 argument, and compared only against its own class.
 */
package app.navigation.state

import androidx.navigation.g_2

class EmptyNavigationDestination protected constructor() : g_2(null) {

    override fun equals(other: Any?): Boolean {
        val that = other as? EmptyNavigationDestination ?: return false
        return (this === that) || super.equals(that)
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // The null term always adds 0, so a base hash of 5 becomes 155.
        result = 31 * result + (null?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        var string = super.toString()
        string += " class=null"
        return string
    }
}
