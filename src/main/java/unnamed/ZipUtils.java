/*
 * Streams each entry of a ZIP file into a directory tree rooted at targetDir.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unzips an archive into a folder, keeping the entries' paths.
 */
public class ZipUtils {

    public static void decompressFile(String zipPath, String targetDir) throws IOException {
        File root = new File(targetDir);
        // Creates the target first, so its canonical path exists for the containment check.
        root.mkdirs();
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zipPath))) {
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File out = new File(root, entry.getName());
                String outPath = out.getCanonicalPath();
                String rootPath = root.getCanonicalPath();
                // An entry whose resolved path is neither the root nor inside it, such as
                // ../a.txt, stops extraction with an IOException; files already written stay. The
                // appended separator keeps a sibling folder such as /out2 from matching /out.
                if (!outPath.equals(rootPath) && !outPath.startsWith(rootPath + File.separator)) {
                    throw new IOException("Entry is outside the target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // Creates the parent folders of file entries whose directory entries are absent or
                // come later.
                out.getParentFile().mkdirs();
                try (OutputStream file = new FileOutputStream(out)) {
                    int n;
                    // read returns -1 at the end of the current entry, not of the archive; an
                    // existing file at the path is overwritten.
                    while ((n = in.read(buffer)) != -1) {
                        file.write(buffer, 0, n);
                    }
                }
            }
        }
    }
}
