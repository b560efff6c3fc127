/*
 * String codes in the 600 range for dating-match failures: an occupied seat, insufficient money,
 * and a missing self-introduction.
 */
package com.elvavan.cnmeach.common.util.datingmatches.business;

public final class DatingMatchesErrorCode {

	/**
	 * 座位已经被占据
	 */
	public static final String DATING_MATCHES_SEAT_NOT_EMPTY = "600";

	/**
	 * 金额不足
	 */
	public static final String DATING_MATCHES_NO_MONEY = "601";

	/**
	 * 机械人没有设置自我介绍
	 */
	public static final String DATING_MATCHES_NO_INTRODUCTION = "602";

}
