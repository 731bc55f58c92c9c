package unnamed;

/**
 * The source SizeReader measures; its callers read nothing from it.
 */
public class SourceSpec {
}
