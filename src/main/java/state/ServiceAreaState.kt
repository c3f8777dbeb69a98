package state

/** Whether the selected address lies in a served area; Idle until an address is known. */
sealed class ServiceAreaState {
    object Idle : ServiceAreaState()
    object Success : ServiceAreaState()
    object OutOfArea : ServiceAreaState()
}
