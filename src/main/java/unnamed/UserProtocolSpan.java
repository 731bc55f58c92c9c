/*
 * Clickable span holding its dialog; a tap calls UserAgreementDialog.showProtocol for that dialog.
 */
package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

/** The 《服务协议》 link in the user agreement dialog. */
public class UserProtocolSpan extends ClickableSpan {
    public final UserAgreementDialog dialog;

    public UserProtocolSpan(UserAgreementDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View widget) {
        UserAgreementDialog.showProtocol(dialog);
    }
}
