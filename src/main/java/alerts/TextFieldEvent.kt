package alerts

internal sealed class TextFieldEvent {
    object FocusEvent : TextFieldEvent()

    object BlurEvent : TextFieldEvent()

    class OnValueChange : TextFieldEvent() {
        /**
         * Any two OnValueChange instances compare equal; no field takes part in equality.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnValueChange) return false
            return true
        }

        override fun hashCode(): Int {
            throw NullPointerException()
        }

        override fun toString(): String = "OnValueChange(text=null)"
    }
}
