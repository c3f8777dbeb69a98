/*
 * Puts unrelated helpers on one class. Its companion does modular arithmetic on numbers held as
 * four 32-bit words in IntArrays, least significant word first; each operation writes into a
 * caller-supplied array, and a fixed correction or the reduce and carryAdd fold brings the raw
 * result back to four words. The companion also holds a colon-joined key builder and two SQLite
 * helpers, one dropping matching triggers and one optionally copying a windowed cursor into
 * memory. The instance methods map an index to a lower and an upper bound.
 */
package app.shared

import android.content.Context
import android.database.AbstractWindowedCursor
import android.database.Cursor
import android.database.MatrixCursor
import android.os.Build
import io.sentry.hints.k_2
import j5.s
import j5.x_2
import o2.r_2
import app.database.c_2
import t80.d_2
import td0.a_2

class FieldArithmetic() : FieldConstants, k_2, n50.b_2, r_2 {

    constructor(context: Context) : this()

    /**
     * For index ≤ 3 the result is index − 2, so 0 gives −2; above that, a further ceil(index / 3)
     * − 1 is subtracted, e.g. 4 gives 1, 6 gives 3 and 7 gives 3.
     */
    override fun lowerIndex(index: Int): Int {
        if (index <= 3) {
            return index - 2
        }
        return index - 2 - Math.ceil((index / 3.0).toDouble()).toInt() + 1
    }

    /**
     * Mirrors lowerIndex: above 3 it adds ceil(index / 3) − 1 on top of index + 2, e.g. 4 gives 7,
     * 6 gives 9 and 7 gives 11.
     */
    override fun upperIndex(index: Int): Int {
        if (index <= 3) {
            return index + 2
        }
        return index + 2 + Math.ceil((index / 3.0).toDouble()).toInt() - 1
    }

    companion object {
        /**
         * Turns a sign-extended Int into its unsigned 32-bit value, e.g. -1 becomes 4294967295.
         */
        private const val MASK = 0xffffffffL

        val modulusNegation = intArrayOf(-1, -1, -1, -3)
        var constantTable = intArrayOf(1, 0, 0, 4, -2, -1, 3, -4)
        val reduceConstants = intArrayOf(-1, -1, -1, -5, 1, 0, -4, 3)
        fun square(a: IntArray, r: IntArray) {
            val tt = IntArray(8)
            android.support.v4.media.a_2.x(a, tt)
            reduce(tt, r)
        }

        // Adds word by word and corrects once when the sum carries out or reaches the modulus.
        fun add(lhs: IntArray, rhs: IntArray, addRes: IntArray) {
            var result = (lhs[0].toLong() and MASK) + (rhs[0].toLong() and MASK) + 0
            addRes[0] = result.toInt()
            result =
                (lhs[1].toLong() and MASK) + (rhs[1].toLong() and MASK) + (result ushr 32)
            addRes[1] = result.toInt()
            result =
                (lhs[2].toLong() and MASK) + (rhs[2].toLong() and MASK) + (result ushr 32)
            addRes[2] = result.toInt()
            result =
                (lhs[3].toLong() and MASK) + (rhs[3].toLong() and MASK) + (result ushr 32)
            addRes[3] = result.toInt()
            val m = addRes[3]

            // m ushr 1 >= 0x7FFFFFFE holds only when the top word, read unsigned, is at least
            // 0xFFFFFFFC, so && calls a_2.v1 only for sums that close to the top; a carry out of
            // word 3, which toInt has already dropped, triggers the correction on its own.
            if (((result ushr 32) != 0L) || (((m ushr 1) >= 0x7FFFFFFE) && android.support.v4.media.a_2.v1(addRes, modulusNegation))) {
                increment(addRes)
            }
        }

        /**
         * Adds 1 to word 0 and 2 to word 3; the carry ripples through words 1 and 2 only when word
         * 0 wraps, and any carry out of word 3 is lost to toInt, e.g. {0xFFFFFFFF, 0, 0, 0}
         * becomes {0, 1, 0, 2}.
         */
        fun increment(addRes: IntArray) {
            var result = (addRes[0].toLong() and MASK) + 1

            addRes[0] = result.toInt()
            result = result shr 32
            if (result != 0L) {
                result += (addRes[1].toLong() and MASK)
                addRes[1] = result.toInt()
                result = result shr 32
                result += (addRes[2].toLong() and MASK)
                addRes[2] = result.toInt()
                result = result shr 32
            }
            addRes[3] = (result + (addRes[3].toLong() and MASK) + 2).toInt()
        }

        // Folds the eight-word product back into four words, then adds the remaining carry.
        fun reduce(xx: IntArray, z: IntArray) {
            val xx00 = xx[0].toLong() and MASK
            val xx01 = xx[1].toLong() and MASK
            val xx02 = xx[2].toLong() and MASK
            val xx03 = xx[3].toLong() and MASK
            val xx04 = xx[4].toLong() and MASK
            val xx05 = xx[5].toLong() and MASK
            val xx06 = xx[6].toLong() and MASK
            val xx07 = xx[7].toLong() and MASK
            // Each input word is below 2^32, so t4 = xx04 + 2·xx05 + 4·xx06 + 8·xx07 stays below
            // 15·2^32 and none of these Long sums can overflow.
            val t6 = xx06 + (xx07 shl 1)
            val t5 = xx05 + (t6 shl 1)
            val t4 = xx04 + (t5 shl 1)
            // Example: with only xx[4] = 1, t4 is 1 and c3 is 2, giving z = {1, 0, 0, 2} and no
            // leftover carry.
            val c0 = xx00 + t4
            z[0] = c0.toInt()
            val c1 = xx01 + t5 + (c0 ushr 32)
            z[1] = c1.toInt()
            val c2 = xx02 + t6 + (c1 ushr 32)
            z[2] = c2.toInt()
            val c3 = xx03 + xx07 + (t4 shl 1) + (c2 ushr 32)
            z[3] = c3.toInt()
            carryAdd(z, (c3 ushr 32).toInt())
        }

        /**
         * Adds zz8 at word 0 and twice zz8 at word 3, then calls itself with whatever carried out
         * of word 3, until that is zero; carryAdd({0, 0, 0, 0}, 1) leaves {1, 0, 0, 2} and stops.
         */
        fun carryAdd(z: IntArray, zz8: Int) {
            if (zz8 == 0)
                return
            var tt = zz8.toLong() and MASK

            var result = (z[0].toLong() and MASK) + tt
            z[0] = result.toInt()
            result = result shr 32
            if (result != 0L) {
                result += (z[1].toLong() and MASK)
                z[1] = result.toInt()
                result = result shr 32
                result += (z[2].toLong() and MASK)
                z[2] = result.toInt()
                result = result shr 32
            }
            tt = tt shl 1
            result += (z[3].toLong() and MASK) + tt
            z[3] = result.toInt()
            result = result shr 32

            carryAdd(z, result.toInt())
        }

        /**
         * The correction runs only when a_2.d returns nonzero and takes 1 from word 0 and 2 from
         * word 3; shr keeps a borrow as -1 so it ripples through words 1 and 2, e.g. {0, 0, 0, 5}
         * becomes {0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF, 2}.
         */
        fun subtract(lhs: IntArray, rhs: IntArray, sub: IntArray) {
            if (android.support.v4.media.a_2.d(lhs, rhs, sub) != 0) {
                var result = (sub[0].toLong() and MASK) - 1
                sub[0] = result.toInt()
                result = result shr 32
                if (result != 0L) {
                    result += (sub[1].toLong() and MASK)
                    sub[1] = result.toInt()
                    result = result shr 32
                    result += (sub[2].toLong() and MASK)
                    sub[2] = result.toInt()
                    result = result shr 32
                }
                sub[3] = (result + (sub[3].toLong() and MASK) - 2).toInt()
            }
        }

        fun multiply(lhs: IntArray, rhs: IntArray, mul: IntArray) {
            val product = IntArray(8)
            android.support.v4.media.a_2.E0(lhs, rhs, product)
            reduce(product, mul)
        }

        /**
         * At least one reduce always runs: with cnt 3 the loop reduces three times, feeding each
         * reduced r back through a_2.x, and any cnt ≤ 1 reduces once.
         */
        fun squareTimes(a: IntArray, cnt: Int, r: IntArray) {
            var count = cnt
            val tt = IntArray(8)
            android.support.v4.media.a_2.x(a, tt)
            while (true) {
                reduce(tt, r)
                if (--count <= 0) {
                    return
                }
                android.support.v4.media.a_2.x(r, tt)
            }
        }

        /**
         * A null primaryQualifier and one whose value is empty both leave an empty middle part
         * between two adjacent colons, so they map to the same key; secondaryQualifier contributes
         * its toString.
         */
        fun buildQualifierKey(
            originClazz: d_2,
            primaryQualifier: a_2?,
            secondaryQualifier: a_2
        ): String = "${wd0.a_2.a(originClazz)}:${primaryQualifier?.value.orEmpty()}:$secondaryQualifier"

        fun dropFtsTriggers(db: c_2) {
            val existingTriggers = arrayListOf<String>()
            // Names are collected and the cursor closed by use before any DROP runs, so the schema
            // is not altered while sqlite_master is still being read; with no triggers, nothing is
            // dropped.
            db.y0("SELECT name FROM sqlite_master WHERE type = 'trigger'").use {
                while (it.moveToNext()) {
                    existingTriggers.add(it.getString(0))
                }
            }
            for (i in existingTriggers) {
                if (bb0.p_2.N1(i, "room_fts_content_sync_", false)) {
                    db.u("DROP TRIGGER IF EXISTS $i")
                }
            }
        }

        fun queryAsMatrixCursor(
            database: s,
            query: x_2,
            convert: Boolean
        ): Cursor {
            val cursor = database.o(query, null)
            if (convert && cursor is AbstractWindowedCursor) {
                val totalRows = cursor.count
                // Without a window, rowCount equals totalRows, so on API 23 and above such a
                // cursor is returned directly; with 500 rows and a window holding 300, the rows
                // are copied, and below API 23 every windowed cursor is copied.
                val rowCount = if (cursor.hasWindow()) {
                    cursor.window.numRows
                } else {
                    totalRows
                }
                // Copies the rows into memory when the window does not hold them all.
                if (Build.VERSION.SDK_INT >= 23 && rowCount >= totalRows) {
                    return cursor
                }
                // use closes the source once the copy is built, so the caller gets only the
                // MatrixCursor; each cell keeps its type as Long, Double, String, ByteArray or
                // null.
                val materialized = cursor.use { source ->
                    MatrixCursor(source.columnNames, source.count).apply {
                        while (source.moveToNext()) {
                            val row = arrayOfNulls<Any?>(source.columnCount)
                            for (columnIndex in 0 until source.columnCount) {
                                row[columnIndex] = when (source.getType(columnIndex)) {
                                    Cursor.FIELD_TYPE_NULL -> null
                                    Cursor.FIELD_TYPE_INTEGER -> source.getLong(columnIndex)
                                    Cursor.FIELD_TYPE_FLOAT -> source.getDouble(
                                        columnIndex
                                    )
                                    Cursor.FIELD_TYPE_STRING -> source.getString(
                                        columnIndex
                                    )
                                    Cursor.FIELD_TYPE_BLOB -> source.getBlob(columnIndex)
                                    else -> throw IllegalStateException()
                                }
                            }
                            addRow(row)
                        }
                    }
                }
                return materialized
            }
            return cursor
        }
    }
}
