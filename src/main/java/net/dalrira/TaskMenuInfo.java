/*
 * Describes one task entry for a menu as a Serializable bean: names and step titles, progress
 * counters, a status, reward amounts and an id. Values come in through setters, except desc, which
 * is a public field with no accessor.
 */
package net.dalrira;

import java.io.Serializable;

public class TaskMenuInfo implements Serializable {
	private static final long serialVersionUID = -1755817106615450161L;

	private String taskName;
	private String taskTypeName;
	private String stepTitle;
	private String stepName;
	/**
	 * complete, unDone, receive and status have no initializer, so a new instance reports 0 for
	 * each until it is set.
	 */
	private int complete;
	private int unDone;
	private int receive;
	private int status;
	/**
	 * The five reward amounts are given 0 explicitly, matching Java's int default, so a reward
	 * that is never set reads as zero.
	 */
	private int gold = 0;
	private int jindou = 0;
	private int glamour = 0;
	private int exp = 0;
	private int medal = 0;
	private int taskId;
	/**
	 * Public and defaulting to the empty string, so readers can display it without a null check
	 * unless a caller assigns null.
	 */
	public String desc = "";

	public String getTaskName() {
		return taskName;
	}

	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}

	public String getTaskTypeName() {
		return taskTypeName;
	}

	public void setTaskTypeName(String taskTypeName) {
		this.taskTypeName = taskTypeName;
	}

	public String getStepTitle() {
		return stepTitle;
	}

	public void setStepTitle(String stepTitle) {
		this.stepTitle = stepTitle;
	}

	public String getStepName() {
		return stepName;
	}

	public void setStepName(String stepName) {
		this.stepName = stepName;
	}

	public int getComplete() {
		return complete;
	}

	public void setComplete(int complete) {
		this.complete = complete;
	}

	public int getUnDone() {
		return unDone;
	}

	public void setUnDone(int unDone) {
		this.unDone = unDone;
	}

	public int getReceive() {
		return receive;
	}

	public void setReceive(int receive) {
		this.receive = receive;
	}


	public int getGold() {
		return gold;
	}

	public void setGold(int gold) {
		this.gold = gold;
	}

	public int getJindou() {
		return jindou;
	}

	public void setJindou(int jindou) {
		this.jindou = jindou;
	}

	public int getGlamour() {
		return glamour;
	}

	public void setGlamour(int glamour) {
		this.glamour = glamour;
	}

	public int getExp() {
		return exp;
	}

	public void setExp(int exp) {
		this.exp = exp;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getMedal() {
		return medal;
	}

	public void setMedal(int medal) {
		this.medal = medal;
	}

	public int getTaskId() {
		return taskId;
	}

	public void setTaskId(int taskId) {
		this.taskId = taskId;
	}
}
