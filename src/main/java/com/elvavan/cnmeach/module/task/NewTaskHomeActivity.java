/*
 * Hosts the three task lists under a tab row. Each tab's click calls showTab, which creates that
 * tab's MissionListFragment once, keeps it in pages and swaps it into task_pages. Subclasses
 * override firstTab to choose the opening tab. The red-point flags are static, so every instance
 * and TaskTabView share them.
 */
package com.elvavan.cnmeach.module.task;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.TitleBarActivity;

/**
 * Task home: the growth (level) tasks, the daily tasks and the special tasks, one
 * MissionListFragment each, chosen from the tab row. A tab shows a red point while one of its
 * tasks waits to be claimed; the point is worked out on the first load of each tab.
 */
public class NewTaskHomeActivity extends TitleBarActivity {
    public static boolean isChenzhangRedPoint;
    public static boolean isRichangRedPoint;
    public static boolean isTeshuRedPoint;

    public boolean isFirstInChenzhang = true;
    public boolean isFirstInRichang = true;
    public boolean isFirstInTeshu = true;

    public TaskTabView scrollIndicatorView;
    private final Fragment[] pages = new Fragment[3];
    /**
     * Starts at -1 so the first showTab call is never skipped as a repeat, whatever its index.
     */
    int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.registerActivity(this, getClass().getSimpleName());
        setContentLayout(R.layout.activity_new_task_home);
        setCenterTextViewMessage(R.string.task_home_title);
        leftUseImageButton(false);
        hideRightButton(true);
        setLeftButtonClickListener(this);
        scrollIndicatorView = (TaskTabView) findViewById(R.id.task_tabs);
        // One listener per child, by position, so the children must be in the order of list types
        // 0, 1 and 2.
        for (int i = 0; i < scrollIndicatorView.getChildCount(); i++) {
            final int index = i;
            scrollIndicatorView.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(index);
                }
            });
        }
        showTab(firstTab());
    }

    /** The tab shown first: the growth tasks. */
    protected int firstTab() {
        return 0;
    }

    /** Shows the list of tab index (0 growth, 1 daily, 2 special), made on its first showing. */
    void showTab(int index) {
        // A second tap on the shown tab does nothing, so its list is not rebuilt.
        if (index == currentTab) {
            return;
        }
        currentTab = index;
        scrollIndicatorView.select(index);
        if (pages[index] == null) {
            // Kept in pages, so a revisited tab reuses its fragment instead of building a new one.
            pages[index] = MissionListFragment.newInstance(index);
        }
        // commitAllowingStateLoss lets the switch run even after the state has been saved. A
        // switch made then can be lost if the activity is recreated.
        getSupportFragmentManager().beginTransaction().replace(R.id.task_pages, pages[index]).commitAllowingStateLoss();
    }
}
