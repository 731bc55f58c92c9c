package unnamed;

/**
 * The owner an ItemTypeToken is made for; the token reads nothing from it.
 */
public class JsonConverter {
}
