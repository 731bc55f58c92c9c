// Stand-in for the Pangle SDK's download library (not served by any registry): the measured network quality.
package com.ss.android.socialbase.downloader.h;

public enum h {
    UNKNOWN, POOR, MODERATE, GOOD, EXCELLENT
}
