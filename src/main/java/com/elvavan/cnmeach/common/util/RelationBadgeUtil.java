/*
 * Shows a relation badge on a view. Types 1, 2 and 3 set the classmate, master or apprentice
 * drawable and make the view visible; any other type hides it with GONE.
 */
package com.elvavan.cnmeach.common.util;

import android.view.View;

import com.elvavan.cnmeach.R;

public class RelationBadgeUtil {
	public static void setRelationIcon(int relationType, View redView) {
		// A null view is ignored.
		if (redView != null) {

			switch (relationType) {
			case 1:
				redView.setBackgroundResource(R.drawable.personal_icon_classmate);
				redView.setVisibility(View.VISIBLE);

				break;
			case 2:
				redView.setBackgroundResource(R.drawable.personal_icon_master);
				redView.setVisibility(View.VISIBLE);

				break;
			case 3:
				redView.setBackgroundResource(R.drawable.personal_icon_apprentice);
				redView.setVisibility(View.VISIBLE);
				break;
			default:
				redView.setVisibility(View.GONE);
				break;

			}
		}
	}
}
