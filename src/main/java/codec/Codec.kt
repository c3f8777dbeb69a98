/*
 * Named converter contract: encode, decode and transform each map a CodecInput to Any.
 */
package codec

public interface Codec {
    public fun encode(input: CodecInput): Any

    public fun decode(input: CodecInput): Any

    public val name: String

    public fun transform(input: CodecInput): Any
}
