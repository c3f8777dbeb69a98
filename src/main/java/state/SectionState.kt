package state

/** What the home's sections show: the category grid shows its first row until expanded. */
data class SectionState(val isCategoryExpanded: Boolean = false)
