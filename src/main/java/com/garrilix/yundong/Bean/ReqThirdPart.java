/*
 * Gathers account, profile, device and location data and turns it into a JSONObject. Callers fill
 * the public fields through setters, then toJson copies most of them under fixed keys, and
 * toString returns that JSON as text. A few accessors use names that differ from their fields:
 * getAppVer and setAppVer work on Appver, which toJson sends under the key appVer, and getOpenId
 * and setOpenId work on OpenId, sent under the key OpenId.
 */
package com.garrilix.yundong.Bean;

import org.json.JSONException;
import org.json.JSONObject;

public class ReqThirdPart {
	public String email;
	public String passwd;
	public int gender;
	public String nickName;
	public String signature;
	public String phoneModel;
	public String screenSize;
	public String province;
	public String city;
	public String avatar;
	public double latitude;
	public double longitude;
	public String isNew;
	public String OpenId;
	public String accessToken; // access_token
	public String accountId; // accountId

	public String accountName;// 登录的账户名字（手机号、邮箱号等）
	public int type;// 注册类型

	public String deviceId;
	public String deviceName;
	public String os;
	public String osVer;
	public String mac;
	public String Appver;
	public String operators;
	public String cracked;
	public String unionid;

	public String getAccessToken() {
		return accessToken;
	}

	public String getAccountId() {
		return accountId;
	}

	public String getAccountName() {
		return accountName;
	}

	public String getAppVer() {
		return Appver;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getCity() {
		return city;
	}

	public String getCracked() {
		return cracked;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public String getEmail() {
		return email;
	}

	public int getGender() {
		return gender;
	}

	public String getIsNew() {
		return isNew;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getMac() {
		return mac;
	}

	public String getNickName() {
		return nickName;
	}

	public String getOpenId() {
		return OpenId;
	}

	public String getOperators() {
		return operators;
	}

	public String getOs() {
		return os;
	}

	public String getOsVer() {
		return osVer;
	}

	public String getPasswd() {
		return passwd;
	}

	public String getPhoneModel() {
		return phoneModel;
	}

	public String getProvince() {
		return province;
	}

	public String getScreenSize() {
		return screenSize;
	}

	public String getSignature() {
		return signature;
	}

	public int getType() {
		return type;
	}

	public String getUnionid() {
		return unionid;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public void setAppVer(String Appver) {
		this.Appver = Appver;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCracked(String cracked) {
		this.cracked = cracked;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public void setIsNew(String isNew) {
		this.isNew = isNew;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setOpenId(String openId) {
		OpenId = openId;
	}

	public void setOperators(String operators) {
		this.operators = operators;
	}

	public void setOs(String os) {
		this.os = os;
	}

	public void setOsVer(String osVer) {
		this.osVer = osVer;
	}

	public void setPasswd(String passwd) {
		this.passwd = passwd;
	}

	public void setPhoneModel(String phoneModel) {
		this.phoneModel = phoneModel;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setScreenSize(String screenSize) {
		this.screenSize = screenSize;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUnionid(String unionid) {
		this.unionid = unionid;
	}

	/**
	 * Builds a new JSONObject on each call, so field changes made after one call show up in the
	 * next. org.json's put removes the key when the value is null, so a string field that is still
	 * unset is left out rather than sent as null. For example, with only email and type set, the
	 * output holds email, gender, latitude, longitude and type, because the numeric fields always
	 * have a value (0 or 0.0 by default). isNew and unionid are never put.
	 */
	public JSONObject toJson() {
		JSONObject jo = new JSONObject();
		// put with a double throws JSONException for NaN or infinite values. The catch prints the
		// trace and the method still returns the object, holding only the keys put before the
		// failure; a NaN latitude, for instance, leaves out latitude and every key after it.
		try {
			jo.put("email", email);
			jo.put("passwd", passwd);
			jo.put("nickName", nickName);
			jo.put("gender", gender);
			jo.put("signature", signature);
			jo.put("province", province);
			jo.put("city", city);
			jo.put("avatar", avatar);

			jo.put("phoneModel", phoneModel);
			jo.put("screenSize", screenSize);
			jo.put("latitude", latitude);
			jo.put("longitude", longitude);

			jo.put("OpenId", OpenId);
			jo.put("accessToken", accessToken); // access_token
			jo.put("accountId", accountId); // accountId

			jo.put("accountName", accountName);// 登录的账户名字（手机号、邮箱等）
			jo.put("type", type);// 注册类型

			jo.put("deviceId", deviceId);
			jo.put("deviceName", deviceName);
			jo.put("os", os);
			jo.put("osVer", osVer);
			jo.put("mac", mac);
			jo.put("appVer", Appver);
			jo.put("operators", operators);
			jo.put("cracked", cracked);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jo;
	}

	@Override
	public String toString() {
		return this.toJson().toString();
	}
}
