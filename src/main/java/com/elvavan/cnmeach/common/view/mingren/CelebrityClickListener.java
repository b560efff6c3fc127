/*
 * Click handler for a celebrity slot: it reads the celebrity stored in the clicked view's tag and
 * hands it to the owning item to open.
 */
package com.elvavan.cnmeach.common.view.mingren;

import android.view.View;

import net.dalrira.ALCelebrity;

class CelebrityClickListener implements View.OnClickListener {

	final CommonMingRenItem item;

	CelebrityClickListener(CommonMingRenItem item) {
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		ALCelebrity celebrity = (ALCelebrity) v.getTag();
		// Any value other than an ALCelebrity in the tag makes the cast throw; a null tag reaches
		// openCelebrity, which ignores null.
		item.openCelebrity(celebrity);
	}

}
