/*
 * Serializable model of a magic item with id, name, gold price text, image, type, a selection
 * flag, jd and orgjd prices, a free count and a list of texts. equals and hashCode use only id, so
 * two instances with the same id match in sets and maps whatever their other fields hold. setGold
 * has two overloads: the String one sets the price text and the boolean one sets the isGold flag.
 */
package net.dalrira;

import java.io.Serializable;
import java.util.ArrayList;

public class Magics implements Serializable {
    /**
     * False by default and changed only through setForOrg.
     */
    private boolean isForOrg = false;

    public boolean isForOrg() {
        return isForOrg;
    }

    public void setForOrg(boolean isForOrg) {
        this.isForOrg = isForOrg;
    }

    /**
     * Starts at 0; the setter stores any int, negatives included.
     */
    private int freecnt = 0;

    public int getFreecnt(){
        return freecnt;
    }

    public void setFreecnt(int cnt){
        freecnt = cnt;
    }

	private static final long serialVersionUID = -721508621238499816L;

    private String id;
    private String name;
    private String gold;
    private String img;
    private String type;
    private String orggold; //vip 显示原价
    private boolean isSelected;
    private long jd;	//所需金豆，对于金豆的魔法
    private long orgjd;	//对于金豆魔法的原价

    /**
     * Kept apart from the gold price string; only setGold(boolean) and isGold touch it.
     */
    private boolean isGold = false;

    public Magics(){
    }

    /**
     * Fills only the five core fields; jd, orgjd, orggold, flags, free count and texts keep their
     * defaults.
     */
    public Magics(String id,String name,String gold,String img,String type){
        this.id = id;
        this.name =name;
        this.gold =gold;
        this.img =img;
        this.type =type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public String getOrggold() {
        return orggold;
    }

    public void setOrggold(String orggold) {
        this.orggold = orggold;
    }
    public long getJd() {
        return jd;
    }

    public void setJd(long jd) {
        this.jd = jd;
    }

    public long getOrgjd() {
        return orgjd;
    }

    public void setOrgjd(long orgjd) {
        this.orgjd = orgjd;
    }

    /**
     * Starts as an empty list, and the getter returns it directly, so callers change this object's
     * list in place.
     */
    private ArrayList<String> texts = new ArrayList<String>();

    public ArrayList<String> getTexts() {
        return texts;
    }

    public void setTexts(ArrayList<String> texts) {
        this.texts = texts;
    }

    /**
     * Hashes only id, with 0 for a null id, so that equal objects under equals share a hash.
     */
    @Override
    public int hashCode() {
        return (id == null) ? 0 : id.hashCode();
    }

    /**
     * Matches only objects of exactly the same class whose ids are equal, two null ids counting as
     * equal; because getClass is compared, a subclass instance does not equal a Magics.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        Magics other = (Magics) obj;
        if (id == null) {
            if (other.id != null)
                return false;
        } else if (!id.equals(other.id))
            return false;
        return true;
    }

    /**
     * Leaves out texts, freecnt, isForOrg and isGold.
     */
    @Override
    public String toString() {
        return "Magics [id=" + id + ", name=" + name + ", gold=" + gold
                + ", img=" + img + ", type=" + type + ", orggold=" + orggold
                + ", isSelected=" + isSelected + ", jd=" + jd + ", orgjd="
                + orgjd + "]";
    }

	public boolean isGold() {
		return isGold;
	}

	/**
	 * Overload of setGold(String): a boolean argument changes the isGold flag, not the gold price
	 * text.
	 */
	public void setGold(boolean isGold) {
		this.isGold = isGold;
	}

}
