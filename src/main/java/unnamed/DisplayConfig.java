/*
 * Holds a flat set of display settings that the ConfigReader getters expose. A config is filled
 * either by assigning its public fields directly or by copying every field from a
 * DisplayConfigBuilder. The builder collects values through chained setters, and build() passes
 * the builder to the copying constructor. Later setter calls on the builder therefore do not
 * change a config that was already built.
 */
package unnamed;

public class DisplayConfig implements ConfigReader {
    public int limit;
    public int count;
    public boolean enabled;
    public boolean visible;
    public boolean cached;
    public int mode;
    public Object tag;
    public boolean flag;
    public int level;

    @Override
    public int getLimit() {
        return limit;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    /**
     * Leaves every field at its Java default: zero for the ints, false for the booleans and null
     * for tag.
     */
    public DisplayConfig() {}

    /**
     * Copies all nine builder fields one by one. tag is copied as a reference, so the builder and
     * the config share the same tag object.
     */
    public DisplayConfig(DisplayConfigBuilder builder) {
        limit = builder.limit;
        count = builder.count;
        enabled = builder.enabled;
        visible = builder.visible;
        cached = builder.cached;
        mode = builder.mode;
        tag = builder.tag;
        flag = builder.flag;
        level = builder.level;
    }

    /**
     * Mirrors DisplayConfig's fields. mode and level have no setter, so they can only be set by
     * assigning the builder's public fields before build().
     */
    public static final class DisplayConfigBuilder {
        public int limit;
        public int count;
        public boolean enabled;
        public boolean visible;
        public boolean cached;
        public int mode;
        public Object tag;
        public boolean flag;
        public int level;

        public DisplayConfigBuilder setLimit(int limit) {
            this.limit = limit;
            return this;
        }

        public DisplayConfigBuilder setCount(int count) {
            this.count = count;
            return this;
        }

        public DisplayConfigBuilder setCached(boolean cached) {
            this.cached = cached;
            return this;
        }

        public DisplayConfigBuilder setFlag(boolean flag) {
            this.flag = flag;
            return this;
        }

        public DisplayConfigBuilder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public DisplayConfigBuilder setVisible(boolean visible) {
            this.visible = visible;
            return this;
        }

        public DisplayConfigBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        /**
         * Each call makes a new DisplayConfig from the builder's current values, so one builder
         * can produce several independent configs.
         */
        public DisplayConfig build() {
            return new DisplayConfig(this);
        }
    }
}
