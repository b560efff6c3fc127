/*
 * If the view's scroll is still where scrollPostion says, it advances 3 pixels and records the new
 * position. For example, scrollX 6 becomes 9. Otherwise it scrolls by the stored value.
 */
package com.elvavan.cnmeach.module.throwball;

/**
 * 比较当前文本滚动到的位置和上次记录的位置，以确定如何继续滚动
 */
class FocusedTextScrollRunnable implements Runnable {

    FocusedTextView view;

    FocusedTextScrollRunnable(FocusedTextView view){
        this.view = view;
    }

    @Override
    public void run() {
        int currentScrollX = view.getScrollX();
        if(view.scrollPostion == currentScrollX){
            view.scrollBy(3, 0);
            view.scrollPostion = currentScrollX + 3;
        }else{
            view.scrollBy(view.scrollPostion, 0);
        }
    }
}
