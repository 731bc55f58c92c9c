/*
 * Serializable holder for a response status, a message and three string fields; status starts at
 * 300 until setStatus replaces it.
 */
package com.garrilix.yundong.Bean;

import java.io.Serializable;

public class ResponseInfo implements Serializable {

	/**
	 * Java serialization compares this value when it reads an object back, so changing it makes
	 * earlier serialized forms fail to deserialize.
	 */
	public static final long serialVersionUID = 2L;
	public int status = 300;
	public String message;
	public String temp;
	public String isLogin;
	public String result;

	public String getIsLogin() {
		return isLogin;
	}

	public String getMessage() {
		return message;
	}

	public String getResult() {
		return result;
	}

	public int getStatus() {
		return status;
	}

	public String getTemp() {
		return temp;
	}

	public void setIslogin(String str) {
		isLogin = str;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTemp(String temp) {
		this.temp = temp;
	}
}
