/*
 * Holds a task_list of MainHeaderTaskBean entries, reached through getList and setList even though
 * the field name differs.
 */
package com.garrilix.yundong.Bean;

import java.util.List;

//首页电池
public class MainBatteryHeaderTaskBeanList {
    public List<MainHeaderTaskBean> task_list;

    public List<MainHeaderTaskBean> getList() {
        return task_list;
    }

    public void setList(List<MainHeaderTaskBean> task_list) {
        this.task_list = task_list;
    }
}
