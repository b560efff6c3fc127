/*
 * Comparator that orders Tweet objects by ascending getId(). The stored service is not consulted.
 */
package net.calnovan;

import com.elvavan.cnmeach.module.piazza.Tweet;

import java.util.Comparator;

class TweetIdComparator implements Comparator {
	final TalreraService service;

	TweetIdComparator(TalreraService service) {
		this.service = service;
	}

	/**
	 * Comparing with > and < instead of subtracting keeps the int result from overflowing for
	 * widely separated ids.
	 */
	public int compareById(Tweet t1, Tweet t2) {
		// Equal ids give 0.
		return t1.getId() > t2.getId() ? 1 : (t1.getId() < t2.getId() ? -1 : 0);
	}

	@Override
	public int compare(Object obj1, Object obj2) {
		// Non-Tweet arguments raise ClassCastException.
		return compareById((Tweet) obj1, (Tweet) obj2);
	}
}
