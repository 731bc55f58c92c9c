/*
 * Extends Glide's RequestBuilder so that each chained call returns this subclass type, letting
 * callers keep chaining its own methods such as diskCacheStrategy2 without casts. Most overrides
 * call the parent and return this, which relies on the parent changing this builder in place; the
 * others cast the parent's return value instead. getDownloadOnlyRequest builds a child builder for
 * File results from this one, and diskCacheStrategy2 swaps the request options for a
 * CustomRequestOptions carrying the chosen strategy.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    public GlideRequestBuilder(@NonNull Class<TranscodeType> classType, @NonNull RequestBuilder<?> parent) {
        super(classType, parent);
    }

    public GlideRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> classType, @NonNull Context context) {
        super(glide, requestManager, classType, context);
    }

    /**
     * Adds a listener next to those already set, whereas listener below replaces them.
     */
    @CheckResult
    public GlideRequestBuilder<TranscodeType> addListener(@Nullable RequestListener<TranscodeType> requestListener) {
        super.addListener(requestListener);
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> apply(@NonNull RequestOptions requestOptions) {
        super.apply(requestOptions);
        return this;
    }

    @NonNull
    public GlideRequestBuilder<TranscodeType> error(@Nullable RequestBuilder<TranscodeType> requestBuilder) {
        super.error(requestBuilder);
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<File> getDownloadOnlyRequest() {
        // The new builder takes this one as its parent and the library's download-only options, so
        // its result type is File; the raw constructor call is why the cast is needed.
        return (GlideRequestBuilder<File>) new GlideRequestBuilder(File.class, this).apply(RequestBuilder.DOWNLOAD_ONLY_OPTIONS);
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> listener(@Nullable RequestListener<TranscodeType> requestListener) {
        // The cast holds only while the parent's listener returns this builder, whose runtime
        // class is this subclass.
        return (GlideRequestBuilder) super.listener(requestListener);
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        super.transition(transitionOptions);
        return this;
    }

    @CheckResult
    public GlideRequestBuilder<TranscodeType> clone() {
        // The cast relies on the parent's clone producing an object of this subclass, as a clone
        // keeps the runtime class.
        return (GlideRequestBuilder) super.clone();
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType> requestBuilder) {
        super.thumbnail(requestBuilder);
        return this;
    }

    @CheckResult
    @NonNull
    @SafeVarargs
    public final GlideRequestBuilder<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType>... requestBuilders) {
        return (GlideRequestBuilder) super.thumbnail(requestBuilders);
    }

    /**
     * The float is a size multiplier: the thumbnail is loaded at that fraction of the full
     * request's size.
     */
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> thumbnail(float f) {
        super.thumbnail(f);
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> load(@Nullable Object obj) {
        super.load(obj);
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> load(@Nullable Bitmap bitmap) {
        return (GlideRequestBuilder) super.load(bitmap);
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> load(@Nullable Drawable drawable) {
        return (GlideRequestBuilder) super.load(drawable);
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> load(@Nullable String str) {
        super.load(str);
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> load(@Nullable Uri uri) {
        super.load(uri);
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> load(@Nullable File file) {
        super.load(file);
        return this;
    }

    /**
     * The Integer is taken as an Android drawable or raw resource id, as its annotations state.
     */
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> load(@DrawableRes @Nullable @RawRes Integer num) {
        return (GlideRequestBuilder) super.load(num);
    }

    @Deprecated
    @CheckResult
    public GlideRequestBuilder<TranscodeType> load(@Nullable URL url) {
        super.load(url);
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> load(@Nullable byte[] bArr) {
        return (GlideRequestBuilder) super.load(bArr);
    }

    /**
     * When the current options already are a CustomRequestOptions, they get the strategy directly;
     * otherwise a new CustomRequestOptions first copies the existing options through apply and
     * then sets the strategy, so nothing set earlier is lost. Either way the result replaces
     * requestOptions.
     */
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> diskCacheStrategy2(@NonNull DiskCacheStrategy diskCacheStrategy) {
        if (getMutableOptions() instanceof CustomRequestOptions) {
            this.requestOptions = ((CustomRequestOptions) getMutableOptions()).diskCacheStrategy(diskCacheStrategy);
        } else {
            this.requestOptions = new CustomRequestOptions().apply(this.requestOptions).diskCacheStrategy(diskCacheStrategy);
        }
        return this;
    }
}
