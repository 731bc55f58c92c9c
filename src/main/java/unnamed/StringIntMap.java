/*
 * Holds a mutable map from string keys to integer values, which starts empty.
 */
package unnamed;

import android.support.annotation.RestrictTo;

import java.util.HashMap;
import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class StringIntMap {

    public Map<String, Integer> mValues = new HashMap<>();

}
