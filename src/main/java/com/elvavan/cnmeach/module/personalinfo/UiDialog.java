/*
 * Builds a dialog with a four-column grid of the images in SmileLayoutInitUtil.simlepticons.
 * Tapping a cell passes that image's resource id to an IntroSmileCallBack tied to this object,
 * then dismisses the dialog. show() raises the activity's isShowingDialog flag, clears
 * dialogDismissed and sets App.isUIDialogShowing before showing. UiDialogDismissListener handles
 * the dismissal.
 */
package com.elvavan.cnmeach.module.personalinfo;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.common.util.SmileCallBack;
import com.elvavan.cnmeach.common.util.SmileLayoutInitUtil;

/**
 * The smiley panel of the introduction editor: a pick goes to the editor through
 * IntroSmileCallBack (page type 2) and closes the panel.
 */
public class UiDialog {
	final EditPersonIntroActivity activity;
	final Dialog dialog;

	UiDialog(EditPersonIntroActivity activity) {
		this.activity = activity;
		final SmileCallBack callBack = new IntroSmileCallBack(this);
		// pagetype is set once here, before the grid can deliver any tap to the callback.
		callBack.pagetype = 2;
		GridView grid = new GridView(activity);
		grid.setNumColumns(4);
		grid.setAdapter(new BaseAdapter() {
			@Override
			public int getCount() {
				return SmileLayoutInitUtil.simlepticons.length;
			}

			@Override
			public Object getItem(int position) {
				return SmileLayoutInitUtil.simlepticons[position];
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(parent.getContext());
				view.setImageResource(SmileLayoutInitUtil.simlepticons[position]);
				return view;
			}
		});
		dialog = new Dialog(activity);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The callback receives the drawable resource id, not the grid position.
				callBack.getSmileID(SmileLayoutInitUtil.simlepticons[position]);
				dialog.dismiss();
			}
		});
		dialog.setContentView(grid);
		dialog.setOnDismissListener(new UiDialogDismissListener(this));
	}

	void show() {
		// The flags are raised before dialog.show(), so they are already set if anything checks
		// them while the dialog opens.
		activity.isShowingDialog = true;
		activity.dialogDismissed = false;
		App.isUIDialogShowing = true;
		dialog.show();
	}
}
