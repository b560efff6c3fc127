/*
 * Gifts is a serializable value holder for one item. It keeps catalog values such as name,
 * per-tier prices, category and image ids, and values from a send or receive such as sender nick,
 * text, voice and receive time, along with a discount window and several boolean flags. Nearly
 * every member is a plain field with a getter and setter, so callers fill an instance field by
 * field and read it back. The only logic is in getPriceOf, which picks one of four price strings
 * from a User's viplevel, and in equals and hashCode, which treat two instances as the same when
 * their fileid strings match.
 */
package net.dalrira;

import com.elvavan.cnmeach.module.personalinfo.User;

import java.io.Serializable;
import java.util.ArrayList;

public class Gifts implements Serializable {

	/**
	 * The fixed serialVersionUID lets a stream written with a different set of fields still load.
	 * Fields absent from that stream end up null, 0 or false rather than the "" initializers,
	 * because Java deserialization does not run this class's field initializers. Changing the
	 * number makes earlier streams fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1262600507053159027L;

	private String backpic;

	private String sendNick;

	private String gifttext;

	private String sex;

	private String voclen;

	/**
	 * Most String fields start as "" rather than null, so getters on a fresh instance return empty
	 * strings. The exceptions start as null: backpic, sendNick, gifttext, sex, voclen,
	 * categoryFileid, categoryName, giftvoice, hotLevel, sell, url1, url2, customizeid,
	 * discountScale, is_buy and displayDateText.
	 */
	private String id = "";

	private String fileid = "";

	private String name = "";

	private String price = "";

	private String type = "";

	private String jid = "";

	private String nick = "";

	private String categoryFileid;

	private String categoryName;

	private String exchangeRate = "";

	private String period = "";

	private String cost = "";

	private String function = "";

	private String count = "";

	private String sumCount = "";

	private String imagePath = "";

	private String gold = "";

	private String day = "";

	/**
	 * recieveTime stays 0 until setRecieveTime stores a value. displayDateText stays null until it
	 * is set, so readers must handle null.
	 */
	private long recieveTime = 0;

	private String displayDateText = null;

	private String points = "";

	private String precious = "";

	private String categoryId = "";

	/**
	 * 经验
	 */
	private String exp = "";

	/**
	 * 魅力
	 */
	private String glamour = "";

	private String priceVip1 = "";

	private String priceVip2 = "";

	private String priceVip3 = "";

	private String desc = "";

	private String desc2 = "";

	/**
	 * senderList starts as an empty list, and getSenderList returns this same list object, so
	 * adding to the returned list changes this instance. setSenderList replaces the reference with
	 * the caller's list.
	 */
	private ArrayList<Sender> senderList = new ArrayList<Sender>();

	private boolean isTimerGift = false;

	private boolean isSend;

	private String moneyType = "";

	/**
	 * These two public static strings are shared by every instance. moneyType is a separate
	 * per-instance field, and nothing in this class sets it from them.
	 */
	public static String MONEY_TYPE_YUANBAO = "jindou";

	public static String MONEY_TYPE_GOLD = "gold";

	private String hotLevel;

	private String sell;

	private boolean isLimit = false;

	private boolean isHot = false;

	private boolean isMingren = false;

	private String fileid2 = "";

	private String appear = "";

	private String senderavatar = "";

	private boolean isCustomGift = false;

	private boolean isNotice = false;

	private String msgId = "";

	public String url1;

	public String url2;

	private String customizeid;

	public boolean isSelect;

	private boolean checked = false;

	private boolean isMarry = false;

	public String yinbi = "";

	public boolean typeIsGold = false;

	public boolean isMarry() {
		return isMarry;
	}

	public void setMarry(boolean marry) {
		isMarry = marry;
	}

	public String getGifttext() {
		return gifttext;
	}

	public void setGifttext(String gifttext) {
		this.gifttext = gifttext;
	}

	public String getGiftvoice() {
		return giftvoice;
	}

	public void setGiftvoice(String giftvoice) {
		this.giftvoice = giftvoice;
	}

	private String giftvoice;

	public String getSendNick() {
		return sendNick;
	}

	public void setSendNick(String sendNick) {
		this.sendNick = sendNick;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public void setMsgId(String id) {
		this.msgId = id;
	}

	public String getmsgId() {
		return msgId;
	}

	public void setFileId(String fileid) {
		this.fileid = fileid;
	}

	public String getFileId() {
		return fileid;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getPrice() {
		return price;
	}

	public void setPriceVip1(String priceVip1) {
		this.priceVip1 = priceVip1;
	}

	public String getPriceVip1() {
		return priceVip1;
	}

	public void setPriceVip2(String priceVip2) {
		this.priceVip2 = priceVip2;
	}

	public String getPriceVip2() {
		return priceVip2;
	}

	public void setPriceVip3(String priceVip3) {
		this.priceVip3 = priceVip3;
	}

	public String getPriceVip3() {
		return priceVip3;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}

	public void setJid(String jid) {
		this.jid = jid;
	}

	public String getJid() {
		return jid;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public String getNick() {
		return nick;
	}

	public void setExchangeRate(String exchangeRate) {
		this.exchangeRate = exchangeRate;
	}

	public String getExchangeRate() {
		return exchangeRate;
	}

	public void setPeriod(String period) {
		this.period = period;
	}

	public String getPeriod() {
		return period;
	}

	public void setCost(String cost) {
		this.cost = cost;
	}

	public String getCost() {
		return cost;
	}

	public void setFunction(String function) {
		this.function = function;
	}

	public String getFunction() {
		return function;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public String getCount() {
		return count;
	}

	public void setSumCount(String sumCount) {
		this.sumCount = sumCount;
	}

	public String getSumCount() {
		return sumCount;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public String getImagePath() {
		return imagePath;
	}

	public void setGold(String gold) {
		this.gold = gold;
	}

	public String getGold() {
		return gold;
	}

	public void setPoints(String points) {
		this.points = points;
	}

	public String getPoints() {
		return points;
	}

	public void setPrecious(String precious) {
		this.precious = precious;
	}

	public String getPrecious() {
		return precious;
	}

	public void setDay(String day) {
		this.day = day;
	}

	public String getDay() {
		return day;
	}

	public void setRecieveTime(long d) {
		recieveTime = d;
	}

	public long getRecieveTime() {
		return recieveTime;
	}

	public String getDisplayDateText() {
		return displayDateText;
	}

	public void setDisplayDateText(String displayDateText) {
		this.displayDateText = displayDateText;
	}

	/**
	 * pointType stays at -1 until setPointType is called.
	 */
	private int pointType = -1;

	public int getPointType() {
		return pointType;
	}

	public void setPointType(int pointType) {
		this.pointType = pointType;
	}

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public String getExp() {
		return exp;
	}

	public void setExp(String exp) {
		this.exp = exp;
	}

	public String getGlamour() {
		return glamour;
	}

	public void setGlamour(String glamour) {
		this.glamour = glamour;
	}

	public ArrayList<Sender> getSenderList() {
		return senderList;
	}

	public void setSenderList(ArrayList<Sender> senderList) {
		this.senderList = senderList;
	}

	/**
	 * getPriceOf returns the price string for the given user's VIP tier. A null user, or a
	 * viplevel of -1, 0 or anything outside 1 to 3, yields price, while levels 1, 2 and 3 yield
	 * priceVip1, priceVip2 and priceVip3. For example, a user whose getViplevel returns 2 gets
	 * priceVip2, and one returning 5 falls to the default and gets price. The result is "" when
	 * that tier's price was never set.
	 */
	public String getPriceOf(User user) {
		if (user == null) {
			return price;
		}
		// The level comes from whichever getViplevel the runtime User class supplies;
		// HorseRankDetail, for one, answers from its own viplevel field.
		int viplevel = user.getViplevel();
		switch (viplevel) {
		case -1:
			return price;
		case 0:
			return price;
		case 1:
			return priceVip1;
		case 2:
			return priceVip2;
		case 3:
			return priceVip3;
		default:
			return price;
		}
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc2(String desc2) {
		this.desc2 = desc2;
	}

	public String getDesc2() {
		return desc2;
	}

	public boolean isTimerGift() {
		return isTimerGift;
	}

	public void setIsTimerGift(boolean isTimerGift) {
		this.isTimerGift = isTimerGift;
	}

	public boolean isSend() {
		return isSend;
	}

	public void setSend(boolean isSend) {
		this.isSend = isSend;
	}

	public String getMoneyType() {
		return moneyType;
	}

	public void setMoneyType(String moneyType) {
		this.moneyType = moneyType;
	}

	public void setLimit(boolean isLimit) {
		this.isLimit = isLimit;
	}

	public boolean isLimit() {
		return isLimit;
	}

	public void setHotLevel(String hotLevel) {
		this.hotLevel = hotLevel;
	}

	public String getHotLevel() {
		return hotLevel;
	}

	public void setSell(String sell) {
		this.sell = sell;
	}

	public String getSell() {
		return sell;
	}

	public void setHot(boolean isHot) {
		this.isHot = isHot;
	}

	public boolean isHot() {
		return isHot;
	}

	public void setMingren(boolean isMingren) {
		this.isMingren = isMingren;
	}

	public boolean isMingren() {
		return isMingren;
	}

	public void setCategoryFileid(String categoryFileid) {
		this.categoryFileid = categoryFileid;
	}

	public String getCategoryFileid() {
		return categoryFileid;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public String getFileid2() {
		return fileid2;
	}

	public void setFileid2(String fileid2) {
		this.fileid2 = fileid2;
	}

	/**
	 * These four public constants are plain strings, and nothing in this class compares type or
	 * any other field against them.
	 */
	public final static String TYPE_FOR_EXCHANGE_GOLD = "gold";

	public final static String TYPE_FOR_EXCHANGE_OBJECT = "exchange";

	public final static String TYPE_FOR_USE = "use";

	public final static String TYPE_FOR_FREE = "free";

	public String getAppear() {
		return appear;
	}

	public void setAppear(String appear) {
		this.appear = appear;
	}

	public String getSenderavatar() {
		return senderavatar;
	}

	public void setSenderavatar(String senderavatar) {
		this.senderavatar = senderavatar;
	}

	public void setCustomGift(boolean isCustomGift) {
		this.isCustomGift = isCustomGift;
	}

	public boolean isCustomGift() {
		return isCustomGift;
	}

	public void setNotice(boolean isNotice) {
		this.isNotice = isNotice;
	}

	public boolean isNotice() {
		return isNotice;
	}

	public void setBackpic(String backpic) {
		this.backpic = backpic;
	}

	public String getBackpic() {
		return backpic;
	}

	public void setCustomizeid(String customizeid) {
		this.customizeid = customizeid;
	}

	public String getCustomizeid() {
		return customizeid;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getVoclen() {
		return voclen;
	}

	public void setVoclen(String voclen) {
		this.voclen = voclen;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public boolean isChecked() {
		return checked;
	}

	public String getDiscountScale() {
		return discountScale;
	}

	public void setDiscountScale(String discountScale) {
		this.discountScale = discountScale;
	}

	public long getDiscountEnd() {
		return discountEnd;
	}

	public void setDiscountEnd(long discountEnd) {
		this.discountEnd = discountEnd;
	}

	public long getDiscountBegin() {
		return discountBegin;
	}

	public void setDiscountBegin(long discountBegin) {
		this.discountBegin = discountBegin;
	}

	/**
	 * The discount flag, scale, begin and end are stored independently. Nothing here checks that
	 * begin precedes end, and getPriceOf never consults them.
	 */
	private boolean isDiscount = false;

	public boolean isDiscount() {
		return isDiscount;
	}

	public void setDiscount(boolean discount) {
		isDiscount = discount;
	}

	private String discountScale;

	private long discountBegin;

	private long discountEnd;

	private int index;

	public void setIndex(int index) {
		this.index = index;
	}

	public int getIndex() {
		return index;
	}

	private String is_buy;

	public String getIs_buy() {
		return is_buy;
	}

	public void setIs_buy(String is_buy) {
		this.is_buy = is_buy;
	}

	/**
	 * hashCode depends on fileid only, matching equals. A null fileid hashes to 31 (31 * 1 + 0),
	 * and any other fileid to 31 plus the string's hash. Changing fileid while the instance is a
	 * HashSet member or HashMap key leaves it stored under the old hash.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((fileid == null) ? 0 : fileid.hashCode());
		return result;
	}

	/**
	 * equals holds when both objects have the same runtime class and equal fileid strings, or both
	 * fileid values are null. id, name, price and every other field are ignored, so two entries
	 * with different ids but the same fileid collapse into one in a set.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Comparing getClass rather than using instanceof means a subclass instance is never equal
		// to a plain Gifts, which keeps the relation symmetric.
		if (getClass() != obj.getClass())
			return false;
		Gifts other = (Gifts) obj;
		if (fileid == null) {
			if (other.fileid != null)
				return false;
		} else if (!fileid.equals(other.fileid))
			return false;
		return true;
	}
}
