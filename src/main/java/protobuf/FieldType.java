/*
 * ENUM and MESSAGE have null defaults, BYTE_STRING shares c_2.X, and each numeric entry holds zero
 * boxed in its own wrapper type.
 */
package protobuf;

import protobuf.c_2;

/** Value types, each with its default value. */
public enum FieldType {
    INT(0),
    LONG(0L),
    FLOAT(0F),
    DOUBLE(0D),
    BOOLEAN(false),
    STRING(""),
    BYTE_STRING(c_2.X),
    ENUM(null),
    MESSAGE(null);

    public final Object defaultValue;

    FieldType(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
