/*
 * A no-argument callback that always sends AddressEvent.Dismiss to onSelect.
 */
package app.address3

class SelectAddressAction(
    private val onSelect: (AddressEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onSelect(AddressEvent.Dismiss)
    }
}
