/*
 * Holds a goods id and an icon file id. The one-argument constructor sets only gid, so fileId
 * stays null until setFileId is called.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * A goods item of the backpack: its id and the file id of its icon; base of PackageGoods.
 */
public class Goods implements Serializable {
    private static final long serialVersionUID = 1L;
    private String gid;
    private String fileId;

    /**
     * Leaves both fields null until their setters are called.
     */
    public Goods() {
    }

    public Goods(String gid) {
        this.gid = gid;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }
}
