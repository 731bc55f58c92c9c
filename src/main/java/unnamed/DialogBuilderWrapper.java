/*
 * Adapts the DialogBuilder interface onto a DialogParams.Builder. Text setters resolve string
 * resources through the context and copy the text into the params builder, while the button and
 * cancel listeners are only kept in fields. build attaches a DialogCallback over this wrapper,
 * fixes the type to 3, creates the Dialog through DialogFactory and wraps it in a
 * DialogPresenter.Handle. Setters return this so calls chain. Because builder.build() runs inside
 * build, text set after build does not reach the dialog that was already created.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogBuilderWrapper implements DialogBuilder {

    /**
     * One params builder per wrapper. Repeated build calls reuse it with all earlier settings.
     */
    public DialogParams.Builder builder;

    public final Context context;
    public final DialogPresenter presenter;
    public DialogInterface.OnClickListener positiveListener;
    public DialogInterface.OnClickListener negativeListener;
    public DialogInterface.OnCancelListener cancelListener;

    public DialogBuilderWrapper(DialogPresenter dialogPresenter,Context context) {
        this.presenter = dialogPresenter;
        this.context = context;
        builder = new DialogParams.Builder(this.context);
    }

    @Override
    public DialogBuilder setTitle(int textResId) {
        // getString throws Resources.NotFoundException for an id the resources do not contain, so
        // the chain stops there.
        builder.setTitle(this.context.getResources().getString(textResId));
        return this;
    }

    @Override
    public DialogBuilder setPositiveButton(int textResId, DialogInterface.OnClickListener listener) {
        builder.setPositiveText(this.context.getResources().getString(textResId));
        // The listener is only stored here. The params builder receives only the button text.
        this.positiveListener = listener;
        return this;
    }

    @Override
    public DialogBuilder setMessage(String str) {
        builder.setMessage(str);
        return this;
    }

    @Override
    public DialogBuilder setNegativeButton(int textResId, DialogInterface.OnClickListener listener) {
        builder.setNegativeText(this.context.getResources().getString(textResId));
        this.negativeListener = listener;
        return this;
    }

    @Override
    public DialogBuilder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        // Nothing is passed to the params builder here. The listener is only readable through
        // getCancelListener.
        this.cancelListener = onCancelListener;
        return this;
    }

    @Override
    public DialogHandle build() {
        builder.setListener(new DialogCallback(this));
        // The trace receives the presenter's target and a fixed method name before the dialog is
        // created.
        DialogTracer.trace(DialogPresenter.getTarget(), "getThemedAlertDlgBuilder", null);
        builder.setType(3);
        Dialog dialog = DialogFactory.getInstance().create(builder.build());
        DialogPresenter.Handle handle = new DialogPresenter.Handle(dialog);
        return handle;
    }

    /**
     * These static accessors give code that holds only the wrapper read access to the stored
     * listeners. Each may be null if its setter was never called.
     */
    public static DialogInterface.OnClickListener getPositiveListener(DialogBuilderWrapper dialogBuilderWrapper) {
        return dialogBuilderWrapper.positiveListener;
    }

    public static DialogInterface.OnClickListener getNegativeListener(DialogBuilderWrapper dialogBuilderWrapper) {
        return dialogBuilderWrapper.negativeListener;
    }

    public static DialogInterface.OnCancelListener getCancelListener(DialogBuilderWrapper dialogBuilderWrapper) {
        return dialogBuilderWrapper.cancelListener;
    }
}
