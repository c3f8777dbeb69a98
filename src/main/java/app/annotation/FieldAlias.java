/*
 * Runtime-retained, documented annotation for fields and methods, carrying one alias name plus
 * optional alternate names that default to empty.
 */
package app.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface FieldAlias {
    String value();
    String[] alternate() default {};
}
