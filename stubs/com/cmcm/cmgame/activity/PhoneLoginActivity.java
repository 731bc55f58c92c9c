// Stand-in for the cmgame H5 mini-game SDK (not served by any registry): the phone login page: a code field with its clear button and a status line.
package com.cmcm.cmgame.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PhoneLoginActivity extends Activity {
    private EditText codeInput;
    private Button clearButton;
    private TextView status;

    public static void a(Context context, int fromGameId) {
        Intent intent = new Intent(context, PhoneLoginActivity.class);
        intent.putExtra("from", fromGameId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The verification code field. */
    public static EditText g(PhoneLoginActivity activity) {
        return activity.codeInput;
    }

    /** The button that clears the code field. */
    public static View i(PhoneLoginActivity activity) {
        return activity.clearButton;
    }

    /** The phone number is already registered. */
    public static void k(PhoneLoginActivity activity) {
        activity.status.setText("This phone number is already registered");
    }

    /** The binding is over. */
    public static void m(PhoneLoginActivity activity) {
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        codeInput = new EditText(this);
        page.addView(codeInput);
        clearButton = new Button(this);
        clearButton.setText("Clear");
        clearButton.setVisibility(View.GONE);
        page.addView(clearButton);
        status = new TextView(this);
        page.addView(status);
        setContentView(page);
    }
}
