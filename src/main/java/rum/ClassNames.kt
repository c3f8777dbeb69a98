/*
 * Returns a display name: strings as they are, the navigation type as "Unknown", other objects by
 * canonical or else simple class name; both d5 types throw.
 */
package rum

internal fun Any.displayName() = when (this) {
    is d5.b_2 -> {
        error("Fragment class was not set")
    }
    is d5.a_2 -> {
        error("DialogFragment class was not set")
    }
    is androidx.navigation.a_2.a_3 -> {
        "Unknown"
    }
    is String -> {
        this
    }
    else -> {
        this.javaClass.canonicalName
            ?: javaClass.simpleName
    }
}
