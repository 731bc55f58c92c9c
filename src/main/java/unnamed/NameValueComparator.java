/*
 * Orders NameValue objects by their name strings in natural String order, treating a null on
 * either side as equal.
 */
package unnamed;

import com.garrilix.yundong.network.NameValue;

import java.util.Comparator;

public final class NameValueComparator implements Comparator<NameValue> {

    @Override
    public int compare(NameValue name0, NameValue name1) {
        if (name0 == null || name1 == null) {
            return 0;
        }
        return name0.name.compareTo(name1.name);
    }
}
