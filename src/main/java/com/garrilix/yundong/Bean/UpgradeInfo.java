/*
 * Carries the data for an upgrade package as public fields, each with a get/set pair. Serializable
 * lets the whole object be passed at once.
 */
package com.garrilix.yundong.Bean;

import java.io.Serializable;

/**
 * 接口升级包信息
 */
public class UpgradeInfo implements Serializable {
    /**
     * This class uses 2L, while the other Serializable beans here use 1L. Changing it breaks the
     * reading of instances stored before the change.
     */
    public static final long serialVersionUID = 2L;

    public String upgrade_url;
    public String VersionName;
    public int VersionCode;
    /**
     * The force flag is an int, not a boolean, so callers compare it against a value. It is 0 when
     * never set.
     */
    public int isForce;  //强制更新标志位
    public String upgrade_intro;
    public String upgrade_PackageName;

    public String getUpgrade_url() {
        return upgrade_url;
    }

    public void setUpgrade_url(String upgradeUrl) {
        upgrade_url = upgradeUrl;
    }

    public String getVersionName() {
        return VersionName;
    }

    public void setVersionName(String versionName) {
        VersionName = versionName;
    }

    public int getVersionCode()
    {
        return VersionCode;
    }

    public void setVersionCode(int versionCode)
    {
        VersionCode = versionCode;
    }

    public int getIsForce() {
        return isForce;
    }

    public void setIsForce(int isforce) {
        isForce = isforce;
    }

    /**
     * The intro and package-name accessors map to upgrade_intro and upgrade_PackageName.
     */
    public String getIntro() {
        return upgrade_intro;
    }

    public void setIntro(String introduction) {
        upgrade_intro = introduction;
    }

    public String getPackageName() { return upgrade_PackageName; }

    public void setPackageName(String packageName) {
        upgrade_PackageName = packageName;
    }

}
