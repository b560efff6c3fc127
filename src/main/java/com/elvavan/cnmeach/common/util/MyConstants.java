/*
 * String constants shared across the app: broadcast action names built on the package name, keys
 * for stored counts, and CLASS_ tags whose values are mostly the lowercase form of their names,
 * split into home and personal families. All fields are compile-time constants, so Java inlines
 * their values into every class that reads them. A changed value takes effect only after those
 * classes are recompiled.
 */
package com.elvavan.cnmeach.common.util;

public class MyConstants {
    /**
     * Written as a full literal rather than joined with MYPACKAGE, so it would keep its current
     * prefix if MYPACKAGE were changed.
     */
    public static final String NOTIFY_UI_NEWLIGHTHONOR = "com.elvavan.cnmeach.NOTIFY_UI_NEWLIGHTHONOR";
    public static final String ISCLICKGAME = "isclickgame";
    public static final String MYPACKAGE = "com.elvavan.cnmeach";
    public final static String CLASS_HOME_HOBBY = "class_home_hobby";
    public final static String CLASS_HOME_SENDGIFT = "class_home_sendgift";
    public final static String CLASS_HOME_MORE = "class_home_more";
    public final static String CLASS_HOME_FOLLOW = "class_home_follow";
    public final static String CLASS_HOME_FANS = "class_home_fans";
    public final static String CLASS_HOME_SWORN = "class_home_sworn";
    public final static String CLASS_HOME_MARRY = "class_home_marry";
    /**
     * The value is class_home_master, so comparisons use that text, not the spelling of the
     * constant's name.
     */
    public final static String CLASS_HOME_MARSTER = "class_home_master";
    public final static String CLASS_HOME_TEACHER = "class_home_teacher";
    public final static String CLASS_HOME_HONORS = "class_home_honors";
    public final static String CLASS_HOME_AUTH = "class_home_auth";
    public final static String CLASS_HOME_GIFT_MORE = "class_home_gift_more";
    public final static String CLASS_HOME_ALBUMS = "class_home_albums";
    public static final String CLASS_HOME_AIT = "class_home_ait";
    public static final String CLASS_HOME_GIFT = "class_home_gift";
    public static final String CLASS_HOME_GLAMOUR = "class_home_glamour";
    public static final String CLASS_HOME_HEAD_FOLLOW = "class_home_head_follow";
    public static final String CLASS_HOME_NOTICE = "class_home_notice";
    public static final String CLASS_HOME_PROTECT = "class_home_protect";
    public static final String CLASS_HOME_JUDGE = "class_home_judge";
    public static final String CLASS_HOME_GET_JUDGE = "class_home_get_judge";
    public static final String CLASS_GAME = "class_game";
    public static final String CLASS_HOME_MORE_INFO = "class_home_more_info";
    /**
     * Evaluates to com.elvavan.cnmeach.FRIEND_FRAGMENT_MENU_ACTION. The other MYPACKAGE-based
     * actions below follow the same pattern: package name, a dot, then the constant's name.
     */
    public static final String FRIEND_FRAGMENT_MENU_ACTION = MyConstants.MYPACKAGE + ".FRIEND_FRAGMENT_MENU_ACTION";
    public static final String CLASS_ROOM = "class_room";
    /**
     * The CLASS_PERSONAL_ tags mirror several CLASS_HOME_ tags, such as fans, gift, honors, auth
     * and albums. Their values differ in prefix, so a check for one family never matches the
     * other.
     */
    public final static String CLASS_PERSONAL_PROPS = "class_personal_props";
    public final static String CLASS_PERSONAL_FANS = "class_personal_fans";
    public final static String CLASS_PERSONAL_MALL = "class_personal_mall";
    public final static String CLASS_PERSONAL_GIFT = "class_personal_gift";
    public final static String CLASS_PERSONAL_CLUB = "class_personal_club";
    public final static String CLASS_PERSONAL_TASK = "class_personal_task";
    public final static String CLASS_PERSONAL_HONORS = "class_personal_honors";
    public final static String CLASS_PERSONAL_AUTH = "class_personal_auth";
    public final static String CLASS_PERSONAL_ALBUMS = "class_personal_albums";
    public final static String CLASS_PERSONAL_RELATIONS = "class_personal_relations";
    public final static String CLASS_PERSONAL_DRESSUP = "class_personal_dressup";
    public final static String CLASS_PERSONAL_SET = "class_personal_set";
    public final static String CLASS_PERSONAL_INFO = "class_personal_info";
    /**
     * From here to CLASS_RANKING the tags carry no home or personal prefix, like CLASS_GAME and
     * CLASS_ROOM above. Their values still follow the lowercase-name pattern.
     */
    public static final String CLASS_MY = "class_my";
    public static final String CLASS_NEAR = "class_near";
    public static final String CLASS_PLAZA = "class_plaza";//广场
    public static final String CLASS_FIND = "class_find";//发现
    public static final String CLASS_CAR = "class_car";
    public static final String CLASS_ACTCENTER = "class_actcenter";
    public static final String CLASS_ARRIAGE_HALL = "class_arriage_hall";
    public static final String CLASS_HONORS_HALL = "class_honors_hall";
    public static final String CLASS_FAME_HALL = "class_fame_hall";
    public static final String CLASS_SWORN = "class_sworn";
    public static final String CLASS_WALLET = "class_wallet";
    public static final String CLASS_ORG = "class_org";
    public static final String CLASS_DUIMIAN = "class_duimian";
    public static final String CLASS_BALL = "class_ball";
    public static final String CLASS_MEET = "class_meet";
    public static final String CLASS_MESSAGE = "class_message";
    public static final String CLASS_RANKING = "class_ranking";
    public static final String MSG_FRAGMENT_SHAKE_ACTION = MyConstants.MYPACKAGE + ".MSG_FRAGMENT_SHAKE_ACTION";
    public static final String MSG_FRAGMENT_NOCHAT_ACTION = MyConstants.MYPACKAGE + ".MSG_FRAGMENT_NOCHAT_ACTION";


    /**
     * Evaluates to com.elvavan.cnmeach.NEW_BALL_ACTION, the same way as the message fragment
     * actions above.
     */
    public static final String NEW_BALL_ACTION = MyConstants.MYPACKAGE + ".NEW_BALL_ACTION";
    /**
     * The stored key is throw_ball_new_read_num, without the "un" in the constant's name, so
     * existing data is found only under that exact text.
     */
    public static final String THROW_BALL_NEW_UNREAD_NUM = "throw_ball_new_read_num";//未读扔的漂流瓶数量
    public static final String THROW_BALL_NEW_RECEIVE_NUM = "throw_ball_new_receive_num";//捞到的漂流瓶
    public static final String CLICK_CUTEPET_ACTION = MyConstants.MYPACKAGE + ".CLICK_CUTEPET_ACTION";//点击萌宠的action
}
