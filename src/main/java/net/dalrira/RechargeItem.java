/*
 * Serializable offer whose price and gold amount are kept as unparsed strings, so any arithmetic
 * on them needs the caller to convert first.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * A recharge offer: price in yuan, gold, award text and the pay channel chosen.
 */
public class RechargeItem implements Serializable {
    private static final long serialVersionUID = 1L;
    private String rmb;
    private String gold;
    private String awarddesc;
    /**
     * Public, with no accessors, so callers read and write it directly; it is null until assigned.
     */
    public String chargeType;

    public String getRmb() {
        return rmb;
    }

    public void setRmb(String rmb) {
        this.rmb = rmb;
    }

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public String getAwarddesc() {
        return awarddesc;
    }

    public void setAwarddesc(String awarddesc) {
        this.awarddesc = awarddesc;
    }
}
