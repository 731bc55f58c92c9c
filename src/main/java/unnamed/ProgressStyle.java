/*
 * Plain mutable holder for a progress display's flags and sizes. Each setter only assigns its
 * field, with no validation, clamping or change notification, and the fields are public, so they
 * can also be read or written directly.
 */
package unnamed;

public class ProgressStyle {
    public boolean enabled;
    public boolean showLabel;
    public boolean showIcon;
    public boolean animated;
    public boolean visible;
    /**
     * No units are fixed here; the ints are stored as given, negative ones included.
     */
    public int radius;
    public int padding;
    public int margin;
    public int height;
    public int width;

    public void setShowLabel(boolean value) {
        this.showLabel = value;
    }

    public void setShowIcon(boolean value) {
        this.showIcon = value;
    }

    public void setVisible(boolean value) {
        this.visible = value;
    }

    public void setAnimated(boolean value) {
        this.animated = value;
    }

    public void setEnabled(boolean value) {
        this.enabled = value;
    }

    public void setRadius(int value) {
        this.radius = value;
    }

    public void setHeight(int value) {
        this.height = value;
    }

    public void setMargin(int value) {
        this.margin = value;
    }

    public void setPadding(int value) {
        this.padding = value;
    }

    public void setWidth(int value) {
        this.width = value;
    }

}
