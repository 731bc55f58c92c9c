/*
 * Holds one parsed animation: bounds, frame range and rate, layers with an id lookup, precomps,
 * images, font characters and fonts, all set together by init. Getters expose these values, the
 * duration is derived from the frame range, and warnings are logged and collected. Before init,
 * object fields are null and numeric fields are 0.
 */
package unnamed;

import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.annotation.RestrictTo;
import android.support.v4.util.LongSparseArray;
import android.support.v4.util.SparseArrayCompat;
import android.util.Log;

import com.airbnb.lottie.model.layer.Layer;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class LottieComposition {
    Map<String, List<Layer>> precomps;
    private final PerformanceTracker performanceTracker = new PerformanceTracker();
    /**
     * A set, so a repeated warning is stored once, though each call still logs it.
     */
    private final HashSet<String> warnings = new HashSet<>();
    private Rect bounds;
    private float startFrame;
    private float endFrame;
    private float frameRate;
    private List<Layer> layers;
    private LongSparseArray<Layer> layerMap;
    private Map<String, ImageSource> images;
    private SparseArrayCompat<FontCharacter> characters;
    private Map<String, Font> fonts;

    @Nullable
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public List<Layer> getPrecompLayers(String id) {
        // Returns null when no precomp has this id.
        return precomps.get(id);
    }

    public float getDurationMs() {
        // Divides the frame span by the rate and converts to milliseconds, truncated to a whole
        // number: frames 0 to 90 at 30 fps give 3000. A zero rate with a positive span yields
        // Infinity, which the long cast turns into Long.MAX_VALUE.
        return (long) ((getFrameSpan() / frameRate) * 1000);
    }

    public float getFrameSpan() {
        return endFrame - startFrame;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public float getEndFrame() {
        return endFrame;
    }

    public Map<String, Font> getFonts() {
        return fonts;
    }

    public float getFrameRate() {
        return frameRate;
    }

    public Map<String, ImageSource> getImages() {
        return images;
    }

    public List<Layer> getLayers() {
        return layers;
    }

    public PerformanceTracker getPerformanceTracker() {
        return performanceTracker;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public float getStartFrame() {
        return startFrame;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("LottieComposition:\n");
        // Needs init first, because a null layer list throws here.
        for (Layer layer : layers) {
            builder.append(layer.a("\t"));
        }
        return builder.toString();
    }

    public SparseArrayCompat<FontCharacter> getCharacters() {
        return characters;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public void addWarning(String warning) {
        Log.w("LOTTIE", warning);
        warnings.add(warning);
    }

    public void setPerformanceTracking(boolean enabled) {
        performanceTracker.setEnabled(enabled);
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public Layer getLayer(long id) {
        // Returns null for an unknown layer id.
        return layerMap.get(id);
    }

    public Rect getBounds() {
        return bounds;
    }

    /**
     * Stores the given references as they are, with no copying or validation.
     */
    public void init(Rect bounds, float startFrame, float endFrame, float frameRate, List<Layer> layers, LongSparseArray<Layer> layerMap, Map<String, List<Layer>> precomps, Map<String, ImageSource> images, SparseArrayCompat<FontCharacter> characters, Map<String, Font> fonts) {
        this.bounds = bounds;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.frameRate = frameRate;
        this.layers = layers;
        this.layerMap = layerMap;
        this.precomps = precomps;
        this.images = images;
        this.characters = characters;
        this.fonts = fonts;
    }
}
