package chat.request

internal interface PreparableRequest : Comparable<PreparableRequest> {

    // All requests rank the same, so any two compare as equal.
    override fun compareTo(other: PreparableRequest): Int {
        // Comparing prepares both requests, so sorting these requests calls prepare on them.
        prepare()
        other.prepare()
        return 1.compareTo(1)
    }

    fun prepare()
}
