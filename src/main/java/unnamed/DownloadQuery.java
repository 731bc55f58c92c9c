/*
 * Lazily created process singleton with two SparseArrays keyed by download id, one for download
 * infos and one for DownloadRecords. Every instance method is synchronized on the one instance, so
 * reads and removals from different threads do not interleave. Clearing a download and removing
 * its record are separate calls.
 */
package unnamed;

import android.content.Context;
import android.util.SparseArray;
import android.webkit.MimeTypeMap;

import com.ss.android.socialbase.downloader.f.c;

import java.util.ArrayList;
import java.util.List;

/**
 * The downloader's view of its downloads: the download infos by download id, and the ad download
 * record kept for each of them.
 */
public class DownloadQuery {

    private static DownloadQuery instance;

    private final SparseArray<c> infos = new SparseArray<>();
    private final SparseArray<DownloadRecord> records = new SparseArray<>();

    /** One query serves the whole process, whatever context asks. */
    public static synchronized DownloadQuery getInstance(Context context) {
        // The class-level lock makes creation happen once even when threads race; the context
        // argument is not used.
        if (instance == null) {
            instance = new DownloadQuery();
        }
        return instance;
    }

    public static DownloadQuery forContext(Context context) {
        return getInstance(context);
    }

    /** The downloads whose file name has the given MIME type. */
    public synchronized List<c> getDownloadInfoList(String mimeType) {
        List<c> list = new ArrayList<>();
        for (int i = 0; i < infos.size(); i++) {
            c info = infos.valueAt(i);
            String name = info.sa();
            // The extension is the text after the last dot: "app.apk" gives "apk", while a null
            // name or "README" gives an empty extension.
            String extension = name == null || name.lastIndexOf('.') < 0 ? "" : name.substring(name.lastIndexOf('.') + 1);
            // mimeType is the receiver, so a null mimeType throws; an unknown extension makes
            // MimeTypeMap return null, which simply fails the match.
            if (mimeType.equals(MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension))) {
                list.add(info);
            }
        }
        return list;
    }

    /** Forgets the download; its record stays until removeRecord. */
    public synchronized void clearDownloadData(int downloadId) {
        infos.remove(downloadId);
    }

    public synchronized DownloadRecord findRecord(int downloadId) {
        // Null when no record exists for the id.
        return records.get(downloadId);
    }

    public synchronized void removeRecord(int downloadId) {
        records.remove(downloadId);
    }
}
