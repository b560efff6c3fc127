package net.calnovan;

import com.elvavan.cnmeach.module.piazza.Tweet;

import java.util.Comparator;

/**
 * Orders tweets by ascending id.
 */
class TweetIdComparator implements Comparator {
	final TalreraService service;

	TweetIdComparator(TalreraService service) {
		this.service = service;
	}

	public int compareById(Tweet t1, Tweet t2) {
		// Never returns 0, so equal ids compare as -1 both ways.
		return t1.getId() > t2.getId() ? 1 : -1;
	}

	@Override
	public int compare(Object obj1, Object obj2) {
		return compareById((Tweet) obj1, (Tweet) obj2);
	}
}
