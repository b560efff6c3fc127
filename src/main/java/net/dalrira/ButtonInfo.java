/*
 * Maps a link string to an integer action code and, through getImgResource, to a drawable id.
 * gotoInner drops everything up to the first "://" and tests the rest against keyword prefixes in
 * a fixed else-if order, so a longer keyword has to come before any shorter one it begins with.
 * Some branches also read query pairs or the text after the first "=". When nothing matches, the
 * url field is rewritten as an http link and 100 is returned. The url must be set before either
 * method is called, since both read it directly.
 */
package net.dalrira;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.util.StringUtil;
import com.elvavan.cnmeach.module.personalinfo.User;

import java.io.Serializable;

/**
 * 各种功能调转
 */
public class ButtonInfo implements Serializable {

	private final String TAG = ButtonInfo.class.getSimpleName();

	private static final long serialVersionUID = -5667470475933945627L;
	public boolean click; // 是否可以点击

	public ButtonInfo() {

	}

	/**
	 * Display text for the entry; it is only returned by getName and plays no part in action
	 * matching.
	 */
	private String name;

	public void setName(String p) {
		name = p;
	}

	/**
	 * Link parsed by gotoInner; the fallback branch of gotoInner overwrites this field, so getUrl
	 * may return a changed value after gotoInner or getImgResource has run.
	 */
	private String url;

	public void setUrl(String p) {
		url = p;
	}

	public String getName() {
		return name;
	}

	public String getUrl() {
		return url;
	}

	// 根据 url 的协议名返回对应的动作编号，-1 表示未处理
	public int gotoInner() {

		// Stays -1 when a matched branch's extra condition fails, for example org without an id or
		// shareplaza without "=", so callers must handle -1.
		int action = -1;// 未处理
		String matchUrl = url.substring(url.indexOf("://") + 3);

		// Takes the part after the first "?", splits it on "&" and each piece on "=", and skips
		// pieces that do not split into exactly two parts; this branch returns 145.
		if (matchUrl.startsWith("alert")) {// alert强制消息提示
			if (url.indexOf("=") < url.length() - 0) {
				String msg = "";
				String tempStr = url.substring(url.indexOf("?") + 1);
				String[] temp = tempStr.split("&");
				if (temp.length > 0) {
					for (int i = 0; i < temp.length; i++) {
						String[] tempParams = temp[i].split("=");
						if (tempParams.length == 2) {
							if (tempParams[0].equals("msg"))
							{
								msg = tempParams[1];
							}
						}
					}
				}

				action = 145;
			}

		} else if (matchUrl.startsWith("task"))// 任务列表
		{
			action = 147;
		} else if (matchUrl.startsWith("search"))// 进行搜索
		{
			// search, dating, plazasuper, plazanormal and master all give 203; the two plaza
			// keywords sit above the plain plaza branch so they are not turned into 112.
			action = 203;

		} else if (matchUrl.startsWith("dating"))
		{
			action = 203;

		} else if (matchUrl.startsWith("plazasuper"))
		{
			action = 203;

		} else if (matchUrl.startsWith("plazanormal"))
		{
			action = 203;
		} else if (matchUrl.startsWith("master"))// 搜索师傅们
		{
			action = 203;

		} else if (matchUrl.startsWith("looklook"))// 真心对视
		{
			action = 204;

		}

		else if (matchUrl.startsWith("custgift"))
		{
			action = 299;

		} else if (matchUrl.startsWith("plazagroup"))
		{
			String ext = url.substring(url.indexOf("=") + 1);
			if (ext != null && ext.equals("1")) {
				action = 129;
			}

		} else if (matchUrl.startsWith("plazagroup"))
		{
			String ext = url.substring(url.indexOf("=") + 1);
			if (ext != null && ext.equals("1")) {
				action = 129;
			}

		} else if (matchUrl.startsWith("vcard"))// vcard=jid 个人信息页面
		{
			action = 101;

		} else if (matchUrl.startsWith("goods"))// 商品
		{
			action = 103;

		} else if (matchUrl.startsWith("pointstore"))// 积分商城
		{
			action = 104;

		} else if (matchUrl.startsWith("ranking"))// 排行榜
		{
			int start = url.indexOf("type");
			// 跳过 "type=" 取参数值
			String ext = url.substring(start + 5);
			if (ext != null) {
				if (ext.equals("popular")) {
					action = 105;

				} else if (ext.equals("rich")) {
					action = 105;

				} else if (ext.equals("rookie")) {
					action = 105;

				} else if (ext.equals("glamour")) {
					action = 105;

				} else if (url.contains("hot")) {
					action = 105;

				} else if (url.contains("rich")) {
					action = 105;

				} else if (url.contains("new")) {
					action = 105;

				} else if (!url.contains("glamour")) {
					if (ext.equals("glatotal")) {
						action = 130;

					} else if (ext.equals("poptotal")) {
						action = 140;

					}
				}
			}
		} else if (matchUrl.startsWith("rank"))// 排行榜
		{
			// Checked after ranking, because every ranking link also starts with rank.
			action = 105;
		} else if (matchUrl.startsWith("money"))// 钱包
		{
			// page=goldlist anywhere after the scheme selects 318; any other money link gives 106.
			if (matchUrl.contains("page=goldlist")) {
				action = 318;

			} else {

				action = 106;
			}
		} else if (matchUrl.startsWith("shareto"))// 分享入口
		{
			if (url.indexOf("=") < url.length() - 0) {
				action = 144;
			}
		} else if (matchUrl.startsWith("openshare"))// 打开朋友圈
		{
			action = 146;

		} else if (matchUrl.startsWith("share") && !matchUrl.startsWith("shareplaza"))// 分享APP
		{
			// shareto and openshare are tested above and shareplaza is excluded here, so
			// shareplaza links fall through to their own branch lower down.
			action = 107;
		} else if (matchUrl.startsWith("voice"))// 语音
		{
			action = 108;
		} else if (matchUrl.startsWith("avatar"))// 修改头像
		{
			action = 109;
		} else if (matchUrl.startsWith("speeddate"))// 约会
		{
			action = 110;
		} else if (matchUrl.startsWith("speeddating"))// 电光火石
		{
			action = 111;
		} else if (matchUrl.startsWith("squaremessage"))// 广播圈
		{
			action = 112;
		} else if (matchUrl.startsWith("spread"))// 个人推广
		{
			action = 113;
		} else if (matchUrl.startsWith("praise"))// 给自己点赞
		{
			action = 114;
		} else if (matchUrl.startsWith("alert"))
		{
			if (url.contains("msg")) {
				action = 115;
			}
		} else if (matchUrl.startsWith("appstore"))// 应用市场
		{
			action = 116;
		} else if (matchUrl.startsWith("download"))// 下载APP
		{
			action = 117;
		} else if (matchUrl.startsWith("flowerball"))// 面对面送花
		{
			action = 118;
		}

		else if (matchUrl.startsWith("gift"))// 礼物
		{
			if (url.indexOf("=") < url.length() - 0)
			{
				action = 119;
			}
		} else if (matchUrl.startsWith("leave"))// 留言
		{
			String str = url.substring(url.indexOf("=") + 1);
			User user = new User();
			user.setJid(str);

			action = 120;

		} else if (matchUrl.startsWith("sendgift"))// 赠送礼物
		{
			// Same jid extraction as leave; the result is 122.
			String str = url.substring(url.indexOf("=") + 1);

			User user = new User();
			user.setJid(str);
			action = 122;

		} else if (matchUrl.startsWith("propdetail"))// 道具详情
		{
			action = 121;

		}

		else if (matchUrl.startsWith("plaza"))// 广场
		{
			// Reached by plaza links that none of the earlier plaza keywords matched; it shares
			// code 112 with squaremessage.
			action = 112;
		} else if (matchUrl.startsWith("honors"))// 荣誉
		{
			// honors has to stay above honor, whose prefix it also matches.
			action = 123;
		} else if (matchUrl.startsWith("sendbirthgift"))// 选择生日好友-》赠送生日礼物
		{
			action = 124;
		} else if (matchUrl.startsWith("proprenew"))// 道具续费
		{
			action = 125;
		} else if (matchUrl.startsWith("halloffame"))// 名人堂
		{
			action = 126;
		} else if (matchUrl.startsWith("event"))// 活动
		{
			action = 128;
		} else if (matchUrl.startsWith("honor"))// 勋章
		{
			if (url.indexOf("=") < url.length() - 0)
			{
				// Copies the id, name, desc, exp, glamour and fileid pairs into a new ALMedal,
				// with desc going to setCondition and fileid to setAvatar; the result is 127.
				ALMedal medal = new ALMedal();

				String tempStr = url.substring(url.indexOf("?") + 1);
				String[] temp = tempStr.split("&");
				if (temp.length > 0) {
					for (int i = 0; i < temp.length; i++) {
						String[] tempParams = temp[i].split("=");
						if (tempParams.length == 2) {
							if (tempParams[0].equals("id"))
							{
								medal.setId(tempParams[1]);
							} else if (tempParams[0].equals("name"))
							{
								medal.setName(tempParams[1]);
							} else if (tempParams[0].equals("desc"))
							{
								medal.setCondition(tempParams[1]);
							} else if (tempParams[0].equals("exp"))
							{
								medal.setExp(tempParams[1]);
							} else if (tempParams[0].equals("glamour"))
							{
								medal.setGlmour(tempParams[1]);
							} else if (tempParams[0].equals("fileid"))
							{
								medal.setAvatar(tempParams[1]);
							}
						}
					}
				}
				action = 127;
			}
		} else if (matchUrl.startsWith("orghonor"))// 机构勋章
		{
			if (url.indexOf("=") < url.length() - 0)
			{
				// Fills an OrgHonor from the id, name, fileid and desc pairs, giving 142; this
				// branch is tested before org, whose prefix it shares.
				OrgHonor OrgHonor = new OrgHonor();
				String tempStr = url.substring(url.indexOf("?") + 1);
				String[] temp = tempStr.split("&");
				if (temp.length > 0) {
					for (int i = 0; i < temp.length; i++) {
						String[] tempParams = temp[i].split("=");
						if (tempParams.length == 2) {
							if (tempParams[0].equals("id"))
							{
								OrgHonor.setId(tempParams[1]);
							} else if (tempParams[0].equals("name"))
							{
								OrgHonor.setName(tempParams[1]);
							} else if (tempParams[0].equals("fileid"))
							{
								OrgHonor.setFileid(tempParams[1]);
							} else if (tempParams[0].equals("desc"))
							{
								OrgHonor.setDesc(tempParams[1]);
							}
						}
					}
				}
				action = 142;
			}
		} else if (matchUrl.startsWith("org"))// 机构
		{
			if (url.indexOf("=") < url.length())
			{
				// When several id pairs appear, the last one wins.
				String org = "";
				String tempStr = url.substring(url.indexOf("?") + 1);
				String[] temp = tempStr.split("&");
				if (temp.length > 0) {
					for (int i = 0; i < temp.length; i++) {
						String[] tempParams = temp[i].split("=");
						if (tempParams.length == 2) {
							if (tempParams[0].equals("id"))
							{
								org = tempParams[1];
							}
						}
					}
					// When StringUtil.isEmpty reports the id as empty, the action stays -1;
					// otherwise it is 141.
					if (!StringUtil.isEmpty(org)) {
						org.replace("'", "");
						action = 141;
					}
				}
			}
		} else if (matchUrl.startsWith("truewords"))// 真言帖
		{
			String temp = url.substring(url.indexOf("\u3041") + "\u3041".length());
			String[] temps = temp.split("\u3041");
			if (temps.length > 1) {
				action = 200;

			}
		} else if (matchUrl.startsWith("vauth"))// 认证
		{
			action = 143;
		} else if (matchUrl.startsWith("shareto"))// 快速分享
		{
			if (url.indexOf("=") < url.length() - 0)
			{
				String tempStr = url.substring(url.indexOf("?") + 1);
				String[] temp = tempStr.split("&");
				if (temp.length > 0) {
					for (int i = 0; i < temp.length; i++) {
						String[] tempParams = temp[i].split("=");
						if (tempParams.length == 2) {
							String key = "";
							String body = "";
							String url = "";
							if (tempParams[0].equals("type"))
							{
								key = tempParams[1];
							} else if (tempParams[0].equals("body"))
							{
								body = tempParams[1];
							} else if (tempParams[0].equals("url"))
							{
								url = tempParams[1];
							}
						}
					}
				}

				action = 144;
			}
		} else if (matchUrl.startsWith("at"))// @好友
		{
			action = 201;

		} else if (matchUrl.startsWith("version"))// 版本提示
		{
			action = 202;
		} else if (matchUrl.startsWith("down"))// 直接下载APK包
		{
			// download is tested earlier, so only other links starting with down give 314.
			action = 314;
		} else if (matchUrl.startsWith("adswall"))// 广告墙
		{
			if (url.indexOf("=") < url.length() - 0)
			{

				String tempStr = url.substring(url.indexOf("?") + 1);
				String[] temp = tempStr.split("&");
				if (temp.length > 0) {
					for (int i = 0; i < temp.length; i++) {
						String[] tempParams = temp[i].split("=");
						if (tempParams.length == 2) {
							if (tempParams[0].equals("vendor"))// 供应商
							{
								String vendor = tempParams[1];
							}
						}
					}
				}

				// The vendor pair is scanned, but the result is 322 whatever is found.
				action = 322;
			}

		} else if (matchUrl.startsWith("shareplaza"))// 分享广播圈
		{
			// Needs an "=" somewhere in the url; without one the result stays -1.
			if (url.contains("=")) {
				int start = url.indexOf("=");
				if (start < url.length()) {
					String ext = url.substring(url.indexOf("=") + 1);
				}

				action = 324;
			}
		}

		else if (matchUrl.startsWith("rsporginvite"))// 回应机构邀请
		{
			if (url.indexOf("=") < url.length() - 0)
			{

				String tempStr = url.substring(url.indexOf("?") + 1);
				String[] temp = tempStr.split("&");
				if (temp.length > 0) {
					for (int i = 0; i < temp.length; i++) {
						String[] tempParams = temp[i].split("=");
						if (tempParams.length == 2) {
							if (tempParams[0].equals("vendor"))// 供应商
							{
								String vendor = tempParams[1];
							}
						}
					}
				}

				// Scans the query in the same way as adswall and returns the same code, 322.
				action = 322;
			}

		} else {

			url = url.trim();
			if (!url.startsWith("http://") && !url.startsWith("https://")) {
				url = "http://" + url;
			}

			action = 100;
		}

		return action;
	}

	public int getImgResource() {
		// The detail icon is kept for every action code not listed below, including -1 and 100.
		int resId = R.drawable.mailbox_icon_detail;
		// Calls gotoInner, so this method also rewrites url in the fallback case and fails on a
		// null url.
		switch (gotoInner()) {
		case 201:
			// 201 yields 0, which is not a drawable id, meaning no icon.
			resId = 0;
			break;
		case 202:
			resId = R.drawable.mailbox_icon_update;
			break;
		case 144:
			resId = R.drawable.mailbox_icon_share;
			break;
		case 120:
			resId = R.drawable.mailbox_icon_reply;
			break;
		case 122:
			resId = R.drawable.mailbox_icon_backgift;
			break;
		case 114:
			resId = R.drawable.mailbox_icon_backcomment;
			break;

	
		default:
			break;
		}
		return resId;
	}
}
