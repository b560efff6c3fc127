/*
 * Gathers one method for each kind of reply, so a single implementer receives them all. Most
 * methods take the reply's int result code first, and the paged member lists carry a hasMore flag
 * alongside the list.
 */
package net.calnovan;

import com.elvavan.cnmeach.module.personalinfo.User;
import com.elvavan.cnmeach.module.piazza.Tweet;

import net.dalrira.AdInfo;
import net.dalrira.Fellow;
import net.dalrira.Organization;
import net.dalrira.OrganizationMember;
import net.dalrira.PlazaSendFlowerInfo;
import net.dalrira.RecommendOrgInfo;

import java.util.ArrayList;

/** Told of the typed results of the plaza, organisation, sworn and ad IQ parsers. */
public interface XmppCallbackListener {
	void onJxaGetAdBannerNotice(ArrayList<AdInfo> ads);

	void onJxaGetOrganizationBlackListResult(int code, boolean hasMore, ArrayList<User> users);

	/**
	 * The argument order differs from the blacklist callback: here hasMore comes after the list,
	 * not before it.
	 */
	void onJxaGetOrganizationFundsListResult(int code, ArrayList<OrganizationMember> members, boolean hasMore);

	void onJxaGetPraisePlazaVoiceResult(int code, String msgId, String orgId);

	void onJxaGetSwornCondition(int code, int exp, String hotDegree);

	/**
	 * Carries only the group that was left, with no result code.
	 */
	void onJxaPlazaExit(String group);

	void onJxaPlazaFontTool(String color, String endTime);

	void onJxaPlazaSendFlowerSuccess(int code, Tweet tweet);

	void onJxaPlazaSenderList(int code, PlazaSendFlowerInfo info);

	void onJxaResponseSwornStatus(int code, Fellow fellow);

	void onGetRecommendOrgResult(int code, ArrayList<RecommendOrgInfo> orgs, Organization newOrg);
}
