/*
 * Reads one gradient-fill shape from a JsonReader that the caller has already stepped into,
 * matching short keys to fields and skipping unknown ones. Nested animatable values are handed to
 * AnimatableValueParser. Any key that is absent leaves its field null, and the result is built as
 * a GradientFill.
 */
package unnamed;

import android.graphics.Path;
import android.util.JsonReader;

import com.airbnb.lottie.model.content.GradientType;

import java.io.IOException;

public class GradientFillParser {

    public static GradientFill parseGradientFill(JsonReader reader, LottieComposition composition)
            throws IOException {
        GradientType gradientType = null;
        Path.FillType fillType = null;
        AnimatableGradientColorValue gradientColor = null;
        AnimatableIntegerValue opacity = null;
        AnimatablePointValue startPoint = null;
        AnimatablePointValue endPoint = null;
        String name = null;

        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "nm":
                    name = reader.nextString();
                    break;
                // The color stop count is read from "p" before "k" is parsed, so "p" must come
                // first inside "g"; if "k" comes first, the color parser receives -1.
                case "g":
                    int points = -1;
                    reader.beginObject();
                    while (reader.hasNext()) {
                        switch (reader.nextName()) {
                            case "p":
                                points = reader.nextInt();
                                break;
                            case "k":
                                gradientColor =
                                        AnimatableValueParser.parseGradientColor(reader, composition, points);
                                break;
                            default:
                                reader.skipValue();
                        }
                    }
                    // Closes the nested "g" object so that the outer loop resumes at the next
                    // sibling name.
                    reader.endObject();
                    break;
                case "o":
                    opacity = AnimatableValueParser.parseInteger(reader, composition);
                    break;
                case "t":
                    // A value of 1 selects Linear; every other value, 0 included, selects Radial.
                    gradientType = reader.nextInt() == 1 ? GradientType.Linear : GradientType.Radial;
                    break;
                case "s":
                    startPoint = AnimatableValueParser.parsePoint(reader, composition);
                    break;
                case "e":
                    endPoint = AnimatableValueParser.parsePoint(reader, composition);
                    break;
                case "r":
                    // A value of 1 selects WINDING; every other value selects EVEN_ODD.
                    fillType = reader.nextInt() == 1
                            ? Path.FillType.WINDING
                            : Path.FillType.EVEN_ODD;
                    break;
                default:
                    reader.skipValue();
            }
        }

        // Does not end the object itself; the caller must close it. The last two constructor
        // arguments are always passed as null.
        return new GradientFill(name, gradientType, fillType, gradientColor, opacity, startPoint,
                endPoint, null, null);
    }
}
