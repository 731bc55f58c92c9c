/*
 * Wraps a list of MainHeaderTaskBean entries in the field list, which stays null until set.
 */
package com.garrilix.yundong.Bean;

import java.util.List;

//首页任务
public class MainHeaderTaskBeanList {
    public List<MainHeaderTaskBean> list;

    public List<MainHeaderTaskBean> getList() {
        return list;
    }

    public void setList(List<MainHeaderTaskBean> list) {
        this.list = list;
    }
}
