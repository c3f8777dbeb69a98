/*
 * Accepts a PwpData list, a Boolean flag and an address id, ignoring all three.
 */
package app.category.ui

internal object CartListFlagStringIgnorer : (List<PwpData>, Boolean, String) -> Unit {
    override fun invoke(pwp: List<PwpData>, outsidePwp: Boolean, addressId: String) {}
}
