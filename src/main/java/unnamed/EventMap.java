package unnamed;

import java.util.HashMap;

/**
 * The report SDK's table of event name to its field description, read from the .dat dictionary.
 */
public class EventMap<K, V> extends HashMap<K, V> {
}
