/*
 * Holds one serializable gold-transaction record: a time, a signed gold amount, a type code and a
 * reason text, plus a flag that picks which currency label is shown. The string setters take
 * server values and parse them. setType(String) reclassifies code "2" by the sign of gold, so
 * setGold must be called before it. getConsumeGold turns the amount into display text, using
 * string resources reached through App.ctx.
 */
package net.dalrira;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;

import java.io.Serializable;
import java.util.Date;

/**
 * 消费记录
 * 
 */
public class ConsumptionRecords implements Serializable{
	private static final long serialVersionUID = 8299046856068580637L;
	/**
	 * Type codes fall into groups by range: 0 to 4 for rewards and deductions, 10000 and up for
	 * purchases, and 20000 for recharge.
	 */
	public static int TYPE_LOGIN_REWARD=0;
	public static int TYPE_UOLOAD_ICON_REWARD=1;
	public static int TYPE_DELETE_ICON_DEDUCTED=2;
	public static int TYPE_THE_FIRST_USE_OF_POC_REWARD=3;
	public static int TYPE_RANDOM_REWARD=4;
	public static int TYPE_BUY_GIFTS=10000;
	public static int TYPE_BUY_VIP_PRIVILEGE=10001;
	public static int TYPE_BUY_KICKOUT_PRIVILEGE=10002;
	public static int TYPE_BUY_SUBSCRIPTION_PRIVILEGE=10003;
	public static int TYPE_BUY_ADVERTISE_PRIVILEGE=10004;
	public static int TYPE_RECHARGE=20000;
	/**时间*/
	private Date time=null;
	/**金币数*/
	private int gold=0;
	/**类型*/
	private int type=-1;
	/**原因*/
	private String reason;
	
	private int awardOrDeduct=0;
	public void setTime(Date time){
		this.time=time;
	}
	
	public Date getTime(){
		return time;
	}
	
	/**
	 * Parses the code with Integer.parseInt, so null or non-numeric text throws
	 * NumberFormatException. Code "2" is then replaced by the current gold sign: gold -5 keeps 2,
	 * while gold 0 or 30 turns it into 1.
	 */
	public void setType(String value)
	{
		type = Integer.parseInt(value);
		if (value.equals("2")){
			
			
			if (gold < 0){
				
				type = 2;
			}else{
				
				type = 1;
			}
		}
	}
	
	public void setType(int type){
		this.type=type;
	}
	
	public int getType() {
		return type;
	}
	
	public void setGold(String gold)
	{
		this.gold = Integer.parseInt(gold);
	}
	
	/**
	 * Returns the amount as decimal text, for example 30 becomes "30".
	 */
	public String getGold(){
		return gold+"";
	}
	
	public void setConsumeReason(String reason) {
		this.reason = reason;
	}
	
	public String getConsumeReason() {
		return reason;
	}
	
	private boolean isYuanbao = false;
	/**
	 * The unit label is chosen by isYuanbao. Only positive amounts get an added sign: 50 gives
	 * "+50" plus the unit, -20 gives "-20" plus the unit, and 0 gives "0" plus the unit.
	 */
	public String getConsumeGold() {
		String itemGold = App.ctx.getResources().getString(R.string.exchange_gold_title);
		if(isYuanbao) {
			itemGold = App.ctx.getResources().getString(R.string.string_yuanbao);
		}
		if(gold > 0) {
			return "+" + gold + itemGold;
		} else {
			return gold + itemGold;
		}
	}
	
	public boolean isYuanbao() {
		return isYuanbao;
	}

	public void setYuanbao(boolean isYuanbao) {
		this.isYuanbao = isYuanbao;
	}
}
