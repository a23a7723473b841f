/*
 * Callback that passes a JSON string from a producer to its listener.
 */
package com.fenridor.croplifespan.Utils;

public interface PassData {
    void passJson(String json);
}
