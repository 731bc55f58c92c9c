// Stand-in for the Pangle SDK's download library (not served by any registry): a page of its download dialogs (the stand-in downloads nothing).
package com.ss.android.socialbase.appdownloader.view;

import android.app.Activity;

public class DownloadTaskDeleteActivity extends Activity {
}
