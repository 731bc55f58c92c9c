/*
 * A Glide loader that turns string image models into fetchable URLs. It adds a scheme to
 * scheme-relative strings and puts a CDN base in front of bare paths. The factory builds each
 * loader over Glide's GlideUrl-to-stream loader and gives every loader the same bounded URL cache.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader;

import java.io.InputStream;

public class GlideUrlLoader extends BaseGlideUrlLoader<String> {

    public GlideUrlLoader(ModelLoader<GlideUrl, InputStream> urlLoader, @Nullable ModelCache<String, GlideUrl> urlCache) {
        super(urlLoader, urlCache);
    }

    @Override
    public String getUrl(String model, int width, int height, Options options) {
        String replaceModel = model;
        if (!TextUtils.isEmpty(replaceModel) && !replaceModel.startsWith("http://") && !replaceModel.startsWith("https://")) {
            if (replaceModel.startsWith("://")) {
                replaceModel = "http" + replaceModel;
            } else if (replaceModel.startsWith("//")) {
                replaceModel = "http:" + replaceModel;
            } else if (replaceModel.startsWith("/")) {
                // A single leading slash leaves the string as it is; since handles refuses such
                // models, Glide's registry does not route them here.
                replaceModel = model;
            } else {
                replaceModel = HostConfig.outsideUrl("http://cdn.example/" + replaceModel);
            }
        }

        return replaceModel;
    }

    @Override
    public boolean handles(String model) {
        // Null and single "/"-prefixed strings are refused, which leaves local paths to other loaders.
        return model != null && (!model.startsWith("/") || model.startsWith("//"));
    }

    public static class GlideUrlLoaderFactory implements ModelLoaderFactory<String, InputStream> {

        /**
         * One cache per factory, holding up to 500 entries, is shared by every loader the factory
         * builds.
         */
        public final ModelCache<String, GlideUrl> urlCache = new ModelCache<>(500L);

        @Override
        @NonNull
        public ModelLoader<String, InputStream> build(@NonNull MultiModelLoaderFactory factory) {
            return new GlideUrlLoader(factory.build(GlideUrl.class, InputStream.class), this.urlCache);
        }

        @Override
        public void teardown() {
        }
    }
}
