/*
 * Holds one analytics event's properties; every field is nullable and defaults to null, so callers
 * set only the ones they have.
 */
package analytics

/**
 * copy() can add fields later, and equality compares all twenty fields.
 */
data class CommonPropertyModel(
    val event: String? = null,
    val eventCategory: String? = null,
    val eventAction: String? = null,
    val eventLabel: String? = null,
    val locationId: Int? = null,
    val screenName: String? = null,
    val userId: Int? = null,
    val loggedInStatus: Boolean? = null,
    val cartId: String? = null,
    val addressId: Int? = null,
    val previousPage: String? = null,
    val pageName: String? = null,
    val subChannel: Boolean? = null,
    val customerId: Int? = null,
    val screenCat: String? = null,
    val section: String? = null,
    val position: Int? = null,
    val navigationCode: String? = null,
    val src: String? = null,
    val productId: String? = null
)
