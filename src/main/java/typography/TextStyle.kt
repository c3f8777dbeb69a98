package typography

/** Text styles of the design system's view-based text, by body level (1 largest). */
enum class TextStyle(val bodyLevel: Int) {
    BODY_3(3),
}
