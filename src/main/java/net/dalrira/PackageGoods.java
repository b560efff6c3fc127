/*
 * Holds one item in a package slot on top of the Goods base state. That state covers its identity,
 * type, count, validity window, rates, level and upgrade cost, all set and read through plain
 * accessors. Identity in collections rests on cellId alone: equals and hashCode compare and hash
 * only that field. So two instances with the same cellId match in a HashSet, or as HashMap keys,
 * whatever their other values. Nothing here validates or derives values; callers fill every field
 * through the setters.
 */
package net.dalrira;

public class PackageGoods extends Goods {
	/**
	 * Two kinds of item; itemType stays null until setItemType is called.
	 */
	public static enum TYPE {
		Gift, Equip
	}

	/**
	 * The only field used by equals and hashCode. Changing it while the object sits in a
	 * hash-based collection leaves the object filed under its old hash, so lookups then miss it.
	 */
	private String cellId = null;

	private String props_id = null;
	private TYPE itemType;
	private int propsNum;
	private String propstype = null;
	private String props = null;
	private String propsname = null;
	/**
	 * Start and end times are kept as raw strings; nothing here parses or compares them.
	 */
	private String starttime;
	private String endtime;
	private int people;
	private boolean effective;
	private boolean forever;
	private String basic_rate;
	private String add_rate;
	private String propsname_label;
	private int propsLevel;
	private String moneyType;
	private String upgradeMoney;
	private boolean is_over;

	/**
	 * Passes gid straight to the Goods constructor; the no-argument form below needs Goods to have
	 * an accessible no-argument constructor.
	 */
	public PackageGoods(String gid) {
		super(gid);
	}

	public PackageGoods() {

	}

	public boolean is_over() {
		return is_over;
	}

	public void setIs_over(boolean is_over) {
		this.is_over = is_over;
	}

	public String getCellId() {
		return cellId;
	}

	public void setCellId(String cellId) {
		this.cellId = cellId;
	}

	public String getProps_id() {
		return props_id;
	}

	public void setProps_id(String props_id) {
		this.props_id = props_id;
	}

	public TYPE getItemType() {
		return itemType;
	}

	public void setItemType(TYPE itemType) {
		this.itemType = itemType;
	}

	public int getPropsNum() {
		return propsNum;
	}

	public void setPropsNum(int propsNum) {
		this.propsNum = propsNum;
	}

	public String getPropstype() {
		return propstype;
	}

	public void setPropstype(String propstype) {
		this.propstype = propstype;
	}

	public String getProps() {
		return props;
	}

	public void setProps(String props) {
		this.props = props;
	}

	public String getPropsname() {
		return propsname;
	}

	public void setPropsname(String propsname) {
		this.propsname = propsname;
	}

	public String getStarttime() {
		return starttime;
	}

	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}

	public String getEndtime() {
		return endtime;
	}

	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}

	public int getPeople() {
		return people;
	}

	public void setPeople(int people) {
		this.people = people;
	}

	public boolean isEffective() {
		return effective;
	}

	public void setEffective(boolean effective) {
		this.effective = effective;
	}

	public boolean isForever() {
		return forever;
	}

	public void setForever(boolean forever) {
		this.forever = forever;
	}

	public String getBasic_rate() {
		return basic_rate;
	}

	public void setBasic_rate(String basic_rate) {
		this.basic_rate = basic_rate;
	}

	public String getAdd_rate() {
		return add_rate;
	}

	public void setAdd_rate(String add_rate) {
		this.add_rate = add_rate;
	}

	public String getPropsname_label() {
		return propsname_label;
	}

	public void setPropsname_label(String propsname_label) {
		this.propsname_label = propsname_label;
	}

	public int getPropsLevel() {
		return propsLevel;
	}

	public void setPropsLevel(int propsLevel) {
		this.propsLevel = propsLevel;
	}

	public String getMoneyType() {
		return moneyType;
	}

	public void setMoneyType(String moneyType) {
		this.moneyType = moneyType;
	}

	public String getUpgradeMoney() {
		return upgradeMoney;
	}

	public void setUpgradeMoney(String upgradeMoney) {
		this.upgradeMoney = upgradeMoney;
	}

	@Override
	public int hashCode() {
		// 31-based hash over cellId only: a null cellId gives 31 * 1 + 0 = 31, and cellId "A"
		// gives 31 * 1 + 65 = 96.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((cellId == null) ? 0 : cellId.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Uses getClass rather than instanceof, so a subclass instance never equals a plain
		// PackageGoods even with the same cellId, which keeps equals symmetric.
		if (getClass() != obj.getClass())
			return false;
		PackageGoods other = (PackageGoods) obj;
		// Two null cellIds count as equal. Fields inherited from Goods are not consulted, because
		// super.equals is never called.
		if (cellId == null) {
			if (other.cellId != null)
				return false;
		} else if (!cellId.equals(other.cellId))
			return false;
		return true;
	}

}
