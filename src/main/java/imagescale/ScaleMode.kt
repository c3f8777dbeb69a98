package imagescale

/** How an image is scaled into its target: FIT_WIDTH fills it (larger ratio), FIT_HEIGHT fits inside (smaller ratio). */
enum class ScaleMode {
    FIT_WIDTH,
    FIT_HEIGHT
}
