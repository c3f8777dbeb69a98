/*
 * Runtime-retained annotation for types and fields, holding a Class value plus a nullSafe flag
 * that is true by default.
 */
package app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
public @interface ClassRef {
    Class<?> value();
    boolean nullSafe() default true;
}
