/*
 * Carries one car entry: its rank, id, name, level, speed, mileage and score, the uNext,
 * uMoneyType and uMoneyCount values, running state, light and status, and the cGastye, leftgas and
 * timed values. It only stores these through getters and setters and prints them in toString; it
 * holds no logic and checks nothing.
 */
package net.dalrira;

import java.io.Serializable;

public class MyCar implements Serializable {
	
	/** 豪车类
	 * 
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Rank, speed, mileage and score are kept as strings, so any arithmetic on them needs parsing
	 * by the caller.
	 */
	private String rank;// 我的排名
	
	private String cId;// 该车的ID
	private String cName;// 车的名称
	/**
	 * cLevel, uNext, cRunning and cStatus are ints and read as 0 until set.
	 */
	private int cLevel;// 车的级数
	private String cSpeed;// 车的速度
	private String cMileage;// 表盘公里
	private String score;// 车身贡献的总分
	private int uNext;
	/**
	 * No format is enforced on these strings here.
	 */
	private String uMoneyType;
	private String uMoneyCount;
	private int cRunning;
	private String cLight;
	private int cStatus;
	
	/**
	 * These three stay null until set, and toString then prints "null" for them.
	 */
	private String cGastye;
	private String leftgas;
	private String timed;
	
	public String getRank() {
		return rank;
	}

	public void setRank(String rank) {
		this.rank = rank;
	}

	public String getcId() {
		return cId;
	}

	public void setcId(String cId) {
		this.cId = cId;
	}

	public String getcName() {
		return cName;
	}

	public void setcName(String cName) {
		this.cName = cName;
	}

	public int getcLevel() {
		return cLevel;
	}

	public void setcLevel(int cLevel) {
		this.cLevel = cLevel;
	}

	public String getcSpeed() {
		return cSpeed;
	}

	public void setcSpeed(String cSpeed) {
		this.cSpeed = cSpeed;
	}

	public String getcMileage() {
		return cMileage;
	}

	public void setcMileage(String cMileage) {
		this.cMileage = cMileage;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public int getuNext() {
		return uNext;
	}

	public void setuNext(int uNext) {
		this.uNext = uNext;
	}

	public String getuMoneyType() {
		return uMoneyType;
	}

	public void setuMoneyType(String uMoneyType) {
		this.uMoneyType = uMoneyType;
	}

	public String getuMoneyCount() {
		return uMoneyCount;
	}

	public void setuMoneyCount(String uMoneyCount) {
		this.uMoneyCount = uMoneyCount;
	}

	public int getcRunning() {
		return cRunning;
	}

	public void setcRunning(int cRunning) {
		this.cRunning = cRunning;
	}

	public String getcLight() {
		return cLight;
	}

	public void setcLight(String cLight) {
		this.cLight = cLight;
	}

	public int getcStatus() {
		return cStatus;
	}

	public void setcStatus(int cStatus) {
		this.cStatus = cStatus;
	}

	public String getcGastye() {
		return cGastye;
	}

	public void setcGastye(String cGastye) {
		this.cGastye = cGastye;
	}

	public String getLeftgas() {
		return leftgas;
	}

	public void setLeftgas(String leftgas) {
		this.leftgas = leftgas;
	}

	public String getTimed() {
		return timed;
	}

	public void setTimed(String timed) {
		this.timed = timed;
	}

	/**
	 * Prints every instance field in declaration order; unset strings appear as "null".
	 */
	@Override
	public String toString() {
		return "MyCar [rank=" + rank + ", cId=" + cId + ", cName=" + cName
				+ ", cLevel=" + cLevel + ", cSpeed=" + cSpeed + ", cMileage="
				+ cMileage + ", score=" + score + ", uNext=" + uNext
				+ ", uMoneyType=" + uMoneyType + ", uMoneyCount=" + uMoneyCount
				+ ", cRunning=" + cRunning + ", cLight=" + cLight
				+ ", cStatus=" + cStatus + ", cGastye=" + cGastye
				+ ", leftgas=" + leftgas + ", timed=" + timed + "]";
	}
}
