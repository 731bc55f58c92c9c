/*
 * getName never returns a value: throw null raises a NullPointerException on every call.
 */
package unnamed;

public class NameSource {
   public String getName() {
      throw null;
   }
}
