package com.daltetia.ekzxfw.list;

import java.io.Serializable;

/**
 * A city as the city chooser hands it on: its area code and name.
 */
public class ModelCity implements Serializable {
	private static final long serialVersionUID = 1L;
	private String code;
	private String text;

	public ModelCity() {
	}

	public ModelCity(String code, String text) {
		this.code = code;
		this.text = text;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
