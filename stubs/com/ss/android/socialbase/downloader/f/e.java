// Stand-in for the Pangle SDK's download library (not served by any registry): an item of a download request's list (the app only holds it in a list).
package com.ss.android.socialbase.downloader.f;

public class e {
}
