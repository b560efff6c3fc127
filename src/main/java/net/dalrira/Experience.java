/*
 * Holds a level with current and next values, all stored as strings, so any arithmetic means the
 * caller parses them first; values that were never set read null.
 */
package net.dalrira;

import java.io.Serializable;

public class Experience implements Serializable {
    private static final long serialVersionUID = 1L;
    private String cur;
    private String next;
    private String level;
    
    public void setCur(String strcur) {
        cur = strcur;
    }
    
    public String getCur() {
        return cur;
    }
    
    public void setNext(String strnext) {
        next = strnext;
    }
    
    public String getNext() {
        return next;
    }
    
    public void setLevel(String strlevel) {
        level = strlevel;
    }
    
    public String getLevel() {
        return level;
    }
}
