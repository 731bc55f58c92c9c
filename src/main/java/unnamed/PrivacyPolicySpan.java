/*
 * A tap anywhere on the span calls UserAgreementDialog.showPrivacy with the dialog the span was
 * made for.
 */
package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

/** The 《隐私政策》 link in the user agreement dialog. */
public class PrivacyPolicySpan extends ClickableSpan {
    public final UserAgreementDialog dialog;

    public PrivacyPolicySpan(UserAgreementDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View widget) {
        UserAgreementDialog.showPrivacy(dialog);
    }
}
