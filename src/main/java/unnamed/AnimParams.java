/*
 * Mutable holder for a level, three float coordinates and an enabled flag. The constructor leaves
 * enabled false, and enable() sets it and returns the same instance so the call can be chained
 * after construction.
 */
package unnamed;

public class AnimParams {
    public int level;
    public float x;
    public float y;
    public float z;
    public boolean enabled;

    public AnimParams(int level, float x, float y, float z) {
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public float getX() {
        return x;
    }

    public void setY(float y) {
        this.y = y;
    }

    public AnimParams enable() {
        this.enabled = true;
        return this;
    }

    public void setZ(float z) {
        this.z = z;
    }

    public int getLevel() {
        return level;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
