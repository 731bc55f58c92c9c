/*
 * Serializable aggregate of two draw counters and two lists, one of BoxsInfo and one of DrawsInfo.
 * Both element types are Serializable, so the whole object serializes as long as the list
 * implementations do too.
 */
package com.garrilix.yundong.Bean;

import java.io.Serializable;
import java.util.List;

public class DrawPrizeInfo implements Serializable {

	public static final long serialVersionUID = 1L;

	public int user_draws_num;
	public List<BoxsInfo> boxsInfoList;
	public List<DrawsInfo> drawsInfoList;
	public int day_draws_num;
	/**
	 * Has no accessor, so it is read or written only through the public field.
	 */
	public String CountName;
	
	
	public List<BoxsInfo> getBoxsInfoList() {
		return boxsInfoList;
	}
	
	/**
	 * getDayDrawNum and setDayDrawNum map to day_draws_num; getUserDrawsNum and setUserDrawsNum
	 * map to user_draws_num.
	 */
	public int getDayDrawNum() {
		return day_draws_num;
	}

	public List<DrawsInfo> getDrawsInfoList() {
		return drawsInfoList;
	}

	public int getUserDrawsNum() {
		return user_draws_num;
	}

	public void setBoxsInfoList(List<BoxsInfo> boxsInfoList) {
		this.boxsInfoList = boxsInfoList;
	}

	public void setDayDrawNum(int dayDrawNum) {
		day_draws_num = dayDrawNum;
	}

	public void setDrawsInfoList(List<DrawsInfo> drawsInfoList) {
		this.drawsInfoList = drawsInfoList;
	}

	public void setUserDrawsNum(int userDrawsNum) {
		user_draws_num = userDrawsNum;
	}

}
