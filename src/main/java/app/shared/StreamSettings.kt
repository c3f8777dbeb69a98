/*
 * Stores up to ten integer settings; bit n of flags records that id n has been set.
 */
package app.shared

class StreamSettings {
    var flags: Int = 0
    val values = IntArray(10)

    fun getWindowSize(): Int {
        // 128 is bit 7, so values[7] is used only after setValue(7, …); until then the size is
        // 65535.
        return if (this.flags and 128 != 0) {
            this.values[7]
        } else 65535
    }

    fun setValue(id: Int, value: Int) {
        if (id in 0 until values.size) {
            this.flags = this.flags or (1 shl id)
            this.values[id] = value
        }
    }
}
