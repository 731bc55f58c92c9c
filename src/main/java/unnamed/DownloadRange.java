/*
 * Tracks one byte range: start and length are fixed, and current counts finished bytes in an
 * AtomicLong so advance can be called from several threads. Example: start 100, length 50 gives
 * getEnd 149; after advance(20), getPosition is 120. copy snapshots current into an independent
 * range.
 */
package unnamed;

import android.support.annotation.IntRange;

import java.util.concurrent.atomic.AtomicLong;

/**
 * 分段下载的某一段的信息
 */
public class DownloadRange {

    /**
     * 当前区块下载数据起始位置
     */
    @IntRange(from = 0)
    public final long start;
    /**
     * 当前区块下载数据大小
     */
    @IntRange(from = 0)
    public final long length;

    public final AtomicLong current;

    public DownloadRange(long start, long length) {
        this(start, length, 0);
    }

    public DownloadRange(long start, long length, @IntRange(from = 0) long current) {
        // && binds tighter than ||, so -1 is the only negative length accepted. With it, getEnd
        // returns start - 2.
        if (start < 0 || length < 0 && length != -1 || current < 0) {
            throw new IllegalArgumentException();
        }
        this.start = start;
        this.length = length;
        this.current = new AtomicLong(current);
    }

    public void advance(@IntRange(from = 1) long size) {
        current.addAndGet(size);
    }

    public long getLength() {
        return length;
    }

    public long getCurrent() {
        return current.get();
    }

    public long getPosition() {
        return start + current.get();
    }

    public long getEnd() {
        return start + length - 1;
    }

    public void reset() {
        current.set(0);
    }

    public DownloadRange copy() {
        return new DownloadRange(start, length, current.get());
    }

    @Override
    public String toString() {
        return "[" + start + ", " + getEnd() + ")-current:" + current;
    }
}
