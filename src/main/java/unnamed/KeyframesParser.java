/*
 * Reads a Lottie animatable property from JSON into a list of keyframes. parseKeyframes walks the
 * property object and hands each keyframe in its k value to KeyframeParser. setEndFrames then sets
 * each keyframe's end to the next one's start. A string where the object should be is treated as
 * an expression: it is logged as a composition warning and yields an empty list.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class KeyframesParser {

    public static <T> List<Keyframe<T>> parseKeyframes(JsonReader reader, LottieComposition composition, float scale, ValueParser<T> valueParser) throws IOException {
        List<Keyframe<T>> keyframes = new ArrayList<>();

        if (reader.peek() == JsonToken.STRING) {
            composition.addWarning("Lottie doesn't support expressions.");
            return keyframes;
        }

        reader.beginObject();
        while (reader.hasNext()) {
            // Only k is read; every other key is skipped, so unknown fields do not break parsing.
            switch (reader.nextName()) {
                case "k":
                    if (reader.peek() == JsonToken.BEGIN_ARRAY) {
                        reader.beginArray();
                        if (reader.peek() == JsonToken.NUMBER) {
                            // For properties in which the static value is an array of numbers.
                            keyframes.add(KeyframeParser.parseKeyframe(reader, composition, scale, valueParser, false));
                        } else {
                            // Otherwise the array holds animated keyframe objects, each parsed
                            // with the animated flag true until the array ends.
                            while (reader.hasNext()) {
                                keyframes.add(KeyframeParser.parseKeyframe(reader, composition, scale, valueParser, true));
                            }
                        }
                        reader.endArray();
                    } else {
                        // A k that is not an array is a single static value, parsed as one
                        // keyframe that is not animated.
                        keyframes.add(KeyframeParser.parseKeyframe(reader, composition, scale, valueParser, false));
                    }
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();

        setEndFrames(keyframes);

        return keyframes;
    }

    /**
     * Sets the end frame of each keyframe to the start frame of the following keyframe.
     * This has to happen after parsing because the following keyframe's start frame is needed.
     */
    public static void setEndFrames(List<? extends Keyframe<?>> keyframes) {
        int size = keyframes.size();
        // An empty list returns early; otherwise the last-keyframe lookup below would call
        // get(-1).
        if (size == 0) {
            return;
        }
        // For start frames 0, 10 and 20, the first two keyframes get end frames 10 and 20, while
        // the last keeps its own end frame.
        for (int i = 0; i < size - 1; i++) {
            Keyframe<?> keyframe = keyframes.get(i);
            keyframe.endFrame = keyframes.get(i + 1).startFrame;
        }
        Keyframe<?> lastKeyframe = keyframes.get(size - 1);
        // A list of one keyframe with a null start value ends up empty after this removal.
        if (lastKeyframe.startValue == null) {
            // The only purpose the last keyframe has is to give the end frame of the previous
            // keyframe.
            keyframes.remove(lastKeyframe);
        }
    }
}
