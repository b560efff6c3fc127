/*
 * Serializable skill entry made of string ids and names, an int price, a string money type and the
 * avatar of whoever used the skill. The accessors store and return every field unchanged.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * A plaza skill: id, name, picture, price and money type.
 */
public class Skill implements Serializable {
    private static final long serialVersionUID = 1L;
    private String skid;
    private String name;
    private String pic;
    /**
     * A plain int with no range check; this class never pairs it with moneytype, so callers must
     * read the two together.
     */
    private int price;
    /**
     * Kept as a string that this class never interprets.
     */
    private String moneytype;
    private String fromavatar;

    public String getSkid() {
        return skid;
    }

    public void setSkid(String skid) {
        this.skid = skid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getMoneytype() {
        return moneytype;
    }

    public void setMoneytype(String moneytype) {
        this.moneytype = moneytype;
    }

    /** Avatar of the user who used the skill (the skill shown on a plaza post). */
    public String getFromavatar() {
        return fromavatar;
    }

    public void setFromavatar(String fromavatar) {
        this.fromavatar = fromavatar;
    }
}
