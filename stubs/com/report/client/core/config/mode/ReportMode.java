// Stand-in for the report (analytics) SDK, not served by any registry: how events are reported.
package com.report.client.core.config.mode;

public enum ReportMode {
    OPEN,
    SAVE_ONLY,
    CLOSED
}
