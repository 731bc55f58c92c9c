/*
 * Holds one mutable Gson JsonObject, created empty with each instance.
 */
package unnamed;

import com.google.gson.JsonObject;

public class JsonPayload {
    public JsonObject json = new JsonObject();
}
