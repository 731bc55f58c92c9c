package unnamed;

import android.view.View;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;
import cat.ereza.customactivityoncrash.config.CaocConfig;

public class CrashRestartClickListener implements View.OnClickListener {
    public final DefaultErrorActivity activity;
    public final CaocConfig config;

    public CrashRestartClickListener(DefaultErrorActivity activity, CaocConfig config) {
        this.activity = activity;
        this.config = config;
    }

    @Override
    public void onClick(View v) {
        CustomActivityOnCrash.a(activity, config);
    }
}
