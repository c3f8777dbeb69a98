package app.flow

/** A unique marker value, told apart by identity; [flags] is kept for the caller. */
class MarkerSymbol(val symbol: String, val flags: Int) {
    override fun toString(): String = "<$symbol>"
}
