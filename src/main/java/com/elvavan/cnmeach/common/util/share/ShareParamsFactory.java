/*
 * Builds the text and links used when sharing, keyed by the TYPE_ constants that callers pass as
 * type. getContentText picks the message for a type, from fixed text or from string resources read
 * through App.ctx, and getShareUrl and getShareHomePageUrl give a user's home page link, falling
 * back to the site address. The rest return fixed addresses, the app name, the WeChat description
 * and one of three random task texts.
 */
package com.elvavan.cnmeach.common.util.share;

import android.content.Context;
import android.text.TextUtils;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.util.ArrayIndexUtil;
import com.elvavan.cnmeach.module.personalinfo.User;
import com.elvavan.cnmeach.module.weiboshare.WeiboShareUtil;

import java.util.Random;

public class ShareParamsFactory {

	/**
	 * Values for the type argument of getContentText and getShareUrl; a type not listed yields an
	 * empty string from both.
	 */
	public static final int TYPE_SHARE_FROM_HOMEPAGE = 1;
	public static final int TYPE_SHARE_FROM_TASK = 2;
	public static final int TYPE_SHARE_FROM_PLAZA_MAGIC_TYPE_HAPPY_BIRTHDAY = 3;
	public static final int TYPE_SHARE_FROM_PLAZA_MAGIC_TYPE_LIKE = 4;
	public static final int TYPE_SHARE_FROM_PLAZA_MAGIC_TYPE_LOVE = 5;
	public static final int TYPE_SHARE_FROM_PLAZA_MAGIC_TYPE_ZHA_REN = 6;
	public static final int TYPE_SHARE_FROM_PLAZA_MAGIC_TYPE_BEAT = 7;
	public static final int TYPE_SHARE_FROM_PLAZA_MAGIC_TYPE_HAPPY_FESTIVAL = 8;
	public static final int TYPE_SHARE_FROM_MARRIAGE_CERTIFICATE = 9;  
	public static final int TYPE_SHARE_FROM_ThrrowBall = 10;
	
	/**
	 * For TYPE_SHARE_FROM_HOMEPAGE, object must be a User. Its JID is compared with App.myVcard to
	 * choose the own-page or other-user template, which is then formatted with the nick and a
	 * pronoun: a female user with nick "Amy" gives format(template, "Amy", the she string).
	 */
	public static String getContentText(Context cx, int type, Object object){
		String content = "";
		
		switch (type) {
		case TYPE_SHARE_FROM_ThrrowBall:
			content = "嘘，这个绣球里藏着我不能说的秘密，只准你偷偷的看，不能说出来哟~";
			break;
		case TYPE_SHARE_FROM_HOMEPAGE:
			
			// 分享首页
			User vcard = (User) object;
			if (App.myVcard.getJid().equals(vcard.getJid())) {
				content = App.ctx.getString(R.string.string_share_my_home_page);
				
				if (vcard != null){
					String he = App.ctx.getString(R.string.string_he);
					// Only a sex of exactly "female" selects the she string; empty, null or any
					// other value keeps he.
					if (!TextUtils.isEmpty(vcard.getSex()) && vcard.getSex().equals("female")){
						he = App.ctx.getString(R.string.string_she);	
					}
					content = String.format(content, vcard.getNick(), he);
				}
				
			} else {
				content = App.ctx.getString(R.string.string_share_user_home_page);
				
				User vc = (User) object;
				if (vc != null){
					String he = App.ctx.getString(R.string.string_he);
					if (!TextUtils.isEmpty(vc.getSex()) && vc.getSex().equals("female")){
						he = App.ctx.getString(R.string.string_she);	
					}
					content = String.format(content, vc.getNick(), he);
				}
			}
			
			break;
		case TYPE_SHARE_FROM_TASK:
			// 分享任务
			content = getShareUseText();
			
			break;
		case TYPE_SHARE_FROM_PLAZA_MAGIC_TYPE_HAPPY_BIRTHDAY:
		case TYPE_SHARE_FROM_PLAZA_MAGIC_TYPE_LIKE:
		case TYPE_SHARE_FROM_PLAZA_MAGIC_TYPE_LOVE:
		case TYPE_SHARE_FROM_PLAZA_MAGIC_TYPE_ZHA_REN:
		case TYPE_SHARE_FROM_PLAZA_MAGIC_TYPE_BEAT:
		case TYPE_SHARE_FROM_PLAZA_MAGIC_TYPE_HAPPY_FESTIVAL:
			// The six magic types all take their text from getPlazaMagicText.
			content = getPlazaMagicText(type);
			
			break;
		case TYPE_SHARE_FROM_MARRIAGE_CERTIFICATE:
			content = getShareMarriageCertificateText();
			break;
		default:
			break;
		}

		return content;
	}
	
	/**
	 * Returns null for any type other than the six magic types, unlike getContentText, which
	 * returns an empty string.
	 */
	private static String getPlazaMagicText(int type){
		String result = null;
		
		switch (type) {
		case TYPE_SHARE_FROM_PLAZA_MAGIC_TYPE_HAPPY_BIRTHDAY:
			result = App.ctx.getResources().getString(R.string.string_share_happy_birthday);
			
			break;
		case TYPE_SHARE_FROM_PLAZA_MAGIC_TYPE_LIKE:
			result = App.ctx.getResources().getString(R.string.string_share_like_you);
			
			break;
		case TYPE_SHARE_FROM_PLAZA_MAGIC_TYPE_LOVE:
			result = App.ctx.getResources().getString(R.string.string_share_love_you);
			
			break;
		case TYPE_SHARE_FROM_PLAZA_MAGIC_TYPE_ZHA_REN:
			result = App.ctx.getResources().getString(R.string.string_share_zha_xiaoren);
			
			break;
		case TYPE_SHARE_FROM_PLAZA_MAGIC_TYPE_BEAT:
			result = App.ctx.getResources().getString(R.string.string_share_beat);
			
			break;
		case TYPE_SHARE_FROM_PLAZA_MAGIC_TYPE_HAPPY_FESTIVAL:
			result = App.ctx.getResources().getString(R.string.string_share_festival);
			
			break;

		default:
			break;
		}
		
		return result;
	}
	
	/**
	 * Only TYPE_SHARE_FROM_HOMEPAGE yields a link; when the parsed JID is empty, the site address
	 * is used instead.
	 */
	public static String getShareUrl(int type, Object object){
		String url = "";
		
		switch (type) {
		case TYPE_SHARE_FROM_HOMEPAGE:

			// 分享首页
			User user = (User) object;
			String jid = ArrayIndexUtil.parseJid(user.getJid());
			if (!TextUtils.isEmpty(jid)){
				url = WeiboShareUtil.getUserHomePageUrl(jid);
			}
			else{
				url = "http://www.app-site.example";
			}
			
			break;
		default:
			break;
		}
		
		return url;
	}
	
	public static String getDuimainSiteUrl(){
		return "http://www.app-site.example";
	}
	
	public static String getTitle(Context cx){
		return cx.getString(R.string.app_name);
	}
	
	public static String getWechatDescription(Context cx){
		return cx.getString(R.string.string_weixin_share_content);
	}
	
	/**
	 * Same choice as the home-page branch of getShareUrl, but taken from a raw JID string rather
	 * than a User.
	 */
	public static String getShareHomePageUrl(String vcardJid){
		String url = "";
		
		String jid = ArrayIndexUtil.parseJid(vcardJid);
		if (!TextUtils.isEmpty(jid)){
			url = WeiboShareUtil.getUserHomePageUrl(jid);
		}
		else{
			url = "http://www.app-site.example";
		}

		return url;
	}
	
	public static String getShareImageUrl(){
		return "http://www.app-site.example/img/share.jpg";
	}
	
	public static String getShareUseText(){
		String text = "";
		// nextInt(2000) gives 0 to 1999, and the remainder after dividing by 3 picks the text:
		// 1001 gives 2, which selects text3. Remainder 2 occurs 666 times against 667 for each of
		// the other two.
		int r = new Random(System.currentTimeMillis()).nextInt(2000) % 3;
		switch (r) {
		case (0):
			text = App.ctx.getResources().getString(R.string.string_weibo_share_use_text1);
			break;
		case (1):
			text = App.ctx.getResources().getString(R.string.string_weibo_share_use_text2);
			break;
		default:
			text = App.ctx.getResources().getString(R.string.string_weibo_share_use_text3);
			break;
		}

		return text;
	}
	
	public static String getShareMarriageCertificateText(){
		return App.ctx.getResources().getString(R.string.string_weibo_share_marriage_certificate);
	}
}
