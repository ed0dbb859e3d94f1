/*
 * One letter group of the city chooser: a sort key and the cities that fall under it.
 */
package com.daltetia.ekzxfw.list;

import com.daltetia.fx.proto.MCity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SortModel implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Stays "#" until setSortLetters is called.
	 */
	private String sortLetters = "#"; // 显示数据拼音的首字母
	private List<MCity> mMCitys = new ArrayList<MCity>();

	/**
	 * Returns the live list, so callers add cities to the group through it.
	 */
	public List<MCity> getmMCitys() {
		return mMCitys;
	}

	public void setmMCitys(List<MCity> mMCitys) {
		this.mMCitys = mMCitys;
	}

	public String getSortLetters() {
		return sortLetters;
	}

	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}

}
