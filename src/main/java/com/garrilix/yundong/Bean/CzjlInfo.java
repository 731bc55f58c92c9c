/*
 * Serializable record of money, status, pay time, name and gold, all held as strings.
 */
package com.garrilix.yundong.Bean;

import java.io.Serializable;

public class CzjlInfo implements Serializable {
	/**
	 * The version is 2, so a stream written with a different serialVersionUID for this class fails
	 * to deserialize.
	 */
	public static final long serialVersionUID = 2L;

	public String money;
	public String status;
	public String pay_time;
	public String name;
	public String gold;

	public String getGold() {
		return gold;
	}

	public String getMoney() {
		return money;
	}

	public String getName() {
		return name;
	}

	/**
	 * getPayTime and setPayTime map to the pay_time field, whose name uses an underscore instead
	 * of camel case.
	 */
	public String getPayTime() {
		return pay_time;
	}

	public String getStatus() {
		return status;
	}

	public void setGold(String gold) {
		this.gold = gold;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPayTime(String payTime) {
		this.pay_time = payTime;
	}

	public void setStatus(String status) {
		this.status = status;
	}

}
