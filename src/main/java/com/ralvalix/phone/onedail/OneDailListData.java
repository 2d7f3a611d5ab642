/*
 * Row model for the list and for the editor. Being Serializable lets it travel in a Bundle to
 * OneDailSetNumber and back.
 */
package com.ralvalix.phone.onedail;

import java.io.Serializable;

public class OneDailListData implements Serializable{

	/**
	 * Set only through the three-argument constructor, so rows built by QueryCallback leave it
	 * null.
	 */
	private String id;// 序列号id
	private String number;// 号码
	private String name;// 姓名

	public OneDailListData() {
	}

	public OneDailListData(String id, String name, String number) {
		this.id = id;
		this.name = name;
		this.number = number;
	}

	public final String getId() {
		return id;
	}

	public final void setNumber(String number) {
		this.number = number;
	}

	public final String getNumber() {
		return number;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final String getName() {
		return name;
	}
}
