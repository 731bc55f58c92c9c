/*
 * Holds an ordered list of name/value string pairs that may contain duplicate names, used to build
 * request parameters. Entries come from direct adds, JSON objects or delimited strings. They go
 * out as a query string, a path-style string or a sorted map. Lookups scan the list in order and
 * act on the first entry whose name matches.
 */
package com.garrilix.yundong.network;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class NameValueList extends ArrayList<NameValue> {

    public static final long serialVersionUID = -6631846409206270206L;


    public void add(String name, String value) {
        add(new NameValue(name, value));
    }

    public void add(String name, int value) {
        add(name, String.valueOf(value));
    }

    /**
     * Each top-level key is added through getString, so numbers and nested objects arrive in
     * string form. A key whose getString throws is logged and skipped, and the loop goes on with
     * the remaining keys.
     */
    public void addByJson(JSONObject json) {
        for (Iterator<String> it = json.keys(); it.hasNext(); ) {
            String key = it.next();
            try {
                String value = json.getString(key);
                add(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Text that is not a valid JSON object is logged and adds nothing.
     */
    public void addByJsonStr(String json) {
        try {
            addByJson(new JSONObject(json));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void addEncrypt(String paramName, String value) {
        try {
            add(paramName, null);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 对值做 URL 编码后添加
     */
    public void addUrlEncode(String paramName, String value) {
        String encodeValue = "";
        try {
            encodeValue = URLEncoder.encode(value, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // Returning here leaves the list unchanged, so a failed encoding adds no entry at all.
            return;
        }
        add(new NameValue(paramName, encodeValue));
    }

    /**
     * Encodes values in place, so calling it twice encodes twice: "a b" becomes "a+b" and then
     * "a%2Bb".
     */
    public void encodeAllValues() {
        try {
            for (NameValue nv : this) {
                // Entries with a null name or a null value are left as they are.
                if (nv.value != null && nv.name != null)
                    nv.value = URLEncoder.encode(nv.value, "utf-8");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }


    //--------------------------------------------------------------------------------
    //  * 工具方法
    //--------------------------------------------------------------------------------

    public NameValue findNV(String name) {
        for (NameValue nv : this) {
            if (nv.name.equals(name))
                return nv;
        }
        return null;
    }

    /**
     * 例:
     * "a_30,b_40", "," ,"_" ==> a=30, b=40
     */
    public void fromStr(String setsByStr, String splitItem, String splitKV) {
        // split treats the delimiter as a regular expression, so "." or "|" must be escaped. For
        // example, "a_30,b" with "," and "_" gives a=30 and b with a null value, and "a_b_c"
        // splits at the first "_" into a = "b_c".
        String[] items = setsByStr.split(splitItem);
        for (String item : items) {
            int index = item.indexOf(splitKV);
            if (index < 0) {
                add(item, null);
                continue;
            }

            String k = item.substring(0, index);
            String v = item.substring(index + 1);
            add(k, v);
        }
    }

    public String getValue(String name) {
        NameValue nv = findNV(name);
        if (nv != null)
            return nv.value;
        return null;
    }

    public void putRunEvent(String... events) {

    }


    /**
     * Updates the first entry with this name, or appends a new one if there is none; setValue
     * below does the same.
     */
    public void put(String name, String value) {
        NameValue nv = findNV(name);
        if (nv != null) {
            nv.value = value;
            return;
        }
        add(name, value);
    }

    public void remove(String name) {
        NameValue nv = findNV(name);
        super.remove(nv);
    }


    public void setValue(String name, String value) {
        NameValue item = findNV(name);
        if (item == null) {
            add(name, value);
            return;
        }

        item.value = value;
    }

    public void setValue(String name, long value) {
        setValue(name, String.valueOf(value));
    }

    /**
     * Writes "/name/value" for each entry in order, so a=1, b=2 gives "/a/1/b/2". A null value is
     * printed as "null".
     */
    public String toGetBodyK() {
        if (size() == 0)
            return "";

        StringBuilder sb = new StringBuilder();

        for (NameValue it : this) {
            sb.append("/");
            sb.append(it.name);
            sb.append("/");
            sb.append(it.value);

        }

        return sb.toString();
    }

    /**
     * The TreeMap sorts by name, and a later duplicate overwrites an earlier one: a=1 followed by
     * a=2 maps a to 2.
     */
    public Map<String, String> toMap() {
        TreeMap<String, String> params = new TreeMap<>();
        for (NameValue nv : this) {
            params.put(nv.name, nv.value);
        }
        return params;
    }

    @Override
    public String toString() {
        if (size() == 0)
            return "";

        StringBuilder sb = new StringBuilder();

        for (NameValue it : this) {
            sb.append(it.name);
            sb.append("=");
            sb.append(it.value);
            sb.append("&");
        }

        // Drops the trailing "&", so a=1, b=2 goes from "a=1&b=2&" to "a=1&b=2". The empty check
        // above means there is always a character to cut.
        sb.setLength(sb.length() - 1);

        return sb.toString();
    }

    /**
     * 跟 toString 一样
     */
    public String toUrlGetParams() {
        return toString();
    }


}
