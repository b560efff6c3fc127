/*
 * Keeps the skill dialog's two tab labels in step with the ViewPager. The selected page's label
 * gets left_menu_tv_on and the other label gets item_left_text_bg.
 */
package com.elvavan.cnmeach.common.dialog;

import android.support.v4.view.ViewPager;

import com.elvavan.cnmeach.R;

class PlazaSkillPageChangeListener implements ViewPager.OnPageChangeListener {
    final PlazaUserSkillDialog skillDialog;

    PlazaSkillPageChangeListener(PlazaUserSkillDialog plazauserskilldialog) {
        skillDialog = plazauserskilldialog;
    }

    /**
     * Only onPageSelected changes the tabs; the scroll callbacks are no-ops.
     */
    public void onPageScrollStateChanged(int i) {
    }

    public void onPageScrolled(int i, float f, int j) {
    }

    public void onPageSelected(int position) {
        // Page 0 highlights the first tab; every other index, including any page beyond 1,
        // highlights the second.
        if (position == 0) {
            skillDialog.firstTabText.setTextColor(skillDialog.context.getResources().getColor(R.color.left_menu_tv_on));
            skillDialog.secondTabText.setTextColor(skillDialog.context.getResources().getColor(R.color.item_left_text_bg));
        } else {
            skillDialog.firstTabText.setTextColor(skillDialog.context.getResources().getColor(R.color.item_left_text_bg));
            skillDialog.secondTabText.setTextColor(skillDialog.context.getResources().getColor(R.color.left_menu_tv_on));
        }
    }
}
