/*
 * Serializable record of a name, a creation time, HeadUrl and a money amount, all held as strings.
 */
package com.garrilix.yundong.Bean;

import java.io.Serializable;

public class FriendInfo implements Serializable {
	public static final long serialVersionUID = 1L;
	
	public String CountName;
	public String CreateTime;
	public String HeadUrl;
	public String money;

	public String getCountName() {
		return CountName;
	}

	public String getCreateTime() {
		return CreateTime;
	}

	public String getHeadUrl() {
		return HeadUrl;
	}

	public String getMoney() {
		return money;
	}

	/**
	 * Named setCallName but writes CountName, as in CountInfo, so there is no setCountName to pair
	 * with getCountName.
	 */
	public void setCallName(String countName) {
		CountName = countName;
	}

	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}

	public void setHeadUrl(String headUrl) {
		HeadUrl = headUrl;
	}

	public void setMoney(String money) {
		this.money = money;
	}

}
