/*
 * Parcelable emoji description with id, character, face name, name and cover fields. Only id,
 * character and faceName are written to and read from a Parcel, so name and cover are lost across
 * parcelling. The reading constructor must keep the int, string, string order used by
 * writeToParcel. CREATOR is delegated to ChatEmojiCreator.
 */
package com.elvavan.cnmeach.module.chat;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatEmoji implements Parcelable {

	private int emojiId;
	private String character;
	private String name;
	private String cover;
	private String faceName;

	public int getId() {
		return emojiId;
	}

	public void setId(int id) {
		this.emojiId = id;
	}

	public String getCharacter() {
		return character;
	}

	public void setCharacter(String character) {
		this.character = character;
	}

	public String getFaceName() {
		return faceName;
	}

	public void setFaceName(String faceName) {
		this.faceName = faceName;
	}

	@Override
	public int describeContents() {
		return 0;
	}


	public ChatEmoji(){

	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them; changing one order without the
	 * other misreads every later field.
	 */
	protected ChatEmoji(Parcel in) {
		this.emojiId = in.readInt();
		this.character = in.readString();
		this.faceName = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.emojiId);
		dest.writeString(this.character);
		dest.writeString(this.faceName);
	}

	public static final Creator<ChatEmoji> CREATOR = new ChatEmojiCreator();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public String getCover(){
		return cover;
	}
}
