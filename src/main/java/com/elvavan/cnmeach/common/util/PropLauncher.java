/*
 * Opens PropsBuyPropActivity with a prop in the "prop" extra. The prop is either passed in
 * directly or looked up in App.dbUtil, by type VIP with a level or by type SUBSCRIBE. Each method
 * opens nothing when the prop is null or the lookup finds none.
 */
package com.elvavan.cnmeach.common.util;

import android.content.Intent;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.module.mall.PropsBuyPropActivity;

import net.dalrira.Prop;

public class PropLauncher {
	public static void startBuyProp(BaseActivity activity,Prop prop){
		Intent intent = new Intent(activity,PropsBuyPropActivity.class);
		if(prop != null){
			intent.putExtra("prop", prop);
			activity.startMyActivity(intent);
		}
	}
	
	public static void startVipProp(BaseActivity activity,String vipPropLevel){
		Intent intent = new Intent(activity,PropsBuyPropActivity.class);
		if(activity != null && vipPropLevel != null){
			// Looks up the VIP prop for the given level; if no prop is found, no screen opens.
			Prop prop = App.dbUtil.getPropByPropTypeAndPropLevel("VIP", vipPropLevel);
			if(prop != null){
				intent.putExtra("prop", prop);
				activity.startMyActivity(intent);
			}
		}
	}
	
	public static void startSubscribeProp(BaseActivity activity){
		Intent intent = new Intent(activity,PropsBuyPropActivity.class);
		if(activity != null){
			Prop prop = App.dbUtil.getPropsByPropType("SUBSCRIBE");
			if(prop != null){
				intent.putExtra("prop", prop);
				activity.startMyActivity(intent);
			}
		}
	}
}
