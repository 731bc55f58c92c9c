/*
 * Listens for configuration changes. When a configuration with a positive font scale arrives, it
 * passes the application's current scaled display density to DensityAdapter. Low-memory callbacks
 * do nothing.
 */
package unnamed;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;

public final class FontScaleListener implements ComponentCallbacks {
    private final Application application;

    public FontScaleListener(Application application) {
        this.application = application;
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        if (config != null && config.fontScale > 0) {
            DensityAdapter.setScaledDensity(application.getResources().getDisplayMetrics().scaledDensity);
        }
    }

    @Override
    public void onLowMemory() {
    }
}
