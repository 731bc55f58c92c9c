/*
 * A getter-only contract. Every method takes no argument and returns a value: strings, longs,
 * flags, an int, a header map, a string list, a JSON object, or an option, name-source or
 * URI-provider object. Nothing here changes a task.
 */
package unnamed;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;

/**
 * The ad download model of the downloader (its members keep the downloader's own short names):
 * ids, URLs, names, flags, headers and options of one download.
 */
public interface DownloadTask {
    String a();

    long b();

    long c();

    String d();

    String e();

    Map<String, String> f();

    boolean g();

    boolean h();

    boolean i();

    String j();

    boolean k();

    int l();

    String m();

    boolean n();

    String o();

    String p();

    TaskOptions q();

    List<String> r();

    JSONObject s();

    int t();

    NameSource u();

    boolean v();

    UriProvider w();
}
