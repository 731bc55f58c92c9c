/*
 * Holds one banner's id, picUrl, weight, ad_name and link as public fields with plain accessors.
 * It is Serializable with a fixed serialVersionUID, so serialized instances stay readable as long
 * as that value is unchanged.
 */
package com.garrilix.yundong.Bean;

import java.io.Serializable;

public class BannerInfo implements Serializable {
	public static final long serialVersionUID = 1L;

	public int id;
	public String picUrl;
	public int weight;
	public String ad_name;
	public String link;

	/**
	 * getADname and setADname read and write the ad_name field, so the accessor and field names
	 * differ.
	 */
	public String getADname() {
		return ad_name;
	}

	public int getId() {
		return id;
	}

	public String getLink() {
		return link;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public int getWeight() {
		return weight;
	}

	public void setADname(String ad_name) {
		this.ad_name = ad_name;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public void setWeight(int weight) {
		this.weight = weight;
	}

}
