/*
 * Display data for one coin history entry, defaulting to empty values.
 */
package ui.model

data class CoinHistoryUiModel(
    val coin: String = "",
    val dateTime: String = "",
    val description: String = "",
    val imageUrl: String = "",
    val title: String = "",
    val totalCoin: Int = 0,
    val typeTrx: String = ""
)
