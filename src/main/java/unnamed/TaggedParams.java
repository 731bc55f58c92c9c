/*
 * Holds a string key with a parameter map. Only the key has an accessor; params is read directly.
 */
package unnamed;

import java.util.Map;

public class TaggedParams {
    public final String key;
    public final Map<String, String> params;

    public TaggedParams(String str, Map<String, String> map) {
        this.key = str;
        this.params = map;
    }

    public String getKey() {
        return this.key;
    }
}
