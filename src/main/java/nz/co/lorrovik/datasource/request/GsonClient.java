package nz.co.lorrovik.datasource.request;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The one Gson set-up shared by Retrofit, the caches and the stored preferences. Dates are written
 * as local ISO date-times; enums go by their @SerializedName values.
 */
public class GsonClient {

    /**
     * Built once and shared, and a Gson instance can be used from several threads. The pattern has
     * no zone, so dates use the device's default time zone.
     */
    private static final Gson GSON = new GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            .create();

    public static Gson gson() {
        return GSON;
    }
}
