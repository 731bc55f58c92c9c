/*
 * Carries a SignActivity so a later task can reach that page.
 */
package unnamed;

import com.garrilix.yundong.Ui.SignActivity;

/**
 * Holds the sign-in page a banner belongs to; SignTask reloads that page's user state.
 */
public class BannerClickListener {
    public final SignActivity activity;

    public BannerClickListener(SignActivity activity) {
        this.activity = activity;
    }
}
