/*
 * Plain data holder for a named item with description, tags and an index that defaults to -1.
 */
package unnamed;

import java.util.List;

public final class ItemInfo {
    public String name;
    public String description;
    public int index = -1;
    public List<String> tags;
}
