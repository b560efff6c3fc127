/*
 * Extends MaxIntimateFriend with the fields a companion or team member carries: jid, type, a
 * second avatar and user name, an agreement state, a checked flag, seniority, rank, isVauth and a
 * join marker. Agreement text from outside is turned into a stored code by setAgreestateForString,
 * and hashing and equality use the private id.
 */
package net.dalrira;

/***
 * 结伴者/组队友
 */
public class Fellow extends MaxIntimateFriend {
	private static final long serialVersionUID = 945277955022355805L;
	/**
	 * Starts at -1, and both hashCode and equals read it.
	 */
	private long id = -1l;
	private String jid = "";
	private String type;
	private String avatar2;
	private String username2;
	private String agreestate; //agree，reject,unknow
	private boolean isChecked = false;
	private String seniority; //资深度
	private String rank; //等级
	public boolean isVauth;
	private int isJoin;
	
	public String getJid() {
		return jid;
	}
	public void setJid(String jid) {
		this.jid = jid;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getAvatar2() {
		return avatar2;
	}
	public void setAvatar2(String avatar2) {
		this.avatar2 = avatar2;
	}
	public String getUsername2() {
		return username2;
	}
	public void setUsername2(String username2) {
		this.username2 = username2;
	}
	public String getAgreestate() {
		return agreestate;
	}
	public void setAgreestate(String agreestate) {
		this.agreestate = agreestate;
	}
	
	public boolean isChecked() {
		return isChecked;
	}
	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}
	public String getSeniority() {
		return seniority;
	}
	public void setSeniority(String seniority) {
		this.seniority = seniority;
	}
	public String getRank() {
		return rank;
	}
	public void setRank(String rank) {
		this.rank = rank;
	}
	/**
	 * Turns the text answer into a stored code: "agree" becomes "1", "reject" becomes "2", and any
	 * other text, such as "unknow", leaves agreestate unchanged. A null argument throws
	 * NullPointerException because equals is called on it.
	 */
	public void setAgreestateForString(String agree){
		if(agree.equals("agree")){
			setAgreestate("1");
		}else if(agree.equals("reject")){
			setAgreestate("2");
		}
	}
	public int getIsJoin() {
		return isJoin;
	}
	public void setIsJoin(int isJoin) {
		this.isJoin = isJoin;
	}
	
	@Override
	public int hashCode() {
		// The hash depends only on id, folding its high and low 32 bits together with XOR; for the
		// default id of -1 the fold gives 0, so the result is 31 * 1 + 0 = 31.
		final int prime = 31;
		int result = 1;
		result = prime * result + (int) (id ^ (id >>> 32));
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		if (obj == null)
			return false;
		// only the very same instance counts as equal
		if (this != obj)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Fellow other = (Fellow) obj;
		if (id != other.id)
			return false;
		return true;
	}
}
