/*
 * Serializable holder for share data: content, link and title, a second group made of ShareTitle,
 * ShareContent and Url, an id, and two counts kept as strings.
 */
package com.garrilix.yundong.Bean;

import java.io.Serializable;

public class ShareInfo implements Serializable {

	/**
	 * Changing this value makes objects serialized with the old value unreadable by Java
	 * deserialization.
	 */
	public static final long serialVersionUID = 2L;
	public String content; // 分享内容
	public String link; // 分享地址
	public String title;
	public String ShareTitle;
	public String ShareContent;
	public String Url;
	public int id;
	/**
	 * Both counts start as the string "0" rather than null, so a caller that reads them before any
	 * setter runs gets "0".
	 */
	public String friendNum = "0"; // 好友人数
	public String totleSy = "0"; // 总收益

	public String getContent() {
		return content;
	}

	public String getFriendNum() {
		return friendNum;
	}

	public int getId() {
		return id;
	}

	public String getLink() {
		return link;
	}

	public String getShareContent() {
		return ShareContent;
	}

	public String getShareTitle() {
		return ShareTitle;
	}

	/**
	 * getShareUrl and setShareUrl read and write the field Url, so the accessor name differs from
	 * the field name.
	 */
	public String getShareUrl() {
		return Url;
	}

	public String getTitle() {
		return title;
	}

	public String getTotleSy() {
		return totleSy;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setFriendNum(String friendNum) {
		this.friendNum = friendNum;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setShareContent(String ShareContent) {
		this.ShareContent = ShareContent;
	}

	public void setShareTitle(String ShareTitle) {
		this.ShareTitle = ShareTitle;
	}

	public void setShareUrl(String Url) {
		this.Url = Url;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTotleSy(String totleSy) {
		this.totleSy = totleSy;
	}
}
