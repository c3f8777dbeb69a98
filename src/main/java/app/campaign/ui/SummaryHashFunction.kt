/*
 * Folds a summary string into a running hash by hashing their decimal concatenation.
 */
package app.campaign.ui

private class SummaryHashFunction : (Int, String) -> Int {
    override fun invoke(hash: Int, summary: String): Int {
        // For example, hash 12 with "ab" returns "12ab".hashCode().
        return (hash.toString() + summary).hashCode()
    }

    companion object {
        val INSTANCE = SummaryHashFunction()
    }
}
