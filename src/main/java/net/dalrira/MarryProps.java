/*
 * Serializable pair of strings, an id and a picture reference, each stored and returned unchanged;
 * either may be null until it is set.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * A marriage prop (ring, car ...) from the propose detail reply: id and picture.
 */
public class MarryProps implements Serializable {
    private static final long serialVersionUID = 1L;
    private String id;
    private String pic;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
