// Stand-in for the report (analytics) SDK, not served by any registry: which data the reporting covers.
package com.report.sdk.core.data.state;

public enum DataScope {
    All,
    ONLY_WIFI
}
