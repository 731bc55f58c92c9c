// Stand-in for the Kuaishou ad SDK, not served by any registry: play options of a video ad (the app passes null).
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
}
