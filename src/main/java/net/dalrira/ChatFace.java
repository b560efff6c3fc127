/*
 * Serializable holder of a face's fileid, name and cover strings, created empty or from a fileid
 * and name.
 */
package net.dalrira;

import java.io.Serializable;

public class ChatFace implements Serializable{

	private static final long serialVersionUID = 1L;

	private String fileid;
	
	private String name;

	private String cover;
	
	public String getFileid() {
		return fileid;
	}

	public void setFileid(String fileid) {
		this.fileid = fileid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public ChatFace(String fileid, String name) {
		this.fileid = fileid;
		this.name = name;
	}

	public ChatFace() {
	}

	
	

	/**
	 * Leaves out cover, so two faces that differ only in cover print the same.
	 */
	@Override
	public String toString() {
		return "ChatFace [fileid=" + fileid + ", name=" + name + "]";
	}

	public void setCover(String cover)
	{
		this.cover = cover;
	}

	public String getCover()
	{
		return cover;
	}
}
