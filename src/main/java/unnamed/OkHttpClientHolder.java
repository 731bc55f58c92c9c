/*
 * Keeps one holder per process whose SparseArray caches OkHttpClient instances by integer key. Key
 * 0 is the base client, with a 3 MB cache in the app cache directory and a 10-second connect
 * timeout. Other keys are derived from it through newBuilder; key 3 also gets longer timeouts. An
 * optional BuilderConfigurer can adjust any builder before it is built. getClient builds key 0 the
 * first time it is needed.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseArray;

import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * 全局共享的 OkHttpClient 实例, 按 key 缓存.
 * @see #getInstance()
 * @see #getClient()
 */
public class OkHttpClientHolder {

    public OkHttpClientHolder() {}

    /**
     * The nested class is loaded on the first getInstance call, and class initialization creates
     * INSTANCE once.
     */
    private static class SingletonHolder {
        public static final OkHttpClientHolder INSTANCE = new OkHttpClientHolder();

        public static OkHttpClientHolder get() {
            return INSTANCE;
        }
    }

    public static OkHttpClientHolder getInstance() {
        return SingletonHolder.get();
    }

    public SparseArray<OkHttpClient> clients = new SparseArray<>(4);

    /**
     *
     * @return 一个{@link OkHttpClient}单例对象. 建议使用该方法获取client实例.
     */
    @NonNull
    public synchronized OkHttpClient getClient() {
        if (null == clients.get(0))
            initClient(0, null);
        return clients.get(0);
    }


    /**
     * For any key but 0 this goes through getClient, which builds key 0 first if needed; an
     * existing entry for the key is replaced.
     */
    public final void initClient(int key, @Nullable BuilderConfigurer configurer) {
        // Cache 默认开启.

        OkHttpClient.Builder builder;
        switch (key) {
        case 0:
            builder = new OkHttpClient
                    .Builder()
                    // 默认的缓存路径
                    .cache(new Cache(AppContext.getContext().getCacheDir(), 3 * 1024 * 1024))
                    .connectTimeout(10L, TimeUnit.SECONDS);
            break;
        case 3:
            // Key 3 keeps the base cache and overrides the timeouts: 100 s to connect, 5 min to
            // read and 5 min to write.
            builder = getClient()
                    .newBuilder()
                    .connectTimeout(100L, TimeUnit.SECONDS)
                    .writeTimeout(5L, TimeUnit.MINUTES)
                    .readTimeout(5L, TimeUnit.MINUTES);
            break;
        default:
            builder = getClient().newBuilder();
        }
        OkHttpClient client = this.buildClient(builder, configurer);
        clients.put(key, client);
    }

    public final OkHttpClient buildClient(OkHttpClient.Builder builder, @Nullable BuilderConfigurer configurer) {
        if (null != configurer)
            configurer.configure(builder);
        return builder.build();
    }


    public interface BuilderConfigurer {
        void configure(OkHttpClient.Builder builder);
    }

}
