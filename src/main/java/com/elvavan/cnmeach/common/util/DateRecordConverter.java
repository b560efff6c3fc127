/*
 * Copies the fields of a DateRecords entry into a new User, so the entry can be used wherever a
 * User is expected.
 */
package com.elvavan.cnmeach.common.util;

import com.elvavan.cnmeach.module.personalinfo.User;

import net.dalrira.DateRecords;

public class DateRecordConverter {
	public static User toUser(DateRecords sinkUserRecords) {
		User user = new User();
		// A null record still yields a User, just with none of these fields set.
		if (sinkUserRecords != null) {
			user.setJid(sinkUserRecords.getJid());
			user.setNick(sinkUserRecords.getNick());
			user.setSex(sinkUserRecords.getSex());
			user.setDistance(sinkUserRecords.getDistance());
			user.setLocation(sinkUserRecords.getDatePlace());
			user.setImageFileId(sinkUserRecords.getImageFileId());
			// The signature is always blank and online is always true, whatever the record holds.
			user.setSignature("");
			user.setOnline(true);
			user.setIsfriend(sinkUserRecords.getIsfriend());
			user.setBlackme(sinkUserRecords.blackme);
			user.setInblacklist(sinkUserRecords.inblacklist);
		}
		return user;
	}
}
