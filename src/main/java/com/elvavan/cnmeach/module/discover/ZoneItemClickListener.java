/*
 * Routes taps on the discover zone list by row, after shifting the position past the list's header
 * views. The adapter view must be a ListView for that cast.
 */
package com.elvavan.cnmeach.module.discover;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.module.organization.OrganizationActivity;
import com.elvavan.cnmeach.module.personalinfo.User;

import net.dalrira.ShowMainZoneItemInfo;

class ZoneItemClickListener implements AdapterView.OnItemClickListener {

    final FaXianFragment2 fragment;

    ZoneItemClickListener(FaXianFragment2 faxianfragment2) {
        fragment = faxianfragment2;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        // Rows are counted from the adapter's first row, below the list's pull-down header.
        i -= ((ListView) adapterview).getHeaderViewsCount();

        // With one header, a tap at list position 2 gives row 1, which opens OrganizationActivity
        // with isFromFaxian set to true.
        switch(i){
            case 1:
                Intent intent1 = new Intent(fragment.mActivity, OrganizationActivity.class);
                intent1.putExtra("isFromFaxian", true);
                fragment.startMyActivity(intent1);
                break;

        }
        // Row 0 acts only while sending is disabled. It then reads the XIUCHANG entry of the
        // fragment's first zone map, which must be a ShowMainZoneItemInfo, and copies its show
        // fields into a new User.
        if(i == 0 ){                                     //"秀场"
            if(App.isSendDataEnable()){

            }else
            {
                ShowMainZoneItemInfo showZoneInfo = (ShowMainZoneItemInfo)fragment.zoneData.get(0).get("XIUCHANG");
                User user = new User();
                user.setNick(showZoneInfo.mcName);
                user.setJid(showZoneInfo.mcId);
                user.roomId = showZoneInfo.showRoomId;
                user.showPlazaIp = showZoneInfo.showHost;
                user.showPlazaPort = showZoneInfo.showPort;

            }
        }

    }
}
