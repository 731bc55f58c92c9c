package unnamed;

/**
 * The request ParamBuilder.createRequest builds for a url; its callers read nothing from it.
 */
public class Request2 {
}
