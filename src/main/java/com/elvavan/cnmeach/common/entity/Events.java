/*
 * Holds the string values used as broadcast names. The names fall into NOTIFY_UI_, NOTIFY_SERVICE_
 * and ACTION_ families, and the request and answer names for one operation usually sit next to
 * each other. Every field except NOTIFY_UI_UPLOAD_AVATAR_SUCCESS is a fixed literal followed by
 * App.ctx.getPackageName(), so the same name has a different value in apps with different package
 * names. Those fields are computed in source order by the class's static initializer the first
 * time any field is read, so App.ctx must already yield an object by then. If the package-name
 * call throws at that point, Events fails to initialize, and later reads of any field throw
 * NoClassDefFoundError. Because only the avatar field is a compile-time constant, the others
 * cannot serve as switch case labels; compare them with equals(), since strings built at run time
 * are not interned.
 */
package com.elvavan.cnmeach.common.entity;

import com.elvavan.cnmeach.App;

/**
 * 基本上可以分为三类，一是UI通知事件，二是Service通知事件，三则是请求事件。
 */



public class Events {

    /**
     * All Broadcast notification to UI
     */
    public static final String NOTIFY_UI_UPLOAD_AVATAR_SUCCESS = "talrera_molove_cn_notify_ui_upload_avatar_success";
    
    /**
     * Unlike NOTIFY_UI_UPLOAD_AVATAR_SUCCESS above, which is a plain literal and so a compile-time
     * constant, this value and every field after it is built when Events initializes. Each is the
     * literal followed by the package name. With a package of com.example, for example, this one
     * ends register_success_com.example. Code compiled against the avatar field gets its value
     * copied in. Reads of this field go through the class and can trigger its initializer.
     */
    public static final String NOTIFY_UI_REGISTER_SUCCESS = "talrera_molove_cn_notify_ui_register_success_"+App.ctx.getPackageName(); 

    /** Broadcast notify ui login success */
    public static final String NOTIFY_UI_LOGIN_SUCCESS = "talrera_molove_cn_notify_ui_login_success_"+App.ctx.getPackageName();

    /** Broadcast notify ui login Failed */
    public static final String NOTIFY_UI_LOGIN_FAILED = "talrera_molove_cn_notify_ui_login_fail_"+App.ctx.getPackageName();
    
    

    /** Broadcast notify ui receive new message */
    public static final String NOTIFY_UI_RECEIVE_NEW_MESSAGE = "talrera_molove_cn_notify_ui_receive_new_message_"+App.ctx.getPackageName();

    /** Broadcast notify ui receive system message */
    public static final String NOTIFY_UI_RECEIVE_SYSTEM_MESSAGE = "talrera_molove_cn_notify_ui_receive_system_new_message_"+App.ctx.getPackageName();

    /** Broadcast notify ui receive message receipt */
    public static final String NOTIFY_UI_RECEIVE_MESSAGE_RECEIPT = "talrera_molove_cn_notify_ui_receive_message_receipt_"+App.ctx.getPackageName();

    /** Broadcast notify ui receive my friends list */
    public static final String NOTIFY_UI_RECEIVE_MY_FRIENDS_LIST = "talrera_molove_cn_notify_ui_receive_my_friends_list_"+App.ctx.getPackageName();

    /** Broadcast notify ui friend presence change */
    public static final String NOTIFY_UI_RECEIVE_PRESENCE = "talrera_molove_cn_notify_ui_receive_presence_"+App.ctx.getPackageName();

    /** Broadcast notify ui download attachment complete */
    public static final String NOTIFY_UI_ATTACHMENT_DOWNLOAD_SUCCESS = "talrera_molove_cn_notify_ui_download_attachment_success_"+App.ctx.getPackageName();

    /** Broadcast notify ui download attachment fail */
    public static final String NOTIFY_UI_ATTACHMENT_DOWNLOAD_FAIL = "talrera_molove_cn_notify_ui_download_attachment_fail_"+App.ctx.getPackageName();

    /** Broadcast notify ui upload attachment complete */
    public static final String NOTIFY_UI_ATTACHMENT_UPLOAD_SUCCESS = "talrera_molove_cn_notify_ui_upload_attachment_success_"+App.ctx.getPackageName();

     /** Broadcast notify ui upload attachment fail */
    public static final String NOTIFY_UI_ATTACHMENT_UPLOAD_FAIL = "talrera_molove_cn_notify_ui_uploadattachment_fail_"+App.ctx.getPackageName();
    
    /** Broadcast notify ui goto home page */
    public static final String NOTIFY_UI_GOTO_HOME_PAGE = "talrera_molove_cn_notify_ui_goto_home_page_"+App.ctx.getPackageName();
    
    /** Broadcast notify ui goto home select sex page */
    public static final String NOTIFY_UI_GOTO_SELECT_SEX_PAGE = "talrera_molove_cn_notify_ui_goto_select_sex_page_"+App.ctx.getPackageName();
    
    /** Broadcast notify ui goto home input nickname page */
    public static final String NOTIFY_UI_GOTO_INPUT_NICKNAME_PAGE = "talrera_molove_cn_notify_ui_goto_input_nickname_page_"+App.ctx.getPackageName();
    
    /** Broadcast notify ui goto login page */
    public static final String NOTIFY_UI_GOTO_LOGIN_PAGE = "talrera_molove_cn_notify_ui_goto_login_page_"+App.ctx.getPackageName();
    
    /** Broadcast notify ui get my date records */
    public static final String NOTIFY_UI_GET_MY_DATE_RECORDS = "talrera_molove_cn_notify_ui_get_my_date_records_"+App.ctx.getPackageName();
    
    /** Broadcast notify ui delete date record success */
    public static final String NOTIFY_UI_DELETE_DATE_RECORDS_SUCCESS = "talrera_molove_cn_notify_ui_delete_date_record_success_"+App.ctx.getPackageName();
    
    /** Broadcast notify ui date details with specified people*/
    public static final String NOTIFY_UI_GET_DATE_DETAILS_WITH_PEOPLE = "talrera_molove_cn_notify_ui_get_date_details_with_people_"+App.ctx.getPackageName();
    
    /** Broadcast notify ui date recommend date user list*/
    public static final String NOTIFY_UI_GET_RECOMMEND_DATE_USER_LIST = "talrera_molove_cn_notify_ui_get_recommend_date_user_list_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_get_check_email_validation_result_
    public static final String NOTIFY_UI_GET_CHECK_EMAIL_VALIDATION_RESULT = "talrera_molove_cn_notify_ui_get_check_email_validation_result_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_get_bind_custom_account_result_
    public static final String NOTIFY_UI_GET_BIND_CUSTOM_ACCOUNT_RESULT = "talrera_molove_cn_notify_ui_get_bind_custom_account_result_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_get_unbind_custom_account_result_
    public static final String NOTIFY_UI_GET_UNBIND_CUSTOM_ACCOUNT_RESULT = "talrera_molove_cn_notify_ui_get_unbind_custom_account_result_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_change_password_success_
    public static final String NOTIFY_UI_CHANGE_PASSWORD_SUCCESS = "talrera_molove_cn_notify_ui_change_password_success_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_change_password_fail_
    public static final String NOTIFY_UI_CHANGE_PASSWORD_FAIL = "talrera_molove_cn_notify_ui_change_password_fail_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_get_lottery_draw_chance_
    public static final String NOTIFY_UI_GET_LOTTERY_DRAW_CHANCE = "talrera_molove_cn_notify_ui_get_lottery_draw_chance_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_get_lottery_draw_result_
    public static final String NOTIFY_UI_GET_LOTTERY_DRAW_RESULT = "talrera_molove_cn_notify_ui_get_lottery_draw_result_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_get_system_give_gold_
    public static final String NOTIFY_UI_GET_SYSTEM_GIVE_GOLD = "talrera_molove_cn_notify_ui_get_system_give_gold_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_upload_my_infomation_success_
    public static final String NOTIFY_UI_UPLOAD_MY_INFOMATION_SUCCESS = "talrera_molove_cn_notify_ui_upload_my_infomation_success_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_get_user_infomation_
    public static final String NOTIFY_UI_GET_USER_INFOMATION = "talrera_molove_cn_notify_ui_get_user_infomation_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_get_user_extra_infomation_
    public static final String NOTIFY_UI_GET_USER_EXTRA_INFOMATION = "talrera_molove_cn_notify_ui_get_user_extra_infomation_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_get_my_infomation_
    public static final String NOTIFY_UI_GET_MY_INFOMATION = "talrera_molove_cn_notify_ui_get_my_infomation_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_get_my_extra_infomation_
    public static final String NOTIFY_UI_GET_MY_EXTRA_INFOMATION = "talrera_molove_cn_notify_ui_get_my_extra_infomation_"+App.ctx.getPackageName();
    
    /**
     * The string says upload_picture, not the ICON wording of the name, which matches the picture
     * wording inside ACTION_REQUEST_UPLOAD_ICON_TO_MDEIA_SERVER, so a search by string text has to
     * use picture. This value and NOTIFY_UI_UPLOAD_ICON_FAIL differ only in the success or fail
     * word before the package name. A receiver therefore has to compare the whole value to tell
     * the two outcomes apart.
     */
    public static final String NOTIFY_UI_UPLOAD_ICON_SUCCESS = "talrera_molove_cn_notify_ui_upload_picture_success_"+App.ctx.getPackageName();
    
    /**
     * Failure partner of NOTIFY_UI_UPLOAD_ICON_SUCCESS; the two values differ only in the last
     * word of the literal. It is a separate value from NOTIFY_UI_ATTACHMENT_UPLOAD_FAIL and
     * NOTIFY_UI_UPLOAD_AVATAR_SUCCESS, whose strings use attachment and avatar wording. An exact
     * match on one of those never fires for this one.
     */
    public static final String NOTIFY_UI_UPLOAD_ICON_FAIL = "talrera_molove_cn_notify_ui_upload_picture_fail_"+App.ctx.getPackageName();
    
    /**
     * Deletion outcome matched by wording with ACTION_REQUEST_DELET_ICON_FROM_MEDIA_SERVER. As
     * with the upload names, the string says delete_picture even though the name says ICON, so the
     * name and the string cannot be searched with the same word.
     */
    public static final String NOTIFY_UI_DELETE_ICON_SUCCESS = "talrera_molove_cn_notify_ui_delete_picture_success_"+App.ctx.getPackageName();
    
    /**
     * Failure partner of NOTIFY_UI_DELETE_ICON_SUCCESS, differing only in the final fail word of
     * the literal. A listener that wants both outcomes needs both names registered, because an
     * exact match on one never fires for the other.
     */
    public static final String NOTIFY_UI_DELETE_ICON_FAIL = "talrera_molove_cn_notify_ui_delete_picture_fail_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_download_icon_success_
    public static final String NOTIFY_UI_DOWNLOAD_ICON_SUCCESS = "talrera_molove_cn_notify_ui_download_icon_success_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_download_icon_fail_
    public static final String NOTIFY_UI_DOWNLOAD_ICON_FAIL = "talrera_molove_cn_notify_ui_download_icon_fail_"+App.ctx.getPackageName();
    
    /**
     * Set-side outcome named for ACTION_REQUEST_SET_PRIVACY_STATUS. Its string and that of
     * NOTIFY_UI_GET_PRIVACY_STATUS_SUCCESS differ only in set versus get. One receiver handling
     * both must branch on the full value, not on the shared privacy_status wording.
     */
    public static final String NOTIFY_UI_SET_PRIVACY_STATUS_SUCCESS = "talrera_molove_cn_notify_ui_set_privacy_status_success_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_get_privacy_status_success_
    public static final String NOTIFY_UI_GET_PRIVACY_STATUS_SUCCESS = "talrera_molove_cn_notify_ui_get_privacy_status_success_"+App.ctx.getPackageName();
    
    /**
     * Answer named for ACTION_REQUEST_GET_PRIVILEGE_STATUS. It is a different value from
     * NOTIFY_UI_GET_MY_PRIVILEGE_STATE and from ACTION_REQUEST_GET_MY_PRIVILEGE_STATE, which use
     * state wording where this family uses status. Swapping one name for the other sends to, or
     * listens on, a different string.
     */
    public static final String NOTIFY_UI_GET_PRIVILEGE_STATUS_SUCCESS = "talrera_molove_cn_notify_ui_get_privilege_status_success_"+App.ctx.getPackageName();

    //talrera_molove_cn_notify_ui_get_check_version_update_result_
    public static final String NOTIFY_UI_GET_CHECK_VERSION_UPDATE_RESULT = "talrera_molove_cn_notify_ui_get_check_version_update_result_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_get_weibo_reward_
    public static final String NOTIFY_UI_GET_WEIBO_REWARD = "talrera_molove_cn_notify_ui_get_weibo_reward_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_get_add_favorite_result_
    public static final String NOTIFY_UI_GET_ADD_FAVORITE_RESULT = "talrera_molove_cn_notify_ui_get_add_favorite_result_"+App.ctx.getPackageName();
    
   //talrera_molove_cn_notify_ui_get_delete_favorite_result_
    public static final String NOTIFY_UI_GET_DELETE_FAVORITE_RESULT = "talrera_molove_cn_notify_ui_get_delete_favorite_result_"+App.ctx.getPackageName();    
   
    /**
     * Named to match ACTION_REQUEST_GET_MY_FAVORITE_LIST. ACTION_REQUEST_GET_NEW_MY_FAVORITE_LIST
     * and ACTION_REQUEST_SEARCH_FAVORITE_LIST are separate request strings. The search has its own
     * answer name, NOTIFY_UI_SEARCH_FACORITE_LIST, so it does not share this value.
     */
    public static final String NOTIFY_UI_GET_MY_FAVORITE_LIST = "talrera_molove_cn_notify_ui_get_my_favorite_list_"+App.ctx.getPackageName();  
    
    /**
     * The name ends in RESULT, but the string ends get_search_event before the package name, so
     * anyone matching the value by its text must use the string's wording. By name it goes with
     * ACTION_REQUEST_SEARCH_USER. It is separate from NOTIFY_UI_SEARCH_FACORITE_LIST and
     * NOTIFY_UI_SEARCH_ORG_RESULT.
     */
    public static final String NOTIFY_UI_GET_SEARCH_RESULT = "talrera_molove_cn_notify_ui_get_search_event_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_receive_leave_message_
    public static final String NOTIFY_UI_RECEIVE_LEAVE_MESSAGE = "talrera_molove_cn_notify_ui_receive_leave_message_"+App.ctx.getPackageName();
    
    /**
     * The string repeats the name's spelling of favotite letter for letter, so a text search for
     * this broadcast has to use that spelling. It sits beside NOTIFY_UI_RECEIVE_LEAVE_MESSAGE and
     * is a separate value from it and from NOTIFY_UI_RECEIVE_NEW_MESSAGE.
     */
    public static final String NOTIFY_UI_RECEIVE_FAVOTITE_MESSAGE = "talrera_molove_cn_notify_ui_receive_favotite_message_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_third_part_login_result_
    public static final String NOTIFY_UI_THIRD_PART_LOGIN_RESULT = "talrera_molove_cn_notify_ui_third_part_login_result_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_get_to_me_favorite_list_
    public static final String NOTIFY_UI_THE_GET_TO_ME_FAVORITE_LIST = "talrera_molove_cn_notify_ui_get_to_me_favorite_list_"+App.ctx.getPackageName();
    
    /**
     * The name carries THE, but the string does not: the literal reads
     * notify_ui_delete_to_me_favorite_success. The request that goes with it by name,
     * ACTION_REQUEST_DELETE_TO_ME_FAVORITE, uses different wording in its own string. Neither
     * string can be derived from the other by swapping the action and notify parts.
     */
    public static final String NOTIFY_UI_THE_DELETE_TO_ME_FAVORITE_SUCCESS = "talrera_molove_cn_notify_ui_delete_to_me_favorite_success_"+App.ctx.getPackageName();

    /**
     * Score outcome named next to ACTION_REQUEST_SET_VOICE_FILE_SCORE. The request string says
     * set_voice_file_score, while this one says get_voice_score_result, so the two are not mirror
     * images. The failure case has its own value, NOTIFY_UI_THE_GET_VOICE_SCORE_FAILURE.
     */
    public static final String NOTIFY_UI_THE_GET_VOICE_SCORE_RESULT = "talrera_molove_cn_notify_ui_get_voice_score_result_"+App.ctx.getPackageName();

    /**
     * Failure partner of NOTIFY_UI_THE_GET_VOICE_SCORE_RESULT; the literals differ only in result
     * versus failure. As with the other THE names, the string leaves out the word the.
     */
    public static final String NOTIFY_UI_THE_GET_VOICE_SCORE_FAILURE = "talrera_molove_cn_notify_ui_get_voice_score_failure_"+App.ctx.getPackageName();

    //talrera_molove_cn_notify_ui_download_voice_file_failure_
    public static final String NOTIFY_UI_THE_DOWNLOAD_VOICE_FILE_FAILURE = "talrera_molove_cn_notify_ui_download_voice_file_failure_"+App.ctx.getPackageName();

    //talrera_molove_cn_notify_ui_delete_voice_file_result_
    public static final String NOTIFY_UI_THE_DELETE_VOICE_FILE_RESULT = "talrera_molove_cn_notify_ui_delete_voice_file_result_"+App.ctx.getPackageName();

    //talrera_molove_cn_notify_ui_save_voice_file_result_
    public static final String NOTIFY_UI_THE_SAVE_VOICE_FILE_RESULT = "talrera_molove_cn_notify_ui_save_voice_file_result_"+App.ctx.getPackageName();

    //talrera_molove_cn_notify_ui_download_voice_file_result_
    public static final String NOTIFY_UI_THE_DOWNLOAD_VOICE_FILE_RESULT = "talrera_molove_cn_notify_ui_download_voice_file_result_"+App.ctx.getPackageName();

    //talrera_molove_cn_notify_ui_upload_voice_file_result_
    public static final String NOTIFY_UI_THE_UPLOAD_VOICE_FILE_RESULT = "talrera_molove_cn_notify_ui_upload_voice_file_result_"+App.ctx.getPackageName();
    
    /**
     * The name orders its words USER_ADD_BLACK_LIST, but the string reads
     * add_user_black_list_result, matching the wording of ACTION_REQUEST_ADD_USER_BLACK_LIST. It
     * has no value in common with the organization black-list names further down, all of whose
     * strings contain organization.
     */
    public static final String NOTIFY_UI_THE_USER_ADD_BLACK_LIST_RESULT = "talrera_molove_cn_notify_ui_add_user_black_list_result_"+App.ctx.getPackageName();
    
    /**
     * Removal outcome matched by wording with ACTION_REQUEST_DEL_USER_BLACK_LIST. The string reads
     * del_user_black_list_result, in the request's word order rather than the USER_DEL order of
     * the name.
     */
    public static final String NOTIFY_UI_THE_USER_DEL_BLACK_LIST_RESULT = "talrera_molove_cn_notify_ui_del_user_black_list_result_"+App.ctx.getPackageName(); 
    
    /**
     * Answer named for ACTION_REQUEST_GET_USER_BLACK_LIST, with the string in
     * get_user_black_list_result order. The add, delete and get names are three separate values. A
     * screen that refreshes its list after an add or a delete must listen for each one it cares
     * about.
     */
    public static final String NOTIFY_UI_THE_GET_USER_BLACK_LIST_RESULT = "talrera_molove_cn_notify_ui_get_user_black_list_result_"+App.ctx.getPackageName(); 
    
    //talrera_molove_cn_notify_ui_get_my_points_list_
    public static final String NOTIFY_UI_GET_MY_POINTS_LIST = "talrera_molove_cn_notify_ui_get_my_points_list_"+App.ctx.getPackageName(); 
    
    //talrera_molove_cn_notify_ui_clear_my_points_list_result_
    public static final String NOTIFY_UI_CLEAR_MY_POINTS_LIST_RESULT = "talrera_molove_cn_notify_ui_clear_my_points_list_result_"+App.ctx.getPackageName(); 
    
    //talrera_molove_cn_notify_ui_points_transfer_result_
    public static final String NOTIFY_UI_POINTS_TRANSFER_RESULT = "talrera_molove_cn_notify_ui_points_transfer_result_"+App.ctx.getPackageName(); 
    
    //talrera_molove_cn_notify_ui_new_dating_task_arrived_
    public static final String NOTIFY_UI_NEW_DATING_TASK_ARRIVED = "talrera_molove_cn_notify_ui_new_dating_task_arrived_"+App.ctx.getPackageName(); 
    
    //talrera_molove_cn_notify_ui_dating_task_finished_
    public static final String NOTIFY_UI_DATING_TASK_FINISHED = "talrera_molove_cn_notify_ui_dating_task_finished_"+App.ctx.getPackageName(); 
    
    //talrera_molove_cn_notify_ui_all_dating_task_finished_
    public static final String NOTIFY_UI_ALL_DATING_TASK_FINISHED = "talrera_molove_cn_notify_ui_all_dating_task_finished_"+App.ctx.getPackageName(); 
    
    //talrera_molove_cn_notify_ui_get_check_my_appoinments_
    public static final String NOTIFY_UI_GET_CHECK_MY_APPOINMENTS = "talrera_molove_cn_notify_ui_get_check_my_appoinments_"+App.ctx.getPackageName(); 
    
    //talrera_molove_notify_ui_recommand_app_icon_fiush_
    public static final String NOTIFY_UI_RECOMMAND_APP_ICON_FLUSH = "talrera_molove_notify_ui_recommand_app_icon_fiush_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_new_inviting_task_arrived_
    public static final String NOTIFY_UI_NEW_INVITING_REQUEST_ARRIVED = "talrera_molove_cn_notify_ui_new_inviting_task_arrived_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_new_inviting_task_removed_
    public static final String NOTIFY_UI_NEW_INVITING_REQUEST_REMOVED = "talrera_molove_cn_notify_ui_new_inviting_task_removed_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_get_my_activity_result_
    public static final String NOTIFY_UI_GET_MY_ACTIVITY_RESULT = "talrera_molove_cn_notify_ui_get_my_activity_result_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_refuch_activity_info_
    public static final String NOTIFY_UI_REFUSH_ACTIVITY_INFO = "talrera_molove_cn_notify_refuch_activity_info_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_get_gifts_list_
    public static final String NOTIFY_UI_GET_GIFTS_LIST = "talrera_molove_cn_notify_ui_get_gifts_list_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_giving_gifts_
    public static final String NOTIFY_UI_GIVING_GIFTS = "talrera_molove_cn_notify_ui_giving_gifts_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_give_gifts_success_
    public static final String NOTIFY_UI_GIVE_GIFTS_SUCCESS = "talrera_molove_cn_notify_ui_give_gifts_success_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_buy_gifts_to_package_success_
    public static final String NOTIFY_UI_BUY_GIFTS_TO_PACKAGE_SUCCESS = "talrera_molove_cn_notify_ui_buy_gifts_to_package_success_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_give_gifts_fail_
    public static final String NOTIFY_UI_GIVE_GIFTS_FAIL = "talrera_molove_cn_notify_ui_give_gifts_fail_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_get_gifts_exchange_rate_
    public static final String NOTIFY_UI_GET_GIFTS_EXCHANGE_RATE = "talrera_molove_cn_notify_ui_get_gifts_exchange_rate_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_get_my_gift_list_
    public static final String NOTIFY_UI_GET_MY_GIFTS_LIST = "talrera_molove_cn_notify_ui_get_my_gift_list_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_get_user_gift_list_
    public static final String NOTIFY_UI_GET_USER_GIFTS_LIST = "talrera_molove_cn_notify_ui_get_user_gift_list_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_use_gift_success_
    public static final String NOTIFY_UI_USE_GIFT_SUCCESS = "talrera_molove_cn_notify_ui_use_gift_success_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_gift_exchange_for_gold_success_
    public static final String NOTIFY_UI_GIFT_EXCHANGE_FOR_GOLD_SUCCESS = "talrera_molove_cn_notify_ui_gift_exchange_for_gold_success_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_gift_exchange_for_object_success_
    public static final String NOTIFY_UI_GIFT_EXCHANGE_FOR_OBJECT_SUCCESS = "talrera_molove_cn_notify_ui_gift_exchange_for_object_success_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_gift_exchange_for_object_fail_
    public static final String NOTIFY_UI_GIFT_EXCHANGE_FOR_OBJECT_FAIL = "talrera_molove_cn_notify_ui_gift_exchange_for_object_fail_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_user_give_gifts_
    public static final String NOTIFY_UI_USER_GIVE_GIFTS = "talrera_molove_cn_notify_ui_user_give_gifts_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_download_gift_picture_success_
    public static final String NOTIFY_UI_DOWNLOAD_GIFT_PICTURE_SUCCESS = "talrera_molove_cn_notify_ui_download_gift_picture_success_"+App.ctx.getPackageName();

    //talrera_molove_cn_notify_ui_download_gift_picture_fail_
    public static final String NOTIFY_UI_DOWNLOAD_GIFT_PICTURE_FAIL = "talrera_molove_cn_notify_ui_download_gift_picture_fail_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_download_audio_file_success_
    public static final String NOTIFY_UI_DOWNLOAD_AUDIO_FILE_SUCCESS = "talrera_molove_cn_notify_ui_download_audio_file_success_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_download_audio_file_fail_
    public static final String NOTIFY_UI_DOWNLOAD_AUDIO_FILE_FAIL = "talrera_molove_cn_notify_ui_download_audio_file_fail_"+App.ctx.getPackageName();
    
    /**
     * Gift-detail answer whose name and string both spell recevie. The request that goes with it
     * by name, ACTION_REQUEST_GET_RECEIVE_GIFT_DETAIL_INFO, spells its name one way and its string
     * another, so three spellings meet here. Searching with any one of them misses the other two.
     */
    public static final String NOTIFY_UI_GET_RECEVIE_GIFT_DETAIL_INFO = "talrera_molove_cn_notify_ui_get_recevie_gift_detail_info_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_get_my_points_
    public static final String NOTIFY_UI_GET_MY_POINTS = "talrera_molove_cn_notify_ui_get_my_points_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_cancel_my_invitation_success_
    public static final String NOTIFY_UI_CANCEL_MY_INVITATION_SUCCESS = "talrera_molove_cn_notify_ui_cancel_my_invitation_success_"+App.ctx.getPackageName();

    //talrera_molove_cn_notify_ui_user_accept_my_invitation_
    public static final String NOTIFY_UI_USER_ACCEPT_MY_INVITATION = "talrera_molove_cn_notify_ui_user_accept_my_invitation_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_user_reject_my_invitation_
    public static final String NOTIFY_UI_USER_REJECT_MY_INVITATION = "talrera_molove_cn_notify_ui_user_reject_my_invitation_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_enter_chatroom_success_
    public static final String NOTIFY_UI_ENTER_CHATROOM_SUCCESS = "talrera_molove_cn_notify_ui_enter_chatroom_success_"+App.ctx.getPackageName();

    //talrera_molove_cn_notify_ui_need_resume_chatroom_scene_
    public static final String NOTIFY_UI_NEED_RESUME_CHATROOM_SCENE = "talrera_molove_cn_notify_ui_need_resume_chatroom_scene_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_enter_chatroom_fail_
    public static final String NOTIFY_UI_ENTER_CHATROOM_FAIL = "talrera_molove_cn_notify_ui_enter_chatroom_fail_"+App.ctx.getPackageName();

    //talrera_molove_cn_notify_ui_exit_chatroom_success_
    public static final String NOTIFY_UI_EXIT_CHATROOM_SUCCESS = "talrera_molove_cn_notify_ui_exit_chatroom_success_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_user_exit_chatroom_
    public static final String NOTIFY_UI_USER_EXIT_CHATROOM = "talrera_molove_cn_notify_ui_user_exit_chatroom_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_receive_the_user_list_of_chatroom_
    public static final String NOTIFY_UI_RECEIVE_THE_USER_LIST_OF_CHATROOM = "talrera_molove_cn_notify_ui_receive_the_user_list_of_chatroom_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_receive_the_user_list_of_local_people_
    public static final String NOTIFY_UI_RECEIVE_THE_USER_LIST_OF_LOCAL_PEOPLE = "talrera_molove_cn_notify_ui_receive_the_user_list_of_local_people_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_receive_the_user_list_of_online_
    public static final String NOTIFY_UI_RECEIVE_THE_USER_LIST_OF_ONLINE = "talrera_molove_cn_notify_ui_receive_the_user_list_of_online_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_receive_the_common_tips_
    public static final String NOTIFY_UI_RECEIVE_THE_COMMON_TIPS = "talrera_molove_cn_notify_ui_receive_the_common_tips_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_receive_the_strike_tips_
    public static final String NOTIFY_UI_RECEIVE_THE_STRIKE_TIPS = "talrera_molove_cn_notify_ui_receive_the_strike_tips_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_receive_the_aventure_user_
    public static final String NOTIFY_UI_RECEIVE_AVENTURE_USER = "talrera_molove_cn_notify_ui_receive_the_aventure_user_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_receive_scene_background_resource_list_
    public static final String NOTIFY_UI_RECEIVE_SCENE_BACKGROUND_RESOURCE_LIST = "talrera_molove_cn_notify_ui_receive_scene_background_resource_list_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_receive_scene_infomation_
    public static final String NOTIFY_UI_RECEIVE_SCENE_INFOMATION = "talrera_molove_cn_notify_ui_receive_scene_infomation_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_receive_all_scene_infomation_
    public static final String NOTIFY_UI_RECEIVE_ALL_SCENE_INFOMATION = "talrera_molove_cn_notify_ui_receive_all_scene_infomation_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_set_dnd_mode_success_
    public static final String NOTIFY_UI_RECEIVE_SET_DND_MODE_SUCCESS = "talrera_molove_cn_notify_ui_set_dnd_mode_success_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_invite_result_
    public static final String NOTIFY_UI_INVITE_RESULT = "talrera_molove_cn_notify_ui_invite_result_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_user_cancel_invitation_
    public static final String NOTIFY_UI_USER_CANCEL_INVITATION = "talrera_molove_cn_notify_ui_user_cancel_invitation_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_receive_new_date_invitation_
    public static final String NOTIFY_UI_RECEIVE_NEW_DATE_INVITATION = "talrera_molove_cn_notify_ui_receive_new_date_invitation_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_send_invitation_success_
    public static final String NOTIFY_UI_SEND_INVITATION_SUCCESS = "talrera_molove_cn_notify_ui_send_invitation_success_"+App.ctx.getPackageName();

    //talrera_molove_cn_notify_ui_send_invitation_fail_
    public static final String NOTIFY_UI_SEND_INVITATION_FAIL = "talrera_molove_cn_notify_ui_send_invitation_fail_"+App.ctx.getPackageName();

    //talrera_molove_cn_notify_ui_kickout_by_user_
    public static final String NOTIFY_UI_KICKOUT_BY_USER = "talrera_molove_cn_notify_ui_kickout_by_user_"+App.ctx.getPackageName();

    //talrera_molove_cn_notify_ui_user_is_talking_
    public static final String NOTIFY_UI_USER_IS_TALKING = "talrera_molove_cn_notify_ui_user_is_talking_"+App.ctx.getPackageName();
    
   	//talrera_molove_cn_notify_ui_need_to_enter_chat_room_
    public static final String NOTIFY_UI_NEED_TO_ENTER_CHAT_ROOM = "talrera_molove_cn_notify_ui_need_to_enter_chat_room_"+App.ctx.getPackageName();
    	
    //talrera_molove_cn_notify_ui_network_out_of_service_
    public static final String NOTIFY_UI_NETWORK_OUT_OF_SERVICE = "talrera_molove_cn_notify_ui_network_out_of_service_"+App.ctx.getPackageName();
	
    //talrera_molove_cn_notify_ui_network_available_
    public static final String NOTIFY_UI_NETWORK_AVAILABLE = "talrera_molove_cn_notify_ui_network_available_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_user_typing_state_change_
    public static final String NOTIFY_UI_USER_TYPING_STATE_CHANGE = "talrera_molove_cn_notify_ui_user_typing_state_change_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_user_interest_list_
    public static final String NOTIFY_UI_THE_USER_INTEREST_LIST = "talrera_molove_cn_notify_ui_user_interest_list_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_get_user_job_list_
    public static final String NOTIFY_UI_GET_USER_JOB_LIST = "talrera_molove_cn_notify_ui_get_user_job_list_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_change_user_state_success_
    public static final String NOTIFY_UI_THE_CHANGE_USER_STATE_SUCCESS = "talrera_molove_cn_notify_ui_change_user_state_success_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_refuse_invite_result_
    public static final String NOTIFY_UI_THE_REFUSE_INVITE_RESULT = "talrera_molove_cn_notify_ui_refuse_invite_result_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_user_status_change_
    public static final String NOTIFY_UI_USER_STATUS_CHANGE = "talrera_molove_cn_notify_ui_user_status_change_"+App.ctx.getPackageName();

    //talrera_molove_cn_notify_ui_get_ranking_list_
    public static final String NOTIFY_UI_GET_RANKING_LIST = "talrera_molove_cn_notify_ui_get_ranking_list_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_get_recharge_package_list_
    public static final String NOTIFY_UI_GET_RECHARGE_PACKAGE_LIST = "talrera_molove_cn_notify_ui_get_recharge_package_list_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_get_free_gold_package_list_
    public static final String NOTIFY_UI_GET_FREE_GOLD_PACKAGE_LIST = "talrera_molove_cn_notify_ui_get_free_gold_package_list_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_upload_recharge_info_success_
    public static final String NOTIFY_UI_UPLOAD_RECHARGE_INFO_SUCCESS = "talrera_molove_cn_notify_ui_upload_recharge_info_success_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_submit_recharge_order_success_
    public static final String NOTIFY_UI_SUBMIT_RECHARGE_ORDER_SUCCESS = "talrera_molove_cn_notify_ui_submit_recharge_order_success_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_submit_recharge_order_fail_
    public static final String NOTIFY_UI_SUBMIT_RECHARGE_ORDER_FAIL = "talrera_molove_cn_notify_ui_submit_recharge_order_fail_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_recharge_success_
    public static final String NOTIFY_UI_RECHARGE_SUCCESS = "talrera_molove_cn_notify_ui_recharge_success_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_recharge_fail_
    public static final String NOTIFY_UI_RECHARGE_FAIL = "talrera_molove_cn_notify_ui_recharge_fail_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_get_my_consumption_records_
    public static final String NOTIFY_UI_GET_MY_CONSUMPTION_RECORDS = "talrera_molove_cn_notify_ui_get_my_consumption_records_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_get_delete_my_consumption_records_result_
    public static final String NOTIFY_UI_GET_DELETE_MY_CONSUMPTION_RECORDS_RESULT = "talrera_molove_cn_notify_ui_get_delete_my_consumption_records_result_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_get_my_privilege_state_
    public static final String NOTIFY_UI_GET_MY_PRIVILEGE_STATE = "talrera_molove_cn_notify_ui_get_my_privilege_state_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_get_vip_package_list_
    public static final String NOTIFY_UI_GET_VIP_PACKAGE_LIST = "talrera_molove_cn_notify_ui_get_vip_package_list_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_buy_vip_package_success_
    public static final String NOTIFY_UI_BUY_VIP_PACKAGE_SUCCESS = "talrera_molove_cn_notify_ui_buy_vip_package_success_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_buy_vip_package_fail_
    public static final String NOTIFY_UI_BUY_VIP_PACKAGE_FAIL = "talrera_molove_cn_notify_ui_buy_vip_package_fail_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_vip_dignity_expired_
    public static final String NOTIFY_UI_VIP_DIGNITY_EXPIRED = "talrera_molove_cn_notify_ui_vip_dignity_expired_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_get_kickout_package_list_
    public static final String NOTIFY_UI_GET_KICKOUT_PACKAGE_LIST = "talrera_molove_cn_notify_ui_get_kickout_package_list_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_buy_kickout_package_success_
    public static final String NOTIFY_UI_BUY_KICKOUT_PACKAGE_SUCCESS = "talrera_molove_cn_notify_ui_buy_kickout_package_success_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_buy_kickout_package_fail_
    public static final String NOTIFY_UI_BUY_KICKOUT_PACKAGE_FAIL = "talrera_molove_cn_notify_ui_buy_kickout_package_fail_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_kickout_user_success_
    public static final String NOTIFY_UI_KICKOUT_USER_SUCCESS = "talrera_molove_cn_notify_ui_kickout_user_success_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_kickout_user_fail_
    public static final String NOTIFY_UI_KICKOUT_USER_FAIL = "talrera_molove_cn_notify_ui_kickout_user_fail_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_get_advertise_package_list_
    public static final String NOTIFY_UI_GET_ADVERTISE_PACKAGE_LIST = "talrera_molove_cn_notify_ui_get_advertise_package_list_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_buy_advertise_package_success_
    public static final String NOTIFY_UI_BUY_ADVERTISE_PACKAGE_SUCCESS = "talrera_molove_cn_notify_ui_buy_advertise_package_success_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_buy_advertise_package_fail_
    public static final String NOTIFY_UI_BUY_ADVERTISE_PACKAGE_FAIL = "talrera_molove_cn_notify_ui_buy_advertise_package_fail_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_get_popular_user_list_
    public static final String NOTIFY_UI_GET_POPULAR_USER_LIST = "talrera_molove_cn_notify_ui_get_popular_user_list_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_get_subscription_package_list_
    public static final String NOTIFY_UI_GET_SUBSCRIPTION_PACKAGE_LIST = "talrera_molove_cn_notify_ui_get_subscription_package_list_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_buy_subscription_package_success_
    public static final String NOTIFY_UI_BUY_SUBSCRIPTION_PACKAGE_SUCCESS = "talrera_molove_cn_notify_ui_buy_subscription_package_success_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_buy_subscription_package_fail_
    public static final String NOTIFY_UI_BUY_SUBSCRIPTION_PACKAGE_FAIL = "talrera_molove_cn_notify_ui_buy_subscription_package_fail_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_subscribe_user_success_
    public static final String NOTIFY_UI_SUBSCRIBE_USER_SUCCESS = "talrera_molove_cn_notify_ui_subscribe_user_success_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_unsubscribe_user_success_
    public static final String NOTIFY_UI_UNSUBSCRIBE_USER_SUCCESS = "talrera_molove_cn_notify_ui_unsubscribe_user_success_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_subscribe_user_fail_
    public static final String NOTIFY_UI_SUBSCRIBE_USER_FAIL = "talrera_molove_cn_notify_ui_subscribe_user_fail_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_get_recomment_subscribe_list_
    public static final String NOTIFY_UI_GET_RECOMMENT_SUBSCRIBE_LIST = "talrera_molove_cn_notify_ui_get_recomment_subscribe_list_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_report_user_success_
    public static final String NOTIFY_UI_REPORT_USER_SUCCESS = "talrera_molove_cn_notify_ui_report_user_success_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_get_optional_praise_
    public static final String NOTIFY_UI_GET_OPTIONAL_PRAISE = "talrera_molove_cn_notify_ui_get_optional_praise_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_praise_user_success_
    public static final String NOTIFY_UI_PRAISE_USER_SUCCESS = "talrera_molove_cn_notify_ui_praise_user_success_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_praise_user_fail_
    public static final String NOTIFY_UI_PRAISE_USER_FAIL = "talrera_molove_cn_notify_ui_praise_user_fail_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_receive_new_praise_
    public static final String NOTIFY_UI_RECEIVE_NEW_PRAISE = "talrera_molove_cn_notify_ui_receive_new_praise_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_get_user_praise_list_
    public static final String NOTIFY_UI_GET_USER_PRAISE_LIST = "talrera_molove_cn_notify_ui_get_user_praise_list_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_delete_praise_result_
    public static final String NOTIFY_UI_DELETE_PRAISE_RESULT = "talrera_molove_cn_notify_ui_delete_praise_result_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_get_mul_user_info_result_
    public static final String NOTIFY_UI_GET_MUL_USER_INFO_RESULT = "talrera_molove_cn_notify_ui_get_mul_user_info_result_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_get_send_offline_message_result_
    public static final String NOTIFY_UI_GET_SEND_OFFLINE_MESSAGE_RESULT = "talrera_molove_cn_notify_ui_get_send_offline_message_result_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_receive_gold_award_
    public static final String NOTIFY_UI_RECEIVE_GOLD_AWARD = "talrera_molove_cn_notify_ui_receive_gold_award_"+App.ctx.getPackageName();
    
    /**
     * Broadcast notify dialog track ui dismissed
     */
    public static final String NOTIFY_SERVICE_DIALOG_DISMISS = "talrera_molove_cn_notify_service_dialog_dismiss_"
            + App.ctx.getPackageName();

    /**
     * Broadcast notify service need show alert dialog
     */
    public static final String NOTIFY_SERVICE_NEED_SHOW_ALERT_DIALOG = "talrera_molove_cn_notify_service_need_show_dialog_"
            + App.ctx.getPackageName();

    /**
     * Broadcast notify service ui dialog dismissed
     */
    public static final String NOTIFY_SERVICE_UI_DIALOG_DISMISSED = "talrera_molove_cn_notify_service_ui_dialog_dismissed_"+App.ctx.getPackageName();

    /**
     * Broadcast notify service ui animation dismissed
     */
    public static final String NOTIFY_SERVICE_UI_ANIMATION_DISMISSED = "talrera_molove_cn_notify_service_ui_animation_dismissed_"+App.ctx.getPackageName();

    /**
     * Broadcast notify service chatmain init complete
     */
    public static final String NOTIFY_SERVICE_CHATMAIN_INIT_COMPLETE = "talrera_molove_cn_notify_service_chatmain_init_init_complete_"+App.ctx.getPackageName();
    
    //talrera_molove_fac_notify_service_apk_download_completed_
    public static final String NOTIFY_SERVICE_APK_DOWNLOAD_COMPLETED = "talrera_molove_fac_notify_service_apk_download_completed_"+App.ctx.getPackageName();
    
    /**
     * Broadcast notify server inviting activity hided
     */
    //talrera_molove_cn_notify_server_inviting_activity_hided_
    public static final String NOTIFY_SERVER_INVITING_ACTIVITY_HIDED = "talrera_molove_cn_notify_server_inviting_activity_hided_"+App.ctx.getPackageName();
    
    /**
     * All Broadcast request to xmpp service
     */

    /** Broadcast connect to xmpp server */
    public static final String ACTION_CONNECT_TO_XMPP_SERVER = "talrera_molove_cn_action_connect_to_xmpp_server_"+App.ctx.getPackageName();

    /** Broadcast upload my phone contacts */
    public static final String ACTION_UPLOAD_MY_PHONE_CONTACTS = "talrera_molove_cn_action_upload_my_phone_contacts_"+App.ctx.getPackageName();

    /** Broadcast subscribe contacts presence */
    public static final String ACTION_SUBSCRIBE_PRESENCE = "talrera_molove_cn_action_subscribe_presence_"+App.ctx.getPackageName();

    /** Broadcast UnSubscribe contacts presence */
    public static final String ACTION_UNSUBSCRIBE_PRESENCE = "talrera_molove_cn_action_unsubscribe_presence_"+App.ctx.getPackageName();

    /** Broadcast start GPS Service */
    public static final String ACTION_START_GPS_SERVICE = "talrera_molove_cn_action_start_gps_service_"+App.ctx.getPackageName();

    /** Broadcast request the user list of local peoples */
    public static final String ACTION_REQUEST_THE_LIST_OF_LOCAL_PEOPLE = "talrera_molove_cn_action_request_the_list_of_local_people_"+App.ctx.getPackageName();

    /** Broadcast request the user list of online */
    public static final String ACTION_REQUEST_THE_USER_LIST_OF_ONLINE = "talrera_molove_cn_action_request_the_user_list_of_online_"+App.ctx.getPackageName();

    /** Broadcast request enter the chat room */
    public static final String ACTION_REQUEST_ENTER_CHATROOM = "talrera_molove_cn_action_request_enter_chatroom_"+App.ctx.getPackageName();

    /** Broadcast request exit the chat room */
    public static final String ACTION_REQUEST_EXIT_CHATROOM = "talrera_molove_cn_action_request_exit_chatroom_"+App.ctx.getPackageName();

    /** Broadcast request finish all chat task */
    public static final String ACTION_REQUEST_FINISH_ALL_CHAT_TASK = "talrera_molove_cn_action_request_finish_all_chat_task_"+App.ctx.getPackageName();

    /** Broadcast request the user list of current scene */
    public static final String ACTION_REQUEST_THE_USER_LIST_OF_CURRENT_SCENE = "talrera_molove_cn_action_request_the_list_of_current_scene_"+App.ctx.getPackageName();

    /** Broadcast request the resource of current scene */
    public static final String ACTION_REQUEST_THE_RESOURCE_OF_CURRENT_SCENE = "talrera_molove_cn_action_request_the_resource_of_current_scene_"+App.ctx.getPackageName();

    /** Broadcast request the infomation of current scene */
    public static final String ACTION_REQUEST_THE_INFOMATION_OF_CURRENT_SCENE = "talrera_molove_cn_action_request_the_info_of_current_scene_"+App.ctx.getPackageName();

    /** Broadcast request set new dnd state */
    public static final String ACTION_REQUEST_SET_NEW_DND_STATE = "talrera_molove_cn_action_request_set_dnd_state_"+App.ctx.getPackageName();

    /** Broadcast request invite user to chat */
    public static final String ACTION_REQUEST_INVITE_USER_TO_CHAT = "talrera_molove_cn_action_request_invite_user_to_chat_"+App.ctx.getPackageName();

   /** Broadcast request cancel invite user to chat */
    public static final String ACTION_REQUEST_CANCEL_INVITE_USER_TO_CHAT = "talrera_molove_cn_action_request_cancel_invite_user_to_chat_"+App.ctx.getPackageName();

    /** Broadcast request accept invitation */
    public static final String ACTION_REQUEST_ACCEPT_INVITATION = "talrera_molove_cn_action_request_accept_invitation_"+App.ctx.getPackageName();

    /** Broadcast request reject invitation */
    public static final String ACTION_REQUEST_REJECT_INVITATION = "talrera_molove_cn_action_request_reject_invitation_"+App.ctx.getPackageName();

    /** Broadcast request kickout user */
    public static final String ACTION_REQUEST_KICKOUT_USER = "talrera_molove_cn_action_request_kickout_user_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_send_message_
    public static final String ACTION_REQUEST_SEND_MESSAGE = "talrera_molove_cn_action_send_message_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_molove_action_send_message_receipt_
    public static final String ACTION_REQUEST_SEND_MESSAGE_RECEIPT = "talrera_molove_cn_molove_action_send_message_receipt_"+App.ctx.getPackageName();
    
  //talrera_molove_cn_action_download_attachment_
    public static final String ACTION_DOWNLOAD_ATTACHMENT = "talrera_molove_cn_action_download_attachment_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_change_my_typing_state_
    public static final String ACTION_REQUEST_CHANGE_MY_TYPING_STATE = "talrera_molove_cn_action_request_change_my_typing_state_"+App.ctx.getPackageName();
    
   //talrera_molove_cn_action_request_clear_my_snapshot_
    public static final String ACTION_REQUEST_CLEAR_MY_SNAPPSHOT = "talrera_molove_cn_action_request_clear_my_snapshot_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_my_points_
    public static final String ACTION_REQUEST_MY_POINTS = "talrera_molove_cn_action_request_my_points_"+App.ctx.getPackageName();

    //talrera_molove_cn_action_request_transfer_points_
    public static final String ACTION_REQUEST_TRANSFER_POINTS = "talrera_molove_cn_action_request_transfer_points_"+App.ctx.getPackageName();
    
  //talrera_molove_cn_action_request_disconnect_
    public static final String ACTION_REQUEST_DISCONNECT_FROM_SERVER = "talrera_molove_cn_action_request_disconnect_"+App.ctx.getPackageName();
    
    
    //talrera_molove_cn_action_request_check_email_validation_
    public static final String ACTION_REQUEST_CHECK_EMAIL_VALIDATION = "talrera_molove_cn_action_request_check_email_validation_"+App.ctx.getPackageName();
    
  //talrera_molove_cn_action_bind_custom_account_
    public static final String ACTION_REQUEST_BIND_CUSTOM_ACCOUNT = "talrera_molove_cn_action_bind_custom_account_"+App.ctx.getPackageName();
    
  //talrera_molove_cn_action_unbind_custom_account_
    public static final String ACTION_REQUEST_UNBIND_CUSTOM_ACCOUNT = "talrera_molove_cn_action_unbind_custom_account_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_change_password_
    public static final String ACTION_REQUEST_CHANGE_PASSWORD = "talrera_molove_cn_action_request_change_password_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_lottery_draw_
    public static final String ACTION_REQUEST_LOTTERY_DRAW = "talrera_molove_cn_action_request_lottery_draw_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_login_with_custom_account_
    public static final String ACTION_REQUEST_LOGIN_WITH_CUSTOM_ACCOUNT = "talrera_molove_cn_action_login_with_custom_account_"+App.ctx.getPackageName();
	
    //talrera_molove_cn_action_register_new_account_
    public static final String ACTION_REQUEST_REGISTER_NEW_ACCOUNT = "talrera_molove_cn_action_register_new_account_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_upload_my_infomation_
    public static final String ACTION_REQUEST_UPLOAD_MY_INFOMATION = "talrera_molove_cn_action_upload_my_infomation_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_my_date_records
    public static final String ACTION_REQUEST_MY_ALL_DATE_RECORDS = "talrera_molove_cn_action_request_my_date_records_"+App.ctx.getPackageName();
	
    //talrera_molove_cn_action_request_delete_date_records
    public static final String ACTION_REQUEST_DELETE_DATE_RECORDS = "talrera_molove_cn_action_request_delete_date_records_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_date_detail_with_specified_user_
    public static final String ACTION_REQUEST_DATE_DETAIL_WITH_SPECIFIED_USER = "talrera_molove_cn_action_request_date_detail_with_specified_user_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_user_infomation_
    public static final String ACTION_REQUEST_GET_USER_INFOMATION = "talrera_molove_cn_action_request_user_infomation_"+App.ctx.getPackageName();
    
  //talrera_molove_cn_action_request_user_extra_infomation_
    public static final String ACTION_REQUEST_GET_USER_EXTRA_INFOMATION = "talrera_molove_cn_action_request_user_extra_infomation_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_send_feedback_message_
    public static final String ACTION_REQUEST_SEND_FEEDBACK_MESSAGE = "talrera_molove_cn_action_request_send_feedback_message_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_upload_picture_to_media_server_
    public static final String ACTION_REQUEST_UPLOAD_ICON_TO_MDEIA_SERVER = "talrera_molove_cn_action_request_upload_picture_to_media_server_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_delete_picture_from_media_server_
    public static final String ACTION_REQUEST_DELET_ICON_FROM_MEDIA_SERVER = "talrera_molove_cn_action_request_delete_picture_from_media_server_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_download_picture_from_media_server_
    public static final String ACTION_REQUEST_DOWNLOAD_ICON_FROM_MEDIA_SERVER = "talrera_molove_cn_action_request_download_picture_from_media_server_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_set_privacy_status_
    public static final String ACTION_REQUEST_SET_PRIVACY_STATUS = "talrera_molove_cn_action_request_set_privacy_status_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_get_privacy_status_
    public static final String ACTION_REQUEST_GET_PRIVACY_STATUS = "talrera_molove_cn_action_request_get_privacy_status_"+App.ctx.getPackageName();
    
  //talrera_molove_cn_action_request_get_privilege_status_
    public static final String ACTION_REQUEST_GET_PRIVILEGE_STATUS = "talrera_molove_cn_action_request_get_privilege_status_"+App.ctx.getPackageName();
    
    /** Broadcast request all scene infomation  */
    public static final String ACTION_REQUEST_GET_ALL_SCENE_INFOMATION = "talrera_molove_cn_action_request_get_all_scene_infomation_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_commit_introductor_
    public static final String ACTION_REQUEST_COMMIT_INTRODUCTOR = "talrera_molove_cn_action_request_commit_introductor_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_check_version_update_
    public static final String ACTION_REQUEST_CHECK_VERSION_UPDATE = "talrera_molove_cn_action_request_check_version_update_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_get_weibo_reward_
    public static final String ACTION_REQUEST_GET_WEIBO_REWARD = "talrera_molove_cn_action_request_get_weibo_reward_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_add_user_to_my_favorite_list_
    public static final String ACTION_REQUEST_ADD_USER_TO_MY_FAVORITE_LIST = "talrera_molove_cn_action_request_add_user_to_my_favorite_list_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_delete_user_from_my_favorite_list_
    public static final String ACTION_REQUEST_DELETE_USER_FROM_MY_FAVORITE_LIST = "talrera_molove_cn_action_request_delete_user_from_my_favorite_list_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_get_my_favorite_list_
    public static final String ACTION_REQUEST_GET_MY_FAVORITE_LIST = "talrera_molove_cn_action_request_get_my_favorite_list_"+App.ctx.getPackageName();
 
    //talrera_molove_cn_action_request_search_user_
    public static final String ACTION_REQUEST_SEARCH_USER = "talrera_molove_cn_action_request_search_user_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_get_to_me_favorite_list_
    public static final String ACTION_REQUEST_GET_TO_ME_FAVORITE_LIST = "talrera_molove_cn_action_request_get_to_me_favorite_list_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_requset_delete_to_me_favorithe_
    public static final String ACTION_REQUEST_DELETE_TO_ME_FAVORITE = "talrera_molove_cn_action_requset_delete_to_me_favorithe_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_set_voice_file_score_
    public static final String ACTION_REQUEST_SET_VOICE_FILE_SCORE = "talrera_molove_cn_action_request_set_voice_file_score_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_delete_voice_file_
    public static final String ACTION_REQUEST_DELETE_VOICE_FILE = "talrera_molove_cn_delete_voice_file_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_save_voice_file_
    public static final String ACTION_REQUEST_SAVE_VOICE_FILE = "talrera_molove_cn_save_voice_file_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_download_voice_file_  
    public static final String ACTION_REQUEST_DOWNLOAD_VOICE_FILE = "talrera_molove_cn_download_voice_file_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_get_mul_user_info_list
    public static final String ACTION_REQUEST_GET_MUL_USER_INFO_LIST = "talrera_molove_cn_action_request_get_mul_user_info_list_"+App.ctx.getPackageName();
    
  //talrera_molove_cn_action_request_get_job_list_
    public static final String ACTION_REQUEST_GET_JOB_LIST = "talrera_molove_cn_action_request_get_job_list_"+App.ctx.getPackageName();
    
  //talrera_molove_cn_action_request_get_common_tips_
    public static final String ACTION_REQUEST_GET_COMMON_TIPS = "talrera_molove_cn_action_request_get_common_tips_"+App.ctx.getPackageName();
    
  //talrera_molove_cn_action_request_get_strike_tips_
    public static final String ACTION_REQUEST_GET_STRIKE_TIPS = "talrera_molove_cn_action_request_get_strike_tips_"+App.ctx.getPackageName();
    
  //talrera_molove_cn_action_request_send_offline_message_
    public static final String ACTION_REQUEST_SEND_OFFLINE_MESSAGE = "talrera_molove_cn_action_request_send_offline_message_"+App.ctx.getPackageName();
    
  //talrera_molove_cn_action_request_add_user_black_list_
    public static final String ACTION_REQUEST_ADD_USER_BLACK_LIST = "talrera_molove_cn_action_request_add_user_black_list_"+App.ctx.getPackageName();
    
  //talrera_molove_cn_action_request_del_user_black_list_
    public static final String ACTION_REQUEST_DEL_USER_BLACK_LIST = "talrera_molove_cn_action_request_del_user_black_list_"+App.ctx.getPackageName();

  //talrera_molove_cn_action_request_get_user_black_list_
    public static final String ACTION_REQUEST_GET_USER_BLACK_LIST = "talrera_molove_cn_action_request_get_user_black_list_"+App.ctx.getPackageName();
       
  //talrera_molove_cn_action_request_get_recommend_date_user_list_
    public static final String ACTION_REQUEST_GET_RECOMMEND_DATE_USER_LIST = "talrera_molove_cn_action_request_get_recommend_date_user_list_"+App.ctx.getPackageName();  
    
  //talrera_molove_cn_action_request_send_message_to_user_favoite_
    public static final String ACTION_REQUEST_SEND_MESSAGE_TO_USER_FAVORITE = "talrera_molove_cn_action_request_send_message_to_user_favoite_"+App.ctx.getPackageName();  
    
  //talrera_molove_cn_action_request_get_my_privilege_state_
    public static final String ACTION_REQUEST_GET_MY_PRIVILEGE_STATE = "talrera_molove_cn_action_request_get_my_privilege_state_"+App.ctx.getPackageName();
    
  //talrera_molove_cn_action_request_recharge_package_
    public static final String ACTION_REQUEST_RECHARGE_PACKAGE_LIST = "talrera_molove_cn_action_request_recharge_package_"+App.ctx.getPackageName();
    
  //talrera_molove_cn_action_request_free_gold_package_
    public static final String ACTION_REQUEST_FREE_GOLD_PACKAGE_LIST = "talrera_molove_cn_action_request_free_gold_package_"+App.ctx.getPackageName();
	
  //talrera_molove_cn_action_request_upload_recharge_info_
    public static final String ACTION_REQUEST_UPLOAD_RECHARGE_INFO= "talrera_molove_cn_action_request_upload_recharge_info_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_submit_recharge_order_
    public static final String ACTION_REQUEST_SUBMIT_RECHARGE_ORDER= "talrera_molove_cn_action_request_submit_recharge_order_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_check_recharge_status_
    public static final String ACTION_REQUEST_CHECK_RECHARGE_STATUS = "talrera_molove_cn_action_request_check_recharge_status_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_my_consumption_records_
    public static final String ACTION_REQUEST_MY_CONSUMPTION_RECORDS = "talrera_molove_cn_action_request_my_consumption_records_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_delete_my_consumption_records_
    public static final String ACTION_REQUEST_DELETE_MY_CONSUMPTION_RECORDS = "talrera_molove_cn_action_request_delete_my_consumption_records_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_vip_package_
    public static final String ACTION_REQUEST_VIP_PACKAGE_LIST = "talrera_molove_cn_action_request_vip_package_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_buy_vip_package_
    public static final String ACTION_REQUEST_BUY_VIP_PACKAGE = "talrera_molove_cn_action_request_buy_vip_package_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_kickout_package_list_
    public static final String ACTION_REQUEST_KICKOUT_PACKAGE_LIST = "talrera_molove_cn_action_request_kickout_package_list_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_buy_kickout_package_
    public static final String ACTION_REQUEST_BUY_KICKPACKAGE_PACKAGE = "talrera_molove_cn_action_request_buy_kickout_package_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_advertise_package_list_
    public static final String ACTION_REQUEST_ADVERTISE_PACKAGE_LIST = "talrera_molove_cn_action_request_advertise_package_list_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_buy_advertise_package_
    public static final String ACTION_REQUEST_BUY_ADVERTISE_PACKAGE = "talrera_molove_cn_action_request_buy_advertise_package_"+App.ctx.getPackageName();
 
    //talrera_molove_cn_action_request_popular_users_list_
    public static final String ACTION_REQUEST_GET_POPULAR_USERS_LIST = "talrera_molove_cn_action_request_popular_users_list_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_subscription_package_list_
    public static final String ACTION_REQUEST_SUBSCRIPTION_PACKAGE_LIST = "talrera_molove_cn_action_request_subscription_package_list_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_buy_subscription_package_
    public static final String ACTION_REQUEST_BUY_SUBSCRIPTION_PACKAGE = "talrera_molove_cn_action_request_buy_subscription_package_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_subscribe_user_
    public static final String ACTION_REQUEST_SUBSCRIBE_USER = "talrera_molove_cn_action_request_subscribe_user_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_unsubscribe_user_
    public static final String ACTION_REQUEST_UNSUBSCRIBE_USER = "talrera_molove_cn_action_request_unsubscribe_user_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_recomment_subscribe_list_
    public static final String ACTION_REQUEST_RECOMMEND_SUBSCRIBE_LIST = "talrera_molove_cn_action_request_recomment_subscribe_list_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_interest_list_
    public static final String ACTION_REQUEST_GET_USER_INTEREST_LIST = "talrera_molove_cn_action_request_interest_list_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_change_user_state_
    public static final String ACTION_REQUEST_CHANGE_USER_STATE = "talrera_molove_cn_action_request_change_user_state_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_third_part_login_
    public static final String ACTION_REQUEST_THIRD_PART_LOGIN = "talrera_molove_cn_action_request_third_part_login_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_enter_aventure_room_
    public static final String ACTION_REQUEST_ENTER_AVENTURE_ROOM = "talrera_molove_cn_action_request_enter_aventure_room_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_exit_aventure_room_
    public static final String ACTION_REQUEST_EXIT_AVENTURE_ROOM = "talrera_molove_cn_action_request_exit_aventure_room_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_get_aventure_user_
    public static final String ACTION_REQUEST_GET_AVENTURE_USER = "talrera_molove_cn_action_request_get_aventure_user_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_check_my_appoinments
    public static final String ACTION_REQUEST_CHECK_MY_APPOINMENTS = "talrera_molove_cn_action_request_check_my_appoinments_"+App.ctx.getPackageName();
    
  //talrera_molove_cn_action_request_my_gift_list_
    public static final String ACTION_REQUEST_MY_GIFT_LIST = "talrera_molove_cn_action_request_my_gift_list_"+App.ctx.getPackageName();
    
  //talrera_molove_cn_action_request_user_gift_list_
    public static final String ACTION_REQUEST_USER_GIFT_LIST = "talrera_molove_cn_action_request_user_gift_list_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_get_current_gift_list_
    public static final String ACTION_REQUEST_GET_CURRENT_GIFT_LIST = "talrera_molove_cn_action_request_get_current_gift_list_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_give_gift_to_user_
    public static final String ACTION_REQUEST_GIVE_GIFT_TO_USER = "talrera_molove_cn_action_request_give_gift_to_user_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_buy_gift_to_package_
    public static final String ACTION_REQUEST_BUY_GIFT_TO_PACKAGE = "talrera_molove_cn_action_request_buy_gift_to_package_"+App.ctx.getPackageName();

    /**
     * Request whose answer by wording is NOTIFY_UI_GET_GIFTS_EXCHANGE_RATE. The request says check
     * and the answer says get, so the verb does not carry over between them; both strings use the
     * plural gifts.
     */
    public static final String ACTION_REQUEST_CHECK_GIFTS_EXCHANGE_RATE = "talrera_molove_cn_action_request_check_gifts_exchange_rate_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_use_gift_
    public static final String ACTION_REQUEST_USE_GIFTS = "talrera_molove_cn_action_request_use_gift_"+App.ctx.getPackageName();
    
  //talrera_molove_cn_action_request_gift_exchange_for_gold_
    public static final String ACTION_REQUEST_GIFT_EXCHANGE_FOR_GOLD = "talrera_molove_cn_action_request_gift_exchange_for_gold_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_gift_exchange_for_object_
    public static final String ACTION_REQUEST_GIFT_EXCHANGE_FOR_OBJECT = "talrera_molove_cn_action_request_gift_exchange_for_object_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_download_gift_picture_
    public static final String ACTION_REQUEST_DOWNLOAD_GIFT_PICTURE = "talrera_molove_cn_action_request_download_gift_picture_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_get_receice_gift_detail_info_
    public static final String ACTION_REQUEST_GET_RECEIVE_GIFT_DETAIL_INFO = "talrera_molove_cn_action_request_get_receice_gift_detail_info_"+App.ctx.getPackageName();
    
  //talrera_molove_cn_action_request_my_points_history_
    public static final String ACTION_REQUEST_MY_POINTS_HISTORY = "talrera_molove_cn_action_request_my_points_history_"+App.ctx.getPackageName();
    
  //talrera_molove_cn_action_request_clear_my_points_history_
    public static final String ACTION_REQUEST_CLEAR_MY_POINTS_HISTORY = "talrera_molove_cn_action_request_clear_my_points_history_"+App.ctx.getPackageName();
    
  //talrera_molove_cn_action_request_get_ranking_list_
    public static final String ACTION_REQUEST_GET_RANKING_LIST = "talrera_molove_cn_action_request_get_ranking_list_"+App.ctx.getPackageName();
    
  //talrera_molove_cn_action_request_report_user_
    public static final String ACTION_REQUEST_REPORT_USER = "talrera_molove_cn_action_request_report_user_"+App.ctx.getPackageName();
    
  //talrera_molove_cn_action_request_optional_praise_
    public static final String ACTION_REQUEST_OPTIONAL_PRAISE = "talrera_molove_cn_action_request_optional_praise_"+App.ctx.getPackageName();
    
  //talrera_molove_cn_action_request_praise_user_
    public static final String ACTION_REQUEST_PRAISE_USER = "talrera_molove_cn_action_request_praise_user_"+App.ctx.getPackageName();
    
  //talrera_molove_cn_action_request_user_praise_list_
    public static final String ACTION_REQUEST_GET_USER_PRAISE_LIST = "talrera_molove_cn_action_request_user_praise_list_"+App.ctx.getPackageName();
    
  //talrera_molove_cn_action_request_delete_praise_
    public static final String ACTION_REQUEST_DELETE_PRAISE = "talrera_molove_cn_action_request_delete_praise_"+App.ctx.getPackageName();
    
    /**
     * Request-side dialog name. It is a different value from NOTIFY_SERVICE_DIALOG_DISMISS,
     * NOTIFY_SERVICE_UI_DIALOG_DISMISSED and ACTION_REQUEST_SHOW_SHARE_DIALOG, so sending one
     * never reaches a receiver registered only for another.
     */
    public static final String ACTION_REQUEST_FINISH_DIALOG = "talrera_molove_cn_action_request_finish_dialog_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_update_text_message_
    public static final String ACTION_REQUEST_UPDATE_TEXT_MESSAGE = "talrera_molove_cn_action_request_update_text_message_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_show_share_dialog_
    public static final String ACTION_REQUEST_SHOW_SHARE_DIALOG = "talrera_molove_cn_action_request_show_share_dialog_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_notify_server_share_result_
    public static final String ACTION_NOTIFY_SERVER_SHARE_RESULT = "talrera_molove_cn_action_notify_server_share_result_"+App.ctx.getPackageName();
    
  //talrera_molove_cn_action_plaza_login_req_
    public static final String ACTION_PLAZA_LOGIN_REQ =  "talrera_molove_cn_action_plaza_login_req_"+App.ctx.getPackageName();
    
  //talrera_molove_cn_action_plaza_tweetlist_req_
    public static final String ACTION_PLAZA_TWEETLIST_REQ = "talrera_molove_cn_action_plaza_tweetlist_req_"+App.ctx.getPackageName();
    
    /**
     * The name is spelled ACTIOIN, like ACTIOIN_PLAZA_LOGOUT_REQ and ACTIOIN_PLAZA_LOGOUT, while
     * the string spells action in the usual way. Its literal is that of ACTION_PLAZA_TWEETLIST_REQ
     * without the trailing req, the same pattern as the publish and logout pairs, so each request
     * and its reply stay distinct values. ACTION_REQUEST_PLAZA_LOGOUT further down is a third
     * logout string, apart from both plaza logout names.
     */
    public static final String ACTIOIN_PLAZA_TWEETLIST = "talrera_molove_cn_action_plaza_tweetlist_"+App.ctx.getPackageName();
    
  //talrera_molove_cn_action_plaza_publish_req_
    public static final String ACTION_PLAZA_PUBLISH_REQ = "talrera_molove_cn_action_plaza_publish_req_"+App.ctx.getPackageName();
    
  //talrera_molove_cn_action_plaza_publish_
    public static final String ACTION_PLAZA_PUBLISH = "talrera_molove_cn_action_plaza_publish_"+App.ctx.getPackageName();
    
  //talrera_molove_cn_action_plaza_newmessage_
    public static final String ACTION_PLAZA_NEWMESSAFE = "talrera_molove_cn_action_plaza_newmessage_"+App.ctx.getPackageName();
    
  //talrera_molove_cn_action_plaza_logout_req_
    public static final String ACTIOIN_PLAZA_LOGOUT_REQ = "talrera_molove_cn_action_plaza_logout_req_"+App.ctx.getPackageName();
    
  //talrera_molove_cn_action_plaza_logout_
    public static final String ACTIOIN_PLAZA_LOGOUT = "talrera_molove_cn_action_plaza_logout_"+App.ctx.getPackageName();
    
  //talrera_molove_cn_action_takeoff_gold_
    public static final String ACTION_TAKEOFF_GOLD = "talrera_molove_cn_action_takeoff_gold_"+App.ctx.getPackageName();

  //talrera_molove_cn_action_takeoff_gold_fail_
    public static final String ACTION_TAKEOFF_GOLD_FAIL = "talrera_molove_cn_action_takeoff_gold_fail_"+App.ctx.getPackageName();
    
  //talrera_molove_cn_action_plaza_hide_
    public static final String ACTION_PLAZA_HIDE = "talrera_molove_cn_action_plaza_hide_"+App.ctx.getPackageName();
    
  //talrera_molove_plaza_cn_receive_system_tweet_
    public static final String ACTION_PLAZA_RECEIVE_SYSTEM_TWEET = "talrera_molove_plaza_cn_receive_system_tweet_"+App.ctx.getPackageName();
    
  //talrera_molove_plaza_vcn_receive_pricelist_
    public static final String ACTION_PLAZA_RECEIVE_PRICELIST = "talrera_molove_plaza_vcn_receive_pricelist_"+App.ctx.getPackageName();
    
    /**
     * Plaza "stop free" notice. Its prefix is "talrera_molove_plaza_cn", not "talrera_molove_cn".
     */
    public static final String ACTION_PLAZA_STOP_FREE = "talrera_molove_plaza_cn_stop_free_"+App.ctx.getPackageName();
    
  //talrera_molove_cn_action_request_get_props_mall_list_
    public static final String ACTION_REQUEST_GET_PROPS_MALL_LIST = "talrera_molove_cn_action_request_get_props_mall_list_"+App.ctx.getPackageName();
    
    /**
     * Request for the current props purchase. The name that goes with it,
     * NOTIFY_UI_GET_CURRENT_BUY_PROPS_INFO, also has action_request wording in its string, but it
     * reads get_buy_props_info with no current. The two values therefore differ only by that word,
     * and the notify_ui wording of that counterpart's name does not appear in its string.
     */
    public static final String ACTION_REQUEST_GET_CURRENT_BUY_PROPS_INFO = "talrera_molove_cn_action_request_get_current_buy_props_info_"+App.ctx.getPackageName();

    /**
     * Request for the user's own props list. The matching NOTIFY_UI_GET_MY_PROPS_LIST string is
     * worded action_notify_get_my_props_list, with no ui. NOTIFY_UI_GET_PROPS_MALL_LIST is the
     * separate mall answer named for ACTION_REQUEST_GET_PROPS_MALL_LIST.
     */
    public static final String ACTION_REQUEST_GET_MY_PROPS_LIST = "talrera_molove_cn_action_request_get_my_props_list_"+App.ctx.getPackageName();
    
    /**
     * The string says get_purchage_list, without info and with its own spelling.
     * NOTIFY_UI_GET_PURCHASE_INFO_LIST uses action_notify_get_purchase_info_list, so a text search
     * for this feature needs both wordings.
     */
    public static final String ACTION_REQUEST_GET_PURCHASE_INFO_LIST = "talrera_molove_cn_action_request_get_purchage_list_"+App.ctx.getPackageName();
    
    /**
     * Its string has no request word: it reads action_delete_purchase_info. The outcome is named
     * NOTIFY_UI_DELETE_PURCHASE_INFO_RESULT, whose string puts notify and result around the same
     * words.
     */
    public static final String ACTION_REQUEST_DELETE_PURCHASE_INFO = "talrera_molove_cn_action_delete_purchase_info_"+App.ctx.getPackageName();
    
    /**
     * Request to put a prop into effect. The outcome, NOTIFY_UI_EFFECTIVE_PROP_RESULT, has the
     * string action_notify_effective_prop, with no result word despite the RESULT in its name.
     */
    public static final String ACTION_REQUEST_EFFECTIVE_PROP = "talrera_molove_cn_action_request_effective_prop_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_get_props_mall_list_
    public static final String NOTIFY_UI_GET_PROPS_MALL_LIST = "talrera_molove_cn_notify_get_props_mall_list_"+App.ctx.getPackageName();

    //talrera_molove_cn_action_request_get_buy_props_info_
    public static final String NOTIFY_UI_GET_CURRENT_BUY_PROPS_INFO = "talrera_molove_cn_action_request_get_buy_props_info_"+App.ctx.getPackageName();

    //talrera_molove_cn_action_notify_get_my_props_list_
    public static final String NOTIFY_UI_GET_MY_PROPS_LIST = "talrera_molove_cn_action_notify_get_my_props_list_"+App.ctx.getPackageName();

    //talrera_molove_cn_action_notify_get_purchase_info_list_
    public static final String NOTIFY_UI_GET_PURCHASE_INFO_LIST = "talrera_molove_cn_action_notify_get_purchase_info_list_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_notify_delete_purchase_info_result_
    public static final String NOTIFY_UI_DELETE_PURCHASE_INFO_RESULT = "talrera_molove_cn_action_notify_delete_purchase_info_result_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_notify_effective_prop_
    public static final String NOTIFY_UI_EFFECTIVE_PROP_RESULT = "talrera_molove_cn_action_notify_effective_prop_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_v_authetication_
    public static final String ACTION_REQUEST_V_AUTHETICATION = "talrera_molove_cn_action_request_v_authetication_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_cancel_v_authetication_
    public static final String ACTION_REQUEST_CANCEL_V_AUTHETICATION = "talrera_molove_cn_action_request_cancel_v_authetication_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_notify_ui_throught_v_authetication_
    public static final String NOTIFY_UI_THROUGHT_V_AUTHETICATION = "talrera_molove_cn_action_notify_ui_throught_v_authetication_"+App.ctx.getPackageName();
    
    /**
     * State query next to the V_AUTHETICATION request and its cancel request; by name,
     * NOTIFY_UI_V_AUTHETICATION_STATE is its answer. Its literal is the V_AUTHETICATION request's
     * literal plus state_, so a prefix test on the part before the package name would match both,
     * and only a full comparison keeps them apart. With package com.example, for example, the two
     * values end v_authetication_com.example and v_authetication_state_com.example.
     */
    public static final String ACTION_REQUEST_V_AUTHETICATION_STATE = "talrera_molove_cn_action_request_v_authetication_state_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_notify_ui_v_authetication_state_
    public static final String NOTIFY_UI_V_AUTHETICATION_STATE = "talrera_molove_cn_action_notify_ui_v_authetication_state_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_page_opened_
    public static final String ACTION_PAGE_OPENED = "talrera_molove_cn_action_page_opened_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_page_closed_
    public static final String ACTION_PAGE_CLOSED = "talrera_molove_cn_action_page_closed_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_system_receive_awards_
    public static final String ACTION_REQUEST_SYSTEM_RECEIVE_AWARDS = "talrera_molove_cn_action_request_system_receive_awards_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_receive_mission_awards_
    public static final String NOTIFY_UI_RECEIVE_MISSION_AWARD = "talrera_molove_cn_notify_ui_receive_mission_awards_"+App.ctx.getPackageName();
    
  //talrera_molove_cn_notify_ui_get_taskcomplete_result_
    public static final String NOTIFY_UI_GET_TASKCOMPLETE_RESULT = "talrera_molove_cn_notify_ui_get_taskcomplete_result_"+App.ctx.getPackageName();
    
  //talrera_molove_cn_notify_chatmain_send_new_message_sucess_
    public static final String NOTIFY_CHATMAIN_SEND_NEW_MESSAGE_SUCCESS = "talrera_molove_cn_notify_chatmain_send_new_message_sucess_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_get_my_hydrangea_ball_list_
    public static final String ACTION_REQUEST_GET_MY_HYRANGEA_BALL_LIST = "talrera_molove_cn_action_request_get_my_hydrangea_ball_list_"+App.ctx.getPackageName();  

    //talrera_molove_cn_action_notify_ui_receive_my_hydrangea_ball_list_
    public static final String NOTIFY_UI_RECEIVE_MY_HYRANGEA_BALL_LIST = "talrera_molove_cn_action_notify_ui_receive_my_hydrangea_ball_list_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_query_hydrangea_ball_
    public static final String ACTION_REQUEST_QUERY_HYDRANGEA_BALL = "talrera_molove_cn_action_request_query_hydrangea_ball_"+App.ctx.getPackageName();  
    
    //talrera_molove_cn_action_notify_ui_query_hydrangea_ball_result_
    public static final String NOTIFY_UI_QUERY_HYDRANGEA_BALL_RESULT = "talrera_molove_cn_action_notify_ui_query_hydrangea_ball_result_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_throw_hydrangea_ball_
    public static final String ACTION_REQUEST_THROW_HYDRANGEA_BALL = "talrera_molove_cn_action_request_throw_hydrangea_ball_"+App.ctx.getPackageName();  
    
    //talrera_molove_cn_action_notify_ui_throw_hydrangea_ball_result_
    public static final String NOTIFY_UI_THROW_HYDRANGEA_BALL_RESULT = "talrera_molove_cn_action_notify_ui_throw_hydrangea_ball_result_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_notify_ui_receive_hydrangea_ball_
    public static final String NOTIFY_UI_RECEIVE_HYDRANGEA_BALL= "talrera_molove_cn_action_notify_ui_receive_hydrangea_ball_"+App.ctx.getPackageName();
 
    //talrera_molove_cn_action_request_pick_up_hydrangea_ball_
    public static final String ACTION_REQUEST_PICK_UP_HYDRANGEA_BALL = "talrera_molove_cn_action_request_pick_up_hydrangea_ball_"+App.ctx.getPackageName();  
    
    /**
     * Outcome named for ACTION_REQUEST_PICK_UP_HYDRANGEA_BALL. It differs in value from
     * NOTIFY_UI_HYDRANGEA_BALL_IS_PICK_UP_MSG, which carries is_pick_up_msg, and from
     * NOTIFY_UI_RECEIVE_HYDRANGEA_BALL. The pick-up result, the pick-up message and the receive
     * notice are therefore three separate broadcasts.
     */
    public static final String NOTIFY_UI_PICK_UP_HYDRANGEA_BALL_RESULT = "talrera_molove_cn_action_notify_ui_pick_up_hydrangea_ball_result_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_response_hydrangea_ball_
    public static final String ACTION_REQUEST_RESPONSE_HYDRANGEA_BALL = "talrera_molove_cn_action_request_response_hydrangea_ball_"+App.ctx.getPackageName();  
    
    //talrera_molove_cn_action_notify_ui_response_hydrangea_ball_result_
    public static final String NOTIFY_UI_RESPONSE_HYDRANGEA_BALL_RESULT = "talrera_molove_cn_action_notify_ui_response_hydrangea_ball_result_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_delete_hydrangea_ball_
    public static final String ACTION_REQUEST_DELETE_HYDRANGEA_BALL = "talrera_molove_cn_action_request_delete_hydrangea_ball_"+App.ctx.getPackageName();  
    
    //talrera_molove_cn_action_notify_ui_delete_hydrangea_ball_result_
    public static final String NOTIFY_UI_DELETE_HYDRANGEA_BALL_RESULT = "talrera_molove_cn_action_notify_ui_delete_hydrangea_ball_result_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_send_hydrangea_ball_msg_
    public static final String ACTION_REQUEST_SEND_HYDRANGEA_BALL_MSG = "talrera_molove_cn_action_request_send_hydrangea_ball_msg_"+App.ctx.getPackageName();  
    
    //talrera_molove_cn_action_notify_ui_send_hydrangea_ball_msg_result_
    public static final String NOTIFY_UI_SEND_HYDRANGEA_BALL_MSG_RESULT = "talrera_molove_cn_action_notify_ui_send_hydrangea_ball_msg_result_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_notify_ui_receive_hydrangea_ball_msg_
    public static final String NOTIFY_UI_RECEIVE_HYDRANGEA_BALL_MSG= "talrera_molove_cn_action_notify_ui_receive_hydrangea_ball_msg_"+App.ctx.getPackageName();
 
    //talrera_molove_cn_action_notify_ui_hydrangea_ball_is_pick_up_msg_
    public static final String NOTIFY_UI_HYDRANGEA_BALL_IS_PICK_UP_MSG = "talrera_molove_cn_action_notify_ui_hydrangea_ball_is_pick_up_msg_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_reqeust_send_time_gift_
    public static final String ACTION_REQEUST_SEND_TIME_GIFT = "talrera_molove_cn_action_reqeust_send_time_gift_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_notify_ui_send_time_gift_
    public static final String NOTIFY_UI_SEND_TIME_GIFT_RESULT = "talrera_molove_cn_action_notify_ui_send_time_gift_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_notify_gift_timer_over_
    public static final String ACTION_NOTIFY_GIFT_TIMER_OVER = "talrera_molove_cn_action_notify_gift_timer_over_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_gift_receive_request_
    public static final String ACTION_NOTIFY_GIFT_RECEIVE_REQUEST = "talrera_molove_cn_action_gift_receive_request_"+App.ctx.getPackageName();
   
    //talrera_molove_cn_action_notify_gift_receive_agree_
    public static final String ACTION_NOTIFY_GIFT_RECEIVE_AGREE = "talrera_molove_cn_action_notify_gift_receive_agree_"+App.ctx.getPackageName();
   
    //talrera_molove_cn_action_notify_gift_receive_refuse_
    public static final String ACTION_NOTIFY_GIFT_RECEIVE_REFUSE = "talrera_molove_cn_action_notify_gift_receive_refuse_"+App.ctx.getPackageName();
    
    
    //talrera_molove_cn_action_notify_gift_receive_cancle_
    public static final String ACTION_NOTIFY_GIFT_RECEIVE_CANCLE = "talrera_molove_cn_action_notify_gift_receive_cancle_"+App.ctx.getPackageName();
   
    //talrera_molove_cn_action_nofity_gift_receive_error_
    public static final String ACTION_NOTIFY_GIFT_RECEIVE_ERROR= "talrera_molove_cn_action_nofity_gift_receive_error_"+App.ctx.getPackageName();;
    
    //talrera_action_request_send_timeout_
    public static final String ACTION_REQUEST_SEND_TIMEOUT = "talrera_action_request_send_timeout_"+App.ctx.getPackageName();
    
    //talrera_nofity_ui_gift_timer_timeout_
    public static final String NOTIFY_UI_GIFT_TIMER_TIMEOUT = "talrera_nofity_ui_gift_timer_timeout_"+App.ctx.getPackageName();
    
    /**
     * Broadcast to the UI when the gift timer has already begun. The string prefix is
     * "talrera_nofify", with no "molove_cn".
     */
    public static final String NOTIFY_UI_GIFT_TIMER_ALREADY_BEGIN= "talrera_nofify_ui_gift_timer_already_begin_"+App.ctx.getPackageName();
    
    //talrera_nofify_ui_gift_timer_goback_
    public static final String NOTIFY_UI_GIFT_TIMER_GOBACK= "talrera_nofify_ui_gift_timer_goback_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_notify_ui_set_titles_result_
    public static final String NOTIFY_UI_SET_TITLES_RESULT = "talrera_molove_cn_action_notify_ui_set_titles_result_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_notify_set_titles_result_
    public static final String ACTION_NOTIFY_SET_TITLES_RESULT = "talrera_molove_cn_action_notify_set_titles_result_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_reqeust_master_and_apprentice_status_
    public static final String ACTION_REQEUST_MASTER_AND_APPRENTICE_STATUS = "talrera_molove_cn_action_reqeust_master_and_apprentice_status_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_reqeust_the_apprentice_beg_list_
    public static final String ACTION_REQEUST_THE_APPRENTICE_BEG_LIST = "talrera_molove_cn_action_reqeust_the_apprentice_beg_list_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_reqeust_apprentice_to_graduate_
    public static final String ACTION_REQEUST_APPRENTICE_TO_GRADUATE = "talrera_molove_cn_action_reqeust_apprentice_to_graduate_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_reqeust_my_master_information_
    public static final String ACTION_REQEUST_MY_MASTER_INFORMATION = "talrera_molove_cn_action_reqeust_my_master_information_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_reqeust_my_apprentice_list_
    public static final String ACTION_REQEUST_MY_APPRENTICE_LIST = "talrera_molove_cn_action_reqeust_my_apprentice_list_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_reqeust_my_apprentice_information_
    public static final String ACTION_REQEUST_MY_APPRENTICE_INFORMATION = "talrera_molove_cn_action_reqeust_my_apprentice_information_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_reqeust_handle_the_apprentice_beg_
    public static final String ACTION_REQEUST_HANDLE_THE_APPRENTICE_BEG = "talrera_molove_cn_action_reqeust_handle_the_apprentice_beg_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_reqeust_fire_apprentice_
    public static final String ACTION_REQEUST_FIRE_APPRENTICE= "talrera_molove_cn_action_reqeust_fire_apprentice_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_reqeust_fire_master_
    public static final String ACTION_REQEUST_FIRE_MASTER = "talrera_molove_cn_action_reqeust_fire_master_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_get_master_and_apprentice_status_
    public static final String NOTIFY_UI_GET_MASTER_AND_APPRENTICE_STATUS = "talrera_molove_cn_notify_ui_get_master_and_apprentice_status_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_get_the_apprentice_beg_list_
    public static final String NOTIFY_UI_GET_THE_APPRENTICE_BEG_LIST = "talrera_molove_cn_notify_ui_get_the_apprentice_beg_list_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_apprentice_to_graduate_result_
    public static final String NOTIFY_UI_APPRENTICE_TO_GRADUATE_RESULT= "talrera_molove_cn_notify_ui_apprentice_to_graduate_result_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_get_my_master_information_
    public static final String NOTIFY_UI_GET_MY_MASTER_INFORMATION = "talrera_molove_cn_notify_ui_get_my_master_information_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_get_my_apprentice_list_
    public static final String NOTIFY_UI_GET_MY_APPRENTICE_LIST = "talrera_molove_cn_notify_ui_get_my_apprentice_list_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_get_my_apprentice_information_
    public static final String NOTIFY_UI_GET_MY_APPRENTICE_INFORMATION = "talrera_molove_cn_notify_ui_get_my_apprentice_information_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_handle_the_apprentice_beg_result_
    public static final String NOTIFY_UI_HANDLE_THE_APPRENTICE_BEG_RESULT = "talrera_molove_cn_notify_ui_handle_the_apprentice_beg_result_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_fire_apprentice_result_
    public static final String NOTIFY_UI_FIRE_APPRENTICE_RESULT = "talrera_molove_cn_notify_ui_fire_apprentice_result_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_fire_master_result_
    public static final String NOTIFY_UI_FIRE_MASTER_RESULT = "talrera_molove_cn_notify_ui_fire_master_result_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_the_apprentice_beg_count_received_
    public static final String NOTIFY_UI_THE_APPRENTICE_BEG_COUNT_RECEIVED = "talrera_molove_cn_notify_ui_the_apprentice_beg_count_received_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_master_allow_apprentice_to_graduate_
    public static final String NOTIFY_UI_MASTER_ALLOW_APPRENTICE_TO_GRADUATE = "talrera_molove_cn_notify_ui_master_allow_apprentice_to_graduate_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_you_become_to_apprentice_
    public static final String NOTIFY_UI_YOU_BECOME_TO_APPRENTICE = "talrera_molove_cn_notify_ui_you_become_to_apprentice_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_you_are_fired_by_master_
    public static final String NOTIFY_UI_YOU_ARE_FIRED_BY_MASTER = "talrera_molove_cn_notify_ui_you_are_fired_by_master_"+App.ctx.getPackageName();

    //talrera_molove_cn_action_request_goldegg_
    public static final String ACTION_REQUEST_GOLDEGG = "talrera_molove_cn_action_request_goldegg_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_goldegg_
    public static final String ACTION_GOLDEGG =  "talrera_molove_cn_action_goldegg_"+App.ctx.getPackageName();
      
    //talrera_molove_cn_action_plaza_magics_animation_end_
    public static final String ACTION_PLAZA_MAGICS_ANIMATION_END = "talrera_molove_cn_action_plaza_magics_animation_end_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_hit_red_package_
    public static final String ACTION_REQUEST_HIT_RED_PACKAGE = "talrera_molove_cn_action_request_hit_red_package_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_hit_red_paclage_result_
    public static final String NOTIFY_HIT_RED_PACKAGE_RESULT = "talrera_molove_cn_notify_hit_red_paclage_result_"+App.ctx.getPackageName();
    
    
    //talrera_molove_cn_action_request_set_note_name_
    public static final String ACTION_REQUEST_SET_NOTE_NAME = "talrera_molove_cn_action_request_set_note_name_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_set_note_name_result_
    public static final String NOTIFY_UI_SET_NOTE_NAME_RESULT = "talrera_molove_cn_notify_set_note_name_result_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_search_favorite_list_
    public static final String ACTION_REQUEST_SEARCH_FAVORITE_LIST = "talrera_molove_cn_action_request_search_favorite_list_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_search_favorite_list_
    public static final String NOTIFY_UI_SEARCH_FACORITE_LIST = "talrera_molove_cn_notify_search_favorite_list_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_get_medal_list_
    public static final String ACTION_REQUEST_GET_MEDAL_LIST = "talrera_molove_cn_action_request_get_medal_list_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_active_medal_
    public static final String ACTION_REQUEST_ACTIVE_MEDAL = "talrera_molove_cn_action_request_active_medal_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_get_hall_of_fame_list_
    public static final String ACTION_REQUEST_GET_HALL_OF_FAME_LIST = "talrera_molove_cn_action_request_get_hall_of_fame_list_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_get_user_of_fame_
    public static final String ACTION_REQUEST_GET_USER_OF_FAME = "talrera_molove_cn_action_request_get_user_of_fame_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_get_hall_of_fame_list_
    public static final String NOTIFY_UI_GET_HALL_OF_FAME_LIST = "talrera_molove_cn_notify_get_hall_of_fame_list_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_get_meach_life_
    public static final String ACTIONI_REQUEST_GET_MEACH_LIFE = "talrera_molove_cn_action_request_get_meach_life_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_user_apprentice_list_
    public static final String ACTIONI_REQUEST_USER_APPRENTICE_LIST = "talrera_molove_cn_action_request_user_apprentice_list_"+App.ctx.getPackageName();
    /**
     * Answer named for ACTIONI_REQUEST_USER_APPRENTICE_LIST, a request whose name begins ACTIONI
     * while its string begins with the usual action wording. It is a separate value from
     * NOTIFY_UI_GET_MY_APPRENTICE_LIST, which is named for ACTION_REQEUST_MY_APPRENTICE_LIST. Code
     * for another user's list and code for one's own list therefore listen on different names.
     */
    public static final String NOTIFY_UI_GET_USER_APPRENTICE_LIST = "talrera_molove_cn_notify_ui_get_user_apprentice_list_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_organization_getall_
    public static final String ACTION_REQUEST_ORGANIZATION_GETALL = "talrera_molove_cn_action_request_organization_getall_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_organization_create_
    public static final String ACTION_REQUEST_ORGANIZATION_CREATE = "talrera_molove_cn_action_request_organization_create_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_organization_reqlist_
    public static final String ACTION_REQUEST_ORGANIZATION_REQLIST = "talrera_molove_cn_action_request_organization_reqlist_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_organization_specific_query_
    public static final String ACTION_REQUEST_ORGANIZATION_SPECIFIC_QUERY = "talrera_molove_cn_action_request_organization_specific_query_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_organization_edit_
    public static final String ACTION_REQUEST_ORGANIZATION_EDIT = "talrera_molove_cn_action_request_organization_edit_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_organization_members_list_
    public static final String ACTION_REQUEST_ORGANIZATION_MEMBERS_LIST = "talrera_molove_cn_action_request_organization_members_list_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_organization_cochairman_appoint_
    public static final String ACTION_REQUEST_ORGANIZATION_COCHAIRMAN_APPOINT = "talrera_molove_cn_action_request_organization_cochairman_appoint_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_organization_cochairman_relieve_
    public static final String ACTION_REQUEST_ORGANIZATION_COCHAIRMAN_RELIEVE = "talrera_molove_cn_action_request_organization_cochairman_relieve_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_organization_kickout_
    public static final String ACTION_REQUEST_ORGANIZATION_KICKOUT = "talrera_molove_cn_action_request_organization_kickout_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_organization_dissolve_
    public static final String ACTION_REQUEST_ORGANIZATION_DISSOLVE = "talrera_molove_cn_action_request_organization_dissolve_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_organization_jion_
    public static final String ACTION_REQUEST_ORGANIZATION_JION = "talrera_molove_cn_action_request_organization_jion_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_organization_jion_agree_
    public static final String ACTION_REQUEST_ORGANIZATION_JION_AGREE = "talrera_molove_cn_action_request_organization_jion_agree_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_organization_jion_reject_
    public static final String ACTION_REQUEST_ORGANIZATION_JION_REJECT = "talrera_molove_cn_action_request_organization_jion_reject_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_organization_exit_
    public static final String ACTION_REQUEST_ORGANIZATION_EXIT = "talrera_molove_cn_action_request_organization_exit_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_organization_plaza_price_list_
    public static final String ACTION_REQUEST_ORGANIZATION_PLAZA_PRICE_LIST = "talrera_molove_cn_action_request_organization_plaza_price_list_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_organization_award_ceremony_
    public static final String ACTION_REQUEST_ORGANIZATION_AWARD_CEREMONY = "talrera_molove_cn_action_request_organization_award_ceremony_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_organization_kickout_
    public static final String NOTIFY_UI_ORGANIZATION_KICKOUT = "talrera_molove_cn_notify_ui_organization_kickout_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_organization_dissolve_
    public static final String NOTIFY_UI_ORGANIZATION_DISSOLVE = "talrera_molove_cn_notify_ui_organization_dissolve_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_organization_jion_
    public static final String NOTIFY_UI_ORGANIZATION_JION = "talrera_molove_cn_notify_ui_organization_jion_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_organization_jion_agree_
    public static final String NOTIFY_UI_ORGANIZATION_JION_AGREE = "talrera_molove_cn_notify_ui_organization_jion_agree_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_organization_jion_reject_
    public static final String NOTIFY_UI_ORGANIZATION_JION_REJECT = "talrera_molove_cn_notify_ui_organization_jion_reject_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_organization_exit_
    public static final String NOTIFY_UI_ORGANIZATION_EXIT = "talrera_molove_cn_notify_ui_organization_exit_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_organization_jion_request_
    public static final String NOTIFY_UI_ORGANIZATION_JION_REQUEST= "talrera_molove_cn_notify_ui_organization_jion_request_"+App.ctx.getPackageName();
    
   //talrera_molove_cn_notify_ui_organization_jion_success_
    public static final String NOTIFY_UI_ORGANIZATION_JION_SUCCESS= "talrera_molove_cn_notify_ui_organization_jion_success_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_organization_infor_
    public static final String NOTIFY_UI_ORGANIZATION_INFOR= "talrera_molove_cn_notify_ui_organization_infor_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_organization_kickout_by_other_
    public static final String NOTIFY_UI_ORGANIZATION_KICKOUT_BY_OTHER= "talrera_molove_cn_notify_ui_organization_kickout_by_other_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_organization_signed_
    public static final String ACTION_REQUEST_ORGANIZATION_SIGNED= "talrera_molove_cn_action_request_organization_signed_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_organization_honors_
    public static final String ACTION_REQUEST_ORGANIZATION_HONORS= "talrera_molove_cn_action_request_organization_honors_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_global_popular_list_
    public static final String ACTIONI_REQUEST_GLOBAL_POPULAR_LIST = "talrera_molove_cn_action_request_global_popular_list_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_get_global_popular_list_
    public static final String NOTIFY_UI_GET_GLOBAL_POPULAR_LIST = "talrera_molove_cn_notify_get_global_popular_list_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_global_gmlour_list_
    public static final String ACTIONI_REQUEST_GLOBAL_GMLOUR_LIST = "talrera_molove_cn_action_request_global_gmlour_list_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_get_global_gmlour_list_
    public static final String NOTIFY_UI_GET_GLOBAL_GMLOUR_LIST = "talrera_molove_cn_notify_get_global_gmlour_list_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_plaza_logout_
    public static final String ACTION_REQUEST_PLAZA_LOGOUT = "talrera_molove_cn_action_request_plaza_logout_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_get_limit_gift_count_
    public static final String NOTIFY_UI_GET_LIMIT_GIFT_COUNT = "talrera_molove_cn_notify_get_limit_gift_count_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_get_limit_gift_count_
    public static final String ACTION_REQUEST_GET_LIMIT_GIFT_COUNT = "talrera_molove_cn_action_request_get_limit_gift_count_"+App.ctx.getPackageName();
    
    /**
     * Request for the recommended organization backgrounds. The prefix is "talrera_movlove", so
     * string matching on "talrera_molove" will not find it.
     */
    public static final String ACTION_REQUEST_ORGANIZATION_RECOMMEND_BACKGROUDS = "talrera_movlove_cn_action_request_organization_recommend_backgrouds_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_flowerball_trends_get_
    public static final String ACTION_REQUEST_FLOWERBALL_TRENDS_GET= "talrera_molove_cn_action_request_flowerball_trends_get_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_flowerball_trends_exit_
    public static final String ACTION_REQUEST_FLOWERBALL_TRENDS_EXIT= "talrera_molove_cn_action_request_flowerball_trends_exit_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_flowerball_ranking_
    public static final String ACTION_REQUEST_FLOWERBALL_RANKING = "talrera_molove_cn_action_request_flowerball_ranking_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_flowerball_trends_get_
    public static final String NOTIFY_UI_FLOWERBALL_TRENDS_GET= "talrera_molove_cn_notify_ui_flowerball_trends_get_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_notify_ui_flowerball_trends_add_
    public static final String NOTIFY_UI_FLOWERBALL_TRENDS_ADD= "talrera_molove_cn_notify_ui_flowerball_trends_add_"+App.ctx.getPackageName();
    
    //talrera_molove_cn_action_request_free_loveball_count_
    public static final String ACTION_REQUEST_FREE_LOVEBALL_COUNT= "talrera_molove_cn_action_request_free_loveball_count_"+App.ctx.getPackageName();
    
    /**
     * Request whose literal says pick_loveball. It is separate from
     * ACTION_REQUEST_FREE_LOVEBALL_COUNT, from ACTION_REQUEST_LOCK_LOVE_BALL, which writes
     * love_ball with an underscore, and from the hydrangea-ball pick-up request, so each one needs
     * its own registration.
     */
    public static final String ACTION_REQUEST_PICK_LOVEBALL= "talrera_molove_cn_action_request_pick_loveball_"+App.ctx.getPackageName();
    
  //talrera_molove_cn_action_request_use_holy_water_
    public static final String ACTION_REQUEST_USE_HOLY_WATER= "talrera_molove_cn_action_request_use_holy_water_"+App.ctx.getPackageName();
    
  //talrera_molove_cn_action_request_get_new_dating_partner_
    public static final String ACTION_REQUEST_GET_NEW_DATING_PARTNER= "talrera_molove_cn_action_request_get_new_dating_partner_"+App.ctx.getPackageName();
  
    //talrera_molove_cn_action_request_chat_magic_face_list_
    public static final String ACTION_REQUEST_CHAT_MAGIC_FACE_LIST = "talrera_molove_cn_action_request_chat_magic_face_list_"+App.ctx.getPackageName();
    
  //talrera_molove_cn_action_request_chat_magic_face_use_
    public static final String ACTION_REQUEST_CHAT_MAGIC_FACE_USE= "talrera_molove_cn_action_request_chat_magic_face_use_"+App.ctx.getPackageName();
    
  //talrera_molove_cn_notify_ui_chat_magic_face_use_
    public static final String NOTIFY_UI_CHAT_MAGIC_FACE_USE= "talrera_molove_cn_notify_ui_chat_magic_face_use_"+App.ctx.getPackageName();
    
  //talrera_molove_cn_action_request_plaza_truewords_recommend_
    public static final String ACTION_REQUEST_PLAZA_TRUEWORDS_RECOMMEND= "talrera_molove_cn_action_request_plaza_truewords_recommend_"+App.ctx.getPackageName();
    
  //talrera_molove_notify_ui_love_ball_boom_
    public static final String NOTIFY_UI_LOVE_BALL_BOOM = "talrera_molove_notify_ui_love_ball_boom_"+App.ctx.getPackageName();
    
    /**
     * Pairs by wording with ACTION_REQUEST_UNBIND_SINA_WEIBO just below; the two literals differ
     * only in bind versus unbind. The unbind literal contains bind_sina_weibo as a substring, so a
     * contains() test would match both values, while equals() tells them apart.
     * ACTION_REQUEST_BIND_CUSTOM_ACCOUNT and ACTION_REQUEST_BIND_EMAIL are separate values that
     * also contain bind.
     */
    public static final String ACTION_REQUEST_BIND_SINA_WEIBO = "talrera_molove_cn_action_request_bind_sina_weibo_"+App.ctx.getPackageName();
    
     //talrera_molove_cn_action_request_unbind_sina_weibo_
     public static final String ACTION_REQUEST_UNBIND_SINA_WEIBO = "talrera_molove_cn_action_request_unbind_sina_weibo_"+App.ctx.getPackageName();
     
     //talrera_molove_cn_action_request_set_add_user_special_
     public static final String ACTION_REQUEST_SET_ADD_SPECIAL = "talrera_molove_cn_action_request_set_add_user_special_"+App.ctx.getPackageName();
     
     //talrera_molove_cn_action_result_set_add_user_special_
     public static final String ACTION_REQUEST_RESULT_ADD_SPECIAL = "talrera_molove_cn_action_result_set_add_user_special_"+App.ctx.getPackageName();
     
     //talrera_molove_cn_action_request_set_del_user_special_
     public static final String ACTION_REQUEST_SET_DEL_SPECIAL = "talrera_molove_cn_action_request_set_del_user_special_"+App.ctx.getPackageName();
     
     //talrera_molove_cn_action_result_set_del_user_special_
     public static final String ACTION_REQUEST_RESULT_DEL_SPECIAL = "talrera_molove_cn_action_result_set_del_user_special_"+App.ctx.getPackageName();
     
     //talrera_molove_notify_ui_login_proccess_done_
     public static final String NOTIFY_UI_LOGIN_PROCCESS_DONE = "talrera_molove_notify_ui_login_proccess_done_"+App.ctx.getPackageName();
     
     //talrera_molove_cn_action_request_dating_scene_backgroud_
     public static final String ACTION_REQUEST_DATING_SCENE = "talrera_molove_cn_action_request_dating_scene_backgroud_"+App.ctx.getPackageName();
     
     //talrera_molove_cn_action_result_dating_scene_backgroud_
     public static final String ACTION_REQUEST_RESULT_DATING_SCENE = "talrera_molove_cn_action_result_dating_scene_backgroud_"+App.ctx.getPackageName();
     
     //talrera_molove_cn_action_request_get_dating_scene_backgroud_
     public static final String ACTION_REQUEST_GET_DATING_SCENE = "talrera_molove_cn_action_request_get_dating_scene_backgroud_"+App.ctx.getPackageName();
     
     //talrera_molove_cn_action_result_buy_dating_scene_backgroud_
     public static final String ACTION_RESULT_BUY_DATING_SCENE = "talrera_molove_cn_action_result_buy_dating_scene_backgroud_"+App.ctx.getPackageName();
     
     //talrera_molove_cn_action_result_get_dating_scene_list_
     public static final String ACTION_RESULT_GET_DATING_SCENE_LIST = "talrera_molove_cn_action_result_get_dating_scene_list_"+App.ctx.getPackageName();
     
     //talrera_molove_cn_action_request_dating_chat_face_
     public static final String ACTION_REQUEST_CHAT_FACE = "talrera_molove_cn_action_request_dating_chat_face_"+App.ctx.getPackageName();
     
     //talrera_molove_cn_action_send_dating_new_chat_face_
     public static final String ACTION_SEEND_NEW_CHAT_FACE = "talrera_molove_cn_action_send_dating_new_chat_face_"+App.ctx.getPackageName();
     
     //talrera_molove_cn_action_request_bind_email_
     public static final String ACTION_REQUEST_BIND_EMAIL = "talrera_molove_cn_action_request_bind_email_"+App.ctx.getPackageName();
     
     //talrera_molove_cn_action_request_bind_email_send_again_
     public static final String ACTION_REQUEST_BIND_EMAIL_SEND_AGAIN = "talrera_molove_cn_action_request_bind_email_send_again_"+App.ctx.getPackageName();
     
     //talrera_molove_cn_notify_ui_bind_email_success_
     public static final String NOTIFY_UI_BIND_EMAIL_SUCCESS = "talrera_molove_cn_notify_ui_bind_email_success_"+App.ctx.getPackageName();
     
     //talrera_molove_cn_action_request_invite_code_
     public static final String ACTION_REQUEST_INVITE_CODE = "talrera_molove_cn_action_request_invite_code_"+App.ctx.getPackageName();
     
     //talrera_molove_cn_notify_ui_chage_chat_scene_
     public static final String NOTIFY_UI_CHANGE_CHAT_SCENE = "talrera_molove_cn_notify_ui_chage_chat_scene_"+App.ctx.getPackageName();
     
     //talrera_molove_cn_action_request_myself_location_
     public static final String ACTION_REQUEST_MYSELF_LOCATION = "talrera_molove_cn_action_request_myself_location_"+App.ctx.getPackageName();
     
     //talrera_molove_cn_notify_ui_myself_location_
     public static final String NOTIFY_UI_MYSELF_LOCATION= "talrera_molove_cn_notify_ui_myself_location_"+App.ctx.getPackageName();
     
     //talrera_molove_cn_action_request_set_rank_location_
     public static final String ACTION_REQUEST_SET_RANK_LOCATION= "talrera_molove_cn_action_request_set_rank_location_"+App.ctx.getPackageName();
     
     //talrera_molove_cn_notify_ui_set_rank_location_
     public static final String NOTIFY_UI_SET_RANK_LOCATION= "talrera_molove_cn_notify_ui_set_rank_location_"+App.ctx.getPackageName();
     
     //talrera_molove_cn_action_request_rank_list_
     public static final String ACTION_REQUEST_RANK_LIST= "talrera_molove_cn_action_request_rank_list_"+App.ctx.getPackageName();
     
     //talrera_molove_cn_noitfy_ui_rank_list_
     public static final String NOITFY_UI_RANK_LIST = "talrera_molove_cn_noitfy_ui_rank_list_"+App.ctx.getPackageName();
     
     //talrera_molove_cn_action_request_zone_total_rank_list_
     public static final String ACTION_REQUEST_ZONE_TOTAL_RANK_LIST = "talrera_molove_cn_action_request_zone_total_rank_list_"+App.ctx.getPackageName();
     
     //talrera_molove_cn_notify_ui_zone_total_rank_list_
     public static final String NOTIFY_UI_ZONE_TOTAL_RANK_LIST = "talrera_molove_cn_notify_ui_zone_total_rank_list_"+App.ctx.getPackageName();
     
     //talrera_molove_cn_action_request_location_all_
     public static final String ACTION_REQUEST_LOCATION_ALL = "talrera_molove_cn_action_request_location_all_"+App.ctx.getPackageName(); 
     
     //talrera_molove_cn_notify_ui_location_all_
     public static final String NOTIFY_UI_LOCATION_ALL = "talrera_molove_cn_notify_ui_location_all_"+App.ctx.getPackageName();
     
     //talrera_molove_cn_action_request_city_location_
     public static final String ACTION_REQUEST_CITY_LOCATION = "talrera_molove_cn_action_request_city_location_"+App.ctx.getPackageName();
     
     //talrera_molove_cn_action_request_uppay_upload_recharge_info_
     public static final String ACTION_REQUEST_UPPAY_UPLOAD_RECHARGE_INFO = "talrera_molove_cn_action_request_uppay_upload_recharge_info_"+App.ctx.getPackageName();
     
     //talrera_molove_cn_notify_ui_uppay_upload_recharge_info_
     public static final String NOTIFY_UI_UPPAY_UPLOAD_RECHARGE_INFO = "talrera_molove_cn_notify_ui_uppay_upload_recharge_info_"+App.ctx.getPackageName();
     
     //talrera_molove_cn_action_request_check_vitedate_code_info_
     public static final String   ACTION_REQUEST_CHECK_CODE_REGISTER_INFO = "talrera_molove_cn_action_request_check_vitedate_code_info_"+App.ctx.getPackageName();
     
     //talrera_molove_cn_notify_ui_check_vitedate_code_info_
     public static final String   NOTIFY_UI_CHECK_CODE_REGISTER_INFO= "talrera_molove_cn_notify_ui_check_vitedate_code_info_"+App.ctx.getPackageName();
     
     //talrera_molove_cn_action_request_nearby_users_
     public static final String   ACTION_REQUEST_NEARBY_USERS= "talrera_molove_cn_action_request_nearby_users_"+App.ctx.getPackageName();
     
     //talrera_molove_cn_notify_ui_get_nearby_users_
     public static final String   NOTIFY_UI_GET_NEARBY_USERS= "talrera_molove_cn_notify_ui_get_nearby_users_"+App.ctx.getPackageName();
     
     //talrera_molove_cn_notify_ui_send_msg_failed_
     public static final String   NOTIFY_UI_SEND_MESSAGE_FAILED= "talrera_molove_cn_notify_ui_send_msg_failed_"+App.ctx.getPackageName();
     
     /**
      * Love-ball lock request; by name, its answer is NOTIFY_UI_GET_LOCK_LOVE_BALL_RESULT on the
      * next line. Its love_ball wording differs from the loveball wording of the pick and
      * free-count requests, so neither set of strings can be matched using the other's spelling.
      */
     public static final String ACTION_REQUEST_LOCK_LOVE_BALL = "talrera_molove_cn_action_request_lock_love_ball_"+App.ctx.getPackageName();
     
     /**
      * Answer named for ACTION_REQUEST_LOCK_LOVE_BALL. It is also distinct from
      * NOTIFY_UI_LOVE_BALL_BOOM, whose literal lacks the cn part of the usual prefix.
      */
     public static final String NOTIFY_UI_GET_LOCK_LOVE_BALL_RESULT = "talrera_molove_cn_notify_ui_get_lock_love_ball_result_"+App.ctx.getPackageName();
     
     //talrera_molove_memory_low_
     public static final String ACTION_MEMORY_LOW = "talrera_molove_memory_low_"+App.ctx.getPackageName();
     
     //talrera_molove_cn_action_request_luck_heart_price_info_
     public static final String ACTION_REQUEST_LUCK_HEART_PRICE = "talrera_molove_cn_action_request_luck_heart_price_info_"+App.ctx.getPackageName();
     
     //talrera_molove_cn_notify_ui_get_luck_heart_price_success_
     public static final String NOTIFY_UI_GET_LUCK_HEART_PRICE_SUCCESS = "talrera_molove_cn_notify_ui_get_luck_heart_price_success_"+App.ctx.getPackageName();
     
     //talrera_molove_cn_action_request_buy_luck_heart_
     public static final String ACTION_REQUEST_BUY_LUCK_HEART = "talrera_molove_cn_action_request_buy_luck_heart_"+App.ctx.getPackageName();
     
     //talrera_molove_cn_notify_ui_buy_luck_heart_success_
     public static final String NOTIFY_UI_BUY_LUCK_HEART_SUCCESS = "talrera_molove_cn_notify_ui_buy_luck_heart_success_"+App.ctx.getPackageName();
     
     //talrera_molove_cn_notify_ui_download_finish_
     public static final String NOTIFY_UI_DOWNLOAD_FINISH = "talrera_molove_cn_notify_ui_download_finish_"+App.ctx.getPackageName();
     
     //talrera_molove_cn_notify_ui_lottery_success_
     public static final String NOTIFY_UI_LOTTERY_SUCCESS = "talrera_molove_cn_notify_ui_lottery_success_"+App.ctx.getPackageName();
     
     //talrera_molove_cn_action_request_lotterying_
     public static final String ACTION_REQUEST_LOTTERYING = "talrera_molove_cn_action_request_lotterying_"+App.ctx.getPackageName();
     
     //talrera_molove_cn_action_request_activity_vote_
     public static final String ACTION_REQUEST_ACTIVITY_VOTE = "talrera_molove_cn_action_request_activity_vote_"+App.ctx.getPackageName();
     
     //talrera_molove_cn_action_request_activity_vote_success_
     public static final String ACTION_REQUEST_ACTIVITY_VOTE_SUCCESS = "talrera_molove_cn_action_request_activity_vote_success_"+App.ctx.getPackageName();
     
     //talrera_molove_cn_action_request_get_new_my_favorite_list_
     public static final String ACTION_REQUEST_GET_NEW_MY_FAVORITE_LIST = "talrera_molove_cn_action_request_get_new_my_favorite_list_"+App.ctx.getPackageName();
     
     //talrera_molove_cn_action_request_get_person_recommend_background_
     public static final String ACTION_REQUEST_GET_PERSON_RECOMMEND_BACKGROUND = "talrera_molove_cn_action_request_get_person_recommend_background_"+App.ctx.getPackageName();
     
     //talrera_molove_cn_action_request_buy_person_recommend_background_
     public static final String ACTION_REQUEST_BUY_PERSON_RECOMMEND_BACKGROUND = "talrera_molove_cn_action_request_buy_person_recommend_background_"+App.ctx.getPackageName();
     
     //talrera_molove_cn_notify_ui_buy_person_recommend_background_success_
     public static final String NOTIFY_UI_BUY_PERSON_RECOMMEND_BACKGROUND_SUCCESS = "talrera_molove_cn_notify_ui_buy_person_recommend_background_success_"+App.ctx.getPackageName();
     
     //talrera_molove_cn_notify_ui_get_flower_infomation_list_
     public static final String NOTIFY_UI_GET_FLOWER_INFO_LIST = "talrera_molove_cn_notify_ui_get_flower_infomation_list_"+App.ctx.getPackageName();
     
     //talrera_molove_cn_request_plaza_send_flower_
     public static final String ACTION_REQUEST_PLAZA_SEND_FLOWER = "talrera_molove_cn_request_plaza_send_flower_"+App.ctx.getPackageName();
     
     //talrera_molove_cn_action_request_get_hall_of_fame_for_group_list_
     public static final String ACTION_REQUEST_GET_HALL_OF_FAME_FOR_GROUP_LIST = "talrera_molove_cn_action_request_get_hall_of_fame_for_group_list_"+App.ctx.getPackageName();
     
     /**
      * Answer named for ACTION_REQUEST_GET_HALL_OF_FAME_FOR_GROUP_LIST. Its string carries
      * notify_ui, while the string of NOTIFY_UI_GET_HALL_OF_FAME_LIST, the plain list's answer, is
      * notify_get_hall_of_fame_list with no ui. The two hall-of-fame answers therefore follow
      * different wording patterns.
      */
     public static final String NOTIFY_UI_GET_HALL_OF_FAME_FOR_GROUP_LIST = "talrera_molove_cn_notify_ui_get_hall_of_fame_for_group_list_"+App.ctx.getPackageName();

     //talrera_molove_cn_notify_ui_plaza_send_flower_success_
     public static final String NOTIFY_UI_PLAZA_SEND_FLOWER_SUCCESS = "talrera_molove_cn_notify_ui_plaza_send_flower_success_"+App.ctx.getPackageName();


     //talrera_molove_cn_action_request_plaza_sender_list_info_
     public static final String ACTION_REQUEST_GET_PLAZA_SENDER_LIST_INFO = "talrera_molove_cn_action_request_plaza_sender_list_info_"+App.ctx.getPackageName();

     //talrera_molove_cn_notify_ui_plaza_sender_list_success_
     public static final String NOTIFY_UI_GET_PLAZA_SENDER_LIST_SUCCESS = "talrera_molove_cn_notify_ui_plaza_sender_list_success_"+App.ctx.getPackageName();


     //talrera_molove_cn_action_request_get_my_inticate_friends_list_
     public static final String ACTION_REQUEST_GET_MY_INTICATE_FRIENDS_LIST = "talrera_molove_cn_action_request_get_my_inticate_friends_list_"+App.ctx.getPackageName();

     //talrera_molove_cn_notify_ui_get_my_inticate_friends_list_success_
     public static final String NOTIFY_UI_GET_MY_INTICATE_FRIENDS_LIST_SUCCESS = "talrera_molove_cn_notify_ui_get_my_inticate_friends_list_success_"+App.ctx.getPackageName();


     //talrera_molove_cn_action_request_get_can_with_me_sworn_person_
     public static final String ACTION_REQUEST_GET_CAN_WITH_ME_SWRON_PERSON = "talrera_molove_cn_action_request_get_can_with_me_sworn_person_"+App.ctx.getPackageName();

     //talrera_molove_cn_notify_ui_get_can_with_me_sworn_person_success_
     public static final String NOTIFY_UI_GET_CAN_WITH_ME_SWRON_PERSON_SUCCESS = "talrera_molove_cn_notify_ui_get_can_with_me_sworn_person_success_"+App.ctx.getPackageName();

     //talrera_molove_cn_action_request_get_with_my_friend_sworn_
     public static final String ACTION_REQUEST_GET_WITH_MY_FRIEND_SWORN = "talrera_molove_cn_action_request_get_with_my_friend_sworn_"+App.ctx.getPackageName();

     //talrera_molove_cn_notify_ui_get_with_my_friend_sworn_is_success_
     public static final String NOTIFY_UI_GET_WITH_MY_FRIEND_SWORN_IS_SUCCESS = "talrera_molove_cn_notify_ui_get_with_my_friend_sworn_is_success_"+App.ctx.getPackageName();

     //talrera_molove_cn_action_request_get_user_photo_list_
     public static final String ACTION_REQUEST_GET_USER_PHOTO_LIST = "talrera_molove_cn_action_request_get_user_photo_list_"+App.ctx.getPackageName();

     //talrera_molove_cn_notify_ui_get_user_photo_list_
     public static final String NOTIFY_UI_GET_USER_PHOTO_LIST = "talrera_molove_cn_notify_ui_get_user_photo_list_"+App.ctx.getPackageName();

     //talrera_molove_cn_action_request_get_sworn_cancel_request_
     public static final String ACTION_REQUEST_GET_SWORN_CANCEL_REQUEST = "talrera_molove_cn_action_request_get_sworn_cancel_request_"+App.ctx.getPackageName();

     //talrera_molove_cn_notify_ui_get_sworn_cancel_request_success_
     public static final String NOTIFY_UI_GET_SWORN_CANCEL_REQUEST_SUCCESS = "talrera_molove_cn_notify_ui_get_sworn_cancel_request_success_"+App.ctx.getPackageName();

     //talrera_molove_cn_action_request_get_agree_sworn_invite_
     public static final String ACTION_REQUEST_GET_AGREE_SWORN_INVITE = "talrera_molove_cn_action_request_get_agree_sworn_invite_"+App.ctx.getPackageName();

     //talrera_molove_cn_notify_ui_sworn_invite_response_status_
     public static final String NOTIFY_UI_SWORN_INVITE_RESPONSE_STATUS = "talrera_molove_cn_notify_ui_sworn_invite_response_status_"+App.ctx.getPackageName();

     //talrera_molove_cn_action_request_get_exits_sworn_
     public static final String ACTION_REQUEST_GET_EXITS_SWORN = "talrera_molove_cn_action_request_get_exits_sworn_"+App.ctx.getPackageName();

     //talrera_molove_cn_notify_ui_exits_sworn_status_
     public static final String NOTIFY_UI_EXITS_SWORN_STATUS = "talrera_molove_cn_notify_ui_exits_sworn_status_"+App.ctx.getPackageName();

     //talrera_molove_cn_notify_ui_get_sworn_state_
     public static final String NOTIFY_UI_GET_SWORN_STATE = "talrera_molove_cn_notify_ui_get_sworn_state_"+App.ctx.getPackageName();

     //talrera_molove_cn_action_request_get_jinlanpu_
     public static final String ACTION_REQUEST_GET_JINLANPU = "talrera_molove_cn_action_request_get_jinlanpu_"+App.ctx.getPackageName();

     //talrera_molove_cn_notify_ui_get_jinlanpu_
     public static final String NOTIFY_UI_GET_JINLANPU = "talrera_molove_cn_notify_ui_get_jinlanpu_"+App.ctx.getPackageName();

     //talrera_molove_cn_action_request_set_or_modify_sworn_name_
     public static final String ACTION_REQUEST_SET_OR_MODIFY_SWORN_NAME = "talrera_molove_cn_action_request_set_or_modify_sworn_name_"+App.ctx.getPackageName();

     //talrera_molove_cn_notify_ui_set_or_modify_sworn_name_
     public static final String NOTIFY_UI_SET_OR_MODIFY_SWORN_NAME = "talrera_molove_cn_notify_ui_set_or_modify_sworn_name_"+App.ctx.getPackageName();

     //talrera_molove_cn_action_request_sworn_details_
     public static final String ACTION_REQUEST_SWORN_DETAILS = "talrera_molove_cn_action_request_sworn_details_"+App.ctx.getPackageName();

     //talrera_molove_cn_notify_ui_sworn_details_result_
     public static final String NOTIFY_UI_SWORN_DETAILS_RESULT = "talrera_molove_cn_notify_ui_sworn_details_result_"+App.ctx.getPackageName();

     //talrera_molove_cn_action_request_set_sworn_rank_
     public static final String ACTION_REQUEST_SET_SWORN_RANK = "talrera_molove_cn_action_request_set_sworn_rank_"+App.ctx.getPackageName();

     //talrera_molove_cn_notify_ui_set_sworn_rank_result_
     public static final String NOTIFY_UI_SET_SWORN_RANK_RESULT = "talrera_molove_cn_notify_ui_set_sworn_rank_result_"+App.ctx.getPackageName();

      //talrera_molove_cn_action_request_get_sworn_style_
      public static final String ACTION_REQUEST_GET_SWORN_STYLE = "talrera_molove_cn_action_request_get_sworn_style_"+App.ctx.getPackageName();

      //talrera_molove_cn_notify_ui_sworn_style_result_
      public static final String NOTIFY_UI_SWORN_STYLE_RESULT = "talrera_molove_cn_notify_ui_sworn_style_result_"+App.ctx.getPackageName();
	  
	  
	  //talrera_molove_cn_action_request_get_sworn_complete_
      public static final String ACTION_REQUEST_GET_SWORN_COMPLETE = "talrera_molove_cn_action_request_get_sworn_complete_"+App.ctx.getPackageName();

      //talrera_molove_cn_notify_ui_get_sworn_complete_
      public static final String NOTIFY_UI_GET_SWORN_COMPLETE = "talrera_molove_cn_notify_ui_get_sworn_complete_"+App.ctx.getPackageName();
	  
	 
	 
	  //talrera_molove_cn_action_request_sworn_broken_
      public static final String ACTION_REQUEST_SWORN_BROKEN = "talrera_molove_cn_action_request_sworn_broken_"+App.ctx.getPackageName();

      //talrera_molove_cn_notify_ui_sworn_broken_
      public static final String NOTIFY_UI_SWORN_BROKEN = "talrera_molove_cn_notify_ui_sworn_broken_"+App.ctx.getPackageName();

      /**
       * Request for a sworn red packet. Its literal says red_packet, while
       * ACTION_REQUEST_HIT_RED_PACKAGE and NOTIFY_HIT_RED_PACKAGE_RESULT say red_package and
       * red_paclage. The wedding take request says red_packet_and_sugar, so a search on any one
       * wording finds only some of these names.
       */
      public static final String ACTION_REQUEST_SWORN_RED_PACKET = "talrera_molove_cn_action_request_sworn_red_packet_"+App.ctx.getPackageName();

      /**
       * Answer paired by wording with ACTION_REQUEST_SWORN_RED_PACKET; the literal is that
       * request's words with notify_ui in place of action_request. NOTIFY_UI_SWORN_DESTROY and
       * NOTIFY_UI_SWORN_BROKEN are separate sworn values with their own wording.
       */
      public static final String NOTIFY_UI_SWORN_RED_PACKET = "talrera_molove_cn_notify_ui_sworn_red_packet_"+App.ctx.getPackageName();	  
	  
      //talrera_molove_cn_notify_ui_sworn_destroy_
      public static final String NOTIFY_UI_SWORN_DESTROY = "talrera_molove_cn_notify_ui_sworn_destroy_"+App.ctx.getPackageName();

      //talrera_molove_cn_notify_ui_sworn_rank_complete_no_sworn_again_
      public static final String NOTIFY_UI_SWORN_RANK_COMPLETE_NO_SWORN_AGAIN = "talrera_molove_cn_notify_ui_sworn_rank_complete_no_sworn_again_"+App.ctx.getPackageName();

      //talrera_molove_cn_action_add_sworn_member_
      public static final String ACTION_REQUEST_ADD_SWORN_MEMBER = "talrera_molove_cn_action_add_sworn_member_"+App.ctx.getPackageName();

      //talrera_molove_cn_notify_ui_add_sworn_member_result_
      public static final String NOTIFY_UI_ADD_SWORN_MEMBER_RESULT = "talrera_molove_cn_notify_ui_add_sworn_member_result_"+App.ctx.getPackageName();
	  
	  //talrera_molove_cn_notify_ui_plaza_audio_start_play_
      public static final String NOTIFY_UI_PLAZA_AUDIO_START_PLAY = "talrera_molove_cn_notify_ui_plaza_audio_start_play_"+App.ctx.getPackageName();  

      //talrera_molove_cn_action_request_sworn_condition_
      public static final String ACTION_REQUEST_GET_SWORN_CONDITION = "talrera_molove_cn_action_request_sworn_condition_"+App.ctx.getPackageName();

      //talrera_molove_cn_notify_ui_sworn_condition_result_
      public static final String NOTIFY_UI_SWORN_CONDITION_RESULT = "talrera_molove_cn_notify_ui_sworn_condition_result_"+App.ctx.getPackageName();
      
      //talrera_molove_cn_action_upload_my_photos_
      public static final String ACTION_REQUEST_UPLOAD_MY_PHOTOS = "talrera_molove_cn_action_upload_my_photos_"+App.ctx.getPackageName();
      
      //talrera_molove_cn_action_get_orgnization_vip_
      public static final String ACTION_REQUEST_GET_ORGNIZATION_VIP = "talrera_molove_cn_action_get_orgnization_vip_"+App.ctx.getPackageName();
      
      //talrera_molove_cn_notify_ui_result_organization_vips_
      public static final String NOTIFY_UI_RESULT_ORGNIZATION_VIPS = "talrera_molove_cn_notify_ui_result_organization_vips_"+App.ctx.getPackageName();
      
      //talrera_molove_cn_action_public_organization_notice_
      public static final String ACTION_REQUEST_PUBLISH_ORGANIZATION_NOTICE = "talrera_molove_cn_action_public_organization_notice_"+App.ctx.getPackageName();
      
      //talrera_molove_cn_notify_ui_result_publish_organization_notice_
      public static final String NOTIFY_UI_RESULT_PUBLISH_ORGANIZATION_NOTICE = "talrera_molove_cn_notify_ui_result_publish_organization_notice_"+App.ctx.getPackageName();
	  
      //talrera_molove_cn_action_request_organization_plaza_shutup_
      public static final String ACTION_REQUEST_ORGANIZATION_PLAZA_SHUTUP = "talrera_molove_cn_action_request_organization_plaza_shutup_"+App.ctx.getPackageName();
      
      //talrera_molove_cn_action_request_organization_black_list_
      public static final String ACTION_REQUEST_ORGANIZATION_BLACK_LIST = "talrera_molove_cn_action_request_organization_black_list_"+App.ctx.getPackageName();  
      
      //talrera_molove_cn_notify_ui_get_organization_black_list_result_
      public static final String NOTIFY_UI_GET_ORGANIZATION_BLACK_LIST_RESULT = "talrera_molove_cn_notify_ui_get_organization_black_list_result_"+App.ctx.getPackageName();  
      
	  //talrera_molove_cn_action_request_organization_funds_list_
      public static final String ACTION_REQUEST_ORGANIZATION_FUNDS_LIST = "talrera_molove_cn_action_request_organization_funds_list_"+App.ctx.getPackageName();  
      
      //talrera_molove_cn_notify_ui_get_organization_funds_list_result_
      public static final String NOTIFY_UI_GET_ORGANIZATION_FUNDS_LIST_RESULT = "talrera_molove_cn_notify_ui_get_organization_funds_list_result_"+App.ctx.getPackageName();  
      
      //talrera_molove_cn_action_request_add_organization_black_list_
      public static final String ACTION_REQUEST_ADD_ORGANIZATION_BLACK_LIST = "talrera_molove_cn_action_request_add_organization_black_list_"+App.ctx.getPackageName();  
      
      
      //talrera_molove_cn_action_request_remove_organization_black_list_
      public static final String ACTION_REQUEST_REMOVE_ORGANIZATION_BLACK_LIST = "talrera_molove_cn_action_request_remove_organization_black_list_"+App.ctx.getPackageName();  
    
      
      //talrera_molove_cn_notify_ui_remove_organization_black_list_result_
      public static final String NOTIFY_UI_REMOVE_ORGANIZATION_BLACK_LIST_RESULT = "talrera_molove_cn_notify_ui_remove_organization_black_list_result_"+App.ctx.getPackageName();  
      
      //talrera_molove_cn_action_request_set_my_birthday_
      public static final String ACTION_REQUEST_SET_MY_BIRTHDAY = "talrera_molove_cn_action_request_set_my_birthday_"+App.ctx.getPackageName();  
      
      //talrera_molove_cn_action_request_set_my_marriage_
      public static final String ACTION_REQUEST_SET_MY_MARRIAGE = "talrera_molove_cn_action_request_set_my_marriage_"+App.ctx.getPackageName();  
      
      //talrera_molove_cn_action_request_set_my_nick_
      public static final String ACTION_REQUEST_SET_MY_NICK = "talrera_molove_cn_action_request_set_my_nick_"+App.ctx.getPackageName(); 
      
      //talrera_molove_cn_action_request_set_my_job_
      public static final String ACTION_REQUEST_SET_MY_JOB = "talrera_molove_cn_action_request_set_my_job_"+App.ctx.getPackageName();
     
      //talrera_molove_cn_action_request_set_my_signature_
      public static final String ACTION_REQUEST_SET_MY_SIGNATURE = "talrera_molove_cn_action_request_set_my_signature_"+App.ctx.getPackageName();
     
      //talrera_molove_cn_action_request_set_my_interest_
      public static final String ACTION_REQUEST_SET_MY_INTERST = "talrera_molove_cn_action_request_set_my_interest_"+App.ctx.getPackageName();
      
      //talrera_molove_cn_action_request_set_my_icon_back_
      public static final String ACTION_REQUEST_SET_MY_BACKGROUND = "talrera_molove_cn_action_request_set_my_icon_back_"+App.ctx.getPackageName();
     
      //talrera_molove_cn_action_request_set_my_region_
      public static final String ACTION_REQUEST_SET_MY_REGION = "talrera_molove_cn_action_request_set_my_region_"+App.ctx.getPackageName();
      
      //talrera_molove_cn_action_request_set_my_height_
      public static final String ACTION_REQUEST_SET_MY_HEIGHT = "talrera_molove_cn_action_request_set_my_height_"+App.ctx.getPackageName();
     
      //talrera_molove_cn_action_request_set_my_weight_
      public static final String ACTION_REQUEST_SET_MY_WEIGHT = "talrera_molove_cn_action_request_set_my_weight_"+App.ctx.getPackageName();
      
      //talrera_molove_cn_action_request_chooice_card_
      public static final String ACTION_REQUEST_TO_CHOOICE_CARD = "talrera_molove_cn_action_request_chooice_card_"+App.ctx.getPackageName();
      
      /**
       * Answer named for ACTION_REQUEST_TO_CHOOICE_CARD, whose string drops the TO of its name.
       * NOTIFY_UI_CHOOICE_CARD_DYNAMIC_RESULT and NOTIFY_UI_CHOOICE_CARD_JOIN_RESULT put an extra
       * word before result. All three answers share chooice_card and differ only in what follows
       * it.
       */
      public static final String NOTIFY_UI_CHOOICE_CARD_RESULT = "talrera_molove_cn_notify_ui_chooice_card_result_"+App.ctx.getPackageName();
     
      /**
       * Second card-choice answer. Its literal puts dynamic before result, which keeps it apart
       * from NOTIFY_UI_CHOOICE_CARD_RESULT, although an ends-with test on result plus the package
       * name would match both.
       */
      public static final String NOTIFY_UI_CHOOICE_CARD_DYNAMIC_RESULT = "talrera_molove_cn_notify_ui_chooice_card_dynamic_result_"+App.ctx.getPackageName();
      
      //talrera_molove_cn_action_request_join_chooice_card_
      public static final String ACTION_REQUEST_TO_JOIN_CHOOICE_CARD = "talrera_molove_cn_action_request_join_chooice_card_"+App.ctx.getPackageName();
      
      //talrera_molove_cn_notify_ui_chooice_card_join_result_
      public static final String NOTIFY_UI_CHOOICE_CARD_JOIN_RESULT = "talrera_molove_cn_notify_ui_chooice_card_join_result_"+App.ctx.getPackageName();
      
      //talrera_molove_cn_action_request_exit_chooice_card_
      public static final String ACTION_REQUEST_TO_EXIT_CHOOICE_CARD = "talrera_molove_cn_action_request_exit_chooice_card_"+App.ctx.getPackageName();
   
      //talrera_molove_cn_action_request_check_plaza_animation_state_
      public static final String ACTION_REQUEST_TO_CHECK_PLAZA_ANIMATION_STATE = "talrera_molove_cn_action_request_check_plaza_animation_state_"+App.ctx.getPackageName();
     
      //talrera_molove_cn_notify_ui_get_check_plaza_animtion_state_
      public static final String NOTIFY_UI_GET_CHECK_PLAZA_ANIMTION_STATE = "talrera_molove_cn_notify_ui_get_check_plaza_animtion_state_"+App.ctx.getPackageName();
	  /**
	   * Start-play name for the chat main screen's music; it pairs with the stop name on the next
	   * line, the two differing only in start versus stop. Its literal is separate from
	   * NOTIFY_UI_PLAZA_AUDIO_START_PLAY, so a plaza listener does not receive it.
	   */
	  public static final String NOTIFY_UI_CHAT_MAIN_START_MUSIC_PLAY = "talrera_molove_cn_notify_ui_chat_main_start_music_play_"+App.ctx.getPackageName();
	  /**
	   * Stop partner of NOTIFY_UI_CHAT_MAIN_START_MUSIC_PLAY. NOTIFY_UI_PLAZA_AUDIO_STOP_PLAY just
	   * below is a separate value, so a stop sent under one of these names never addresses the
	   * other kind of playback.
	   */
	  public static final String NOTIFY_UI_CHAT_MAIN_STOP_MUSIC_PLAY = "talrera_molove_cn_notify_ui_chat_main_stop_music_play_"+App.ctx.getPackageName();
	  //talrera_molove_cn_notify_ui_plaza_audio_stop_play_
	  public static final String NOTIFY_UI_PLAZA_AUDIO_STOP_PLAY = "talrera_molove_cn_notify_ui_plaza_audio_stop_play_"+App.ctx.getPackageName();

      //talrera_molove_cn_action_request_to_get_organization_wei_wang_rank_
      public static final String ACTION_REQUEST_TO_GET_ORGANIZATION_WEI_WANG_RANK = "talrera_molove_cn_action_request_to_get_organization_wei_wang_rank_"+App.ctx.getPackageName();
     
      //talrera_molove_cn_notify_ui_get_organization_wei_wang_rank_
      public static final String NOTIFY_UI_GET_ORGANIZATION_WEI_WANG_RANK = "talrera_molove_cn_notify_ui_get_organization_wei_wang_rank_"+App.ctx.getPackageName();
      
      //talrera_molove_cn_action_request_to_get_organization_active_rank_
      public static final String ACTION_REQUEST_TO_GET_ORGANIZATION_ACTIVE_RANK = "talrera_molove_cn_action_request_to_get_organization_active_rank_"+App.ctx.getPackageName();
     
      //talrera_molove_cn_notify_ui_get_organization_active_rank_
      public static final String NOTIFY_UI_GET_ORGANIZATION_ACTIVE_RANK = "talrera_molove_cn_notify_ui_get_organization_active_rank_"+App.ctx.getPackageName();
     
      //talrera_molove_cn_action_request_to_get_organization_hot_rank_
      public static final String ACTION_REQUEST_TO_GET_ORGANIZATION_HOT_RANK = "talrera_molove_cn_action_request_to_get_organization_hot_rank_"+App.ctx.getPackageName();
     
      //talrera_molove_cn_notify_ui_get_organization_hot_rank_
      public static final String NOTIFY_UI_GET_ORGANIZATION_HOT_RANK = "talrera_molove_cn_notify_ui_get_organization_hot_rank_"+App.ctx.getPackageName();
     
      //talrera_molove_cn_action_request_to_get_organization_all_rank_
      public static final String ACTION_REQUEST_TO_GET_ORGANIZATION_ALL_RANK = "talrera_molove_cn_action_request_to_get_organization_all_rank_"+App.ctx.getPackageName();
     
      //talrera_molove_cn_notify_ui_get_organization_all_rank_
      public static final String NOTIFY_UI_GET_ORGANIZATION_ALL_RANK = "talrera_molove_cn_notify_ui_get_organization_all_rank_"+App.ctx.getPackageName();
     
      //talrera_molove_cn_action_request_to_get_organization_toutiao_themes_
      public static final String ACTION_REQUEST_TO_GET_ORGANIZATION_TOUTIAO_THEMES = "talrera_molove_cn_action_request_to_get_organization_toutiao_themes_"+App.ctx.getPackageName();
     
      //talrera_molove_cn_notify_ui_get_organization_toutiao_themes_
      public static final String NOTIFY_UI_GET_ORGANIZATION_TOUTIAO_THEMES = "talrera_molove_cn_notify_ui_get_organization_toutiao_themes_"+App.ctx.getPackageName();
     
      //talrera_molove_cn_action_request_to_get_organization_request_toutiao_
      public static final String ACTION_REQUEST_TO_GET_ORGANIZATION_REQUEST_TOUTIAO = "talrera_molove_cn_action_request_to_get_organization_request_toutiao_"+App.ctx.getPackageName();
     
      //talrera_molove_cn_notify_ui_get_organization_request_toutiao_
      public static final String NOTIFY_UI_GET_ORGANIZATION_REQUEST_TOUTIAO = "talrera_molove_cn_notify_ui_get_organization_request_toutiao_"+App.ctx.getPackageName();
      
      //talrera_molove_cn_action_request_praise_plaza_voice_
      public static final String ACTION_REQUEST_PRAISE_PLAZA_VOICE = "talrera_molove_cn_action_request_praise_plaza_voice_"+App.ctx.getPackageName();
    
      /**
       * Answer named for ACTION_REQUEST_PRAISE_PLAZA_VOICE; the literal reads
       * get_praise_plaza_voice_result. The neighbouring ACTION_REQUEST_INCREAM_PLAY_PLAZA_VOICE
       * has a literal reading incream_plaza_voice, without the PLAY of its name.
       */
      public static final String NOTIFY_UI_GET_PRAISE_PLAZA_VOICE_RESULT = "talrera_molove_cn_notify_ui_get_praise_plaza_voice_result_"+App.ctx.getPackageName();
     
      //talrera_molove_cn_action_request_incream_plaza_voice_
      public static final String ACTION_REQUEST_INCREAM_PLAY_PLAZA_VOICE = "talrera_molove_cn_action_request_incream_plaza_voice_"+App.ctx.getPackageName();
     
      //talrera_molove_cn_action_request_custom_gift_list_
      public static final String ACTION_REQUEST_CUSTOM_GIFT_LIST = "talrera_molove_cn_action_request_custom_gift_list_"+App.ctx.getPackageName();
    
      /**
       * Custom-gift list answer named for ACTION_REQUEST_CUSTOM_GIFT_LIST. The detail and
       * background-id requests each have their own get-worded answer below it, and the three
       * answers differ only in list, detail or background_id.
       */
      public static final String NOTIFY_UI_GET_CUSTOM_GIFT_LIST = "talrera_molove_cn_notify_ui_get_custom_gift_list_"+App.ctx.getPackageName();
      
      //talrera_molove_cn_action_request_custom_gift_detail_
      public static final String ACTION_REQUEST_CUSTOM_GIFT_DETAIL = "talrera_molove_cn_action_request_custom_gift_detail_"+App.ctx.getPackageName();
     
      //talrera_molove_cn_notify_ui_get_custom_gift_detail_
      public static final String NOTIFY_UI_GET_CUSTOM_GIFT_DETAIL = "talrera_molove_cn_notify_ui_get_custom_gift_detail_"+App.ctx.getPackageName();
     
      //talrera_molove_cn_action_request_custom_gift_background_id_
      public static final String ACTION_REQUEST_CUSTOM_GIFT_BACKGROUND_ID = "talrera_molove_cn_action_request_custom_gift_background_id_"+App.ctx.getPackageName();
    
      //talrera_molove_cn_notify_ui_get_custom_gift_background_id_
      public static final String NOTIFY_UI_GET_CUSTOM_GIFT_BACKGROUND_ID = "talrera_molove_cn_notify_ui_get_custom_gift_background_id_"+App.ctx.getPackageName();
      
      //talrera_molove_cn_action_request_edit_person_intro_
      public static final String ACTION_REQUEST_EDIT_PERSON_INTRO = "talrera_molove_cn_action_request_edit_person_intro_"+App.ctx.getPackageName();
    
      //talrera_molove_cn_notify_ui_edit_person_intro_result_
      public static final String NOTIFY_UI_EDIT_PERSON_INTRO_RESULT = "talrera_molove_cn_notify_ui_edit_person_intro_result_"+App.ctx.getPackageName();
     
      //talrera_molove_cn_action_request_photos_not_can_write_and_delete_cache_
      public static final String ACTION_REQUEST_PHOTOS_NOT_CAN_WRITE_AND_DELETE_CACHE = "talrera_molove_cn_action_request_photos_not_can_write_and_delete_cache_"+App.ctx.getPackageName();
    
      //talrera_molove_cn_action_request_task_share_text_
      public static final String ACTION_REQUEST_TASK_SHARE_TEXT = "talrera_molove_cn_action_request_task_share_text_"+App.ctx.getPackageName();
     
      /**
       * Room share-text request; its literal differs from that of ACTION_REQUEST_TASK_SHARE_TEXT
       * only in room versus task. The share-text answer declared next to them,
       * NOTIFY_UI_GET_TASK_SHARE_TEXT_RESULT, carries task in its literal.
       */
      public static final String ACTION_REQUEST_ROOM_SHARE_TEXT = "talrera_molove_cn_action_request_room_share_text_"+App.ctx.getPackageName();
    
      //talrera_molove_cn_notify_ui_get_task_share_text_result_
      public static final String NOTIFY_UI_GET_TASK_SHARE_TEXT_RESULT = "talrera_molove_cn_notify_ui_get_task_share_text_result_"+App.ctx.getPackageName();
      
        //talrera_molove_cn_notify_ui_upload_show_photo_msg_result_
      public static final String NOTIFY_UI_UPLOAD_SHOW_PHOTO_MSG_RESULT = "talrera_molove_cn_notify_ui_upload_show_photo_msg_result_"+App.ctx.getPackageName();
      
      //talrera_molove_cn_notify_ui_upload_show_audio_result_
      public static final String NOTIFY_UI_UPLOAD_SHOW_AUDIO_RESULT = "talrera_molove_cn_notify_ui_upload_show_audio_result_"+App.ctx.getPackageName();
      
      //talrera_molove_cn_action_request_protect_price_list_
      public static final String ACTION_REQUEST_PROTECT_PRICE_LIST = "talrera_molove_cn_action_request_protect_price_list_"+App.ctx.getPackageName();
     
      //talrera_molove_cn_notify_ui_get_protect_price_list_result_
      public static final String NOTIFY_UI_GET_PROTECT_PRICE_LIST_RESULT = "talrera_molove_cn_notify_ui_get_protect_price_list_result_"+App.ctx.getPackageName();
    
      //talrera_molove_cn_action_request_use_protect_
      public static final String ACTION_REQUEST_USE_PROTECT = "talrera_molove_cn_action_request_use_protect_"+App.ctx.getPackageName();
      
      //talrera_molove_cn_notify_ui_request_use_protect_result_
      public static final String NOTIFY_UI_REQUEST_USE_PROTECT_RESULT = "talrera_molove_cn_notify_ui_request_use_protect_result_"+App.ctx.getPackageName();
     
      //talrera_molove_cn_action_request_remove_protect_
      public static final String ACTION_REQUEST_REMOVE_PROTECT = "talrera_molove_cn_action_request_remove_protect_"+App.ctx.getPackageName();
      
      //talrera_molove_cn_notify_ui_request_remove_protect_result_
      public static final String NOTIFY_UI_REQUEST_REMOVE_PROTECT_RESULT = "talrera_molove_cn_notify_ui_request_remove_protect_result_"+App.ctx.getPackageName();
     
      //talrera_molove_cn_action_request_get_protect_info_
      public static final String ACTION_REQUEST_GET_PROTECT_INFO = "talrera_molove_cn_action_request_get_protect_info_"+App.ctx.getPackageName();
      
      //talrera_molove_cn_notify_ui_request_protect_info_result_
      public static final String NOTIFY_UI_REQUEST_GET_PROTECT_INFO_RESULT = "talrera_molove_cn_notify_ui_request_protect_info_result_"+App.ctx.getPackageName();
     
      //talrera_molove_cn_action_request_get_protector_list_
      public static final String ACTION_REQUEST_GET_PROTECTOR_LIST = "talrera_molove_cn_action_request_get_protector_list_"+App.ctx.getPackageName();
   
      //talrera_molove_cn_notify_ui_request_protector_list_result_
      public static final String NOTIFY_UI_REQUEST_GET_PROTECTOR_LIST_RESULT = "talrera_molove_cn_notify_ui_request_protector_list_result_"+App.ctx.getPackageName();
     
      //talrera_molove_cn_action_request_get_my_protect_user_list_
      public static final String ACTION_REQUEST_GET_MY_PROTECT_USER_LIST = "talrera_molove_cn_action_request_get_my_protect_user_list_"+App.ctx.getPackageName();
   
      //talrera_molove_cn_notify_ui_get_my_protect_user_list_result_
      public static final String NOTIFY_UI_REQUEST_GET_MY_PROTECT_USER_LIST_RESULT = "talrera_molove_cn_notify_ui_get_my_protect_user_list_result_"+App.ctx.getPackageName();
     
      //talrera_molove_cn_action_request_get_upgrade_protect_level_
      public static final String ACTION_REQUEST_UPGRADE_PROTECT_LEVEL= "talrera_molove_cn_action_request_get_upgrade_protect_level_"+App.ctx.getPackageName();
     
      //talrera_molove_cn_notify_ui_upgrade_protect_level_result_
      public static final String NOTIFY_UI_UPGRADE_PROTECT_LEVEL_RESULT= "talrera_molove_cn_notify_ui_upgrade_protect_level_result_"+App.ctx.getPackageName();
    
      //talrera_molove_cn_action_request_like_people_
      public static final String ACTION_REQUEST_LIKE_PEOPLE_OF_LOOK= "talrera_molove_cn_action_request_like_people_"+App.ctx.getPackageName();
     
      //talrera_molove_cn_action_notify_ui_like_people_of_look_result_
      public static final String NOTIFY_UI_LIKE_PEOPLE_OF_LOOK_RESULT= "talrera_molove_cn_action_notify_ui_like_people_of_look_result_"+App.ctx.getPackageName();
    
      //talrera_molove_cn_action_request_new_people_
      public static final String ACTION_REQUEST_NEW_PEOPLE= "talrera_molove_cn_action_request_new_people_"+App.ctx.getPackageName();
     
      //talrera_molove_cn_action_notify_ui_new_people_result_
      public static final String NOTIFY_UI_NEW_PEOPLE_RESULT= "talrera_molove_cn_action_notify_ui_new_people_result_"+App.ctx.getPackageName();
    
      //talrera_molove_cn_action_notify_ui_protector_list_finish_
      public static final String NOTIFY_UI_PROTECTOR_LIST_FINISH= "talrera_molove_cn_action_notify_ui_protector_list_finish_"+App.ctx.getPackageName();
       
      //talrera_molove_cn_action_request_my_attention_
      public static final String ACTION_REQUEST_MY_ATTENTION= "talrera_molove_cn_action_request_my_attention_"+App.ctx.getPackageName();
     
      //talrera_molove_cn_action_notify_ui_request_my_attention_result_
      public static final String NOTIFY_UI_REQUEST_MY_ATTENTION_RESULT= "talrera_molove_cn_action_notify_ui_request_my_attention_result_"+App.ctx.getPackageName();
      
     //talrera_molove_cn_action_request_setting_my_attention_
      public static final String ACTION_REQUEST_SETTING_MY_ATTENTION= "talrera_molove_cn_action_request_setting_my_attention_"+App.ctx.getPackageName();
     
      /**
       * Answer named for ACTION_REQUEST_SETTING_MY_ATTENTION. It and
       * NOTIFY_UI_REQUEST_MY_ATTENTION_RESULT both use action_notify_ui wording, and their
       * literals differ only in setting versus request. Reading the attention setting and changing
       * it therefore arrive under different values.
       */
      public static final String NOTIFY_UI_SETTING_MY_ATTENTION_RESULT= "talrera_molove_cn_action_notify_ui_setting_my_attention_result_"+App.ctx.getPackageName();
    
      //talrera_molove_cn_action_notify_ui_game_guild_move_
      public static final String NOTIFY_UI_GAME_GUILD_MOVE= "talrera_molove_cn_action_notify_ui_game_guild_move_"+App.ctx.getPackageName();
     
      //talrera_molove_cn_action_request_sincerity_stone_user_list_
      public static final String ACTION_REQUEST_SINCERITY_STONE_USER_LIST= "talrera_molove_cn_action_request_sincerity_stone_user_list_"+App.ctx.getPackageName();
     
      //talrera_molove_cn_action_notify_ui_get_stone_user_list_result_
      public static final String NOTIFY_UI_GET_STONE_USER_LIST_RESULT= "talrera_molove_cn_action_notify_ui_get_stone_user_list_result_"+App.ctx.getPackageName();
      
      //talrera_molove_cn_action_request_made_sincerity_stone_
      public static final String ACTION_REQUEST_MADE_SINCERITY_STONE= "talrera_molove_cn_action_request_made_sincerity_stone_"+App.ctx.getPackageName();
     
      //talrera_molove_cn_action_notify_ui_made_stone_result_
      public static final String NOTIFY_UI_MADE_STONE_RESULT= "talrera_molove_cn_action_notify_ui_made_stone_result_"+App.ctx.getPackageName();
    
      //talrera_molove_cn_action_request_look_stone_
      public static final String ACTION_REQUEST_LOOK_STONE= "talrera_molove_cn_action_request_look_stone_"+App.ctx.getPackageName();
     
      //talrera_molove_cn_action_notify_ui_look_stone_result_
      public static final String NOTIFY_UI_LOOK_STONE_RESULT= "talrera_molove_cn_action_notify_ui_look_stone_result_"+App.ctx.getPackageName();
      
      //talrera_molove_cn_action_request_love_hug_
      public static final String ACTION_REQUEST_LOVE_HUG= "talrera_molove_cn_action_request_love_hug_"+App.ctx.getPackageName();
     
      //talrera_molove_cn_action_notify_ui_love_hug_result_
      public static final String NOTIFY_UI_LOVE_HUG_RESULT= "talrera_molove_cn_action_notify_ui_love_hug_result_"+App.ctx.getPackageName();
      
      //talrera_molove_cn_action_request_marry_props_list_
      public static final String ACTION_REQUEST_MARRY_PROPS_LIST= "talrera_molove_cn_action_request_marry_props_list_"+App.ctx.getPackageName();
     
      //talrera_molove_cn_action_notify_ui_get_marry_props_list_result_
      public static final String NOTIFY_UI_GET_MARRY_PROPS_LIST_RESULT= "talrera_molove_cn_action_notify_ui_get_marry_props_list_result_"+App.ctx.getPackageName();
    
      //talrera_molove_cn_action_request_propose_
      public static final String ACTION_REQUEST_PROPOSE= "talrera_molove_cn_action_request_propose_"+App.ctx.getPackageName();
      
      //talrera_molove_cn_action_request_propose_detail_
      public static final String ACTION_REQUEST_PROPOSE_DETAIL= "talrera_molove_cn_action_request_propose_detail_"+App.ctx.getPackageName();
     
      //talrera_molove_cn_action_request_response_propose_
      public static final String ACTION_REQUEST_RESPONSE_PROPOSE= "talrera_molove_cn_action_request_response_propose_"+App.ctx.getPackageName();
      
      //talrera_molove_cn_action_request_wedding_cer_info_
      public static final String ACTION_REQUEST_WEDDING_CER_INFO= "talrera_molove_cn_action_request_wedding_cer_info_"+App.ctx.getPackageName();
    
      //talrera_molove_cn_action_request_invitation_info_
      public static final String ACTION_REQUEST_INVITATION_INFO= "talrera_molove_cn_action_request_invitation_info_"+App.ctx.getPackageName();
      
      //talrera_molove_cn_action_request_buy_invitation_
      public static final String ACTION_REQUEST_BUY_INVITATION= "talrera_molove_cn_action_request_buy_invitation_"+App.ctx.getPackageName();
     
      //talrera_molove_cn_action_request_submit_wedding_cer_info_
      public static final String ACTION_REQUEST_SUBMIT_WEDDING_CER_INFO= "talrera_molove_cn_action_request_submit_wedding_cer_info_"+App.ctx.getPackageName();
      
      //talrera_molove_cn_action_request_invite_guests_
      public static final String ACTION_REQUEST_INVITE_GUESTS= "talrera_molove_cn_action_request_invite_guests_"+App.ctx.getPackageName();
    
      //talrera_molove_cn_action_request_fast_invite_data_
      public static final String ACTION_REQUEST_FAST_INVITE_DATA= "talrera_molove_cn_action_request_fast_invite_data_"+App.ctx.getPackageName();
      
      //talrera_molove_cn_action_request_look_over_invication_
      public static final String ACTION_REQUEST_LOOK_OVER_INVICATION= "talrera_molove_cn_action_request_look_over_invication_"+App.ctx.getPackageName();
    
      //talrera_molove_cn_action_request_marry_info_
      public static final String ACTION_REQUEST_MARRY_INFO= "talrera_molove_cn_action_request_marry_info_"+App.ctx.getPackageName();
      
      /**
       * Marriage-info answer named for ACTION_REQUEST_MARRY_INFO. Like the love-home and
       * love-message answers after it, its literal uses action_notify_ui. Some other wedding
       * answers, such as NOTIFY_UI_JOIN_WEDDING_RESULT, use notify_ui without action.
       */
      public static final String NOTIFY_UI_MARRY_INFO_RESULT= "talrera_molove_cn_action_notify_ui_marry_info_result_"+App.ctx.getPackageName();
    
      //talrera_molove_cn_action_request_love_home_info_
      public static final String ACTION_REQUEST_LOVE_HOME_INFO= "talrera_molove_cn_action_request_love_home_info_"+App.ctx.getPackageName();
      
      /**
       * Answer named for ACTION_REQUEST_LOVE_HOME_INFO, with the same action_notify_ui wording as
       * NOTIFY_UI_MARRY_INFO_RESULT; the two literals differ only in love_home versus marry.
       */
      public static final String NOTIFY_UI_LOVE_HOME_INFO_RESULT= "talrera_molove_cn_action_notify_ui_love_home_info_result_"+App.ctx.getPackageName();
    
      //talrera_molove_cn_action_request_send_love_msg_
      public static final String ACTION_REQUEST_SEND_LOVE_MSG= "talrera_molove_cn_action_request_send_love_msg_"+App.ctx.getPackageName();
      
      /**
       * Answer named for ACTION_REQUEST_SEND_LOVE_MSG. It is a different value from
       * NOTIFY_UI_SEND_WEDDING_CHAT_MSG_RESULT and NOTIFY_UI_SEND_HYDRANGEA_BALL_MSG_RESULT, each
       * of which sits with its own send request.
       */
      public static final String NOTIFY_UI_SEND_LOVE_MSG_RESULT= "talrera_molove_cn_action_notify_ui_send_love_msg_result_"+App.ctx.getPackageName();
    
      //talrera_molove_cn_action_request_divorce_
      public static final String ACTION_REQUEST_DIVORCE= "talrera_molove_cn_action_request_divorce_"+App.ctx.getPackageName();
    
      //talrera_molove_cn_action_notify_ui_divorce_result_
      public static final String NOTIFY_UI_DIVORCE_RESULT= "talrera_molove_cn_action_notify_ui_divorce_result_"+App.ctx.getPackageName();
      
      //talrera_molove_cn_action_request_give_marry_gift_to_user_
      public static final String ACTION_REQUEST_GIVE_MARRY_GIFT_TO_USER= "talrera_molove_cn_action_request_give_marry_gift_to_user_"+App.ctx.getPackageName();
    
      //talrera_molove_cn_action_request_join_wedding_
      public static final String ACTION_REQUEST_JOIN_WEDDING= "talrera_molove_cn_action_request_join_wedding_"+App.ctx.getPackageName();
      
      //talrera_molove_cn_notify_ui_join_wedding_result_
      public static final String NOTIFY_UI_JOIN_WEDDING_RESULT= "talrera_molove_cn_notify_ui_join_wedding_result_"+App.ctx.getPackageName();
    
      //talrera_molove_cn_action_request_send_wedding_chat_msg_
      public static final String ACTION_REQUEST_SEND_WEDDING_CHAT_MSG= "talrera_molove_cn_action_request_send_wedding_chat_msg_"+App.ctx.getPackageName();
      
      /**
       * Voice variant of ACTION_REQUEST_SEND_WEDDING_CHAT_MSG; the two literals differ only by
       * voice_ before msg. The answer name declared after both,
       * NOTIFY_UI_SEND_WEDDING_CHAT_MSG_RESULT, has no voice word, and
       * NOTIFY_UI_SEND_WEDDING_CHAT_MSG_SERVER_RESULT adds server.
       */
      public static final String ACTION_REQUEST_SEND_WEDDING_CHAT_VOICE_MSG= "talrera_molove_cn_action_request_send_wedding_chat_voice_msg_"+App.ctx.getPackageName();
      
      //talrera_molove_cn_notify_ui_send_wedding_chat_msg_result_
      public static final String NOTIFY_UI_SEND_WEDDING_CHAT_MSG_RESULT= "talrera_molove_cn_notify_ui_send_wedding_chat_msg_result_"+App.ctx.getPackageName();
    
      //talrera_molove_cn_action_request_exit_wedding_
      public static final String ACTION_REQUEST_EXIT_WEDDING= "talrera_molove_cn_action_request_exit_wedding_"+App.ctx.getPackageName();
      
      //talrera_molove_cn_notify_ui_send_exit_wedding_result_
      public static final String NOTIFY_UI_EXIT_WEDDING_RESULT= "talrera_molove_cn_notify_ui_send_exit_wedding_result_"+App.ctx.getPackageName();
      
      //talrera_molove_cn_notify_ui_send_wedding_chat_msg_server_result_
      public static final String NOTIFY_UI_SEND_WEDDING_CHAT_MSG_SERVER_RESULT= "talrera_molove_cn_notify_ui_send_wedding_chat_msg_server_result_"+App.ctx.getPackageName();
    
      //talrera_molove_cn_notify_ui_get_wedding_status_result_
      public static final String NOTIFY_UI_GET_WEDDING_STATUS_RESULT= "talrera_molove_cn_notify_ui_get_wedding_status_result_"+App.ctx.getPackageName();
      
      //talrera_molove_cn_action_request_wedding_yes_i_do_
      public static final String ACTION_REQUEST_WEDDING_YES_I_DO= "talrera_molove_cn_action_request_wedding_yes_i_do_"+App.ctx.getPackageName();
      
      //talrera_molove_cn_notify_ui_get_wedding_yes_i_do_result_
      public static final String NOTIFY_UI_GET_WEDDING_YES_I_DO_RESULT= "talrera_molove_cn_notify_ui_get_wedding_yes_i_do_result_"+App.ctx.getPackageName();
    
      //talrera_molove_cn_notify_ui_get_wedding_finish_result_
      public static final String NOTIFY_UI_GET_WEDDING_FINISH_RESULT= "talrera_molove_cn_notify_ui_get_wedding_finish_result_"+App.ctx.getPackageName();
      
      //talrera_molove_cn_action_request_wedding_send_gift_for_husband_and_wife_
      public static final String ACTION_REQUEST_WEDDING_SEND_GIFT_FOR_HUSBAND_AND_WIFE= "talrera_molove_cn_action_request_wedding_send_gift_for_husband_and_wife_"+App.ctx.getPackageName();
      
      //talrera_molove_cn_notify_ui_get_wedding_send_gift_for_husband_and_wife_
      public static final String NOTIFY_UI_GET_WEDDING_SEND_GIFT_FOR_HUSBAND_AND_WIFE= "talrera_molove_cn_notify_ui_get_wedding_send_gift_for_husband_and_wife_"+App.ctx.getPackageName();
    
      //talrera_molove_cn_action_request_wedding_send_gift_for_husband_and_wife_answer_
      public static final String ACTION_REQUEST_WEDDING_SEND_GIFT_FOR_HUSBAND_AND_WIFE_ANSWER= "talrera_molove_cn_action_request_wedding_send_gift_for_husband_and_wife_answer_"+App.ctx.getPackageName();
     
      //talrera_molove_cn_action_request_wedding_take_red_packet_and_sugar_
      public static final String ACTION_REQUEST_WEDDING_TAKE_RED_PACKET_AND_SUGAR= "talrera_molove_cn_action_request_wedding_take_red_packet_and_sugar_"+App.ctx.getPackageName();
      
      //talrera_molove_cn_notify_ui_get_take_wedding_red_packet_and_sugar_
      public static final String NOTIFY_UI_GET_TAKE_WEDDING_RED_PACKET_AND_SUGAR= "talrera_molove_cn_notify_ui_get_take_wedding_red_packet_and_sugar_"+App.ctx.getPackageName();
    
      //talrera_molove_cn_action_request_wedding_send_gift_for_guest_
      public static final String ACTION_REQUEST_WEDDING_SEND_GIFT_FOR_GUEST= "talrera_molove_cn_action_request_wedding_send_gift_for_guest_"+App.ctx.getPackageName();
     
      //talrera_molove_cn_notify_ui_get_wedding_send_gift_for_guest_
      public static final String NOTIFY_UI_GET_WEDDING_SEND_GIFT_FOR_GUEST= "talrera_molove_cn_notify_ui_get_wedding_send_gift_for_guest_"+App.ctx.getPackageName();
    
      //talrera_molove_cn_notify_ui_get_wedding_send_gift_living_msg_
      public static final String NOTIFY_UI_GET_WEDDING_SEND_GIFT_LIVING_MSG= "talrera_molove_cn_notify_ui_get_wedding_send_gift_living_msg_"+App.ctx.getPackageName();
      
      //talrera_molove_cn_action_request_wedding_change_ring_
      public static final String ACTION_REQUEST_WEDDING_CHANGE_RING= "talrera_molove_cn_action_request_wedding_change_ring_"+App.ctx.getPackageName();
      
      //talrera_molove_cn_notify_ui_wedding_change_ring_
      public static final String NOTIFY_UI_WEDDING_CHANGE_RING= "talrera_molove_cn_notify_ui_wedding_change_ring_"+App.ctx.getPackageName();
    
      //talrera_molove_cn_action_request_wedding_history_msg_
      public static final String ACTION_REQUEST_WEDDING_HISTORY_MSG= "talrera_molove_cn_action_request_wedding_history_msg_"+App.ctx.getPackageName();
      
      //talrera_molove_cn_notify_ui_wedding_history_msg_
      public static final String NOTIFY_UI_WEDDING_HISTORY_MSG= "talrera_molove_cn_notify_ui_wedding_history_msg_"+App.ctx.getPackageName();
      
      //talrera_molove_cn_notify_ui_click_sugar_and_redpacket_
      public static final String NOTIFY_UI_CLICK_SUGAR_AND_REDPACKT= "talrera_molove_cn_notify_ui_click_sugar_and_redpacket_"+App.ctx.getPackageName();
      
      //talrera_molove_cn_notify_ui_server_guest_gift_
      public static final String NOTIFY_UI_SERVER_GUEST_GIFT= "talrera_molove_cn_notify_ui_server_guest_gift_"+App.ctx.getPackageName();
      
      //talrera_molove_cn_action_request_wedding_gift_info_
      public static final String ACTION_REQUEST_WEDDING_GIFT_INFO= "talrera_molove_cn_action_request_wedding_gift_info_"+App.ctx.getPackageName();
      
      //talrera_molove_cn_notify_ui_wedding_gift_info_
      public static final String NOTIFY_UI_WEDDING_GIFT_INFO= "talrera_molove_cn_notify_ui_wedding_gift_info_"+App.ctx.getPackageName();
    
      //talrera_molove_cn_notify_ui_wedding_guest_num_
      public static final String NOTIFY_UI_WEDDING_GUEST_NUM= "talrera_molove_cn_notify_ui_wedding_guest_num_"+App.ctx.getPackageName();

      //talrera_molove_cn_action_request_marry_status_
      public static final String ACTION_REQUEST_MARRY_STATUS= "talrera_molove_cn_action_request_marry_status_"+App.ctx.getPackageName();

      //talrera_molove_cn_action_request_get_invication_
      public static final String ACTION_REQUEST_GET_INVICATION= "talrera_molove_cn_action_request_get_invication_"+App.ctx.getPackageName();

      //talrera_molove_cn_notify_ui_get_invication_result_
      public static final String NOTIFY_UI_GET_INVICATION_RESULT= "talrera_molove_cn_notify_ui_get_invication_result_"+App.ctx.getPackageName();

      //talrera_molove_cn_action_request_marry_gift_list_
      public static final String ACTION_REQUEST_MARRY_GIFT_LIST= "talrera_molove_cn_action_request_marry_gift_list_"+App.ctx.getPackageName();
	  
	  //talrera_molove_cn_action_request_response_divirce_
      public static final String ACTION_REQUEST_RESPONSE_DIVORCE= "talrera_molove_cn_action_request_response_divirce_"+App.ctx.getPackageName();
	  
	  //talrera_molove_cn_action_request_wedding_meili_
      public static final String ACTION_REQUEST_WEDDING_MEILI= "talrera_molove_cn_action_request_wedding_meili_"+App.ctx.getPackageName();
	  
	  //talrera_molove_cn_action_request_reset_wedding_action_
      public static final String ACTION_REQUEST_RESET_WEDDING_ACTION= "talrera_molove_cn_action_request_reset_wedding_action_"+App.ctx.getPackageName();
	  
	  //talrera_molove_cn_action_request_cancel_response_divirce_
      public static final String ACTION_REQUEST_CANCEL_RESPONSE_DIVORCE= "talrera_molove_cn_action_request_cancel_response_divirce_"+App.ctx.getPackageName();
      
      //talrera_molove_cn_action_request_wedding_gift_list_
      public static final String ACTION_REQUEST_WEDDING_GIFT_LIST= "talrera_molove_cn_action_request_wedding_gift_list_"+App.ctx.getPackageName();
	  
	  //talrera_molove_cn_action_request_wedding_sugar_and_red_num_
      public static final String ACTION_REQUEST_WEDDING_SUGAR_AND_RED_NUM= "talrera_molove_cn_action_request_wedding_sugar_and_red_num_"+App.ctx.getPackageName();
	  
	  //talrera_molove_cn_action_request_gift_rank_
      public static final String ACTION_REQUEST_GIFT_RANK= "talrera_molove_cn_action_request_gift_rank_"+App.ctx.getPackageName();
    
      //talrera_molove_cn_action_request_get_verification_
      public static final String ACTION_REQUEST_GET_VERIFICATION= "talrera_molove_cn_action_request_get_verification_"+App.ctx.getPackageName();

      /**
       * Answer named for ACTION_REQUEST_GET_VERIFICATION, with action_notify_ui wording in its
       * literal. ACTION_REQUEST_CHECK_VERIFICATION and NOTIFY_UI_CHECK_VERIFICATION_RESULT differ
       * from the get pair only in check versus get.
       */
      public static final String NOTIFY_UI_GET_VERIFICATION_RESULT= "talrera_molove_cn_action_notify_ui_get_verification_result_"+App.ctx.getPackageName();

      //talrera_molove_cn_action_request_check_verification_
      public static final String ACTION_REQUEST_CHECK_VERIFICATION= "talrera_molove_cn_action_request_check_verification_"+App.ctx.getPackageName();

      //talrera_molove_cn_action_notify_ui_check_verification_result_
      public static final String NOTIFY_UI_CHECK_VERIFICATION_RESULT= "talrera_molove_cn_action_notify_ui_check_verification_result_"+App.ctx.getPackageName();
	  
      //talrera_molove_cn_action_notify_ui_check_wedding_chat_is_show_
      public static final String NOTIFY_UI_CHECK_WEDDING_CHAT_IS_SHOW= "talrera_molove_cn_action_notify_ui_check_wedding_chat_is_show_"+App.ctx.getPackageName();
	  
	  //talrera_molove_cn_action_request_invate_user_to_organization_
      public static final String ACTION_REQUEST_INVATE_USER_TO_ORGANIZATION= "talrera_molove_cn_action_request_invate_user_to_organization_"+App.ctx.getPackageName();
	  
      //talrera_molove_cn_action_notify_ui_invate_user_to_organization_result_
      public static final String NOTIFY_UI_INVATE_USER_TO_ORGANIZATION_RESULT= "talrera_molove_cn_action_notify_ui_invate_user_to_organization_result_"+App.ctx.getPackageName();
    
      //talrera_molove_cn_action_request_login_award_
      public static final String ACTION_REQUEST_LOGIN_AWARD= "talrera_molove_cn_action_request_login_award_"+App.ctx.getPackageName();

      /**
       * Answer named for ACTION_REQUEST_LOGIN_AWARD; its literal reads
       * action_notify_ui_get_login_award. It is a separate value from NOTIFY_UI_RECEIVE_GOLD_AWARD
       * and NOTIFY_UI_RECEIVE_MISSION_AWARD, whose literals use receive wording.
       */
      public static final String NOTIFY_UI_GET_LOGIN_AWARD= "talrera_molove_cn_action_notify_ui_get_login_award_"+App.ctx.getPackageName();
    
      //talrera_molove_cn_action_request_join_wedding_pao_ma_deng_
      public static final String ACTION_REQUEST_JOIN_WEDDING_PAO_MA_DENG= "talrera_molove_cn_action_request_join_wedding_pao_ma_deng_"+App.ctx.getPackageName();
    
      //talrera_molove_cn_action_notify_ui_weixin_pay_success_
      public static final String NOTIFY_UI_WEIXIN_PAY_SUCCESS= "talrera_molove_cn_action_notify_ui_weixin_pay_success_"+App.ctx.getPackageName();
    
      //talrera_molove_cn_action_request_get_recommend_org_
      public static final String ACTION_REQUEST_GET_RECOMMEND_ORG= "talrera_molove_cn_action_request_get_recommend_org_"+App.ctx.getPackageName();
    
      //talrera_molove_cn_action_notify_ui_get_recommend_org_
      public static final String NOTIFY_UI_GET_RECOMMEND_ORG= "talrera_molove_cn_action_notify_ui_get_recommend_org_"+App.ctx.getPackageName();
    
      //talrera_molove_cn_action_request_search_org_
      public static final String ACTION_REQUEST_SEARCH_ORG= "talrera_molove_cn_action_request_search_org_"+App.ctx.getPackageName();
    
      //talrera_molove_cn_action_notify_ui_search_org_result_
      public static final String NOTIFY_UI_SEARCH_ORG_RESULT= "talrera_molove_cn_action_notify_ui_search_org_result_"+App.ctx.getPackageName();
    
      //talrera_molove_cn_action_request_k_ge_rank_details_
      public static final String ACTION_REQUEST_K_GET_RANK_DETAILS= "talrera_molove_cn_action_request_k_ge_rank_details_"+App.ctx.getPackageName();
    
      //talrera_molove_cn_action_notify_ui_k_ge_rank_details_result_
      public static final String NOTIFY_UI_K_GET_RANK_DETAILS_RESULT= "talrera_molove_cn_action_notify_ui_k_ge_rank_details_result_"+App.ctx.getPackageName();
    
      //talrera_molove_cn_action_request_k_ge_personal_details_
      public static final String ACTION_REQUEST_K_GE_PERSONAL_DETAILS= "talrera_molove_cn_action_request_k_ge_personal_details_"+App.ctx.getPackageName();
    
      //talrera_molove_cn_action_notify_ui_k_ge_personal_details_result_
      public static final String NOTIFY_UI_K_GE_PERSONAL_DETAILS_RESULT= "talrera_molove_cn_action_notify_ui_k_ge_personal_details_result_"+App.ctx.getPackageName();
      
      //talrera_molove_cn_action_notify_zhizun_forbid_result_
      public static final String NOTIFY_UI_ZHIZUN_FORBID_RESULT= "talrera_molove_cn_action_notify_zhizun_forbid_result_"+App.ctx.getPackageName();

      //talrera_molove_cn_action_request_setting_wedding_greeting_
      public static final String ACTION_REQUEST_SETTING_WEDDING_GREETING= "talrera_molove_cn_action_request_setting_wedding_greeting_"+App.ctx.getPackageName();

      //talrera_molove_cn_action_request_wedding_greeting_price_
      public static final String ACTION_REQUEST_WEDDING_GREETING_PRICE= "talrera_molove_cn_action_request_wedding_greeting_price_"+App.ctx.getPackageName();

      //talrera_molove_cn_open_application_
      public static final String ACTION_OPEN_APPLICATION= "talrera_molove_cn_open_application_"+App.ctx.getPackageName();

      //talrera_molove_cn_stop_application_
      public static final String ACTION_STOP_APPLICATION= "talrera_molove_cn_stop_application_"+App.ctx.getPackageName();

      /**
       * Secretary messages have their own literal, receive_secretary_new_message. Receivers
       * registered for NOTIFY_UI_RECEIVE_NEW_MESSAGE do not get them, and receivers for this name
       * do not get plain new messages. ACTION_REQUEST_INIT_SECRETARY, which follows, is the only
       * other name here with secretary in its literal.
       */
      public static final String NOTIFY_UI_RECEIVE_SECRETARY_NEW_MESSAGE="talrera_molove_cn_notify_ui_receive_secretary_new_message_"+App.ctx.getPackageName();
      
      //talrera_molove_cn_action_request_init_secretary_
      public static final String ACTION_REQUEST_INIT_SECRETARY="talrera_molove_cn_action_request_init_secretary_"+App.ctx.getPackageName();

    //talrera_molove_cn_action_request_rank_data
      public static final String ACTIONI_REQUEST_RANK_DATA = "talrera_molove_cn_action_request_rank_data_"+App.ctx.getPackageName();
    
      //talrera_molove_cn_action_request_to_get_home_data_
      public static final String ACTION_REQUEST_TO_GET_HOME_DATA = "talrera_molove_cn_action_request_to_get_home_data_"+App.ctx.getPackageName();
      
      /**
       * Answer named for ACTION_REQUEST_TO_GET_HOME_DATA. The request's literal keeps to_get,
       * while this literal reads get_home_data, so neither can be derived from the other by
       * replacing only the action_request part.
       */
      public static final String NOTIFY_UI_GET_HOME_DATA = "talrera_molove_cn_notify_ui_get_home_data_"+App.ctx.getPackageName();
    
      /**
       * Request for the vauth list; by name, NOTIFY_UI_GET_VAUTH_LIST is its answer. Its literal
       * says vauth, different wording from the v_authetication literals earlier, so the two groups
       * never share a value.
       */
      public static final String ACTION_REQUEST_TO_GET_VAUTH_LIST = "talrera_molove_cn_action_request_to_get_vauth_list_"+App.ctx.getPackageName();
    
      /**
       * Request for the interested list; by name, NOTIFY_UI_GET_INTERESTED_LIST is its answer.
       * ACTION_REQUEST_GET_USER_INTEREST_LIST and NOTIFY_UI_THE_USER_INTEREST_LIST use interest,
       * not interested, and are separate values.
       */
      public static final String ACTION_REQUEST_TO_GET_INTERESTED_LIST = "talrera_molove_cn_action_request_to_get_interested_list_"+App.ctx.getPackageName();
    
      //talrera_molove_cn_notify_ui_get_vauth_list_
      public static final String NOTIFY_UI_GET_VAUTH_LIST = "talrera_molove_cn_notify_ui_get_vauth_list_" +App.ctx.getPackageName();
    
      //talrera_molove_cn_notify_ui_get_interested_list_
      public static final String NOTIFY_UI_GET_INTERESTED_LIST = "talrera_molove_cn_notify_ui_get_interested_list_"+App.ctx.getPackageName();
    
      //talrera_molove_cn_action_request_chat_send_free_flower_
      public static final String ACTIONI_REQUEST_CHAT_SEND_FREE_FLOWER = "talrera_molove_cn_action_request_chat_send_free_flower_"+App.ctx.getPackageName();
    
      //talrera_molove_cn_action_request_to_get_help_video_
      public static final String ACTION_REQUEST_TO_GET_HELP_VIDEO= "talrera_molove_cn_action_request_to_get_help_video_"+App.ctx.getPackageName();
      
      //talrera_molove_cn_notify_ui_get_help_video_
      public static final String NOTIFY_UI_GET_HELP_VIDEO= "talrera_molove_cn_notify_ui_get_help_video_"+App.ctx.getPackageName();
    
      /**
       * Request for recommend data. Its string is distinct from
       * NOTIFY_UI_GET_RECOMMEND_DATA below.
       */
      public static final String ACTION_REQUEST_TO_GET_RECOMMEND_DATA= "talrera_molove_cn_action_request_to_get_recommend_data_"+App.ctx.getPackageName();
      
      //talrera_molove_cn_notify_ui_get_recommend_data_
      public static final String NOTIFY_UI_GET_RECOMMEND_DATA= "talrera_molove_cn_notify_ui_get_recommend_data_"+App.ctx.getPackageName();
    
      /**
       * Request whose literal ends to_get_duimian_f1, with no data. The answer,
       * NOTIFY_UI_GET_DUIMIAN_F1_DATA, reads get_duimian_f1_data, so only the answer carries in
       * its string the DATA that both names contain.
       */
      public static final String ACTION_REQUEST_TO_GET_DUIMIAN_F1_DATA= "talrera_molove_cn_action_request_to_get_duimian_f1_"+App.ctx.getPackageName();
      
      //talrera_molove_cn_notify_ui_get_duimian_f1_data_
      public static final String NOTIFY_UI_GET_DUIMIAN_F1_DATA= "talrera_molove_cn_notify_ui_get_duimian_f1_data_"+App.ctx.getPackageName();
      
      //talrera_molove_cn_action_request_to_get_speed_passion_list_
      public static final String ACTION_REQUEST_TO_GET_SPEED_PASSION_LIST= "talrera_molove_cn_action_request_to_get_speed_passion_list_"+App.ctx.getPackageName();
      
      //talrera_molove_cn_notify_ui_get_speed_passion_list_
      public static final String NOTIFY_UI_GET_SPEED_PASSION_LIST= "talrera_molove_cn_notify_ui_get_speed_passion_list_"+App.ctx.getPackageName();
      
      //talrera_molove_cn_action_request_to_get_last_week_total_mileage_list_
      public static final String ACTION_REQUEST_TO_GET_LAST_WEEK_TOTAL_MILEAGE_LIST= "talrera_molove_cn_action_request_to_get_last_week_total_mileage_list_"+App.ctx.getPackageName();
      
      //talrera_molove_cn_action_request_to_upgrade_car_
      public static final String ACTION_REQUEST_TO_UPGRADE_CAR= "talrera_molove_cn_action_request_to_upgrade_car_"+App.ctx.getPackageName();
      
      //talrera_molove_cn_action_request_to_set_subscribe_car_notice_
      public static final String ACTION_REQUEST_TO_SET_SUBSCRIBE_CAR_NOTICE= "talrera_molove_cn_action_request_to_set_subscribe_car_notice_"+App.ctx.getPackageName();
      
      //talrera_molove_cn_action_request_to_set_unsubscribe_car_notice_
      public static final String ACTION_REQUEST_TO_SET_UNSUBSCRIBE_CAR_NOTICE= "talrera_molove_cn_action_request_to_set_unsubscribe_car_notice_"+App.ctx.getPackageName();
      
      //talrera_molove_cn_action_request_to_user_car_change_notice_
      public static final String ACTION_REQUEST_TO_USER_CAR_CHANGE_NOTICE= "talrera_molove_cn_action_request_to_user_car_change_notice_"+App.ctx.getPackageName();
      
      //talrera_molove_cn_action_request_to_car_add_oil_
      public static final String ACTION_REQUEST_TO_SET_CAR_ADD_OIL= "talrera_molove_cn_action_request_to_car_add_oil_"+App.ctx.getPackageName();
      
      //talrera_molove_cn_action_request_to_set_default_scene_
      public static final String ACTION_REQUEST_TO_SET_DEFAULT_SCENE= "talrera_molove_cn_action_request_to_set_default_scene_"+App.ctx.getPackageName();
      
      //talrera_molove_cn_action_request_to_buy_scene_
      public static final String ACTION_REQUEST_TO_BUY_SCENE= "talrera_molove_cn_action_request_to_buy_scene_"+App.ctx.getPackageName();
      
      //talrera_molove_cn_action_request_to_use_skill_
      public static final String ACTION_REQUEST_TO_USE_SKILL= "talrera_molove_cn_action_request_to_use_skill_"+App.ctx.getPackageName();
      
      //talrera_molove_cn_notify_ui_to_upload_photo_
      public static final String NOTIFY_UI_TO_UPLOAD_PHOTO= "talrera_molove_cn_notify_ui_to_upload_photo_"+App.ctx.getPackageName();
      
      //talrera_molove_cn_action_request_to_praise_app_
      public static final String ACTION_REQUEST_TO_PRAISE_APP= "talrera_molove_cn_action_request_to_praise_app_"+App.ctx.getPackageName();
      
      //talrera_molove_cn_action_request_robot_chat_
      public static final String ACTION_REQUEST_ROBOT_CHAT= "talrera_molove_cn_action_request_robot_chat_"+App.ctx.getPackageName();
      
      //talrera_molove_cn_action_request_to_get_faxian_look_data_
      public static final String ACTION_REQUEST_TO_GET_FAXIAN_LOOK_DATA= "talrera_molove_cn_action_request_to_get_faxian_look_data_"+App.ctx.getPackageName();
      
      //talrera_molove_cn_notify_ui_shake_enter_chat_
      public static final String NOTIFY_UI_SHAKE_ENTER_CHAT= "talrera_molove_cn_notify_ui_shake_enter_chat_"+App.ctx.getPackageName();
    
      /**
       * Chat-bar exit name. Its literal says chatbar, like the chat-bar requests after it, and
       * differs from NOTIFY_UI_EXIT_CHATROOM_SUCCESS and NOTIFY_UI_USER_EXIT_CHATROOM, whose
       * literals say chatroom.
       */
      public static final String NOTIFY_UI_EXIT_CHATBAR= "talrera_molove_cn_notify_ui_exit_chatbar_"+App.ctx.getPackageName();
    
      //talrera_molove_cn_action_request_to_get_chatbar_list_
      public static final String ACTION_REQUEST_TO_GET_CHATBAR_LIST= "talrera_molove_cn_action_request_to_get_chatbar_list_"+App.ctx.getPackageName();

      //talrera_molove_cn_action_request_to_get_chatbar_type_list_
      public static final String ACTION_REQUEST_TO_GET_CHATBAR_TYPE_LIST= "talrera_molove_cn_action_request_to_get_chatbar_type_list_"+App.ctx.getPackageName();
    
      //talrera_molove_cn_action_request_to_get_chatbar_msg_list_
      public static final String ACTION_REQUEST_TO_GET_CHATBAR_MSG_LIST= "talrera_molove_cn_action_request_to_get_chatbar_msg_list_"+App.ctx.getPackageName();
    
      //talrera_molove_cn_action_request_to_send_chatbar_msg_
      public static final String ACTION_REQUEST_TO_SEND_CHATBAR_MSG= "talrera_molove_cn_action_request_to_send_chatbar_msg_"+App.ctx.getPackageName();
    
      //talrera_molove_cn_action_request_to_click_enter_chatbar_
      public static final String ACTION_REQUEST_TO_CLICK_ENTER_CHATBAR= "talrera_molove_cn_action_request_to_click_enter_chatbar_"+App.ctx.getPackageName();
   
      //talrera_molove_cn_action_request_to_modify_chatbar_info_
      public static final String ACTION_REQUEST_TO_MODIFY_CHATBAR_INFO= "talrera_molove_cn_action_request_to_modify_chatbar_info_"+App.ctx.getPackageName();
    
      //talrera_molove_cn_action_request_to_get_chatbar_enter_user_list_
      public static final String ACTION_REQUEST_TO_GET_CHATBAR_ENTER_USER_LIST= "talrera_molove_cn_action_request_to_get_chatbar_enter_user_list_"+App.ctx.getPackageName();
    
      //talrera_molove_cn_action_request_to_get_share_msg_
      public static final String ACTION_REQUEST_TO_GET_SHARE_MSG= "talrera_molove_cn_action_request_to_get_share_msg_"+App.ctx.getPackageName();
    
      //talrera_molove_cn_action_request_to_get_chatbar_ad_info_
      public static final String ACTION_REQUEST_TO_GET_CHATBAR_AD_INFO= "talrera_molove_cn_action_request_to_get_chatbar_ad_info_"+App.ctx.getPackageName();
    
      //talrera_molove_cn_action_request_to_report_chatbar_
      public static final String ACTION_REQUEST_TO_REPORT_CHATBAR= "talrera_molove_cn_action_request_to_report_chatbar_"+App.ctx.getPackageName();
    
      //talrera_molove_cn_action_request_to_use_interact_skill_
      public static final String ACTION_REQUEST_TO_USE_INTERACT_SKILL= "talrera_molove_cn_action_request_to_use_interact_skill_"+App.ctx.getPackageName();
    
      //talrera_molove_cn_action_request_to_kickout_
      public static final String ACTION_REQUEST_TO_KICKOUT= "talrera_molove_cn_action_request_to_kickout_"+App.ctx.getPackageName();
    
      /**
       * Its literal contains neither request nor notify, only action_select_user, so it follows
       * neither the request wording nor the notify wording. It is separate from
       * ACTION_REQUEST_TO_GET_CHATBAR_ENTER_USER_LIST and from the kick-out requests above it.
       */
      public static final String ACTION_SELECT_USER= "talrera_molove_cn_action_select_user_"+App.ctx.getPackageName();

      /**
       * Request about organization free hongbao time. Its literal shares the organization wording
       * of the other organization requests and differs from, for example,
       * ACTION_REQUEST_ORGANIZATION_AWARD_CEREMONY and ACTION_REQUEST_ORGANIZATION_SIGNED only in
       * what follows organization.
       */
      public static final String ACTION_REQUEST_ORGANIZATION_FREE_HONGBAO_TIME = "talrera_molove_cn_action_request_organization_free_hongbao_time_"+App.ctx.getPackageName();

      /** The backpack's goods (ALXmppEventType.GET_PACKAGE_LIST) and its answer (extra "package"). */
      public static final String ACTION_REQUEST_GET_PACKAGE_LIST = "talrera_molove_cn_action_request_get_package_list_"+App.ctx.getPackageName();
      /**
       * The answer literal has notify_ui where the request literal has action_request, with
       * get_package_list the same in both. Other names containing package, such as the VIP,
       * kickout and subscription ones, have an extra word before package, so none of them equals
       * this value.
       */
      public static final String NOTIFY_UI_GET_PACKAGE_LIST = "talrera_molove_cn_notify_ui_get_package_list_"+App.ctx.getPackageName();
      /** Use, upgrade or drop of one backpack goods (extras "cellid", "action") and its answer ("code"). */
      public static final String ACTION_REQUEST_PACKAGE_GOODS_ACTION = "talrera_molove_cn_action_request_package_goods_action_"+App.ctx.getPackageName();
      /**
       * Answer to ACTION_REQUEST_PACKAGE_GOODS_ACTION; the two literals differ only in notify_ui
       * versus action_request before package_goods_action. Like every package-suffixed name, its
       * value is fixed once Events has initialized and stays the same for the life of the process.
       */
      public static final String NOTIFY_UI_PACKAGE_GOODS_ACTION = "talrera_molove_cn_notify_ui_package_goods_action_"+App.ctx.getPackageName();
}
