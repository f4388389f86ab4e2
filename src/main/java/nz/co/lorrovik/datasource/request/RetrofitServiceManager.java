package nz.co.lorrovik.datasource.request;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import nz.co.lorrovik.datasource.json.PersonFitForPlayStatus;
import nz.co.lorrovik.datasource.json.Tournament;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Class that handles all http calls
 */
public class RetrofitServiceManager {

    /**
     * Level NONE logs nothing; raise the level to see request and response traffic.
     */
    static HttpLoggingInterceptor createLoggingInterceptor() {
        return new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE);
    }

    /**
     * Shared builder used by createService. The interceptor rebuilds the request with the same
     * URL, method and body, so it passes requests through unchanged.
     */
    private static final OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
            .addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();

                    HttpUrl url = request.url().newBuilder()
                            .build();

                    request = request.newBuilder().url(url).build();
                    Response response = chain.proceed(request.newBuilder()
                                    .method(request.method(), request.body())
                                    .build()
                    );

                    return response;
                }
            })
            .addInterceptor(createLoggingInterceptor());

    /**
     * Scalars is added before Gson, so String bodies and replies are sent or read as raw text and
     * every other type goes through Gson. The system property "nz.co.lorrovik.host" points the app
     * at another server (read once, when this class loads). Callbacks of enqueued calls run on the
     * main thread, as Retrofit does on a device, also where it does not detect Android.
     */
    private static final Retrofit.Builder builder = new Retrofit.Builder()
            .baseUrl(System.getProperty("nz.co.lorrovik.host", "https://api.sportsapp.example/v1/"))
            .callbackExecutor(new Handler(Looper.getMainLooper())::post)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(GsonClient.gson()));

    private static <S> S createService(Class<S> serviceClass) {
        // Builds a new OkHttpClient each time it is called.
        return builder.client(httpClient.build()).build().create(serviceClass);
    }

    /**
     * Created once when the class loads; every caller shares this instance.
     */
    private static final CSxV1RetrofitService CSX_V1_RETROFIT_SERVICE = createService(CSxV1RetrofitService.class);

    public static CSxV1RetrofitService getService() {
        return CSX_V1_RETROFIT_SERVICE;
    }

    /**
     * JSON body for the password grant. Field names such as grant_type are serialised as written,
     * so renaming them changes the request.
     */
    public static class Auth {
        final String grant_type;
        final String userId;
        final String password;

        public Auth(String username, String password) {
            this.grant_type = "password";
            this.userId = username;
            this.password = password;
        }
    }

    /**
     * JSON body for the token-refresh grant sent to the same oauth endpoint.
     */
    public static class Refresh {
        final String grant_type;
        final String refresh_token;

        public Refresh(String refresh_token) {
            this.grant_type = "refresh_token";
            this.refresh_token = refresh_token;
        }
    }

    public static class SyncResponse {
        public String error;
        public Integer id;
        public PersonFitForPlayStatus fitForPlayStatus;
    }

    public static class TournamentInfoContainer {
        public Tournament[] tournament;
    }

}
