/*
 * HorseRankDetail is a User that also carries ranking values: clrank, rank, meililevel,
 * nvshenlevel and their area forms, and a winjindou string. It overrides three of User's accessors
 * to use fields declared in this class.
 */
package net.dalrira;

import com.elvavan.cnmeach.module.personalinfo.User;

public class HorseRankDetail extends User {

	private static final long serialVersionUID = 6841611388616994661L;

	private String clrank;

	private int meililevel;

	private int areameililevel;

	private int nvshenlevel;

	private int areanvshenlevel;

	private int rank;

	private int vauthed;

	private int viplevel;

	private int famouslevel;

	/**
	 * winjindou is kept as a string and rank as an int. clrank is a separate string, not derived
	 * from rank.
	 */
	private String winjindou;

	public String getWinjindou() {
		return winjindou;
	}

	public void setWinjindou(String winjindou) {
		this.winjindou = winjindou;
	}

	public String getClrank() {
		return clrank;
	}

	public void setClrank(String clrank) {
		this.clrank = clrank;
	}

	public int getRank() {
		return rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	/**
	 * famouslevel, vauthed and viplevel are read and written only through these overrides, which
	 * never call User's versions. Code that reads them through the getters therefore sees this
	 * class's fields; Gifts.getPriceOf, for instance, picks a tier price from this viplevel.
	 */
	@Override
	public int getFamouslevel() {
		return famouslevel;
	}

	@Override
	public void setFamouslevel(int famouslevel) {
		this.famouslevel = famouslevel;
	}

	@Override
	public int getVauthed() {
		return vauthed;
	}

	@Override
	public void setVauthed(int vauthed) {
		this.vauthed = vauthed;
	}

	@Override
	public int getViplevel() {
		return viplevel;
	}

	@Override
	public void setViplevel(int viplevel) {
		this.viplevel = viplevel;
	}

	public int getMeililevel() {
		return meililevel;
	}

	public void setMeililevel(int meililevel) {
		this.meililevel = meililevel;
	}

	public int getAreameililevel() {
		return areameililevel;
	}

	public void setAreameililevel(int areameililevel) {
		this.areameililevel = areameililevel;
	}

	public int getNvshenlevel() {
		return nvshenlevel;
	}

	public void setNvshenlevel(int nvshenlevel) {
		this.nvshenlevel = nvshenlevel;
	}

	public int getAreanvshenlevel() {
		return areanvshenlevel;
	}

	public void setAreanvshenlevel(int areanvshenlevel) {
		this.areanvshenlevel = areanvshenlevel;
	}
}
