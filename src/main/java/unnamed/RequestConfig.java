/*
 * Holds the settings of one request and exposes them through the DownloadTask methods, each of
 * which returns a stored field or a fixed value. Instances are made by filling a Builder, through
 * its setters or its public fields, and calling build(). build() copies every builder field into a
 * new RequestConfig. All fields stay public, and the headers map, extraJson and listener are
 * copied by reference. Later changes to those objects on the builder side therefore show up in
 * every config built from it.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class RequestConfig implements DownloadTask {
    public long startTime;
    public long endTime;
    public String url;
    public String title;
    public String content;
    public Map<String, String> headers;
    public boolean enabled;
    public boolean cacheEnabled;
    public boolean retryEnabled;
    /**
     * No interface method below returns this. The same holds for sslVerify, followRedirect and
     * host, which are read only through their public fields.
     */
    public JSONObject extraJson;
    public boolean sslVerify;
    public boolean followRedirect;
    public String method;
    public String tag;
    public boolean debug;
    public UriProvider listener;


    public String token;
    public String host;
    public boolean secure;
    public int timeout;
    public NameSource policy;

    @Override
    public long b() {
        return startTime;
    }

    @Override
    public long c() {
        return endTime;
    }

    @Override
    public String a() {
        return title;
    }

    /**
     * Returns the constant false. Together with t(), o(), q(), r() and s(), it does not depend on
     * any field or builder setting.
     */
    @Override
    public boolean n() {
        return false;
    }

    @Override
    public int t() {
        return 0;
    }

    @Override
    public String o() {
        return null;
    }

    @Override
    public TaskOptions q() {
        return null;
    }

    @Override
    public List<String> r() {
        return null;
    }

    /**
     * Returns null even when extraJson was set on the builder.
     */
    @Override
    public JSONObject s() {
        return null;
    }

    @Override
    public boolean g() {
        return enabled;
    }

    @Override
    public boolean h() {
        return cacheEnabled;
    }

    @Override
    public boolean i() {
        return retryEnabled;
    }

    @Override
    public boolean v() {
        return debug;
    }

    @Override
    public Map<String, String> f() {
        return headers;
    }

    @Override
    public UriProvider w() {
        return listener;
    }

    @Override
    public String d() {
        return url;
    }

    @Override
    public String p() {
        return token;
    }

    @Override
    public String j() {
        return method;
    }

    @Override
    public boolean k() {
        return secure;
    }

    @Override
    public int l() {
        return timeout;
    }

    @Override
    public String m() {
        return tag;
    }

    @Override
    public String e() {
        return content;
    }

    @Override
    public NameSource u() {
        return policy;
    }


    /**
     * Copies field by field. Building twice from one builder gives two configs that share the same
     * headers map, JSON object and listener.
     */
    public RequestConfig(Builder builder) {
        startTime = builder.startTime;
        endTime = builder.endTime;
        title = builder.title;
        url = builder.url;
        content = builder.content;
        headers = builder.headers;
        enabled = builder.enabled;
        cacheEnabled = builder.cacheEnabled;
        retryEnabled = builder.retryEnabled;
        extraJson = builder.extraJson;
        sslVerify = builder.sslVerify;
        followRedirect = builder.followRedirect;
        method = builder.method;
        host = builder.host;
        token = builder.token;
        secure = builder.secure;
        timeout = builder.timeout;
        tag = builder.tag;
        policy = builder.policy;
        debug = builder.debug;
        listener = builder.listener;
    }

    public static class Builder {
        public long startTime;
        public long endTime;
        public String url;
        public String title;
        public String content;
        public Map<String, String> headers;
        /**
         * These four flags start true and retryEnabled is explicitly false. Every other builder
         * field starts at Java's zero, false or null.
         */
        public boolean enabled = true;
        public boolean cacheEnabled = true;
        public boolean retryEnabled = false;
        public JSONObject extraJson;
        public boolean sslVerify = true;
        public boolean followRedirect = true;
        public String method;
        public String tag;
        public boolean debug;
        public UriProvider listener;

        public String token;
        public String host;
        public boolean secure;
        public int timeout;
        public NameSource policy;

        /**
         * Setters exist only for title, cacheEnabled, secure, debug, enabled and method, and each
         * returns the builder for chaining. The remaining fields are set by assigning the public
         * field directly.
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setCacheEnabled(boolean cacheEnabled) {
            this.cacheEnabled = cacheEnabled;
            return this;
        }

        public Builder setSecure(boolean secure) {
            this.secure = secure;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setMethod(String method) {
            this.method = method;
            return this;
        }

        /**
         * Can be called repeatedly, and each call returns a new config from the builder's current
         * values.
         */
        public RequestConfig build() {
            return new RequestConfig(this);
        }
    }
}
