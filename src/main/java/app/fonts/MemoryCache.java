/*
 * Sets up an access-ordered, synchronized bitmap map and a byte limit of a quarter of the maximum
 * heap, which is logged in megabytes.
 */
package app.fonts;

import android.graphics.Bitmap;
import android.util.Log;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class MemoryCache {
    private Map<String, Bitmap> cache = Collections.synchronizedMap(new LinkedHashMap<>(10, 1.5f, true));
    private long currentSize = 0;
    private long maxSize = 1000000;

    public MemoryCache() {
        // For example, a 256 MB heap gives a limit of 67108864 bytes, logged as 64.0MB.
        setMaxSize(Runtime.getRuntime().maxMemory() / 4);
    }

    public void setMaxSize(long limit) {
        this.maxSize = limit;
        Log.i("MemoryCache", "MemoryCache will use up to " + (((double) this.maxSize) / 1024.0d) / 1024.0d + "MB");
    }
}
