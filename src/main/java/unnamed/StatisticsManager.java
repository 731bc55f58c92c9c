/*
 * A single instance made at class load and reached through getInstance; reportEvent and trackEvent
 * both go to onEvent, which passes the id to MobclickAgent with an empty label.
 */
package unnamed;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Counts app events through the Umeng analytics agent.
 */
public class StatisticsManager {

    private static final StatisticsManager INSTANCE = new StatisticsManager();

    public static StatisticsManager getInstance() {
        return INSTANCE;
    }

    public void onEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId, "");
    }

    public void reportEvent(Context context, String eventId) {
        onEvent(context, eventId);
    }

    public void trackEvent(Context context, String eventId) {
        onEvent(context, eventId);
    }
}
