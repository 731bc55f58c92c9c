package unnamed;

/**
 * The source a Mapper maps from; its callers read nothing from it.
 */
public class DataSource<T> {
}
