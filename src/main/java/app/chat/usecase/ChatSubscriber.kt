/*
 * Covers several roles in one class, whose three untyped fields change meaning with the
 * constructor used: an rx Observer that forwards events to stored actions, an ECVKO key agreement,
 * a cipher-suite list paired with the platform default trust manager, and a chain of Compose State
 * snapshots. Every method casts the fields back to the types its matching constructor stored, so a
 * method only works on an instance built by that constructor, and otherwise its casts throw. The
 * companion adds two stateless helpers: a key fingerprint formatter and an array comparison whose
 * loop length depends only on the first array.
 */
package app.chat.usecase

import app.cache.ChatService2 as ChatService
import j10.CipherSuite
import j10.CipherSuiteList
import java.math.BigInteger
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.EnumSet
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import org.bouncycastle.crypto.Digest
import org.bouncycastle.crypto.digests.SHAKEDigest
import org.bouncycastle.crypto.params.AsymmetricKeyParameter
import org.bouncycastle.crypto.params.ECPrivateKeyParameters
import org.bouncycastle.crypto.params.ECPublicKeyParameters
import org.bouncycastle.crypto.params.Ed25519PublicKeyParameters
import org.bouncycastle.crypto.params.Ed448PublicKeyParameters
import org.bouncycastle.crypto.params.X25519PublicKeyParameters
import org.bouncycastle.crypto.params.X448PublicKeyParameters
import org.bouncycastle.math.ec.ECAlgorithms
import org.bouncycastle.util.BigIntegers
import org.bouncycastle.util.Strings
import org.bouncycastle.util.encoders.Hex
import kotlinx.coroutines.CoroutineDispatcher
import session.UserSession
import rx.Observer
import rx.functions.Action0
import app.functional.Action1
import androidx.compose.runtime.State as j3

class ChatSubscriber : Observer<Any?> {
    /**
     * Holds the onNext action, the default X509TrustManager, the watched State or the Digest,
     * depending on the constructor.
     */
    var dispatcher: Any? = null
    /**
     * Holds the onError action, the cipher-suite list, the next chain link or the EC private key;
     * the Digest constructor leaves it null.
     */
    var chatRepository: Any? = null
    /**
     * Holds the onCompleted action, the cipher EnumSet, the State's snapshot value or the
     * BigInteger multiplier for calculateSharedSecret.
     */
    var userSession: Any? = null

    /**
     * Stores values as given with no checks; for the observer role pass the onNext, onError and
     * onCompleted actions in that order, and for calculateSharedSecret pass the Digest, the
     * ECPrivateKeyParameters and a BigInteger.
     */
    constructor(first: Any?, second: Any?, third: Any?) {
        this.dispatcher = first
        this.chatRepository = second
        this.userSession = third
    }

    constructor(dispatcher: CoroutineDispatcher, chatRepository: ChatService, userSession: UserSession) {
        this.dispatcher = dispatcher
        this.chatRepository = chatRepository
        this.userSession = userSession
    }

    constructor(ciphers: EnumSet<CipherSuite>) {
        // Must be assigned before getCipherSuiteNames runs below, because that method reads the
        // set from this field.
        userSession = ciphers

        try {
            val tmx = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // A null KeyStore makes the factory fall back to the platform's default trust store.
            tmx.init(null as KeyStore?)
            var trustManagers =
                tmx.trustManagers
            // The platform default must be exactly one X509TrustManager.
            check(
                !(trustManagers.size != 1 || trustManagers[0] !is X509TrustManager)
            ) { "Unexpected default trust managers:" + Arrays.toString(trustManagers) }

            dispatcher = trustManagers[0]
            chatRepository = CipherSuiteList(getCipherSuiteNames())
        } catch (e: KeyStoreException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: KeyManagementException) {
            e.printStackTrace()
        }
    }

    /**
     * Snapshots the State's current value so that isChainValid can later detect a change by
     * identity; next is the rest of the chain, or null at its end.
     */
    constructor(resolveResult: j3<*>, next: ChatSubscriber?) {
        this.dispatcher = resolveResult
        this.chatRepository = next
        this.userSession = resolveResult.value
    }

    constructor(digest: Digest) {
        this.dispatcher = digest
    }

    /**
     * Events are routed by field: onNext goes to dispatcher, onError to chatRepository and
     * onCompleted to userSession, and a field of any other type fails the cast.
     */
    override fun onCompleted() {
        (userSession as Action0).call()
    }

    override fun onError(e: Throwable) {
        (chatRepository as Action1<Throwable>).call(e)
    }

    override fun onNext(t: Any?) {
        (dispatcher as Action1<Any?>).call(t)
    }

    /** ECVKO agreement: scales the peer's point and digests its coordinates in little-endian order. */
    fun calculateSharedSecret(issuerKey: AsymmetricKeyParameter): ByteArray {
        // Needs dispatcher as a Digest, chatRepository as the private key and userSession as a
        // BigInteger; any other layout fails these casts.
        val publicKey = issuerKey as ECPublicKeyParameters
        val privateKey = chatRepository as ECPrivateKeyParameters
        val domain = privateKey.parameters
        // Both keys must carry equal domain parameters, otherwise the method skips this block and
        // throws.
        if (domain == publicKey.parameters) {
            // The scalar is cofactor times the stored multiplier times the private d, reduced mod
            // n; e.g. h=1, multiplier 3, d=5, n=7 gives 15 mod 7 = 1.
            val secret =
                domain.h.multiply(userSession as BigInteger)
                    .multiply(privateKey.d)
                    .mod(domain.n)
            // cleanPoint re-creates the peer point on this domain's curve, so a point belonging to
            // a different curve is rejected here.
            val decoded = ECAlgorithms.cleanPoint(
                domain.curve,
                publicKey.q
            )
            check(!decoded.isInfinity) { "Infinity is not a valid public key for ECDHC" }

            // Normalizing puts the point in affine form so that its x and y coordinates can be
            // read below.
            val scaledPoint = decoded.multiply(secret).normalize()

            check(!scaledPoint.isInfinity) { "Infinity is not a valid agreement value for ECVKO" }

            val x = scaledPoint.affineXCoord.toBigInteger()

            check(scaledPoint.isNormalized) { "point not in normal form" }

            val y = scaledPoint.affineYCoord.toBigInteger()

            // toByteArray adds a sign byte, so a 256-bit x gives 32 or 33 bytes and picks 32,
            // while a 512-bit x gives more than 33 and picks 64.
            val keySize = if (x.toByteArray().size > 33) 64 else 32
            val digestSource = ByteArray(keySize * 2)

            val xBytes: ByteArray = BigIntegers.asUnsignedByteArray(keySize, x)
            val yBytes: ByteArray = BigIntegers.asUnsignedByteArray(keySize, y)

            // Reverses each big-endian coordinate into little-endian order, x in the first half
            // and y in the second; e.g. with keySize 32, xBytes[31] lands at digestSource[0].
            for (i in 0 until keySize) {
                digestSource[i] = xBytes[keySize - i - 1]
            }

            for (i in 0 until keySize) {
                digestSource[i + keySize] = yBytes[keySize - i - 1]
            }

            // The result length is the digest's output size, and doFinal resets the digest so the
            // same instance can serve the next call.
            val digest = dispatcher as Digest
            digest.update(digestSource, 0, digestSource.size)
            val out = ByteArray(digest.digestSize)
            digest.doFinal(out, 0)

            return out
        }

        throw IllegalStateException("ECVKO public key has wrong domain parameters")
    }

    fun getCipherSuiteNames(): Array<String> {
        // Needs userSession to hold an EnumSet of CipherSuite; names follow EnumSet iteration,
        // which is enum declaration order, and an empty set yields an empty array.
        val ciphers = userSession as EnumSet<*>
        val names = arrayOfNulls<String>(ciphers.size)
        val iterator = ciphers.iterator()
        var i = 0
        while (iterator.hasNext()) {
            names[i] = (iterator.next() as CipherSuite).toString()
            i++
        }
        return names as Array<String>
    }

    /** True when this state, or a later one in the chain, no longer holds its initial value. */
    fun isChainValid(): Boolean {
        // Compares by identity, so an equal but newly created value counts as changed; an
        // unchanged link defers to the next one and an unchanged last link gives false, e.g. chain
        // A→B with only B changed returns true.
        if ((this.dispatcher as j3<*>).value === this.userSession) {
            val next = this.chatRepository as ChatSubscriber?
            return next != null && next.isChainValid()
        }
        return true
    }

    companion object {
        /** Describes a key: its two labels, a 20-byte fingerprint of its encoding, and its public data. */
        @JvmStatic
        fun computeFingerprint(cls: String, enc: String, key: AsymmetricKeyParameter): String {
            val result = StringBuilder()
            val newl: String = Strings.lineSeparator()

            // Only X448, Ed448, X25519 and Ed25519 public keys are handled; any other key type
            // fails the cast in the last branch.
            var encoded: ByteArray?

            if (key is X448PublicKeyParameters) {
                encoded = key.encoded
            } else if (key is Ed448PublicKeyParameters) {
                encoded = key.encoded
            } else if (key is X25519PublicKeyParameters) {
                encoded = key.encoded
            } else {
                encoded = (key as Ed25519PublicKeyParameters).encoded
            }

            // The header reads enc, a space, cls and an opening bracket, e.g. labels "a" and "b"
            // give "b a [".
            result.append(enc).append(" ").append(cls).append(" [")

            // SHAKE256 is squeezed to just 20 bytes, giving 20 colon-separated hex pairs of 59
            // characters in all.
            val hash = SHAKEDigest(256)
            hash.update(encoded!!, 0, encoded.size)
            val out = ByteArray(20)
            hash.doFinal(out, 0, 20)

            val hex = StringBuilder()

            for (i in out.indices) {
                if (i > 0) {
                    hex.append(":")
                }

                // Writes the high nibble, then the low nibble, in lowercase; e.g. byte 0xAB (-85
                // as Int) gives (ushr 4) and 0xf = 10 -> 'a', then 11 -> 'b'.
                hex.append(Character.forDigit((out[i].toInt() ushr 4) and 0xf, 16))
                hex.append(Character.forDigit(out[i].toInt() and 0xf, 16))
            }

            // The full encoding follows as hex on an indented second line, and both lines end with
            // the platform line separator.
            result
                .append(hex.toString())
                .append("]")
                .append(newl)
                .append("    public data: ")
                .append(Strings.fromByteArray(Hex.encode(encoded, 0, encoded.size)))
                .append(newl)

            return result.toString()
        }

        /** Compare arrays in length dependent constant time. */
        @JvmStatic
        fun constantTimeEquals(a: ByteArray?, b: ByteArray?): Boolean {
            // A null in either array throws from the !! checks, with b checked first; a shorter b
            // returns false after a full pass over a.
            if (b!!.size < a!!.size) {
                // Compare a with itself so the work does not depend on the mismatch.
                return !constantTimeEquals(a, a)
            }

            // Seeding d with the length XOR makes a longer b fail, since the loop covers only a's
            // length; e.g. a=[1,2], b=[1,3] leaves d = 2 xor 3 = 1, so the result is false.
            var d = a.size xor b.size
            for (i in a.indices) {
                // OR-ing every byte difference avoids any early exit, so the loop always runs
                // a.size times.
                d = d or (a[i].toInt() xor b[i].toInt()).toByte().toInt()
            }
            return d == 0
        }
    }
}
