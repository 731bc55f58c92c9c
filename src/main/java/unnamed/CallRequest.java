/*
 * Wraps a call's named arguments in a Bundle; a null bundle is replaced by an empty one, so args
 * is never null.
 */
package unnamed;

import android.os.Bundle;

/**
 * A call handed to the downloader's handlers: its arguments by name. ParcelConverter turns it into
 * a ParcelWrapper to cross to the downloader's process and back.
 */
public class CallRequest {
    public final Bundle args;

    public CallRequest(Bundle args) {
        this.args = args == null ? new Bundle() : args;
    }
}
