/*
 * Default onDismiss for ModalBottomSheetWrapper; invoking it does nothing.
 */
package app.activitysheet

object DismissNoOpAction : () -> Unit {
    override fun invoke() {

    }
}
