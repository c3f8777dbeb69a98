package common.model

import java.io.Serializable

/**
 * It is open and Serializable, so any field a subclass adds must also be serializable.
 */
open class TextPayload(val text: String?) : Serializable {
    /** The text as the design-system pickers show it. */
    val label: String get() = text.orEmpty()
}
