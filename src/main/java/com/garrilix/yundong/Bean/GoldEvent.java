/*
 * Holds one event's show flag, type string, position code, task id, action, package name and SDK
 * type, with public POSITION_ constants giving the codes 1000 to 1019. The two constructors are
 * the only way to create it, so show, type, position and taskId are passed in up front. action,
 * pkgName and sdkType start as empty strings, and pkgName and sdkType change only through their
 * setters or direct field writes. setAction writes a log line before storing, but the
 * five-argument constructor sets action without logging.
 */
package com.garrilix.yundong.Bean;

import unnamed.LogUtils;

public class GoldEvent {

    /**
     * These are codes for position, but the class stores any int passed in and never checks it
     * against them, so an unlisted value is kept as it is.
     */
    public static int POSITION_LOTTERY = 1001;
    public static int POSITION_HOME_TASK = 1002;
    public static int POSITION_HOME_HEADER_TASK_LEFT_TOP = 1003;
    public static int POSITION_HOME_HEADER_TASK_LEFT_BOTTOM = 1004;
    public static int POSITION_HOME_HEADER_TASK_RIGHT_TOP = 1005;
    public static int POSITION_HOME_HEADER_TASK_RIGHT_BOTTOM = 1006;
    public static int POSITION_LOCKER = 1007;
    public static int POSITION_LUCKY_FLOP = 1008;
    public static int POSITION_HOME_TAB_LOTTERY = 1009;
    public static int POSITION_GUESS_IDIOM = 1010;
    public static int POSITION_GUESS_SIZE = 1011;
    public static int POSITION_WALK_GAME = 1012;
    public static int POSITION_SQUARE_LOTTERY = 1013;
    public static int POSITION_CHARGE_BOX = 1014;
    public static int POSITION_SIGN_IN = 1015;
    public static int POSITION_WITH_DRAW = 1016;
    public static int POSITION_HOME_FOUND = 1017;
    public static int POSITION_HOME_ME = 1018;
    public static int POSITION_HOME_FLOW = 1019;
    public static int POSITION_HOME = 1000;

    public String type;
    public int position;

    public String action="";
    public String taskId = "";
    public boolean show;

    public void setShow(boolean show) {
        this.show = show;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isShow() {
        return show;
    }

    public String getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }


    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setAction(String action) {
        // Logs the incoming value under the tag action before the field is replaced, so null or
        // empty actions are recorded too.
        LogUtils.log("action", "DownDialogEvent action = " + action);
        this.action = action;
    }

    public String getAction() {
        return action;
    }

    public GoldEvent(boolean show, String type, int position, String taskId) {
        this.show = show;
        this.type = type;
        this.taskId = taskId;
        this.position = position;
    }


    public GoldEvent(boolean show, String type, int position, String taskId, String action) {
        this.show = show;
        this.position = position;
        this.action = action;
        this.taskId = taskId;
        this.type = type;
    }


    public String pkgName="";

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public String sdkType="";

    public String getSdkType() {
        return sdkType;
    }

    public void setSdkType(String sdkType) {
        this.sdkType = sdkType;
    }
}
