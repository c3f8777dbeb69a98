package graphics

import android.graphics.Shader
import android.os.Build

/** Tile mode numbers (0 clamp, 1 repeat, 2 mirror, 3 decal) as android shader tile modes. */
object TileModes {
    fun toTileMode(tileMode: Int): Shader.TileMode = when (tileMode) {
        1 -> Shader.TileMode.REPEAT
        2 -> Shader.TileMode.MIRROR
        3 -> if (Build.VERSION.SDK_INT >= 31) Shader.TileMode.DECAL else Shader.TileMode.CLAMP
        else -> Shader.TileMode.CLAMP
    }
}
