/*
 * Null-safe equality: two nulls are equal, and a null never equals a non-null value.
 */
package unnamed;

public final class ObjectUtils {
    public static boolean isEqual(Object obj1, Object obj2) {
        return (obj1 == obj2) || ((obj1 != null) && obj1.equals(obj2));
    }
}
