/*
 * Adds mission award figures to HttpResultWrap: jindou, gold, exp and glamour, each held as a
 * string and null until set. userList is public and has no accessor, so callers read and assign it
 * directly, and it starts as null.
 */
package net.dalrira;

import com.elvavan.cnmeach.module.personalinfo.User;

import java.util.ArrayList;

public class GetMissionAwardResult extends HttpResultWrap {
    private static final long serialVersionUID = -1L;
    private String jindou;
    private String gold;
    private String exp;
    private String glamour;
    public ArrayList<User> userList;
    
    public void setJindou(String jd) {
        jindou = jd;
    }
    
    public String getJindou() {
        return jindou;
    }
    
    public void setGold(String ji) {
        gold = ji;
    }
    
    public String getGold() {
        return gold;
    }
    
    public void setExp(String e) {
        exp = e;
    }
    
    public String getExp() {
        return exp;
    }
    
    public void setGlamour(String g) {
        glamour = g;
    }
    
    public String getGlamour() {
        return glamour;
    }
}
