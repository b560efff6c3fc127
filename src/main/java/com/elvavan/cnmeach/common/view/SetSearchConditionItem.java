/*
 * A selectable row for a search condition. The constructor inflates set_search_condition_item into
 * itself, setText writes the row label, and setSelectedImage switches the select icon to the
 * registration_invitation_on drawable. Nothing in this class switches the icon back.
 */
package com.elvavan.cnmeach.common.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.R;

public class SetSearchConditionItem extends RelativeLayout {

	public LayoutInflater layoutinflater;
	private View layoutView;
	private TextView textView;
	private ImageView selectImage;
	private Context context;

	public SetSearchConditionItem(Context context) {
		super(context);
		this.context = context;
		layoutinflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Passing this as root attaches the inflated children here, which is why the findViewById
		// calls that follow can find them.
		layoutinflater.inflate(R.layout.set_search_condition_item, this);
		layoutView = this.findViewById(R.id.layout);
		textView = (TextView) this.findViewById(R.id.text);
		selectImage = (ImageView) this.findViewById(R.id.select);
	}

	public void setText(String value) {
		textView.setText(value);
	}

	public void setSelectedImage() {
		selectImage.setImageResource(R.drawable.registration_invitation_on);
	}
}
