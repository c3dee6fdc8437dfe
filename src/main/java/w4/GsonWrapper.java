/*
 * Parses JSON into a requested class through one Gson instance.
 */
package w4;

import com.google.gson.Gson;

/** The app's one Gson. */
public class GsonWrapper {
    private final Gson gson = new Gson();

    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
