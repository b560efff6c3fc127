/*
 * Listens for check changes on the gift dialog's broadcast box; the send button later reads the
 * box's checked state itself when it is clicked.
 */
package com.elvavan.cnmeach.common.dialog;

import android.widget.CompoundButton;

class GiftBroadcastCheckListener implements CompoundButton.OnCheckedChangeListener {
	    final PackageDialogUtil dialogUtil;

	    GiftBroadcastCheckListener(PackageDialogUtil packagedialogutil) {
	        dialogUtil = packagedialogutil;
	    }

	    public void onCheckedChanged(CompoundButton compoundButton, boolean ischeck) {
	        if(ischeck){
	        	
	        }else{
	        	
	        }
	    }
	}
