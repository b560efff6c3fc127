/*
 * Serializable model of an intimate group, holding its id, JID, names, status, current and upgrade
 * tasks, level, member list and several server flags kept as strings. Most members are plain
 * accessors. Three checks turn raw flags into booleans: isAgree matches the action text,
 * isAddNewMember parses isaddnew as an integer, and isModinfo compares isModinfo with the text
 * "1".
 */
package net.dalrira;

import android.text.TextUtils;

import com.elvavan.cnmeach.common.util.NumberParser;

import java.io.Serializable;
import java.util.ArrayList;

public class Intimate implements Serializable {

    private static final long serialVersionUID = -6672525317842596378L;
    /**
     * id and jid start as empty text, while the other string fields start null until their setters
     * run.
     */
    private String id = "";// 亲密群ID
    private String jid = "";
    private String type;
    private String totempic;
    private String name;// 亲密群名
    private String status;// 亲密群状态
    private String launch;// 【发起人】
    private String tache;// 当前任务
    private String upTache;// 升级任务
    private String action;
    private String callName;// 昵称
    private String levelName;//亲密群等级名


    /**
     * Starts as an empty list, so getFellows returns non-null unless setFellows is given null; the
     * getter hands out the live list, so a caller's changes alter this object.
     */
    private ArrayList<Fellow> fellows = new ArrayList<>();
    private String level;//亲密群的当前等级

    private String errorCode ;
    private String isaddnew;

    private String isModinfo;
    /**
     * Plain int with no derived check; it reads 0 until setIsMeJoin is called.
     */
    private int isMeJoin;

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

    public String getTotempic() {
        return totempic;
    }

    public void setTotempic(String totempic) {
        this.totempic = totempic;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ArrayList<Fellow> getFellows() {
        return fellows;
    }

    public void setFellows(ArrayList<Fellow> fellows) {
        this.fellows = fellows;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getTache() {
        return tache;
    }

    public void setTache(String tache) {
        this.tache = tache;
    }

    public String getUpTache() {
        return upTache;
    }

    public void setUpTache(String nextTache) {
        this.upTache = nextTache;
    }

    public String getLaunch() {
        return launch;
    }

    public void setLaunch(String launch) {
        this.launch = launch;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    /**
     * TextUtils.equals tolerates null, so a null action gives false instead of throwing; only the
     * exact lowercase text agree gives true.
     */
    public boolean isAgree() {
        return TextUtils.equals(this.action, "agree");
    }

    public void setCallName(String callName) {
        this.callName = callName;
    }

    public String getCallName() {
        return callName;
    }

	public String getIsaddnew() {
		return isaddnew;
	}

	public void setIsaddnew(String isaddnew) {
		this.isaddnew = isaddnew;
	}

    public int getIsMeJoin() {
        return isMeJoin;
    }

    public void setIsMeJoin(int isJoin) {
        this.isMeJoin = isJoin;
    }

	/**
	 * 是否广播多加人
	 */
	public boolean isAddNewMember(){
		// The result is true only when isaddnew parses to 1: "1" gives true, while "2" or "0" give
		// false. Text that falls back to the 0 default also gives false.
		return NumberParser.parseIntOr(isaddnew, 0)!=0 && NumberParser.parseIntOr(isaddnew, 0)== 1 ;
	}

    public String getIsModinfo() {
        return isModinfo;
    }

    /**
     * The literal comes first, so a null isModinfo gives false; only exactly "1" gives true, and "
     * 1" or "01" give false.
     */
    public boolean isModinfo(){
        return "1".equals(isModinfo);
    }

    /**
     * Stores the raw text unchanged; isModinfo() is what interprets it.
     */
    public void setIsModinfo(String isModify) {
        this.isModinfo = isModify;
    }
}
