/*
 * Serializable record of gold, Num, msg and is_open, all stored as strings with no parsing.
 */
package com.garrilix.yundong.Bean;

import java.io.Serializable;

public class BoxsInfo implements Serializable {

	public static final long serialVersionUID = 1L;
	
	public String gold;
	/**
	 * Num is capitalized, unlike the other fields. getNum and setNum map to it, and setNum can
	 * assign without this because its parameter is the lowercase num.
	 */
	public String Num;
	public String msg;
	public String is_open;


	public String getGold() {
		return gold;
	}

	public String getIs_open() {
		return is_open;
	}

	public String getMsg() {
		return msg;
	}
	public String getNum() {
		return Num;
	}

	public void setGold(String gold) {
		this.gold = gold;
	}

 
	public void setIs_open(String is_open) {
		this.is_open = is_open;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
	
	public void setNum(String num) {
		Num = num;
	}

	 

}
