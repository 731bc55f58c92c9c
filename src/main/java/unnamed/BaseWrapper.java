package unnamed;

/**
 * The base DefaultWrapper extends; its subclasses call nothing on it.
 */
public class BaseWrapper {
}
