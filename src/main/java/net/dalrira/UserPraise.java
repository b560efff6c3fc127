/*
 * Models one praise entry: ids, avatar, text, counters, reward strings, a timestamp and a praise
 * time in seconds. Identity rests on sid alone: hashCode returns sid's hash, and equals compares
 * those hashes.
 */
package net.dalrira;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Date;

public class UserPraise implements Serializable{
	private static final long serialVersionUID = 2738092088453281668L;
	private String id;
	private String sid;
	private String jid;
	private String avatar;
	private String text;
	private String count;
	private String appraise;
	private String halloffame;
	private String needcount;
	private String rewarded;
	private String rewarding;
	private Date time;
	private long praiseSecond;
	private int starState;
	
	/**
	 * Sets most strings to empty and time to the moment of construction. halloffame, needcount,
	 * rewarded and rewarding stay null until set.
	 */
	public UserPraise(){
		text = "";
		count = "";
		id = "";
		sid = "";
		jid = "";
		avatar = "";
		appraise = "";
		time = new Date();
		praiseSecond = 0;
		starState = 0;
	}
	
	public void setId(String id){
		this.id = id;
	}
	
	public String getId(){
		return id;
	}
	
	public void setText(String text){
		// Null or empty text is ignored, so the field keeps its previous value, which is the empty
		// string on a new instance.
		if (!TextUtils.isEmpty(text)) {
			this.text = text;
		}
	}
	
	public String getText(){
		return text;
	}
	
	public void setCount(String count){
		this.count = count;
	}
	
	public String getCount(){
		return count;
	}

	public String getNeedcount() {
		return needcount;
	}

	public void setNeedcount(String needcount) {
		this.needcount = needcount;
	}

	public String getRewarded() {
		return rewarded;
	}

	public void setRewarded(String rewarded) {
		this.rewarded = rewarded;
	}

	public String getRewarding() {
		return rewarding;
	}

	public void setRewarding(String rewarding) {
		this.rewarding = rewarding;
	}

	public String getSid() {
		return sid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	public String getJid() {
		return jid;
	}

	public void setJid(String jid) {
		this.jid = jid;
	}
	
	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	
	public void setTime(Date time){
		this.time = time;
	}
	
	public Date getTime(){
		return time;
	}
	
	@Override
	public int hashCode(){
		return sid.hashCode();
	}
	
	

	@Override
	public boolean equals(Object o) {
		boolean result = false;
		
		if (o == null) {
			return result;
		}
		
		if (this == o) {
			result = true;
		}else if(o instanceof UserPraise){
			// Only sid takes part, so two entries with the same sid are equal even when their
			// text, counts or time differ.
			if (this.hashCode() == o.hashCode()) {
				result = true;
			}
		}
		
		return result;
	}

	public void setHalloffame(String halloffame) {
		this.halloffame = halloffame;
	}
	public String getHalloffame(){
		return halloffame;
	}
	
	public void setPraiseSecond(long second){
		praiseSecond = second;
	}
	
	public long getPraiseSecond(){
		// Zero means unset. The first read fills in the current epoch time in seconds and stores
		// it, so later reads return that same value; for example, 12,345 ms truncates to 12.
		if (praiseSecond == 0) {
			praiseSecond = System.currentTimeMillis()/1000;
		}
		return praiseSecond;
	}
	
	public void setStarState(int state){
		starState = state;
	}
	
	public int getStarState(){
		return starState;
	}
}
