/*
 * Four plain constants, LEFT, RIGHT, BOTH and NON, with no fields or methods.
 */
package com.elvavan.cnmeach.common.entity.slidmenu;

public enum  SligConfig {
	LEFT, RIGHT, BOTH, NON
}
