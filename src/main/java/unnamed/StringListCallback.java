/*
 * Callback interface that receives a list of strings together with an int index.
 */
package unnamed;

import java.util.List;

public interface StringListCallback {
    public abstract void onSelected(List<String> lizt, int idx);
}
