/*
 * Describes a launcher shortcut and converts it into a support-library ShortcutInfoCompat. The
 * spec holds the id, labels, intent, icon source and enabled flag. The nested Builder fills one
 * instance, and build checks that a short label and an intent exist. toShortcutInfoCompat resolves
 * the icon on first use from the drawable or bitmap and keeps it in icon.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.pm.ShortcutInfoCompat;
import android.support.v4.graphics.drawable.IconCompat;
import android.text.TextUtils;

public class ShortcutSpec implements Cloneable {
    public boolean enabled = true;
    /**
     * Passed to ShortcutInfoCompat as is; nothing here sets it, so it stays null unless assigned
     * directly.
     */
    public CharSequence disabledMessage;
    public String id;
    /**
     * Filled on the first conversion. Once set, later changes to drawable or bitmap no longer
     * affect the result.
     */
    public IconCompat icon;
    public boolean visible = true;
    public CharSequence shortLabel;
    public CharSequence longLabel;
    public Context context;
    public Intent intent;

    /**
     * When both are set, the drawable wins over the bitmap in toShortcutInfoCompat.
     */
    @Nullable
    public Drawable drawable;
    @Nullable
    public Bitmap bitmap;

    /**
     * These static setters return the value they store, so a call can sit inside an assignment, as
     * setIcon does.
     */
    public static Bitmap setBitmap(ShortcutSpec specs, Bitmap bitmap) {
        specs.bitmap = bitmap;
        return bitmap;
    }

    public static Drawable setDrawable(ShortcutSpec specs, Drawable drawable) {
        specs.drawable = drawable;
        return drawable;
    }

    public static boolean setEnabled(ShortcutSpec specs, boolean enabled) {
        specs.enabled = enabled;
        return enabled;
    }

    public static class Builder {
        /**
         * build returns this same instance, so calls to the builder after build still change the
         * returned spec.
         */
        public final ShortcutSpec shortcut = new ShortcutSpec();

        public Builder(@NonNull Context context, @NonNull String id) {
            shortcut.context = context;
            shortcut.id = id;
        }

        public ShortcutSpec.Builder setEnabled(boolean enabled) {
            ShortcutSpec.setEnabled(this.shortcut, enabled);
            return this;
        }

        @NonNull
        public ShortcutSpec.Builder setLongLabel(@NonNull CharSequence longLabel) {
            this.shortcut.longLabel = longLabel;
            return this;
        }

        @NonNull
        public ShortcutSpec.Builder setIcon(Drawable drawable) {
            // Clears the bitmap so the drawable is the only icon source.
            setBitmap(this.shortcut, null);
            this.shortcut.drawable = setDrawable(this.shortcut, drawable);
            return this;
        }

        @NonNull
        public ShortcutSpec.Builder setShortLabel(@NonNull CharSequence shortLabel) {
            this.shortcut.shortLabel = shortLabel;
            return this;
        }

        @NonNull
        public ShortcutSpec.Builder setIntent(@NonNull Intent intent) {
            // Intents without an action get VIEW, because the platform's shortcut builder rejects
            // an intent that has no action.
            if (TextUtils.isEmpty(intent.getAction())) {
                intent.setAction("android.intent.action.VIEW");
            }
            this.shortcut.intent = intent;
            return this;
        }

        @NonNull
        public ShortcutSpec build() {
            // The label is checked first, so when both label and intent are missing the label
            // error is the one reported.
            if (TextUtils.isEmpty(this.shortcut.shortLabel)) {
                throw new IllegalArgumentException("Shortcut must have a non-empty label");
            } else if (this.shortcut.intent != null) {
                return this.shortcut;
            } else {
                throw new IllegalArgumentException("Shortcut must have an intent");
            }
        }
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    @NonNull
    public CharSequence getShortLabel() {
        return this.shortLabel;
    }

    @NonNull
    public String getId() {
        return this.id;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public ShortcutInfoCompat toShortcutInfoCompat() {
        if ( this.icon == null) {
            Bitmap bitmap = this.bitmap;
            Drawable drawable = this.drawable;
           if (drawable != null) {
                // The conversion runs only while icon is null.
                bitmap = BitmapUtils.drawableToBitmap(drawable);
            }

           if (bitmap == null) {
                // Neither a drawable nor a bitmap is set, so no icon can be built.
                throw new IllegalArgumentException("Shortcut should have a icon");
            } else {
                this.icon = IconCompat.createWithBitmap(bitmap);
            }
        }

        ShortcutInfoCompat.Builder builder = new ShortcutInfoCompat.Builder(this.context, this.id);
        builder.setDisabledMessage(this.disabledMessage).setIntent(this.intent).setLongLabel(this.longLabel).setShortLabel(this.shortLabel).setIcon(this.icon);
        return builder.build();
    }

}
