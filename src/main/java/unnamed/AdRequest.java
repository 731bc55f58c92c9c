/*
 * Holds the code id of one requested ad, fixed when the object is built.
 */
package unnamed;

/**
 * One ad that a template asks for, by its code id.
 */
public class AdRequest {
    public final String codeId;

    public AdRequest(String codeId) {
        this.codeId = codeId;
    }
}
