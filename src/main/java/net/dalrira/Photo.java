/*
 * Carries one photo's identifiers, file paths and status flags, and can be serialized. Several
 * accessor pairs are aliases: the order pair reads and writes id, the thumbnail file id pair
 * small_pic, and the picture file id pair large_pic. Either name therefore changes the same value.
 */
package net.dalrira;

import java.io.Serializable;

public class Photo implements Serializable {
	/**
	 * A fixed serial version keeps previously serialized instances readable after compatible field
	 * changes.
	 */
	private static final long serialVersionUID = -721508621238499817L;
	/**
	 * addImage and name start as null, unlike the string fields below, which start as empty
	 * strings.
	 */
	private String addImage;
	private String name;
	private String id = "";
	private String small_pic = "";
	private String large_pic = "";
	private String ThumbnailPath = "";
	private String PicPath = "";
	private boolean isNewPic = false;
	/**
	 * Public and without accessors, so callers read and toggle it directly.
	 */
	public boolean showRoomPhotoIsCheck = false;
	private boolean isVauth = false;
	private boolean isRenZhengIng = false;

	public Photo() {
	}

	/**
	 * Sets the same three fields that setOrder, setThumbnailFileid and setPicFileid write.
	 */
	public Photo(String mId, String mSmall_id, String mLarge_id) {
		id = mId;
		small_pic = mSmall_id;
		large_pic = mLarge_id;
	}

	public String getAddImage() {
		return addImage;
	}

	public void setAddImage(String addImage) {
		this.addImage = addImage;
	}

	public void setVauth(boolean isVauth) {
		this.isVauth = isVauth;
	}

	public boolean isVauth() {
		return isVauth;
	}

	public void setOrder(String order) {
		id = order;
	}

	public String getOrder() {
		return id;
	}

	public void setThumbnailFileid(String thumbnail_fileid) {
		small_pic = thumbnail_fileid;
	}

	public String getThumbnailFileid() {
		return small_pic;
	}

	public void setPicFileid(String pic_fileid) {
		large_pic = pic_fileid;
	}

	public String getPicFileid() {
		return large_pic;
	}

	public void setThumbnailPath(String thumbnail_path) {
		ThumbnailPath = thumbnail_path;
	}

	public String getThumbnailPath() {
		return ThumbnailPath;
	}

	public void setPicPath(String pic_path) {
		PicPath = pic_path;
	}

	public String getPicPath() {
		return PicPath;
	}

	public void setNewPic(boolean isNewPic) {
		this.isNewPic = isNewPic;
	}

	public boolean isNewPic() {
		return isNewPic;
	}

	public boolean isRenZhengIng() {
		return isRenZhengIng;
	}

	public void setRenZhengIng(boolean isRenZhengIng) {
		this.isRenZhengIng = isRenZhengIng;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
