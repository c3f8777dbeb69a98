/*
 * One-off category screen events: close, back, or a dialog holding a follow-up CategoryAction.
 */
package app.productcategory.async

sealed class CategoryEvent {
    object CloseEvent : CategoryEvent()

    object BackEvent : CategoryEvent()

    data class ShowDialog(val nextEvent: CategoryAction) : CategoryEvent()
}
