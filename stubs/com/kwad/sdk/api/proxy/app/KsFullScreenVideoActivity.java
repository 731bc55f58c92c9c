// Stand-in for the Kuaishou ad SDK, not served by any registry: the page a full-screen video plays in.
package com.kwad.sdk.api.proxy.app;

import android.app.Activity;

public class KsFullScreenVideoActivity extends Activity {
}
