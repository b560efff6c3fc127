/*
 * Shows a user's skills for a plaza post as two four-column grids in a ViewPager, with a tab label
 * above each page. The constructor builds everything, including the close button, the grids, the
 * pager adapter and the page listener, and puts it in an untitled inner Dialog. show, dismiss and
 * getWindow simply pass through to that dialog. Picking a skill calls onSkillSelected, which opens
 * a centred popup with the skill's name and price. The popup's OK button hands the skill, context
 * and post to PlazaSkillUseClickListener, and its cancel button closes the popup.
 */
package com.elvavan.cnmeach.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caltenor.view.image.AutoBgButton;
import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.module.piazza.Tweet;

import net.dalrira.Skill;

import java.util.List;

/**
 * The skills a user may use on a plaza post, on two pages (first and second skill lists) with a
 * tab label each. Picking a skill shows its price in a popup whose confirm button uses it
 * (PlazaSkillUseClickListener).
 */
public class PlazaUserSkillDialog {
    final Context context;
    final Tweet target;
    final List<Skill> firstSkills;
    final List<Skill> secondSkills;
    final Dialog innerDialog;
    final TextView firstTabText;
    final TextView secondTabText;
    /**
     * Holds the most recent skill popup, which the cancel button closes; each pick replaces it.
     */
    PopupWindow popup;

    public PlazaUserSkillDialog(Context context, Tweet target, List<Skill> firstSkills, List<Skill> secondSkills) {
        this.context = context;
        this.target = target;
        this.firstSkills = firstSkills;
        this.secondSkills = secondSkills;
        innerDialog = new Dialog(context);
        innerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = App.layoutinflater.inflate(R.layout.plaza_user_skill_dialog, null);
        firstTabText = (TextView) view.findViewById(R.id.tv_first_tab);
        secondTabText = (TextView) view.findViewById(R.id.tv_second_tab);
        view.findViewById(R.id.btn_close).setOnClickListener(new PlazaSkillCloseClickListener(this));
        // The two grids are built once and reused for the pager's whole life, so the adapter never
        // makes new pages.
        final GridView[] pages = { grid(firstSkills), grid(secondSkills) };
        pages[0].setOnItemClickListener(new PlazaFirstSkillItemClickListener(this));
        pages[1].setOnItemClickListener(new PlazaSecondSkillItemClickListener(this));
        ViewPager pager = (ViewPager) view.findViewById(R.id.vp_skills);
        // The page count is fixed at two and each page view serves as its own key object.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(View v, Object o) {
                return v == o;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The same grid instance is added again whenever the pager asks for it, so
                // destroyItem has to remove it first, or it would be added while it still has a
                // parent.
                container.addView(pages[position]);
                return pages[position];
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        PlazaSkillPageChangeListener pageListener = new PlazaSkillPageChangeListener(this);
        pager.setOnPageChangeListener(pageListener);
        // A ViewPager does not report its starting page to a newly set listener, so page 0 is
        // announced by hand to set up the tabs for the first page.
        pageListener.onPageSelected(0);
        innerDialog.setContentView(view);
    }

    private GridView grid(List<Skill> skills) {
        GridView grid = new GridView(context);
        grid.setNumColumns(4);
        grid.setAdapter(new PlazaSkillGridAdapter(context, skills));
        return grid;
    }

    public void show() {
        innerDialog.show();
    }

    public void dismiss() {
        innerDialog.dismiss();
    }

    public Window getWindow() {
        return innerDialog.getWindow();
    }

    /** Shows the picked skill's name and price; its confirm button uses the skill on the post. */
    void onSkillSelected(Context context, Skill skill, Tweet tweet) {
        View view = App.layoutinflater.inflate(R.layout.use_skill_dialog_view, null);
        ((TextView) view.findViewById(R.id.tv_title)).setText(skill.getName());
        ((TextView) view.findViewById(R.id.tv_price)).setText(String.valueOf(skill.getPrice()));
        // The popup is created focusable so that it takes touches and the back key away from the
        // dialog behind it.
        popup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ((AutoBgButton) view.findViewById(R.id.btn_ok)).setOnClickListener(new PlazaSkillUseClickListener(this, skill, context, tweet));
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
        // The popup is anchored to this dialog's decor view and centred, so it sits over the skill
        // dialog rather than over the activity.
        popup.showAtLocation(getWindow().getDecorView(), android.view.Gravity.CENTER, 0, 0);
    }
}
