/*
 * Marker annotation for types, kept in class files but not readable through reflection at runtime.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
/**
 *
 * 类注解
 */
public @interface ClassRetainedMarker {
}
