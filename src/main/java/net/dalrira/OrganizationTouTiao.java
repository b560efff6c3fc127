/*
 * Serializable record of one organization TouTiao entry: a file id, the organization's id and
 * logo, a theme number, a url and adLink. The accessors read and write each field directly, so the
 * ints read 0 and the strings null until set.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * @Description: 组织头条实体
 */
public class OrganizationTouTiao implements Serializable {

    private static final long serialVersionUID = 859158944281824112L;

    private String touTiaoFileId;
    private int touTiaoOrgId;
    private String touTiaoOrgLogo;
    /**
     * touTiaoTheme is kept as a plain int, and nothing in this class limits its range or ties it
     * to OrganizationTouTiaoThemes.
     */
    private int touTiaoTheme;
    private String touTiaoUrl;
    private String adLink;

    public String getTouTiaoFileId() {
        return touTiaoFileId;
    }

    public void setTouTiaoFileId(String touTiaoFileId) {
        this.touTiaoFileId = touTiaoFileId;
    }

    public int getTouTiaoOrgId() {
        return touTiaoOrgId;
    }

    public void setTouTiaoOrgId(int touTiaoOrgId) {
        this.touTiaoOrgId = touTiaoOrgId;
    }

    public String getTouTiaoOrgLogo() {
        return touTiaoOrgLogo;
    }

    public void setTouTiaoOrgLogo(String touTiaoOrgLogo) {
        this.touTiaoOrgLogo = touTiaoOrgLogo;
    }

    public int getTouTiaoTheme() {
        return touTiaoTheme;
    }

    public void setTouTiaoTheme(int touTiaoTheme) {
        this.touTiaoTheme = touTiaoTheme;
    }

    public String getTouTiaoUrl() {
        return touTiaoUrl;
    }

    public void setTouTiaoUrl(String touTiaoUrl) {
        this.touTiaoUrl = touTiaoUrl;
    }

	public String getAdLink() {
		return adLink;
	}

	public void setAdLink(String adLink) {
		this.adLink = adLink;
	}

}
