/*
 * Value holder pairing a mutable map of tracker flags with an enabled switch. Equality and hashing
 * both use the two fields.
 */
package app.analytics2

class UserExperienceModel(
    val trackerMap: MutableMap<String, Boolean>,
    val isEnabled: Boolean
) {
    /**
     * Defaults to an empty map with tracking enabled.
     */
    constructor() : this(mutableMapOf(), true)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserExperienceModel) return false
        if (isEnabled != other.isEnabled) return false
        if (trackerMap != other.trackerMap) return false
        return true
    }

    override fun hashCode(): Int {
        val enabledHash = if (isEnabled) 1 else 0
        // The hash follows the map's current contents, so it changes whenever trackerMap is
        // mutated. For example, an empty map with isEnabled true hashes to 0 + 1 * 31 = 31.
        return trackerMap.hashCode() + enabledHash * 31
    }

    override fun toString(): String =
        "RCMixpanelUserExperienceModel(isEnabled=$isEnabled, trackerMap=$trackerMap)"
}
