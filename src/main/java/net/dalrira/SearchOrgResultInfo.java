/*
 * Serializable search result of ten fields describing one organization; the accessors store and
 * return each value as given, with no validation. Only orgLevel is an int: the member counts
 * orgCurnum and orgMaxNum and the weekly orgWeekGp stay strings, so any comparison or arithmetic
 * on them needs parsing by the caller.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * An organization found by a search.
 */
public class SearchOrgResultInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String orgId;
    private String orgName;
    /**
     * Kept as a string exactly as received; this class neither parses it nor checks its format.
     */
    private String orgNameColor;
    private String orgSmallLog;
    private String orgLargeLog;
    private int orgLevel;
    private String orgLevelTitle;
    /**
     * Text, so a fill check such as 30 of 50 members needs both values parsed to int first; a null
     * or empty string would fail that parse.
     */
    private String orgCurnum;
    private String orgMaxNum;
    private String orgWeekGp;

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getOrgNameColor() {
        return orgNameColor;
    }

    public void setOrgNameColor(String orgNameColor) {
        this.orgNameColor = orgNameColor;
    }

    public String getOrgSmallLog() {
        return orgSmallLog;
    }

    public void setOrgSmallLog(String orgSmallLog) {
        this.orgSmallLog = orgSmallLog;
    }

    public String getOrgLargeLog() {
        return orgLargeLog;
    }

    public void setOrgLargeLog(String orgLargeLog) {
        this.orgLargeLog = orgLargeLog;
    }

    public int getOrgLevel() {
        return orgLevel;
    }

    public void setOrgLevel(int orgLevel) {
        this.orgLevel = orgLevel;
    }

    public String getOrgLevelTitle() {
        return orgLevelTitle;
    }

    public void setOrgLevelTitle(String orgLevelTitle) {
        this.orgLevelTitle = orgLevelTitle;
    }

    public String getOrgCurnum() {
        return orgCurnum;
    }

    public void setOrgCurnum(String orgCurnum) {
        this.orgCurnum = orgCurnum;
    }

    public String getOrgMaxNum() {
        return orgMaxNum;
    }

    public void setOrgMaxNum(String orgMaxNum) {
        this.orgMaxNum = orgMaxNum;
    }

    public String getOrgWeekGp() {
        return orgWeekGp;
    }

    public void setOrgWeekGp(String orgWeekGp) {
        this.orgWeekGp = orgWeekGp;
    }
}
