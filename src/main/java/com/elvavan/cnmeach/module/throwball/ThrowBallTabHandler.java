/*
 * Applies the look of tab 50 or 51. It swaps the pressed backgrounds and the selected text colors
 * between xiuqiu_title and rank_title, and shows ballTabLayout or rankTabLayout. Tab 50 shows the
 * back button, then hides it again when currentTab is 51 or when the throw, push-success or
 * time-relay panel is visible. Tab 51 always hides it, and other codes do nothing.
 */
package com.elvavan.cnmeach.module.throwball;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.util.alutils.theme.ColorResources;

class ThrowBallTabHandler extends Handler {

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 50:
                // 当前发球

                activity.setBackgroundRes(R.id.xiuqiu_title, R.drawable.underworld_bar_botton_left_press);
                // The other tab gets its selector background back, so only one tab looks pressed.
                activity.setBackgroundRes(R.id.rank_title, R.drawable.org_botton_right_selector);


                ((TextView) activity.findViewById(R.id.xiuqiu_title))
                        .setTextColor(ColorResources.getColor2(activity,
                                R.color.tab_txt_selected));
                ((TextView) activity.findViewById(R.id.rank_title))
                        .setTextColor(ColorResources.getColor2(activity,
                                R.color.tab_txt_unselect));

                activity.showView(activity.ballTabLayout);

                activity.hideView(activity.rankTabLayout);

                // The button is shown first and the later check may hide it. The check reads
                // currentTab from the activity, not from msg.what, so a message 50 handled while
                // currentTab is still 51 leaves the button hidden.
                if (activity.backButton != null) {
                    activity.showView(activity.backButton);
                }

                //在扔球、回执接球的过程中隐藏返回按钮
                if ((activity.currentTab == 51
                        || activity.throwBallLayout.getVisibility() == View.VISIBLE
                        || activity.pushSuccessLayout.getVisibility() == View.VISIBLE
                        || activity.timeRelayLayout.getVisibility() == View.VISIBLE)
                        && activity.backButton != null) {
                    activity.hideView(activity.backButton);
                }


                break;
            case 51:

                activity.setBackgroundRes(R.id.rank_title, R.drawable.underworld_bar_botton_right_press);
                activity.setBackgroundRes(R.id.xiuqiu_title, R.drawable.org_botton_left_selector);

                ((TextView) activity.findViewById(R.id.rank_title))
                        .setTextColor(ColorResources.getColor2(activity,
                                R.color.tab_txt_selected));
                ((TextView) activity.findViewById(R.id.xiuqiu_title))
                        .setTextColor(ColorResources.getColor2(activity,
                                R.color.tab_txt_unselect));

                activity.hideView(activity.ballTabLayout);

                activity.showView(activity.rankTabLayout);

                //返回按钮
                if (activity.backButton != null) {
                    activity.hideView(activity.backButton);
                }

                break;
            default:
                break;
        }

    }

    ThrowBallTabHandler(NewThrowBallIndexActivity1 activity) {
        this.activity = activity;
    }

    /**
     * Activity whose tab views and back button are switched.
     */
    final NewThrowBallIndexActivity1 activity;
}
