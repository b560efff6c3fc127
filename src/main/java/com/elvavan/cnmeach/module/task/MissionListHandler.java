/*
 * Applies a freshly loaded mission list to the fragment on the handler's thread. Message 2 fills
 * the daily or special tab with TaskItemAdapter rows. Message 0 fills the growth tab with
 * TaskLevelAdapter rows, plus an optional level banner header and a box footer. Any other message
 * only hides the loading indicator. Both paths first set that tab's red-point flag on
 * NewTaskHomeActivity, clear its first-entry flag and redraw the tab indicator. The fragment's
 * missionList must be filled before the message is sent, and the adapter field is reused across
 * loads.
 */
package com.elvavan.cnmeach.module.task;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.view.cacheimage.NetworkedCacheableImageView;

import net.dalrira.MissionInfo;

/**
 * Holds the fragment whose fields it reads and writes. Adapters created here keep this handler, so
 * their row listeners can reach the fragment.
 */
class MissionListHandler extends Handler {
    final MissionListFragment fragment;

    MissionListHandler(MissionListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // Hides the loading indicator for every message, including ones neither case handles.
        fragment.dismissLoading();
        switch (msg.what) {
            // Daily or special tab, chosen by fragment.isRichang; rows are judged by
            // getTask_status.
            case 2:
                for (MissionInfo info : fragment.missionList) {
                    // Because && binds tighter than ||, this reads: status not "1", OR notify off,
                    // OR both first-in flags false. Example: statuses "2","1" with notify on and
                    // isFirstInRichang true. The first mission sets the flag false and continues;
                    // the second sets it true and breaks.
                    if (!info.getTask_status().equals("1") || !App.isTaskCompletedNotify
                            || !((NewTaskHomeActivity) fragment.getActivity()).isFirstInTeshu
                            && !((NewTaskHomeActivity) fragment.getActivity()).isFirstInRichang) {
                        if (fragment.isRichang) {
                            NewTaskHomeActivity.isRichangRedPoint = false;
                        } else {
                            NewTaskHomeActivity.isTeshuRedPoint = false;
                        }
                        continue;
                    }
                    if (fragment.isRichang) {
                        NewTaskHomeActivity.isRichangRedPoint = true;
                    } else {
                        NewTaskHomeActivity.isTeshuRedPoint = true;
                    }
                    // Stops at the first qualifying mission, so a later mission cannot reset the
                    // flag to false; an empty list leaves the flag as it was.
                    break;
                }

                // Clears only the current tab's first-entry flag, then redraws the indicator so
                // the red point shows its new state.
                if (fragment.isRichang) {
                    ((NewTaskHomeActivity) fragment.getActivity()).isFirstInRichang = false;
                } else {
                    ((NewTaskHomeActivity) fragment.getActivity()).isFirstInTeshu = false;
                }
                ((NewTaskHomeActivity) fragment.getActivity()).scrollIndicatorView.getIndicatorAdapter().notifyDataSetChanged();

                // With an empty list the rows already shown stay as they are.
                if (fragment.missionList != null && fragment.missionList.size() > 0) {
                    if (fragment.adapter != null) {
                        fragment.adapter.replaceAll(fragment.missionList);
                    } else {
                        // The first load creates the adapter; later loads reuse it through
                        // replaceAll.
                        fragment.adapter = new TaskItemAdapter(MissionListHandler.this, fragment.getActivity(), R.layout.task_item, fragment.missionList);
                        fragment.listView.setAdapter(fragment.adapter);
                    }
                }
                break;
            // Growth tab. Rows are judged by getStatus rather than getTask_status, and only
            // isFirstInChenzhang is checked.
            case 0:
                if (fragment.missionList != null) {
                    for (MissionInfo info : fragment.missionList) {
                        // The first mission with status "1", while notify and the growth
                        // first-entry flag are on, sets the flag true and breaks; each mission
                        // before it sets the flag false.
                        if (info.getStatus().equals("1") && App.isTaskCompletedNotify
                                && ((NewTaskHomeActivity) fragment.getActivity()).isFirstInChenzhang) {
                            NewTaskHomeActivity.isChenzhangRedPoint = true;
                            break;
                        }
                        NewTaskHomeActivity.isChenzhangRedPoint = false;
                    }
                    ((NewTaskHomeActivity) fragment.getActivity()).isFirstInChenzhang = false;
                    ((NewTaskHomeActivity) fragment.getActivity()).scrollIndicatorView.getIndicatorAdapter().notifyDataSetChanged();
                    if (fragment.missionList != null && fragment.missionList.size() > 0) {
                        // The first mission's task level chooses the header banner.
                        MissionInfo gift = fragment.missionList.get(0);
                        // Removes the header and footer left by an earlier load, so repeated loads
                        // do not stack them.
                        if (fragment.headerView != null) {
                            fragment.listView.removeHeaderView(fragment.headerView);
                        }
                        if (fragment.footerView != null) {
                            fragment.listView.removeFooterView(fragment.footerView);
                        }
                        if (fragment.showHeaderAndFooter) {
                            fragment.headerView = View.inflate(fragment.getActivity(), R.layout.task_list_head, null);
                            fragment.levelImage = (ImageView) fragment.headerView.findViewById(R.id.iv_level);
                            // Levels "1" to "4" each map to one banner; any other level sets no
                            // image resource.
                            if (gift.getTaskLevel().equals("1")) {
                                fragment.levelImage.setImageResource(R.drawable.task_chengzhang_xinshou_banner);
                            } else if (gift.getTaskLevel().equals("2")) {
                                fragment.levelImage.setImageResource(R.drawable.task_chengzhang_chuji_banner);
                            } else if (gift.getTaskLevel().equals("3")) {
                                fragment.levelImage.setImageResource(R.drawable.task_chengzhang_zhongji_banner);
                            } else if (gift.getTaskLevel().equals("4")) {
                                fragment.levelImage.setImageResource(R.drawable.task_chengzhang_gaoji_banner);
                            }
                            // Header and footer are added before the adapter is first set, which
                            // ListView requires on older Android versions.
                            fragment.listView.addHeaderView(fragment.headerView);

                            fragment.footerView = View.inflate(fragment.getActivity(), R.layout.task_list_footer, null);
                            fragment.boxDescText = (TextView) fragment.footerView.findViewById(R.id.tv_box_desc);
                            fragment.boxLayout = (ViewGroup) fragment.footerView.findViewById(R.id.ll_box);
                            fragment.boxImage1 = (NetworkedCacheableImageView) fragment.footerView.findViewById(R.id.iv_box_1);
                            fragment.boxImage2 = (NetworkedCacheableImageView) fragment.footerView.findViewById(R.id.iv_box_2);
                            fragment.boxImage3 = (NetworkedCacheableImageView) fragment.footerView.findViewById(R.id.iv_box_3);

                            // All three box images load the same image. That is getBoxImg when
                            // boxInfo.state is "1", otherwise unGetBoxImg.
                            fragment.boxDescText.setText(fragment.boxInfo.boxDesc);
                            if (fragment.boxInfo.state.equals("1")) {
                                fragment.boxImage1.loadImage(App.getBareFileId(fragment.boxInfo.getBoxImg), null);
                                fragment.boxImage2.loadImage(App.getBareFileId(fragment.boxInfo.getBoxImg), null);
                                fragment.boxImage3.loadImage(App.getBareFileId(fragment.boxInfo.getBoxImg), null);
                            } else {
                                fragment.boxImage1.loadImage(App.getBareFileId(fragment.boxInfo.unGetBoxImg), null);
                                fragment.boxImage2.loadImage(App.getBareFileId(fragment.boxInfo.unGetBoxImg), null);
                                fragment.boxImage3.loadImage(App.getBareFileId(fragment.boxInfo.unGetBoxImg), null);
                            }

                            // The fragment itself handles taps on the box images.
                            fragment.boxImage1.setOnClickListener(fragment);
                            fragment.boxImage2.setOnClickListener(fragment);
                            fragment.boxImage3.setOnClickListener(fragment);
                            fragment.listView.addFooterView(fragment.footerView);

                        } else {
                            // Hides the box row and banner through views kept from an earlier
                            // inflation, instead of adding new header and footer views.
                            fragment.boxLayout.setVisibility(View.GONE);
                            fragment.levelImage.setVisibility(View.GONE);
                        }
                        if (fragment.adapter != null) {
                            fragment.adapter.replaceAll(fragment.missionList);
                        } else {
                            // Creates a level adapter on the first growth load, so
                            // fragment.adapter holds whichever adapter type the first message
                            // created.
                            fragment.adapter = new TaskLevelAdapter(MissionListHandler.this, fragment.getActivity(), R.layout.task_level_item, fragment.missionList);
                            fragment.listView.setAdapter(fragment.adapter);
                        }
                    }
                }
                break;
        }

    }

}
