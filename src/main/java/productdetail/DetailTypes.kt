package productdetail

/** Which page hosts the product detail. */
sealed class DetailSource {
    class Campaign : DetailSource()
}

/** Which page a detail section is drawn for. */
enum class DetailSection { Campaign }

/** How the detail's action buttons look. */
enum class DetailActionStyle { Default }
