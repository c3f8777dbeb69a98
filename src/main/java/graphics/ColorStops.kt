package graphics

/** Colour and stop arrays of a gradient shader (ModelMappers.createLinearGradient). */
object ColorStops {
    /** Without stops a gradient needs two colours; with stops, one stop per colour. */
    fun validate(colors: List<Int>, stops: List<Float>?) {
        if (stops == null) {
            require(colors.size >= 2) { "colors must have length of at least 2 if colorStops is omitted." }
        } else {
            require(colors.size == stops.size) { "colors and colorStops arguments must have equal length." }
        }
    }

    fun size(colors: List<Int>): Int = colors.size

    fun toColorArray(size: Int, colors: List<Int>): IntArray = IntArray(size) { colors[it] }

    /** Null stops stay null: the shader then spaces the colours evenly. */
    fun toStopArray(stops: List<Float>?, colors: List<Int>, size: Int): FloatArray? =
        stops?.let { s -> FloatArray(size) { s[it] } }
}
