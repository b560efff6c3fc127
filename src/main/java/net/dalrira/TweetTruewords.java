/*
 * Packs a question and the jids and nicknames of asker and receiver into one string, and unpacks
 * it again. getLongParam joins the five fields in a fixed order with the separator constant.
 * parseLongParam splits on the same constant and fills fields by position, so the two must keep
 * the same order.
 */
package net.dalrira;

import com.elvavan.cnmeach.common.util.StringUtil;

import java.io.Serializable;

public class TweetTruewords implements Serializable{
	
	private static final long serialVersionUID = 2517675092022198875L;
	
	//TAG规则: do not modify the PARAM_SPLIT_TAG...
	private static String PARAM_SPLIT_TAG = "\u3049";
	
	private String q = "";//问题
	private String attacker = "";// 提问者jid
	private String attackernick = "";// 提问者昵称
	private String defenser = "";// 接受问题者jid
	private String defensernick = "";// 接受提问者昵称
	
	public TweetTruewords(){
		
	}

	public TweetTruewords(String q, String attacker, String attackernick,
			String defenser, String defensernick) {
		this.q = q;
		this.attacker = attacker;
		this.attackernick = attackernick;
		this.defenser = defenser;
		this.defensernick = defensernick;
	}
	
	public boolean isParamAvalidate(){
		
		// Always returns true, so getLongParam never takes its null branch and parseLongParam
		// always reports true.
		return true;
	}
	
	public String getLongParam(){
		String result=null;
		if(!isParamAvalidate()){
			return result;
		}
		
		StringBuilder sb = new StringBuilder();
		sb.append(q).append(PARAM_SPLIT_TAG).
		append(attacker).append(PARAM_SPLIT_TAG).
		append(attackernick).append(PARAM_SPLIT_TAG).
		append(defenser).append(PARAM_SPLIT_TAG).
		append(defensernick);
		
		result = sb.toString();
		
		return result;
	}
	
	public boolean parseLongParam(String str){
		
		if(!StringUtil.isEmpty(str)){
			
			// String.split treats the separator as a regex and drops trailing empty parts. A
			// string whose defensernick is empty therefore yields 4 parts and leaves defensernick
			// as it was.
			String[] p = str.split(PARAM_SPLIT_TAG);
			// Cases fall through from the highest index down, so each length sets its own field
			// and all before it. For example, "a", separator, "b", separator, "c" gives 3 parts
			// and sets attackernick to c, attacker to b and q to a. A sixth part is ignored, and
			// any other count leaves every field unchanged.
			switch (p.length) {
			case 6:
			case 5:
				defensernick = p[4];
			case 4:
				defenser = p[3];
			case 3:
				attackernick = p[2];
			case 2:
				attacker = p[1];
			case 1:
				q = p[0];
				break;
			default:
				break;
			}
		}
		
		return isParamAvalidate();
	}

	public String getQ() {
		return q;
	}

	public void setQ(String q) {
		this.q = q;
	}

	public String getAttacker() {
		return attacker;
	}

	public void setAttacker(String attacker) {
		this.attacker = attacker;
	}

	public String getAttackernick() {
		return attackernick;
	}

	public void setAttackernick(String attackernick) {
		this.attackernick = attackernick;
	}

	public String getDefenser() {
		return defenser;
	}

	public void setDefenser(String defenser) {
		this.defenser = defenser;
	}

	public String getDefensernick() {
		return defensernick;
	}

	public void setDefensernick(String defensernick) {
		this.defensernick = defensernick;
	}

	@Override
	public String toString() {
		return "TweetTruewords [q=" + q + ", attacker=" + attacker
				+ ", attackernick=" + attackernick + ", defenser=" + defenser
				+ ", defensernick=" + defensernick + "]";
	}
	
}
