package app.ui.textfield

/**
 * Only SupportingTextValue carries text; every other subtype leaves the field without a caption.
 */
sealed class SupportingTextState {
    /** Без вспомогательного текста */
    class NoSupportingText : SupportingTextState()

    /** Вспомогательный текст не задан (null) */
    class NullSupportingText : SupportingTextState()

    /** Значение по умолчанию — без вспомогательного текста */
    object DefaultSupportingText : SupportingTextState()

    /** Вспомогательный текст под полем */
    class SupportingTextValue(val supportingText: String) : SupportingTextState()
}
