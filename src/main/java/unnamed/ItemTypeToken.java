/*
 * Gson TypeToken subclass that keeps a reference to its JsonConverter and adds no type logic of
 * its own.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

public class ItemTypeToken extends TypeToken {
    public final JsonConverter task;

    public ItemTypeToken(JsonConverter owner) {
        this.task = owner;
    }
}
