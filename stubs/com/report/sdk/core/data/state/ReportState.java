// Stand-in for the report (analytics) SDK, not served by any registry: whether reporting is on.
package com.report.sdk.core.data.state;

public enum ReportState {
    OPEN,
    CLOSED
}
