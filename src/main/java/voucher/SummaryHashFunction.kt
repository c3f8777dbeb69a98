/*
 * Returns the String hashCode of the index text followed by the summary, so index 3 with summary
 * "ab" hashes "3ab".
 */
package voucher

object SummaryHashFunction : (Int, String) -> Int {
    override fun invoke(index: Int, summary: String) = "$index$summary".hashCode()
}
