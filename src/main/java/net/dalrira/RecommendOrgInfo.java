/*
 * Describes one recommended group entry: its id, name, current and maximum member counts, logo, a
 * nickname and a level. The two counts are kept as Strings, so any arithmetic on them needs
 * parsing first. Only orgLogo has a default (""); the other Strings are null and orgLevel is 0
 * until set. Setters store exactly what they are given, with no checks.
 */
package net.dalrira;

import java.io.Serializable;

public class RecommendOrgInfo implements Serializable {

    private static final long serialVersionUID = -1315668477986409795L;
    private String orgId;
    private String orgName;
    private String orgCurNum;
    private String orgMaxNum;
    /**
     * Unlike the other String fields this starts as "", so callers get an empty string rather than
     * null when no logo was set.
     */
    private String orgLogo = "";
    private String bzNick;
    private int orgLevel;

    public RecommendOrgInfo() {
    }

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

    public String getOrgCurNum() {
        return orgCurNum;
    }

    public void setOrgCurNum(String orgCurNum) {
        this.orgCurNum = orgCurNum;
    }

    public String getOrgMaxNum() {
        return orgMaxNum;
    }

    public void setOrgMaxNum(String orgMaxNum) {
        this.orgMaxNum = orgMaxNum;
    }

    public String getOrgLogo() {
        return orgLogo;
    }

    public void setOrgLogo(String orgLogo) {
        this.orgLogo = orgLogo;
    }

    public String getBzNick() {
        return bzNick;
    }

    public void setBzNick(String bzNick) {
        this.bzNick = bzNick;
    }

    public int getOrgLevel() {
        return orgLevel;
    }

    public void setOrgLevel(int orgLevel) {
        this.orgLevel = orgLevel;
    }

    @Override
    public String toString() {
        // Prints every field; String fields that were never set appear as the text "null", except
        // orgLogo, which appears empty.
        return "RecommendOrgInfo [orgId=" + orgId + ", orgName=" + orgName
                + ", orgCurNum=" + orgCurNum + ", orgMaxNum=" + orgMaxNum
                + ", orgLogo=" + orgLogo + ", bzNick=" + bzNick + ", orgLevel="
                + orgLevel + "]";
    }
}
