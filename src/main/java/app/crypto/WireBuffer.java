/*
 * Bundles several unrelated roles behind one kind tag, with data and position reinterpreted per
 * kind. Kind 0 reads big-endian, length-prefixed fields from a byte array and advances position as
 * it goes. Kind 1 stores a SecureRandom and a size. Kind 2 wraps a DigestEngine whose position is
 * both the counter width and the output length of a counter-prefixed hash. Kind 3 holds a
 * formatted error message and a normalized error code. The instance methods cast data to the type
 * their kind expects, so calling a reader on a digest instance fails with ClassCastException; two
 * static helpers turn EC parameter specs or curve names into parameter objects.
 */
package app.crypto;

import com.solretix.dependencies.internal.bouncycastle.asn1.ASN1ObjectIdentifier;
import com.solretix.dependencies.internal.bouncycastle.jcajce.provider.asymmetric.util.EC5Util;
import com.solretix.dependencies.internal.bouncycastle.jcajce.provider.asymmetric.util.ECUtil;

import util.UiStateFormatter;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.security.spec.ECParameterSpec;

public class WireBuffer {
    /**
     * Selects the role: 0 byte reader, 1 random source, 2 digest, 3 error message; toString and
     * the casts in every method depend on it.
     */
    public final int kind;

    /**
     * Holds a byte[] for kind 0, a SecureRandom for kind 1, a DigestEngine for kind 2 and the
     * message String for kind 3.
     */
    public Object data;

    /**
     * Read offset for kind 0, a byte size for kinds 1 and 2, and the normalized error code for
     * kind 3.
     */
    public int position;

    /**
     * Reading starts at offset 0; the array reference is kept, so later changes the caller makes
     * to it show up in reads.
     */
    public WireBuffer(byte[] data) {
        this.kind = 0;

        this.position = 0;

        this.data = data;
    }

    public WireBuffer(int size, SecureRandom random) {
        this.kind = 1;
        this.data = random;
        this.position = size;
    }

    /**
     * position is both the width of the counter block and the number of output bytes that
     * kdfDigest produces.
     */
    public WireBuffer(int size, DigestEngine digest) {
        this.kind = 2;
        if (digest == null)
            throw new NullPointerException("digest == null");
        this.data = digest;
        this.position = size;
    }

    /**
     * Appends a message chosen by errorCode to the builder made from prefix and stores a
     * normalized code in position. The branch order matters: codes of 500 and above are caught
     * before the 409 and 400-and-above tests, so 503 maps to -112, 409 to -115 and 404 to -116.
     */
    public WireBuffer(String prefix, int errorCode) {
        this.kind = 3;
        // These defaults are replaced below, since every branch sets position and data is assigned
        // after the chain.
        this.position = -113;
        this.data = "";
        StringBuilder stringBuilder = UiStateFormatter.newBuilder(prefix);
        String str;
        if (errorCode == -113) {
            this.position = -113;
            str = " Branch API Error: poor network connectivity. Please try again later.";
        } else if (errorCode == -114) {
            this.position = -114;
            str = " Branch API Error: Please enter your branch_key in your project's manifest file first.";
        } else if (errorCode == -104) {
            this.position = -104;
            str = " Did you forget to call init? Make sure you init the session before making Branch calls.";
        } else if (errorCode == -101) {
            this.position = -101;
            str = " Unable to initialize Branch. Check network connectivity or that your branch key is valid.";
        } else if (errorCode == -102) {
            this.position = -102;
            str = " Please add 'android.permission.INTERNET' in your applications manifest file.";
        } else if (errorCode == -105) {
            this.position = -105;
            str = " Unable to create a URL with that alias. If you want to reuse the alias, make sure to submit the same properties for all arguments and that the user is the same owner.";
        } else if (errorCode == -108) {
            this.position = -108;
            str = "BranchApp class can be used only with API level 14 or above. Please make sure your minimum API level supported is 14. If you wish to use API level below 14 consider calling getInstance(Context) instead.";
        } else if (errorCode == -109) {
            this.position = -109;
            str = "Branch instance is not created. Make  sure your Application class is an instance of BranchLikedApp.";
        } else if (errorCode == -110) {
            this.position = -110;
            str = " Unable create share options. Couldn't find applications on device to share the link.";
        } else if (errorCode == -111) {
            this.position = -111;
            str = " Request to Branch server timed out. Please check your internet connectivity";
        } else if (errorCode == -117) {
            this.position = -117;
            str = " Tracking is disabled. Requested operation cannot be completed when tracking is disabled";
        } else if (errorCode == -118) {
            this.position = -118;
            str = " Session initialization already happened. To force a new session, set intent extra, \"branch_force_new_session\", to true.";
        } else if (errorCode >= 500 || errorCode == -112) {
            this.position = -112;
            str = " Unable to reach the Branch servers, please try again shortly.";
        } else if (errorCode == 409 || errorCode == -115) {
            this.position = -115;
            str = " A resource with this identifier already exists.";
        } else if (errorCode >= 400 || errorCode == -116) {
            this.position = -116;
            str = " The request was invalid.";
        } else if (errorCode == -119) {
            this.position = -119;
            str = "Intra-app linking (i.e. session reinitialization) requires an intent flag, \"branch_force_new_session\".";
        } else if (errorCode == -120) {
            this.position = -120;
            str = " Task exceeded timeout.";
        } else {
            this.position = -113;
            str = " Check network connectivity and that you properly initialized.";
        }
        this.data = stringBuilder.append(str).toString();
    }

    /**
     * For a NamedCurveSpec, when ECUtil.b gives null for the curve name, the name itself is parsed
     * as an OID string. A null spec yields CurveOids.DEFAULT_OID. Any other spec becomes explicit
     * domain parameters built from its curve, generator, order, cofactor and seed.
     */
    public static EcParamsHolder fromSpec(ECParameterSpec spec) {
        EcParamsHolder params;
        if (spec instanceof NamedCurveSpec) {
            NamedCurveSpec namedCurveSpec = (NamedCurveSpec) spec;
            ASN1ObjectIdentifier oid = ECUtil.b(namedCurveSpec.curveName);
            if (oid == null)
                oid = new ASN1ObjectIdentifier(namedCurveSpec.curveName);
            params = new EcParamsHolder(oid);
        } else if (spec == null) {
            params = new EcParamsHolder(CurveOids.DEFAULT_OID);
        } else {
            EcCurve curve = EC5Util.c(spec.getCurve());
            EcDomainParameters domainParameters = new EcDomainParameters(curve, EC5Util.k(curve, spec.getGenerator()), spec.getOrder(), BigInteger.valueOf(spec.getCofactor()), spec.getCurve().getSeed());
            params = new EcParamsHolder(domainParameters);
        }
        return params;
    }

    /**
     * Feeds the digest the counter n as position big-endian bytes, then k, then data, and
     * finalizes into position bytes. An extendable-output engine is asked for exactly hash.length
     * bytes; others finish with doFinal at offset 0. For position 32 and n 3, the counter block is
     * 31 zero bytes followed by 0x03.
     */
    public final byte[] kdfDigest(int n, byte[] k, byte[] data) {
        long numLeft = n;
        byte[] num = new byte[this.position];
        // counter written big-endian into the first position bytes
        for (int i = position; --i >= 0; numLeft >>>= 8)
            num[i] = (byte) (int) numLeft;
        ((DigestEngine) this.data).update(0, num.length, num);
        ((DigestEngine) this.data).update(0, k.length, k);
        ((DigestEngine) this.data).update(0, data.length, data);
        byte[] hash = new byte[this.position];
        DigestEngine digest = (DigestEngine) this.data;
        if (digest instanceof ExtendableDigestEngine) {
            ((ExtendableDigestEngine) digest).outputFinal(hash.length, hash);
        } else {
            digest.doFinal(0, hash);
        }
        return hash;
    }

    @Override
    public final String toString() {
        // Only error-message instances return their text; every other kind uses Object's default
        // toString.
        switch (kind) {
            default:
                return super.toString();
            case 3:
                return (String) data;
        }
    }

    /**
     * Checks that buffer begins with the bytes of magic and starts reading right after them, so
     * position becomes magic.length. A buffer shorter than magic throws
     * ArrayIndexOutOfBoundsException instead of the magic-number error.
     */
    public WireBuffer(byte[] magic, byte[] buffer) {
        this.kind = 0;

        this.position = 0;

        this.data = buffer;

        for (int i = 0; i != magic.length; i++) {

            if (magic[i] != buffer[i])

                throw new IllegalArgumentException("magic-number incorrect");

        }

        this.position += magic.length;
    }

    /**
     * A name whose first character is 0 to 2 is treated as a dotted OID. Otherwise everything up
     * to and including the first space is dropped when that space is not at index 0, so "abc def"
     * becomes "def". If the OID constructor rejects the string, the text is passed to ECUtil.j
     * instead. An empty string throws from charAt, which is not caught.
     */
    public static EcDomainParameters parseCurve(String curve) {
        try {
            if (curve.charAt(0) >= '0' && curve.charAt(0) <= '2') {
                return ECUtil.i(new ASN1ObjectIdentifier(curve));
            } else {
                if (curve.indexOf(' ') > 0) {
                    curve = curve.substring(curve.indexOf(' ') + 1);
                }

                return ECUtil.j(curve);
            }
        } catch (IllegalArgumentException ex) {
            return ECUtil.j(curve);
        }
    }

    /**
     * Reads four bytes big-endian at position and advances by 4. The first byte is not masked, so
     * its sign carries into the result: bytes FF 00 00 01 give -16777215.
     */
    public final int readU32() {
        int end = (this.position + 4);
        if (end > ((byte[]) this.data).length)
            throw new IllegalArgumentException("4 bytes for U32 exceeds buffer.");
        byte[] buffer = (byte[]) this.data;
        int offset = this.position;
        int first = buffer[offset++];
        int second = buffer[offset++];
        int third = buffer[offset++];
        int fourth = buffer[offset++];
        this.position = offset;
        return first << 24 | (second & 0xFF) << 16 | (third & 0xFF) << 8 | (fourth & 0xFF);
    }

    /**
     * Reads a U32 length, then that many bytes, and moves position past them. A zero length
     * returns an empty array without the bounds check.
     */
    public final byte[] readPrefixedBytes() {
        int length = readU32();
        if (length == 0)
            return new byte[0];
        int end = this.position + length;
        byte[] buffer = (byte[]) this.data;
        if (end > buffer.length)
            throw new IllegalArgumentException("not enough data for string");
        int start = this.position;
        this.position = end;
        return ByteArrays.copyRange(start, end, buffer);
    }

    /**
     * Requires key to be exactly position bytes long and the address to be 32 bytes, then hashes
     * them with counter 3.
     */
    public final byte[] hashKeyAddress(byte[] key, byte[] addr) {
        if (key.length != this.position)
            throw new IllegalArgumentException("wrong key length");
        if (addr.length != 32)
            throw new IllegalArgumentException("wrong address length");
        return kdfDigest(3, key, addr);
    }

    /**
     * Reads a U32 length and then that many bytes as an unsigned big-endian magnitude, so the
     * bytes 80 00 give 32768 rather than a negative value.
     */
    public final BigInteger readBigInteger() {
        int length = readU32();
        if (this.position + length > ((byte[]) this.data).length)
            throw new IllegalArgumentException("not enough data for big num");
        byte[] magnitude = new byte[length];
        System.arraycopy((byte[]) this.data, this.position, magnitude, 0, length);
        this.position += length;
        return new BigInteger(1, magnitude);
    }
}
