/*
 * Gathers unrelated static helpers in one singleton: Intent builders for guest, search and address
 * screens, arithmetic modulo the prime 2^160 - 2^31 - 1 on five 32-bit words, carry-less binary
 * polynomial arithmetic on 64-bit limbs, and small escaping, search and validation utilities. The
 * prime-field path lets Nat160 produce the raw ten-word product or five-word difference. addReduce
 * then folds the high half, and reduceField settles the last carry and brings the value below the
 * prime. On the binary side, multiplyGf builds its product from clmulStep calls, while
 * squareRepeated spreads bits with Interleave and reduceWide folds them back to three words. The
 * arithmetic methods allocate scratch arrays per call and read no field except FIELD_PRIME, so
 * calls do not depend on one another.
 */
package app.routing

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.datastore.preferences.protobuf.ByteString
import com.fendavel.shop.data.customer.model.CustomerAddressDataModel
import com.fendavel.shop.feature.galdatro.module.address.CustomerAddressActivity
import com.fendavel.shop.feature.galdatro.module.location.LocationActivity
import com.fendavel.shop.feature.galdatro.module.place.SearchPlaceActivity
import com.fendavel.shop.feature.guest.category.view.activity.ProductCategoryActivity
import com.fendavel.shop.feature.guest.home.GuestMainActivity
import com.fendavel.shop.feature.guest.pdp.GuestPdpActivity
import com.fendavel.shop.feature.guest.search.GuestSearchActivity
import com.fendavel.shop.feature.search.view.presentation.SearchProductActivity
import format.MessageFormatter
import home.GlobalHomeViewModel
import io.sentry.android.core.x_2
import lt.b_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import network.NetworkInterceptor
import com.datadog.android.api.feature.FeatureSdkCore
import org.bouncycastle.math.raw.Interleave
import org.bouncycastle.math.raw.Nat
import org.bouncycastle.math.raw.Nat160
import text.StringFormatter
import throttle.ThrottledAction

/**
 * Intent factories for the guest, search and address screens, together with
 * binary and prime field arithmetic and a few small shared helpers.
 */
object AstroRouter : NetworkInterceptor, x_2, b_2, GlobalHomeViewModel, customer.contract.Router {

    @JvmField
    val PRIME_LIMBS = longArrayOf(2791191049453778211L, 2791191049453778402L, 6L)

    // Field prime 2^160 - 2^31 - 1, least significant word first
    @JvmField
    val FIELD_PRIME = intArrayOf(Int.MAX_VALUE, -1, -1, -1, -1)

    @JvmField
    var SR_OFFSETS = intArrayOf(1, 1073741825, 0, 0, 0, -2, -2, -1, -1, -1)

    @JvmField
    val SR_NEGATIVE_INDICES = intArrayOf(-1, -1073741826, -1, -1, -1, 1, 1)

    @JvmField
    val SR_SQRT_V_MINUS_IV3 = IntArray(0)

    /**
     * Shared zero-length array; having no elements it cannot be altered, so one instance can serve
     * wherever an empty Object array is needed.
     */
    @JvmField
    val EMPTY_OBJECT_ARRAY = arrayOf<Any>()

    @JvmStatic
    fun bindStyle(target: CloseResultFunction, style: PinScreenContent.Style) {
        target.bind(style, 0, 0)
    }

    /**
     * Each call gets a fresh Ref.LongRef, so separate listeners keep separate last-run times and
     * never throttle one another; the interval is fixed at 500 ms.
     */
    @JvmStatic
    fun createDebouncedClickListener(onClick: () -> Unit): ThrottledAction =
        ThrottledAction(
            lastRun = Ref.LongRef(),
            intervalMillis = 500L,
            action = onClick,
        )

    @JvmStatic
    fun validateLineRange(minLines: Int, maxLines: Int) {
        // Positivity is checked first, so (0, -1) reports the zero message rather than the
        // ordering one; messages are built only when a check fails, and a failure throws
        // IllegalArgumentException.
        require(minLines > 0 && maxLines > 0) {
            StringFormatter.concat("both minLines ", minLines, " and maxLines ", maxLines, " must be greater than zero")
        }
        require(minLines <= maxLines) {
            MessageFormatter.concat("minLines ", minLines, " must be less than or equal to maxLines ", maxLines)
        }
    }

    /**
     * Nat160.square writes the full 320-bit square into ten words and addReduce folds it to five
     * words below the prime; src is fully read before dst is written, so both may be the same
     * array.
     */
    @JvmStatic
    fun square(src: IntArray, dst: IntArray) {
        val tmp = IntArray(10)
        Nat160.square(src, tmp)
        addReduce(tmp, dst)
    }

    @JvmStatic
    suspend fun invokeWithErrorHandler(
        scope: FlowCollector<Any?>,
        block: suspend (FlowCollector<Any?>, Throwable?) -> Unit,
        e: Throwable?,
    ) {
        // If block throws, the incoming e is attached to the new throwable as suppressed so
        // neither cause is lost; the identity test skips a rethrown e itself, since
        // Throwable.addSuppressed rejects self-suppression. On normal return a non-null e is
        // simply dropped.
        try {
            block(scope, e)
        } catch (t: Throwable) {
            if (e != null && e !== t) {
                t.addSuppressed(e)
            }
            throw t
        }
    }

    /**
     * Searches only the first size entries, which must be sorted ascending; returns a matching
     * index (any one, with duplicates) or the bitwise inverse of the insertion point, always
     * negative. Example: array [2, 5, 9], value 6: mid 1 gives 5 < 6 so lo = 2, mid 2 gives 9 > 6
     * so hi = 1, then inv(2) = -3.
     */
    @JvmStatic
    fun binarySearchIndex(size: Int, value: Int, array: IntArray): Int {
        var lo = 0
        var hi = size - 1
        while (lo <= hi) {
            // ushr keeps the midpoint right even when lo + hi overflows Int.
            val mid = (lo + hi) ushr 1
            val em = array[mid]
            when {
                em < value -> lo = mid + 1
                em > value -> hi = mid - 1
                else -> return mid
            }
        }
        return lo.inv()
    }

    /**
     * Computes src times src1 modulo the prime: Nat160.mul forms the 320-bit product in ten words
     * and addReduce reduces it.
     */
    @JvmStatic
    fun addField(src: IntArray, src1: IntArray, dst: IntArray) {
        val tmp = IntArray(10)
        Nat160.mul(src, src1, tmp)
        addReduce(tmp, dst)
    }

    @JvmStatic
    fun escapeBytes(bytes: ByteString): String {
        // Each input byte becomes exactly one output sequence; the initial capacity is only a
        // lower bound, since escapes take two to four characters.
        val sb = StringBuilder(bytes.size())
        for (i in 0 until bytes.size()) {
            val b = bytes.byteAt(i).toInt()
            when (b) {
                '\\'.code -> sb.append("\\\\")
                '\''.code -> sb.append("\\'")
                '"'.code -> sb.append("\\\"")
                7 -> sb.append("\\a")
                8 -> sb.append("\\b")
                9 -> sb.append("\\t")
                10 -> sb.append("\\n")
                11 -> sb.append("\\v")
                12 -> sb.append("\\f")
                13 -> sb.append("\\r")
                else -> if (b in 32..126) {
                    sb.append(b.toChar())
                } else {
                    // Three-digit octal escape
                    sb.append('\\')
                    // byteAt gives a signed byte, so bytes from 0x80 up arrive negative; masking
                    // the top digit with 3 keeps it in 0..3, e.g. byte 0xFF (-1) becomes \377 and
                    // byte 0 becomes \000.
                    sb.append((((b ushr 6) and 3) + '0'.code).toChar())
                    sb.append((((b ushr 3) and 7) + '0'.code).toChar())
                    sb.append(((b and 7) + '0'.code).toChar())
                }
            }
        }
        return sb.toString()
    }

    /**
     * Squaring over GF(2) only spreads bits apart with zeros between them, which Interleave does,
     * and reduceWide folds the result back to three words. The first square runs before the loop,
     * so count 0 or 1 both square once; count 3 yields x^8.
     */
    @JvmStatic
    fun squareRepeated(count: Int, x: LongArray, z: LongArray) {
        val wide = LongArray(5)
        Interleave.expand64To128(x[0], wide, 0)
        Interleave.expand64To128(x[1], wide, 2)
        // Only the low 16 bits of x[2] are spread, into 32 bits; the mask removes the sign
        // extension of the Int result.
        wide[4] = Interleave.expand16to32(x[2].toInt()).toLong() and 0xFFFFFFFFL
        reduceWide(wide, z)
        var remaining = count
        while (--remaining > 0) {
            Interleave.expand64To128(z[0], wide, 0)
            Interleave.expand64To128(z[1], wide, 2)
            wide[4] = Interleave.expand16to32(z[2].toInt()).toLong() and 0xFFFFFFFFL
            reduceWide(wide, z)
        }
    }

    /**
     * Raises src to the power 2^count, reducing after every square; the loop runs at least once,
     * so count 0 or less still squares once. Example count 3: dst holds src^2, then src^4, then
     * src^8.
     */
    @JvmStatic
    fun squareFieldTimes(src: IntArray, count: Int, dst: IntArray) {
        val tmp = IntArray(10)
        Nat160.square(src, tmp)
        var remaining = count
        while (true) {
            addReduce(tmp, dst)
            if (--remaining <= 0) break
            Nat160.square(dst, tmp)
        }
    }

    /**
     * dst keeps the plain difference unless Nat160.sub reports a borrow, i.e. src was below src1.
     */
    @JvmStatic
    fun subtractField(src: IntArray, src1: IntArray, dst: IntArray) {
        if (Nat160.sub(src, src1, dst) != 0) {
            // A borrow occurred: add the prime back, which modulo 2^160 subtracts 2^31 + 1
            val c = (dst[0].toLong() and 0xFFFFFFFFL) - 2147483649L
            dst[0] = c.toInt()
            // c is negative exactly when word 0 was below 2^31 + 1, so the shift gives -1 and a
            // borrow runs upward; each word that wraps to -1 after decrementing was 0 and passes
            // the borrow on.
            if (c shr 32 != 0L) {
                var i = 1
                while (i < 5) {
                    dst[i] = dst[i] - 1
                    if (dst[i] != -1) break
                    i++
                }
            }
        }
    }

    /**
     * Takes operands of up to 132 bits in three words and writes their unreduced carry-less
     * product to z[0..4], clearing z[5], so z needs six words.
     */
    @JvmStatic
    fun multiplyGf(x: LongArray, y: LongArray, z: LongArray) {
        // Split both operands into three 44-bit segments
        val x0 = x[0]
        val x1 = x[1]
        // Segments are bits 0-43, 44-87 and 88-131; the mask discards bits of x[2] above bit 3.
        val a2 = ((x[2] shl 40) xor (x1 ushr 24)) and 0xFFFFFFFFFFFL
        val a1 = ((x1 shl 20) xor (x0 ushr 44)) and 0xFFFFFFFFFFFL
        val a0 = x0 and 0xFFFFFFFFFFFL
        val y0 = y[0]
        val y1 = y[1]
        val b2 = ((y1 ushr 24) xor (y[2] shl 40)) and 0xFFFFFFFFFFFL
        val b1 = ((y0 ushr 44) xor (y1 shl 20)) and 0xFFFFFFFFFFFL
        val b0 = y0 and 0xFFFFFFFFFFFL

        val tmp = LongArray(10)
        // Products of both operands evaluated at 0, infinity, 1, x and x + 1
        clmulStep(a0, b0, tmp, 0)
        clmulStep(a2, b2, tmp, 2)
        // a3 is the operand at 1, and a4 adds a1*x + a2*x^2, so a0 xor a4 is the operand at x and
        // a3 xor a4 the operand at x + 1.
        val a3 = a0 xor a1 xor a2
        val b3 = b0 xor b1 xor b2
        clmulStep(a3, b3, tmp, 4)
        val a4 = (a1 shl 1) xor (a2 shl 2)
        val b4 = (b1 shl 1) xor (b2 shl 2)
        clmulStep(a0 xor a4, b0 xor b4, tmp, 6)
        clmulStep(a3 xor a4, b3 xor b4, tmp, 8)

        // Interpolate the coefficient segments from the partial products
        val t6 = tmp[6]
        val t68 = tmp[8] xor t6
        val t7 = tmp[7]
        val t79 = tmp[9] xor t7
        val t0 = tmp[0]
        val t1 = tmp[1]
        val u0 = t1 xor t0 xor tmp[4]
        val u1 = t1 xor tmp[5]
        val t2 = tmp[2]
        val c0 = (t68 shl 1) xor t6 xor t0 xor (t2 shl 4) xor (t2 shl 1)
        val t3 = tmp[3]
        val c1 = u0 xor (t68 xor (t79 shl 1) xor t7) xor (t3 shl 4) xor (t3 shl 1) xor (c0 ushr 44)
        val c2 = u1 xor t79 xor (c1 ushr 44)
        val c1Low = c1 and 0xFFFFFFFFFFFL

        // Divide by (x + 1) using prefix XORs
        var d0 = ((c0 and 0xFFFFFFFFFFFL) ushr 1) xor ((c1Low and 1L) shl 43)
        val c2High = c2 ushr 1
        d0 = d0 xor (d0 shl 1)
        d0 = d0 xor (d0 shl 2)
        d0 = d0 xor (d0 shl 4)
        d0 = d0 xor (d0 shl 8)
        d0 = d0 xor (d0 shl 16)
        d0 = (d0 xor (d0 shl 32)) and 0xFFFFFFFFFFFL
        var d1 = (c1Low ushr 1) xor ((c2 and 1L) shl 43) xor (d0 ushr 43)
        d1 = d1 xor (d1 shl 1)
        d1 = d1 xor (d1 shl 2)
        d1 = d1 xor (d1 shl 4)
        d1 = d1 xor (d1 shl 8)
        d1 = d1 xor (d1 shl 16)
        d1 = (d1 xor (d1 shl 32)) and 0xFFFFFFFFFFFL
        var d2 = (d1 ushr 43) xor c2High
        d2 = d2 xor (d2 shl 1)
        d2 = d2 xor (d2 shl 2)
        d2 = d2 xor (d2 shl 4)
        d2 = d2 xor (d2 shl 8)
        d2 = d2 xor (d2 shl 16)
        d2 = d2 xor (d2 shl 32)

        z[0] = t0
        val r1 = u0 xor d0 xor t2
        z[1] = r1
        val r2 = u1 xor d1 xor d0 xor t3
        z[2] = r2
        val r3 = d1 xor d2
        z[3] = r3
        val r4 = d2 xor tmp[2]
        z[4] = r4
        val r5 = tmp[3]
        z[5] = r5

        // Pack the 44-bit segments into 64-bit words
        z[0] = t0 xor (r1 shl 44)
        z[1] = (r1 ushr 20) xor (r2 shl 24)
        z[2] = (r2 ushr 40) xor (r3 shl 4) xor (r4 shl 48)
        z[3] = (r3 ushr 60) xor (r5 shl 28) xor (r4 ushr 16)
        z[4] = r5 ushr 36
        z[5] = 0L
    }

    /**
     * i counts multiples of 2^160 above the five words. i * (2^31 + 1) fits in a Long and the
     * carry into word 2 is at most 1, which is why the higher words only need increments.
     */
    @JvmStatic
    fun reduceField(arr: IntArray, i: Int) {
        if (i != 0) {
            // Add the carry times 2^31 + 1, which equals 2^160 modulo the prime
            var overflow = false
            val carry = (i.toLong() and 0xFFFFFFFFL) * 2147483649L + (arr[0].toLong() and 0xFFFFFFFFL)
            arr[0] = carry.toInt()
            val carry1 = (carry ushr 32) + (arr[1].toLong() and 0xFFFFFFFFL)
            arr[1] = carry1.toInt()
            if (carry1 ushr 32 != 0L) {
                var idx = 2
                while (true) {
                    if (idx >= 5) {
                        overflow = true
                        break
                    }
                    arr[idx] = arr[idx] + 1
                    if (arr[idx] != 0) break
                    idx++
                }
            }
            if (overflow) {
                // Wrapping past word 4 lost another 2^160, restored by adding the word 2^31 + 1
                // (-0x7FFFFFFF as Int); words 2-4 are then zero, so the result is far below the
                // prime and the final comparison is skipped.
                Nat.addWordTo(5, -0x7FFFFFFF, arr)
                return
            }
        }
        // Any value at or above the prime has an all-ones top word, since the prime's does, so
        // this cheap test gates the full comparison; adding 2^31 + 1 and losing the bit past 2^160
        // then subtracts the prime once, e.g. arr equal to the prime becomes 0.
        if (arr[4] == -1 && Nat160.gte(arr, FIELD_PRIME)) {
            Nat.addWordTo(5, -0x7FFFFFFF, arr)
        }
    }

    fun customerAddressIntent(context: Context): Intent =
        Intent(context, CustomerAddressActivity::class.java)

    fun productCategoryIntent(context: Context, categoryId: Int?): Intent =
        Intent(context, ProductCategoryActivity::class.java).apply {
            // A nullable Int boxes to Integer, so the Serializable overload of putExtra is chosen
            // and a null id is stored as a null extra.
            putExtra("category_id", categoryId)
        }

    fun guestMainIntent(context: Context): Intent =
        Intent(context, GuestMainActivity::class.java).apply {
            // NEW_TASK with CLEAR_TASK clears the target task first, so the guest home becomes its
            // only screen and Back cannot return to earlier screens.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }

    fun guestPdpIntent(productId: Int, context: Context): Intent =
        Intent(context, GuestPdpActivity::class.java).apply {
            putExtra("productId", productId)
        }

    fun guestSearchIntent(context: Context): Intent =
        Intent(context, GuestSearchActivity::class.java).apply {
            // locationId is always 0 from this entry point.
            putExtra("locationId", 0)
        }

    fun locationIntent(context: Context, model: CustomerAddressDataModel?): Intent =
        Intent(context, LocationActivity::class.java).apply {
            putExtra("addressDataModel", model)
        }

    fun searchProductIntent(context: Context, customerId: Int?, entryPoint: String?): Intent =
        Intent(context, SearchProductActivity::class.java).apply {
            // As with category_id, a nullable customerId goes through the Serializable overload
            // and may be stored as null.
            putExtra("customer_id", customerId)
            putExtra("entryPoint", entryPoint)
        }

    fun searchPlaceIntent(context: Context): Intent =
        Intent(context, SearchPlaceActivity::class.java)

    /**
     * All of x is read into locals before z is written, so z may be the same array as x; the
     * result keeps only three bits in z[2].
     */
    @JvmStatic
    fun reduceWide(x: LongArray, z: LongArray) {
        // Fold the bits above position 131 back into the low words
        val x0 = x[0]
        val x1 = x[1]
        val x2 = x[2]
        val x3 = x[3]
        val x4 = x[4]
        val x3r = x3 xor (x4 ushr 59)
        val x2r = x2 xor ((x4 ushr 3) xor (x4 ushr 1) xor x4 xor (x4 shl 5)) xor (x3r ushr 59)
        // Bits of x2r from 3 upward lie above bit 131 and are folded down by the XORs below; the
        // low three stay in z[2].
        val drop = x2r ushr 3

        z[0] = x0 xor ((x3r shl 61) xor (x3r shl 63)) xor drop xor (drop shl 2) xor (drop shl 3) xor (drop shl 8)
        z[1] = (drop ushr 56) xor (x1 xor ((x4 shl 61) xor (x4 shl 63)) xor ((x3r ushr 3) xor (x3r ushr 1) xor x3r xor (x3r shl 5)))
        z[2] = 7L and x2r
    }

    /**
     * XOR is addition of binary polynomials, so five words are added with no carries; z may be x
     * or y.
     */
    @JvmStatic
    fun addLimbs(x: LongArray, y: LongArray, z: LongArray) {
        z[0] = x[0] xor y[0]
        z[1] = x[1] xor y[1]
        z[2] = x[2] xor y[2]
        z[3] = x[3] xor y[3]
        z[4] = x[4] xor y[4]
    }

    @JvmStatic
    fun tileModeName(i: Int): String = when (i) {
        0 -> "Clamp"
        1 -> "Repeated"
        2 -> "Mirror"
        3 -> "Decal"
        else -> "Unknown"
    }

    /**
     * Multiplies bits 0-44 of x by a y of up to 44 bits without carries, storing the low 44 bits
     * in z[zOff] and the rest in z[zOff + 1].
     */
    @JvmStatic
    fun clmulStep(x: Long, y: Long, z: LongArray, zOff: Int) {
        // Multiples of y by every 3-bit polynomial
        val table = LongArray(8)
        table[1] = y
        val y2 = y shl 1
        table[2] = y2
        table[3] = y xor y2
        table[4] = y2 shl 1
        table[5] = y xor table[4]
        table[6] = table[3] shl 1
        table[7] = y xor table[6]

        // Only bits 0-8 are read from idx, so truncating x to Int loses nothing needed.
        val idx = x.toInt()
        // Bits 0-8 of x
        var lo = table[idx and 7] xor (table[(idx ushr 3) and 7] shl 3) xor (table[(idx ushr 6) and 7] shl 6)
        var hi = 0L

        // Remaining bits of x, twelve at a time from the top
        var shift = 33
        do {
            val group = (x ushr shift).toInt()
            val q0 = table[group and 7] xor (table[(group ushr 3) and 7] shl 3)
            val q1 = q0 xor (table[(group ushr 6) and 7] shl 6)
            val q2 = q1 xor (table[(group ushr 9) and 7] shl 9)
            lo = lo xor (q2 shl shift)
            hi = hi xor (q2 ushr -shift)
            shift -= 12
        } while (shift > 0)

        z[zOff] = lo and 0xFFFFFFFFFFFL
        z[zOff + 1] = (lo ushr 44) xor (hi shl 20)
    }

    /**
     * Each high word h is added as h + h * 2^31 at its low position, carries chained through the
     * Long; the last carry goes to reduceField as the count of 2^160 multiples.
     */
    @JvmStatic
    fun addReduce(src: IntArray, dst: IntArray) {
        // Fold the upper five words into the lower five, since 2^160 = 2^31 + 1 modulo the prime
        val h0 = src[5].toLong() and 0xFFFFFFFFL
        val h1 = src[6].toLong() and 0xFFFFFFFFL
        val h2 = src[7].toLong() and 0xFFFFFFFFL
        val h3 = src[8].toLong() and 0xFFFFFFFFL
        val h4 = src[9].toLong() and 0xFFFFFFFFL
        var carry = (src[0].toLong() and 0xFFFFFFFFL) + h0 + (h0 shl 31)
        dst[0] = carry.toInt()
        carry = (src[1].toLong() and 0xFFFFFFFFL) + h1 + (h1 shl 31) + (carry ushr 32)
        dst[1] = carry.toInt()
        carry = (src[2].toLong() and 0xFFFFFFFFL) + h2 + (h2 shl 31) + (carry ushr 32)
        dst[2] = carry.toInt()
        carry = (src[3].toLong() and 0xFFFFFFFFL) + h3 + (h3 shl 31) + (carry ushr 32)
        dst[3] = carry.toInt()
        carry = (src[4].toLong() and 0xFFFFFFFFL) + h4 + (h4 shl 31) + (carry ushr 32)
        dst[4] = carry.toInt()
        reduceField(dst, (carry ushr 32).toInt())
    }

    override fun a() {
    }

    override fun b(context: Context?) {
    }

    override fun c(view: View?) {
    }

    override fun e(sdkCore: FeatureSdkCore, context: Context?) {
    }

    fun interpolate(
        first: Float,
        second: Float,
        start: Any?,
        end: Any?,
        third: Float,
        fourth: Float,
        fifth: Float,
    ): Any? {
        throw NullPointerException()
    }

}
