/*
 * Holds one question and the jid of its receiver as a Serializable pair; toString prints both
 * fields in a bracketed form.
 */
package net.dalrira;

import java.io.Serializable;

public class TrueWordAsk implements Serializable {

	private static final long serialVersionUID = 4258926267803606271L;
	private String q; // 问题
	private String defenser;// 问题接收者jid

	public String getQ() {
		return q;
	}

	public void setQ(String q) {
		this.q = q;
	}

	public String getDefenser() {
		return defenser;
	}

	public void setDefenser(String defenser) {
		this.defenser = defenser;
	}

	@Override
	public String toString() {
		return "TrueWordAsk [q=" + q + ", defenser=" + defenser + "]";
	}
}
