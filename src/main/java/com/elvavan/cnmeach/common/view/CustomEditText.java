/*
 * An EditText that treats its right compound drawable as a clear button. A touch released inside
 * the right-hand strip empties the text, removes every compound drawable and notifies the
 * registered listener.
 */
package com.elvavan.cnmeach.common.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

public class CustomEditText extends EditText {
	
	/**
	 * Holds the last non-null right drawable; its bounds define the hit width.
	 */
	private Drawable clearIcon;
	private Rect iconBounds;
	
	private OnClearListener clearListener;
	
	/**
	 * 清空按钮回调
	 */
	public interface OnClearListener {
		public void onClear();
	}

	public CustomEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public CustomEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomEditText(Context context) {
		super(context);
	}
	
	/**
	 * Only a non-null right drawable is stored; taps on that area clear the text only while a
	 * right drawable is shown.
	 */
	@Override
	public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
		// Passing null on the right keeps the stored icon. The touch check also needs a current
		// right drawable, so after a clear, taps do nothing until a right drawable is set again.
		if (right != null){
			//保存需要隐藏的图标Drawable
			clearIcon = right;
		}
		super.setCompoundDrawables(left, top, right, bottom);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// 检测清空按钮的位置
		if (event.getAction() == MotionEvent.ACTION_UP){
			if (clearIcon != null && getCompoundDrawables()[2] != null){
				// setCompoundDrawables uses the bounds the caller already set; empty bounds give a
				// width of 0, and the hit strip is then just the last 20 px.
				iconBounds = clearIcon.getBounds();
				final int x = (int) event.getX();// getRawX原生坐标，getX()相对于EditText的坐标
				final int y = (int) event.getY();
				//判断点击事件发送在清空按钮的位置内
				if (x >= (this.getWidth() - iconBounds.width() - 20) && y >= this.getPaddingTop()
						&& y <= this.getHeight() - this.getPaddingBottom()){
					setText("");
					// Removes the left, top and bottom drawables too, not only the clear icon.
					setCompoundDrawables(null, null, null, null);
					// Turning the release into a cancel before calling super makes the base view
					// treat the gesture as cancelled, not as a tap.
					event.setAction(MotionEvent.ACTION_CANCEL);
					//清空按钮点击回调
					if (clearListener != null){
						clearListener.onClear();
					}
				}
			}
		}
		
		return super.onTouchEvent(event);
	}

	@Override
	protected void finalize() throws Throwable {
		clearIcon = null;
		iconBounds = null;
		super.finalize();
	}
	
	/**
	 * 设置清空按钮点击回调
	 * @param listener
	 */
	public void setmClearInputDataCallBack(OnClearListener listener){
		// Holds a single listener; a new call replaces the old one, and null turns the callback
		// off.
		clearListener = listener;
	}
}
