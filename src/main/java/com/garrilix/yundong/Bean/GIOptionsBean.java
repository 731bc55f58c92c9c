package com.garrilix.yundong.Bean;

/**
 * One answer choice of a GIQuestionBean.
 */
public class GIOptionsBean {

    public String id;
    public String value;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
