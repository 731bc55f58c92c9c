/*
 * A mutable pair of public strings; either one may be null, and nothing here checks them.
 */
package com.garrilix.yundong.network;

/**
 * One form field: a name and its value.
 */
public class NameValue {
    public String name;
    public String value;

    public NameValue(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
