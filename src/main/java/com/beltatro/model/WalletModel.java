/*
 * Mutable holder for one wallet entry: a title, two credential strings, a date string and an
 * integer id, read and written through plain getters and setters.
 */
package com.beltatro.model;

public class WalletModel {
	
	/**
	 * Strings start empty, so a getter returns an empty string until its setter is called.
	 */
	private String title = "", credential1 = "", credential2 = "", date1 = "";
	public String getDate1() {
		return date1;
	}
	public void setDate1(String date1) {
		this.date1 = date1;
	}

	private int id;
	
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getCredential1() {
		return credential1;
	}
	public void setCredential1(String credential1) {
		this.credential1 = credential1;
	}
	public String getCredential2() {
		return credential2;
	}
	public void setCredential2(String credential2) {
		this.credential2 = credential2;
	}

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	
	
	
}
