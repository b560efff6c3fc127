/*
 * Serializable pair of ints, type and arg1, both zero until set. This class gives arg1 no meaning,
 * so callers interpret it according to type.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * A game result attached to a plaza post: game type and result.
 */
public class TweetGame implements Serializable {
    private static final long serialVersionUID = 1L;
    private int type;
    private int arg1;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getArg1() {
        return arg1;
    }

    public void setArg1(int arg1) {
        this.arg1 = arg1;
    }
}
