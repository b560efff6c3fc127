/*
 * Holds the server settings a client needs: IM server address and ports, version-update details,
 * voice and media server addresses, and many service URLs. Ports are kept as Strings. Nine setters
 * ignore null and keep the field's current value (the IM address and socket port, the HTTP port,
 * the server name, the media address and port, the two gift URLs and the news URL). The rest store
 * null as given. clean() resets only the first eleven fields and leaves the media, URL and
 * force-update fields as they were. Several accessor names differ from their fields, for example
 * setPocNodeId writes nodeID and setNewVersionUrl writes newVerUrl.
 */
package net.dalrira;

public class ServerInfo {
    private String imServerIP = "";
    private String socketPort = "";
    private String httpPort = "";
    /**
     * The only field with a non-empty default; clean() restores this same "mk".
     */
    private String serverName = "mk";
    private String latestVer = "";
    private String whatsNew = "";
    private String newVerUrl = "";
    private String pocServerIp = "";
    private String pocCtlPort = "";
    private String pocAudioPort = "";
    private String nodeID = "";
    private String mediaServerIp = "";
    private String mediaServerPort = "";
    private String listUrl = "";
    private String manageUrl = "";
    private String chargeCallbackUrl = "";
    private String newsUrl = "";
    private String pointMarketUrl = "";
    /**
     * Changed only through setForceUpdateState, and clean() does not reset it.
     */
    private boolean forceUpdate = false;
    private String alipayUrl = "";
    private String uppayUrl = "";
    private String extendcharge = "";
    private String extendlbs = "";
    private String extendother = "";
    private String newBlog = "";
    private String newGuide = "";
    private String splash_url = "";
    private String splashVersion = "";
    private String coveractUrl = "";
    private String newTaskUrl = "";
    private String rankingUrl = "";
	private String rosterUrl = "";
	private String inithotusers = "";
	private String gameUrl = "";
    private String weixinUrl = "";

    /**
     * Public with no default, so both are null until assigned; they have no accessors and clean()
     * leaves them alone.
     */
    public String delaymin;
    public String delaymax;

    /**
     * Public fields starting as ""; they are read and written directly, and clean() does not touch
     * them.
     */
    public String chinaUnicomUrl = "";
    public String chinaMobileUrl = "";
    public String newMediaServerIp = "";


    public String getUppayUrl() {
        return uppayUrl;
    }

    public void setUppayUrl(String uppayUrl) {
        this.uppayUrl = uppayUrl;
    }

    public void setNewBlog(String newBlog) {
        this.newBlog = newBlog;
    }

    public String getNewBlog() {
        return newBlog;
    }

    public void setNewGuide(String newGuide) {
        this.newGuide = newGuide;
    }

    public String getNewGuide() {
        return newGuide;
    }

    public void setIMServerIP(String ip) {
        // A null argument is ignored, so the previous address, or "" at first, stays in place.
        if (ip != null)
            this.imServerIP = ip;
    }

    public String getIMServerIP() {
        return this.imServerIP;
    }

    public void setPocServerIp(String ip) {
        this.pocServerIp = ip;
    }

    public String getPocServerIp() {
        return this.pocServerIp;
    }

    public void setPocCtlPort(String port) {
        this.pocCtlPort = port;
    }

    public String getPocCtlPort() {
        return this.pocCtlPort;
    }

    public void setPocAudioPort(String port) {
        this.pocAudioPort = port;
    }

    public String getPocAudioPort() {
        return this.pocAudioPort;
    }

    /**
     * Writes nodeID; the accessor pair uses the name PocNodeId while the field is nodeID.
     */
    public void setPocNodeId(String nodeId) {
        this.nodeID = nodeId;
    }

    public String getPocNodeId() {
        return this.nodeID;
    }

    public void setMediaServerIp(String ip) {
        // Ignores null; the port setter below follows the same rule, so each keeps its last
        // non-null value.
        if (ip != null) {
            this.mediaServerIp = ip;
        }
    }

    public String getMediaServerIp() {
        return this.mediaServerIp;
    }

    public void setMediaServerPort(String port) {
        if (port != null) {
            this.mediaServerPort = port;
        }
    }

    public String getMediaServerPort() {
        return this.mediaServerPort;
    }

    /**
     * Writes listUrl and ignores null, like setGiftManageUrl below, which writes manageUrl.
     */
    public void setGiftListUrl(String url) {
        if (url != null) {
            this.listUrl = url;
        }
    }

    public String getGiftListUrl() {
        return this.listUrl;
    }

    public void setGiftManageUrl(String url) {
        if (url != null) {
            this.manageUrl = url;
        }
    }

    public String getGiftManageUrl() {
        return this.manageUrl;
    }

    public void setIMSocketPort(String port) {
        if (port != null) {
            this.socketPort = port;
        }
    }

    public String getIMSocketPort() {
        return this.socketPort;
    }

    /**
     * Ignores null, so the name stays "mk" or the last non-null name given.
     */
    public void setServerName(String name) {
        if (name != null) {
            this.serverName = name;
        }
    }

    public String getServerName() {
        return this.serverName;
    }

    public void setWhatsNew(String whatsNew) {
        this.whatsNew = whatsNew;
    }

    public String getWhatsNew() {
        return this.whatsNew;
    }

    /**
     * No null guard here, unlike setServerName, so getLatestVer can return null.
     */
    public void setLatestVer(String ver) {
        this.latestVer = ver;
    }

    public String getLatestVer() {
        return this.latestVer;
    }

    public void setHttpPort(String s) {
        if (s != null) {
            this.httpPort = s;
        }
    }

    public String getHttpPort() {
        return this.httpPort;
    }

    /**
     * Writes newVerUrl and accepts null, which clean() later turns back into "".
     */
    public void setNewVersionUrl(String url) {
        this.newVerUrl = url;
    }

    public String getNewVersionUrl() {
        return this.newVerUrl;
    }

    public void setNewsUrl(String url) {
        if (url != null) {
            this.newsUrl = url;
        }
    }

    public String getNewsUrl() {
        return this.newsUrl;
    }

    public void setPointMarketUrl(String url) {
        this.pointMarketUrl = url;
    }

    public String getPointMarketUrl() {
        return this.pointMarketUrl;
    }

    public void setChargeCallbackUrl(String url) {
        this.chargeCallbackUrl = url;
    }

    public String getChargeCallbackUrl() {
        return this.chargeCallbackUrl;
    }

    public void setForceUpdateState(boolean force) {
        this.forceUpdate = force;
    }

    public boolean isForceUpdate() {
        return this.forceUpdate;
    }

    public void setExtendChargeUrl(String url) {
        this.extendcharge = url;
    }

    public String getExtendChargeUrl() {
        return this.extendcharge;
    }

    public void setAlipayUrl(String url) {
        this.alipayUrl = url;
    }

    public String getAlipayUrl() {
        return this.alipayUrl;
    }

    public void setExtendLbs(String url) {
        this.extendlbs = url;
    }

    public String getExtendLbs() {
        return this.extendlbs;
    }

    public void setExtendOther(String url) {
        this.extendother = url;
    }

    public String getExtendOther() {
        return this.extendother;
    }

    public String getSplashUrl() {
        return this.splash_url;
    }

    public void setSplashUrl(String url) {
        this.splash_url = url;
    }

    /**
     * Resets the eleven address, port, version and voice fields to their declared defaults, with
     * serverName back to "mk" rather than "". Fields declared later, such as mediaServerIp, the
     * gift, news and payment URLs, forceUpdate and the public fields, keep their current values.
     * For example, after setMediaServerIp("x") and clean(), getMediaServerIp still returns "x".
     */
    public void clean() {
        this.imServerIP = "";
        this.socketPort = "";
        this.httpPort = "";
        this.serverName = "mk";
        this.latestVer = "";
        this.whatsNew = "";
        this.newVerUrl = "";
        this.pocServerIp = "";
        this.pocCtlPort = "";
        this.pocAudioPort = "";
        this.nodeID = "";
    }

	/**
	 * Stores any value, null included; clean() does not reset the splash version or the splash
	 * URL.
	 */
	public void setSplashVersion(String version) {
		this.splashVersion = version;
	}

	public String getSplashVersion() {
		return this.splashVersion;
	}

	public void setCoveractUrl(String url) {
		this.coveractUrl = url;
	}

	public String getCoveractUrl() {
		return this.coveractUrl;
	}

    public void setNewTaskUrl(String s) {
        this.newTaskUrl = s;
    }

    public String getNewTaskUrl() {
        return this.newTaskUrl;
    }
    
	public String getRankingUrl() {
		return rankingUrl;
	}

	public void setRankingUrl(String rankingUrl) {
		this.rankingUrl = rankingUrl;
	}
	
	public void setRosterUrl(String rosterUrl) {
		this.rosterUrl = rosterUrl;
	}

	public String getRosterUrl() {
		return rosterUrl;
	}

	public String getInithotusers() {
		return inithotusers;
	}

	public void setInithotusers(String inithotusers) {
		this.inithotusers = inithotusers;
	}
	
	public void setGameUrl(String s) {
		this.gameUrl = s;
	}

	public String getGameUrl() {
		return this.gameUrl;
	}

    public void setWeixinUrl(String s) {
        this.weixinUrl = s;
    }

    public String getWeixinUrl() {
        return this.weixinUrl;
    }

}
