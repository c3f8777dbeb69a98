package app.qrcode

/** The module grid of a QR code: cells[y][x] is 0 (light), 1 (dark) or -1 (not set). */
class ModuleMatrix(val width: Int, val height: Int) {
    val cells: Array<ByteArray> = Array(height) { ByteArray(width) { -1 } }
}
