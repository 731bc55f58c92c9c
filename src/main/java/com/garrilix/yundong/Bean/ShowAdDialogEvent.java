/*
 * Event saying whether to show an ad dialog and of which type, with taskId and gold added
 * afterwards through setters.
 */
package com.garrilix.yundong.Bean;

public class ShowAdDialogEvent {
    public boolean show;
    public String taskId;
    public String gold;

    public int type;//广告类型

    /**
     * Two type codes, 3000 and 3001, for the type field; the constructor accepts any int.
     */
    public static int TT_DIALOG = 3000;
    public static int JL_DIALOG = 3001;

    /**
     * taskId and gold stay null until their setters are called.
     */
    public ShowAdDialogEvent(boolean show, int type) {
        this.show = show;
        this.type = type;

    }

    public String getGold() {
        return gold;
    }

    public String getTaskId() {
        return taskId;
    }

    public int getType() {
        return type;
    }

    public boolean isShow() {
        return show;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
