/*
 * Serializable record of a name, a creation time and a money amount, all held as strings.
 */
package com.garrilix.yundong.Bean;

import java.io.Serializable;

public class CountInfo implements Serializable {
	public static final long serialVersionUID = 1L;
	
	public String CountName;
	public String CreateTime;
	public String money;

	public String getCountName() {
		return CountName;
	}

	public String getCreateTime() {
		return CreateTime;
	}

	public String getMoney() {
		return money;
	}

	/**
	 * Named setCallName but writes CountName, so there is no setCountName to pair with
	 * getCountName.
	 */
	public void setCallName(String countName) {
		CountName = countName;
	}

	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}

	public void setMoney(String money) {
		this.money = money;
	}

}
