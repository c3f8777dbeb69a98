/*
 * Non-null texts for account deactivation: title, body and button labels, each defaulting empty.
 */
package account.model

data class DeactivateAccountContentModel(
    val btnCloseAccount: String = "",
    val title: String = "",
    val body: String = "",
    val btnNext: String = "",
    val btnCancel: String = "",
)
