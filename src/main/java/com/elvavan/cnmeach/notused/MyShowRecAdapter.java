/*
 * Lays out recommended show entries two per row, with each row a ShowRecItemView that is given the
 * whole list and a gift selection callback. getView fills each row's two slots from consecutive
 * entries and records their list positions in the view. getCount never reports fewer than three
 * rows. clear drops the context and callback references.
 */
package com.elvavan.cnmeach.notused;

import android.view.View;
import android.view.ViewGroup;

import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.common.base.ViewAdapter;
import com.elvavan.cnmeach.common.view.ShowRecItemView;
import com.elvavan.cnmeach.common.view.gift.GiftPopWindow;

import java.util.ArrayList;

import net.dalrira.Gifts;
import net.dalrira.ShowMainZoneItemInfo;

public class MyShowRecAdapter extends ViewAdapter{

    private BaseActivity mContext ;
    /**
     * Held by reference and also handed to every row view that is created.
     */
    private ArrayList<ShowMainZoneItemInfo> recList = null;
    private GiftPopWindow.GiftSelectCallback callback ;

    
    private final String TAG = "MyShowRecAdapter";
    
    public MyShowRecAdapter(ArrayList<ShowMainZoneItemInfo> list, BaseActivity context, GiftPopWindow.GiftSelectCallback callback )
    {
    	recList = list;
        mContext = context;
        this.callback = callback;
    }

    public void setSendList(ArrayList<Gifts> e) {
    }
    public void setCallback(GiftPopWindow.GiftSelectCallback c) {
    	callback = c;
    }
    
    /**
     * After this, mContext and callback are null, and new row views are built from both.
     */
    @Override
    public void clear(){
        super.clear();
        mContext = null;
        callback = null;
    }

    @Override
    public int getCount() {
    	// two items per row, at least three rows
    	int count = recList.size()%2 > 0 ? recList.size()/2 + 1 : recList.size()/2  ;
        // Rounds the entry count up to rows, with 3 as the minimum: 5 entries give 3 rows, 0
        // entries also give 3, and 8 entries give 4.
        return count >3? count:3 ;
    }

    @Override
    public Object getItem(int position) {
        return recList.get( position  );
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ShowRecItemView phItemView = null;

        if (convertView == null) {
            phItemView = new ShowRecItemView( mContext, callback, this.recList ); 

        } else {
            phItemView = (ShowRecItemView) convertView;

        }
        // Each row is reset before its slots are filled, so a recycled view keeps nothing from the
        // row it showed before.
        phItemView.reset();

         if (position < recList.size())
         {

         	// Row 1 takes entries 2 and 3 with positions 2 and 3; an index at or past the list
         	// size makes that slot null, and no position is set for it.
         	if(recList.size() > position*2)
         	{
         		phItemView.setItem(0, (ShowMainZoneItemInfo) getItem(position*2));
         		phItemView.setPosition(0, position*2);
         	}
         	else
         	{
         		phItemView.setItem(0, null);
         	}
         
         	if(recList.size() > position*2+1)
         	{ 	
	         	phItemView.setItem(1, (ShowMainZoneItemInfo) getItem((position*2)+1));
	            phItemView.setPosition(1, position*2+1);
         	}
         	else
         	{
             	phItemView.setItem(1, null);
         	}
         	
         	// refresh runs only after both slots have been set.
         	phItemView.refresh();
        
         }
         else
         {
        	 phItemView.reset();
         }
	
    	return phItemView ;
    }

}
