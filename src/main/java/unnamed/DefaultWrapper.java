/*
 * Concrete subclass that inherits all of BaseWrapper's behaviour unchanged.
 */
package unnamed;

public class DefaultWrapper extends BaseWrapper {
}
