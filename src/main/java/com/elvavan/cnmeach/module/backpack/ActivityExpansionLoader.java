/*
 * Grows the backpack grid to a purchased capacity by padding the activity's goods list with blank
 * PackageGoods entries and then refreshing the adapter.
 */
package com.elvavan.cnmeach.module.backpack;

import java.util.ArrayList;
import java.util.List;

import com.elvavan.cnmeach.common.util.image.ImageLoadCallback;

import net.dalrira.PackageGoods;

class ActivityExpansionLoader implements ImageLoadCallback {

    final MyPackageActivity activity;

    ActivityExpansionLoader(MyPackageActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object doInBackground(Object obj) {
        int buynum = (Integer) obj;
        List<PackageGoods> list = new ArrayList<PackageGoods>();
        // Example: buynum 30 with 25 goods gives 5 blank entries; a capacity at or below the
        // current size adds none and returns an empty list.
        int restNum = buynum - activity.goodsList.size();
        if (restNum > 0) {
            for (int i = 0; i < restNum; i++) {
                list.add(new PackageGoods());
            }
        }
        return list;
    }

    @Override
    public Object onPostExecute(Object obj) {
        @SuppressWarnings("unchecked")
        List<PackageGoods> list = (List<PackageGoods>) obj;
        // Appends the padding and notifies, so the adapter recomputes its row count from the
        // larger list.
        if (list != null) {
            activity.goodsList.addAll(list);
            activity.packageAdapter.notifyDataSetChanged();
        }
        return null;
    }

    @Override
    public Object onPreExecute() {
        return null;
    }

}
