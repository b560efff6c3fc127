/*
 * Holds the data for one table row: label, subtitle, hint, footer, range and layout numbers, plus
 * enabled and selected flags. Int fields use -1 to mean unset. Only the label and section index
 * can change after construction; everything else is read-only here.
 */
package com.caltenor.view.tableview;

public class TableItem implements Enableable {
	private int sectionIndex = -1;

	private String label;
	private String subtitle;

	private int rowSpan = -1;
	private boolean enabled = true;
	private int position = -1;

	private boolean selected;

	private int minValue = -1;
	private int maxValue = -1;

	private String hint;

	private String footer;

	private int indent = -1;

	/**
	 * A position-only item starts selected and disabled. A label item keeps the defaults, enabled
	 * and unselected.
	 */
	public TableItem(int position) {
		this.position = position;
		this.selected = true;
		this.enabled = false;
	}

	public TableItem(String label) {
		this.label = label;
	}

	public int getSectionIndex() {
		return sectionIndex;
	}

	public void setSectionIndex(int sectionIndex) {
		this.sectionIndex = sectionIndex;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public int getRowSpan() {
		return rowSpan;
	}

	@Override
	public boolean isEnabled() {
		return enabled;
	}

	public int getPosition() {
		return position;
	}

	public boolean isSelected() {
		return selected;
	}

	public String getHint() {
		return hint;
	}

	public int getMinValue() {
		return minValue;
	}

	public int getMaxValue() {
		return maxValue;
	}

	public String getFooter() {
		return footer;
	}

	public int getIndent() {
		return indent;
	}
}
