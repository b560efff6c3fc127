/*
 * Binds each MissionInfo to a task_level_item row for the growth tab. A row gets a divider, icon,
 * step title and detail, reward amounts and an action button chosen by getStatus. Its listeners
 * reach the fragment through the stored MissionListHandler. Claiming sends a receive-awards
 * request by step id rather than calling the fragment's receiveTaskAward.
 */
package com.elvavan.cnmeach.module.task;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.view.cacheimage.NetworkedCacheableImageView;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;

import java.util.List;

import net.dalrira.MissionInfo;

class TaskLevelAdapter extends QuickAdapter {
    /**
     * Listeners read handler.fragment to set the selected mission and send requests.
     */
    final MissionListHandler handler;

    TaskLevelAdapter(MissionListHandler handler, Context context, int id, List arraylist) {
        super(context, id, arraylist);
        this.handler = handler;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, Object obj) {
        // Every list item must be a MissionInfo, or the cast throws ClassCastException.
        bindTaskLevelItem(helper, (MissionInfo) obj);
    }

    protected void bindTaskLevelItem(BaseAdapterHelper helper, MissionInfo item) {
        int pos = helper.getPosition();
        // Hides the divider under the last row only; with 4 missions, only position 3 has none.
        if (pos == getCount() - 1) {
            helper.setVisible(R.id.tv_div, false);
        } else {
            helper.setVisible(R.id.tv_div, true);
        }
        // A failure while loading the icon is printed and binding continues, so the texts and
        // button are still set.
        try {
            ((NetworkedCacheableImageView) helper.getView().findViewById(R.id.iv_task_img)).loadImage(App.getBareFileId(item.getTaskIcon()),
                    App.roundImageDisplayOptions);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // tv_title gets the step title here and again below, with the same value.
        helper.setText(R.id.tv_task_detail, item.getTask_detail());
        helper.setText(R.id.tv_title, item.getStep_title());

        // Each reward group shows only when its amount is non-empty and not "0"; an amount of "0"
        // hides the group, but its text is still set below.
        if (!TextUtils.isEmpty(item.getAddgold()) && !item.getAddgold().equals("0")) {
            helper.setVisible(R.id.ll_jinbi, true);
        } else {
            helper.setVisible(R.id.ll_jinbi, false);
        }
        if (!TextUtils.isEmpty(item.getAddjindou()) && !item.getAddjindou().equals("0")) {
            helper.setVisible(R.id.ll_yinbi, true);
        } else {
            helper.setVisible(R.id.ll_yinbi, false);
        }
        if (!TextUtils.isEmpty(item.getAddglamour()) && !item.getAddglamour().equals("0")) {
            helper.setVisible(R.id.ll_glamour, true);
        } else {
            helper.setVisible(R.id.ll_glamour, false);
        }
        if (!TextUtils.isEmpty(item.getAddexp()) && !item.getAddexp().equals("0")) {
            helper.setVisible(R.id.ll_exp, true);
        } else {
            helper.setVisible(R.id.ll_exp, false);
        }

        helper.setText(R.id.reward_jinbi, item.getAddgold());
        helper.setText(R.id.tv_title, item.getStep_title());
        helper.setText(R.id.reward_yinbi, item.getAddjindou());
        helper.setText(R.id.reward_glamour, item.getAddglamour());
        helper.setText(R.id.reward_exp, item.getAddexp());

        // Status "1" offers claiming the award and "2" offers going to the task. Any other value
        // shows the already-claimed image and clears any click listener.
        if (item.getStatus().equals("1")) {
            // Tapping sends a receive-awards request through ReceiveAwardClickListener.
            helper.setImageResource(R.id.iv_goto, R.drawable.task_button_lingqu);
            helper.setOnClickListener(R.id.iv_goto, new ReceiveAwardClickListener(this, item));
        } else if (item.getStatus().equals("2")) {
            helper.setImageResource(R.id.iv_goto, R.drawable.task_button_qianwang);
            // Tapping navigates using the mission's redirect and step id.
            helper.setOnClickListener(R.id.iv_goto, new GotoTaskClickListener(this, item));
        } else {
            helper.setImageResource(R.id.iv_goto, R.drawable.task_button_yilingqu);
            // Clearing the listener keeps a recycled row from firing a listener bound to an
            // earlier mission.
            helper.setOnClickListener(R.id.iv_goto, (View.OnClickListener) null);
        }
    }
}
