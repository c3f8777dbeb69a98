package defaults

import state.SectionState

/** The home sections as a new home screen starts: categories collapsed. */
fun initialSectionState(): SectionState = SectionState()
