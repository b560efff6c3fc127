/*
 * Lays out a flat list of celebrity entries in rows of three for a list view, where each row is a
 * CommonMingRenItem whose three slots take consecutive entries. The row count rounds the entry
 * count up to a multiple of three, while getRealCount reports the entry count itself. Each row's
 * section title image is chosen from counts held in static fields of HallOfFameForGroupParser, so
 * those counts must match the list before rows are drawn.
 */
package com.elvavan.cnmeach.notused;

import android.view.View;
import android.view.ViewGroup;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.common.base.NewViewAdapter;
import com.elvavan.cnmeach.common.view.mingren.CommonMingRenItem;

import java.util.ArrayList;

import net.dalrira.ALCelebrity;
import net.welvelix.parser.iq.HallOfFameForGroupParser;

public class HallOfFameForGroupListViewAdapter extends NewViewAdapter {

    private BaseActivity mContext;
    /**
     * Starts empty, so the one-argument constructor yields zero rows until appendToList is called.
     */
    private ArrayList<ALCelebrity> celebrities = new ArrayList<ALCelebrity>();

    public HallOfFameForGroupListViewAdapter(BaseActivity con) {
        this.mContext = con;
    }

    public HallOfFameForGroupListViewAdapter(BaseActivity con, ArrayList<ALCelebrity> celebrities) {
        this.celebrities = celebrities;
        mContext = con;
    }

    /**
     * Replaces the whole list rather than adding to it; a null argument keeps the current contents
     * and skips the refresh.
     */
    public void appendToList(ArrayList<ALCelebrity> celeblist) {
        if (celeblist != null) {
            celebrities.clear();
            celebrities.addAll(celeblist);
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // Ceiling division by three: 7 entries give 7 % 3 = 1 > 0, so 7 / 3 + 1 = 3 rows; 6
        // entries give 2 rows.
        return celebrities.size() % 3 > 0 ? celebrities.size() / 3 + 1
                : celebrities.size() / 3;
    }

    @Override
    public Object getItem(int position) {
        // Indexes the flat entry list, not rows; getView passes entry indices such as position *
        // 3.
        return celebrities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CommonMingRenItem phItemView = null;

        if (convertView == null) {
            phItemView = new CommonMingRenItem(mContext);

        } else {
            phItemView = (CommonMingRenItem) convertView;

        }

        // Rows that fail this test are reset to an empty look instead of being filled.
        if (position < celebrities.size()) {
            System.out.println("------position" + position + " celebrities" + celebrities.size());

            // each row shows up to three celebrities
            if (celebrities.size() > position * 3) {
                // Row 2 maps to entries 6, 7 and 8; any slot whose index is at or past the entry
                // count gets null, so a short last row shows blanks.
                phItemView.setGift(0, (ALCelebrity) getItem(position * 3));
            } else {
                phItemView.setGift(0, null);
            }

            if (celebrities.size() > position * 3 + 1) {
                phItemView.setGift(1, (ALCelebrity) getItem(position * 3 + 1));
            } else {
                phItemView.setGift(1, null);
            }
            if (celebrities.size() > position * 3 + 2) {
                phItemView.setGift(2, (ALCelebrity) getItem(position * 3 + 2));
            } else {
                phItemView.setGift(2, null);
            }

            phItemView.setRecycleTag("");

            // Both tier sizes are turned into row counts with the same round-up: 4 top-tier
            // entries take 2 rows and 5 second-tier entries take 2 rows, so the three title images
            // land on rows 0, 2 and 4.
            int zhizunnum = HallOfFameForGroupParser.zhiZunNum % 3 != 0 ?
                    HallOfFameForGroupParser.zhiZunNum / 3 + 1 : HallOfFameForGroupParser.zhiZunNum / 3;
            int chaojinum = HallOfFameForGroupParser.superNum % 3 != 0
                    ? HallOfFameForGroupParser.superNum / 3 + 1
                    : HallOfFameForGroupParser.superNum / 3;
            // The first row after both tiers, where the third section title is shown.
            int mingreninfirstrow = 0;
            mingreninfirstrow = zhizunnum + chaojinum;

            if (position == 0) {
                phItemView.showMingren(R.drawable.celebrity_title_zhizun);

            } else if (position == zhizunnum) {
                phItemView.showMingren(R.drawable.celebrity_title_chaoji);

            } else if (position == mingreninfirstrow) {
                phItemView.showMingren(R.drawable.celebrity_title_mingren);
            } else {
                // -1 is passed for rows that do not start a section.
                phItemView.showMingren(-1);
            }
        } else {
            phItemView.reset();
        }

        return phItemView;
    }

    /**
     * Counts entries, not rows, unlike getCount.
     */
    @Override
    public int getRealCount() {
        return this.celebrities.size();
    }
}
