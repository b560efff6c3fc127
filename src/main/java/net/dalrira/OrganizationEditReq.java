/*
 * A serializable request for creating or editing an organization. Its fields start as empty
 * strings, except openForPost and openForView, which start null, and isCreateAvalidate decides
 * whether the values suffice to create one.
 */
package net.dalrira;

import com.elvavan.cnmeach.common.util.StringUtil;

import java.io.Serializable;

public class OrganizationEditReq implements Serializable {
	private static final long serialVersionUID = 772560015780094955L;
	private String logo = "";
	private String name = "";
	private String sig = "";
	private String open = "";
	private String largelogo = "";
	private String background = "";
	public String directJoin = "";//直接加入
	public String createJoin = "";
	
	private String openForPost;
	private String openForView;

	
	
	/**
	 * Requires only logo, largelogo and name to pass StringUtil.isEmpty as non-empty; sig, open,
	 * background, directJoin, createJoin and both openFor values are not checked, so a request
	 * that lacks them still passes.
	 */
	public boolean isCreateAvalidate(){
		return !StringUtil.isEmpty(logo)
				&& !StringUtil.isEmpty(largelogo)
				&& !StringUtil.isEmpty(name);
	}
	
	
	public String getLogo() {
		return logo;
	}
	public void setLogo(String logo) {
		this.logo = logo;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getSig() {
		return sig;
	}
	public void setSig(String sig) {
		this.sig = sig;
	}
	public String getOpen() {
		return open;
	}
	public void setOpen(String open) {
		this.open = open;
	}
	public String getLargelogo() {
		return largelogo;
	}
	public void setLargelogo(String largelogo) {
		this.largelogo = largelogo;
	}
	public String getBackground() {
		return background;
	}
	public void setBackground(String background) {
		this.background = background;
	}


	public void setOpenForPost(String openForPost) {
		this.openForPost = openForPost;
	}

	public void setOpenForView(String openForView) {
		this.openForView = openForView;
	}

	public String getOpenForPost() {
		return openForPost;
	}

	public String getOpenForView() {
		return openForView;
	}

}
