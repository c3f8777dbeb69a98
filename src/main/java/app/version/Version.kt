/*
 * Builds a version from integers, with LATEST set to 1.0.7, and reads one from a stream.
 */
package app.version

import java.io.DataInputStream
import java.io.InputStream

import x90.a_2

public class Version(vararg numbers: Int) : a_2(*numbers) {
    public companion object {
        public val LATEST: Version = Version(1, 0, 7)

        init {
            // An empty version is built here; the instance is not kept.
            Version()
        }
    }

    public object Reader {
        public fun read(inputStream: InputStream): Version {
            val dataInputStream: DataInputStream = DataInputStream(inputStream)
            // The stream holds a big-endian count followed by that many ints, so 3, 1, 0, 7 gives
            // Version(1, 0, 7).
            val n = dataInputStream.readInt()
            // A count of zero or less gives an empty range and a version with no numbers.
            val numbers: List<Int> = (1..n)
                .map { dataInputStream.readInt() }
            val version: Version = numbers.toIntArray().let { Version(*it) }
            return version
        }
    }
}
