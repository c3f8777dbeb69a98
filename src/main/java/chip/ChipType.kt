package chip

/** The looks a [ChipByType] chip comes in, by role. */
sealed class ChipType {
    /** A chip in a row of tabs or quick filters: outlined while off, filled while selected. */
    /** A plain selectable chip, as in the sub-category row. */
    object Default : ChipType()

    sealed class Tab : ChipType() {
        object Filter : Tab()
    }
}
