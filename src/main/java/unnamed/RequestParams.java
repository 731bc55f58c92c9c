package unnamed;

/**
 * The request parameters a Mapper is given; its callers read nothing from them.
 */
public class RequestParams {
}
