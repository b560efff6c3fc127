/*
 * Event name strings for fetching and saving the dating profile, in pairs: an ACTION_REQUEST name
 * for the outgoing request and a NOTIFY_UI name for the matching UI notification.
 */
package com.elvavan.cnmeach.common.util.datingmatches.business;

public final class DatingMatchesEvents {
	
	/**
	 * 取麦座信息
	 */
	public static final String NOTIFY_UI_GET_DATING_PROFILE = "talrera_molove_cn_notify_ui_get_dating_profile";

	/**
	 * 取麦座信息
	 */
	public static final String ACTION_REQUEST_DATING_PROFILE = "talrera_molove_cn_action_request_dating_profile";

	/**
	 * 保存麦座信息
	 */
	public static final String ACTION_REQUEST_SAVE_DATING_PROFILE = "talrera_molove_cn_action_request_save_dating_profile";

	/**
	 * 保存麦座资料
	 */
	public static final String NOTIFY_UI_SAVE_DATING_PROFILE = "talrera_molove_cn_notify_ui_save_dating_profile";
}
