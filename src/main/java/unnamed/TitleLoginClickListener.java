/*
 * Click handler of a section title's login icon, kept with its TitleViewHolder. A click passes the
 * clicked view's context and 0 to PhoneLoginActivity.a.
 */
package unnamed;

import android.view.View;

import com.cmcm.cmgame.activity.PhoneLoginActivity;

/**
 * The login icon of a section that needs an account: opens the phone login page.
 */
public class TitleLoginClickListener implements View.OnClickListener {
    public final GameClassifyAdapter.TitleViewHolder holder;

    public TitleLoginClickListener(GameClassifyAdapter.TitleViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        PhoneLoginActivity.a(view.getContext(), 0);
    }
}
