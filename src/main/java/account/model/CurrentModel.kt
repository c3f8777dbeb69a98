/*
 * User contact fields and points, each nullable but defaulting to empty or zero.
 */
package account.model

data class CurrentModel(
    val email: String? = "",
    val phone: String? = "",
    val firstName: String? = "",
    val lastName: String? = "",
    val point: Int? = 0,
)
