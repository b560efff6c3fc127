/*
 * Holds one celebrity record as a serializable bean: plain getters and setters over string, int
 * and flag fields, plus lists of ALMedal and ALMilestone objects. Identity rests on jid alone,
 * because equals and hashCode read no other field. Two records with the same jid therefore count
 * as one entry in sets and maps, whatever their other values. The famous level is an int meant to
 * hold one of the NONE_MINGREN to WANGHOU_MINGREN constants, and toString prints most fields for
 * logging.
 */
package net.dalrira;

import java.io.Serializable;
import java.util.ArrayList;

public class ALCelebrity implements Serializable {

    /**
     * Fixed stream version; changing it makes previously serialized instances fail to deserialize
     * with an InvalidClassException.
     */
    private static final long serialVersionUID = -1499136005980306159L;

    private String famname;
    private String border;
    private int index;
    /** 所在名人堂的编号 */
    private int num;
    private String jid; // jabber id
    private String avatar; // fileid
    private String nick; // nick
    private String photo; // coverurl
    private String introduction; // see me
    /**
     * Starts as an empty list, so getMedals stays non-null until setMedals is handed null. The
     * getter returns this same list, so a caller's add or remove changes this record.
     */
    private ArrayList<ALMedal> medals = new ArrayList<ALMedal>(); // medal
    private String medalnum; // medalnums
    private ArrayList<ALMilestone> milestones = new ArrayList<ALMilestone>(); // milestone
    private String sig; // sig
    private String group;
	private String level;
	/**
	 * Kept as a string with default "0" rather than a number, so callers must parse it before
	 * doing arithmetic.
	 */
	private String glory = "0";
    private boolean isGolden = false;
    
    private boolean isFake = false;

    private int star = 0;

    /**
     * Defaults to NONE_MINGREN (0); setFamouslevel stores any int without checking it against the
     * 0 to 5 range of the constants below.
     */
    private int famouslevel = NONE_MINGREN;

	public String getFamname() {
		return famname;
	}

	public void setFamname(String famname) {
		this.famname = famname;
	}

	public String getBorder() {
		return border;
	}

	public void setBorder(String border) {
		this.border = border;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	/** 无名人*/
	public static final int NONE_MINGREN = 0;
	/** 普通名人*/
	public static final int PUTONG_MINGREN = 1;
	/** 超级名人*/
	public static final int CHAOJI_MINGREN = 2;
	/** 至尊名人*/
	public static final int ZHIZUN_MINGREN = 3;
	/** 国王名人*/
	public static final int GUOWANG_MINGREN = 4;
	/** 王后名人*/
	public static final int WANGHOU_MINGREN = 5;

	public int getStar() {
		return star;
	}

	public void setStar(int star) {
		this.star = star;
	}

	/**
	 *  名人等级，取值见 NONE_MINGREN 至 WANGHOU_MINGREN
	 */
	public int getFamouslevel() {
		return famouslevel;
	}
	public void setFamouslevel(int famouslevel) {
		this.famouslevel = famouslevel;
	}


    public String getSig() {
        return sig;
    }

    public void setSig(String sig) {
        this.sig = sig;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public ArrayList<ALMedal> getMedals() {
        return medals;
    }

    public void setMedals(ArrayList<ALMedal> medals) {
        this.medals = medals;
    }

    public ArrayList<ALMilestone> getMilestones() {
        return milestones;
    }

    public void setMilestones(ArrayList<ALMilestone> milestones) {
        this.milestones = milestones;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPhoto() {
        return photo;
    }

    public void setGlory(String glory) {
        this.glory = glory;
    }

    public String getGlory() {
        return glory;
    }

    public void setGolden(boolean isGolden) {
        this.isGolden = isGolden;
    }

    public boolean isGolden() {
        return isGolden;
    }

	public String getMedalnum() {
		return medalnum;
	}

	public void setMedalnum(String medalnum) {
		this.medalnum = medalnum;
	}
	


    public void setFake(boolean isFake) {
        this.isFake = isFake;
    }

    public boolean isFake() {
        return isFake;
    }

	public void setNum(int num) {
		this.num = num;
	}

	public int getNum() {
		return num;
	}
	
	public void setGroup(String group) {
		this.group = group;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getGroup() {
		return group;
	}

	public String getLevel() {
		return level;
	}

	/**
	 * Mixes only jid, matching equals: a null jid yields 31 * 1 + 0 = 31, otherwise 31 +
	 * jid.hashCode(), which wraps on overflow as int arithmetic does.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((jid == null) ? 0 : jid.hashCode());
		return result;
	}

	/**
	 * Equal only to another object of the exact same class whose jid is equal. Two records whose
	 * jid is null on both sides are equal, and nick, medals and every other field are ignored.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ALCelebrity other = (ALCelebrity) obj;
		if (jid == null) {
			if (other.jid != null)
				return false;
		} else if (!jid.equals(other.jid))
			return false;
		return true;
	}
	
	@Override
    public String toString() {
        // Leaves out famname, border and medalnum; the medals and milestones lists print through
        // their elements' own toString.
        return "ALCelebrity [jid=" + jid + ", nick=" + nick + ", introduction=" + introduction + ", avatar=" + avatar + ", medals=" + medals + ", sig=" + sig + ", milestones=" + milestones + ", photo=" + photo + ", glory=" + glory + ", isGolden=" + isGolden + ", isFake=" + isFake + ", num=" + num + ", group=" + group + ", level=" + level + ", star=" + star
                + ", famouslevel=" + famouslevel +", index=" + index + "]";
    }
	
}
