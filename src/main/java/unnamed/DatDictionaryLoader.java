/*
 * Loads a colon-separated dictionary into entries, reading the given stream or, when that stream
 * is null, the kfmt.dat asset. The constructor does all the work, and entries stays null if an
 * IOException occurs.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class DatDictionaryLoader {
    public EventMap<String, ItemInfo> entries;

    public DatDictionaryLoader(Context context, InputStream inputStream) {
        BufferedReader bufferedReader = null;
        try {
            if (inputStream != null) {
                LogUtils.info("加载传入的dat文件流");
            } else {
                inputStream = context.getAssets().open("kfmt.dat");
                LogUtils.info("加载getAssets文件流");
            }
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            parseEntries(bufferedReader);
        } catch (IOException e) {
            entries = null;
        } finally {
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                LogUtils.exception(e);
            }
        }
    }

    public final void parseEntries(BufferedReader bufferedReader) throws IOException {
        EventMap<String, ItemInfo> map = new EventMap<>();
        while (true) {
            String string = bufferedReader.readLine();
            if (string == null) {
                break;
            }
            // Blank lines and lines without a colon are only logged as a warning and skipped.
            if (TextUtils.isEmpty(string) || !string.contains(":")) {
                LogUtils.warn("kfmt.dat 文件可能被篡改，请检查");
            } else {
                // The key is the text before the first colon; for the line a:b:c the key is a, and
                // name keeps the whole line a:b:c.
                String key = string.substring(0, string.indexOf(":"));
                ItemInfo itemInfo = new ItemInfo();
                itemInfo.description = key;
                itemInfo.name = string;
                map.put(key, itemInfo);
            }
        }
        // Assigned only after the last line, so a read error midway never exposes a partial map.
        entries = map;
    }
}
