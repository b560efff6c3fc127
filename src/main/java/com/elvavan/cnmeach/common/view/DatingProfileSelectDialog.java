/*
 * Shows a caller-supplied view in a Dialog styled mydialog, wrapped in a LinearLayout with 10 px
 * padding. The dialog stays open on a back press and on touches outside it, and showing it sets
 * App.isUIDialogShowing.
 */
package com.elvavan.cnmeach.common.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.util.AlertDialogUtil;

public class DatingProfileSelectDialog extends AlertDialogUtil {

	private View contentView;
	private static final long serialVersionUID = 5332103382294193357L;

	public DatingProfileSelectDialog(Activity context, View contentView) {
		super(context, false, false, null, null, null);
		this.contentView = contentView;
	}

	@Override
	public void showDialog() {
		
		dialog = new Dialog(mContext, R.style.mydialog);
		dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				// Consumes only the initial back press, so back cannot dismiss the dialog; repeats
				// and all other keys pass through.
				if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
					return true;
				} else {
					return false;
				}
			}
		});
		LinearLayout linearLayout = new LinearLayout(mContext);

		// -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the content fills the wrapper's width
		// and wraps its height.
		contentView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
		linearLayout.setPadding(10, 10, 10, 10);
		// contentView must have no parent. A second showDialog() with the same view would try to
		// add it to a new wrapper while it is still attached to the old one.
		linearLayout.addView(contentView);

		dialog.setCancelable(isCancelable);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		dialog.addContentView(linearLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		// Set on every show; nothing in this class clears it.
		App.isUIDialogShowing = true;
	}
	
}
