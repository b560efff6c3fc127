/*
 * Lets ChatEmoji be read back from a Parcel, either one at a time through ChatEmoji's Parcel
 * constructor or as a typed array of the requested size.
 */
package com.elvavan.cnmeach.module.chat;

import android.os.Parcel;
import android.os.Parcelable;

/** Rebuilds a ChatEmoji from its Parcel. */
class ChatEmojiCreator implements Parcelable.Creator<ChatEmoji> {

	@Override
	public ChatEmoji createFromParcel(Parcel in) {
		return new ChatEmoji(in);
	}

	@Override
	public ChatEmoji[] newArray(int size) {
		// The array's entries start as null.
		return new ChatEmoji[size];
	}
}
