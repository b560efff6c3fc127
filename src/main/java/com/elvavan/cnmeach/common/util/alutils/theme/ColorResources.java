/*
 * Returns the colour int for a resource id through the given Context's Resources.
 */
package com.elvavan.cnmeach.common.util.alutils.theme;

import android.content.Context;

public class ColorResources {
	public static int getColor2(Context context, int colorId) {
		return context.getResources().getColor(colorId);
	}
}
