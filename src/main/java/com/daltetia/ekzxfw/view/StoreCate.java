package com.daltetia.ekzxfw.view;

/**
 * A store category as the goods filter lists it.
 */
public class StoreCate {
	private String id;
	private String title;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
