/*
 * A vertical index strip that draws a first symbol, '#' and A to Z from top to bottom. Touching or
 * sliding over it scrolls a ListView to the section for the touched character. setListView
 * supplies the list and indexer; while the indexer is null, touches change nothing. onDraw picks
 * the slot height from App.screen_width and stores it in itemHeight, which onTouchEvent then uses
 * to map y back to a character.
 */
package com.elvavan.cnmeach.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SectionIndexer;

import com.elvavan.cnmeach.App;

public class SideBar extends View {

    private char[] characters;
    private ListView listView;
    private SectionIndexer sectionIndexer = null;
    /**
     * Height in pixels of each character slot. It starts at 20 and is overwritten by onDraw: 34 on
     * screens 720 wide or more, 10 below 480.
     */
    private int itemHeight = 20;

    public SideBar(Context context) {
        super(context);
        init();
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        characters = new char[]{'\u2606', '#', 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I',  'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T',
                'U', 'V', 'W', 'X', 'Y', 'Z'};
        setBackgroundColor(0x44FFFFFF);
    }

    public void setListView(ListView list, SectionIndexer sectionIndexer) {
        listView = list;
        this.sectionIndexer = sectionIndexer;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        // The cast applies to getY before the integer division. With itemHeight 20, a touch at y =
        // 65 gives 3, which is 'B' (index 0 is the first symbol, 1 is '#'); out-of-range results
        // are clamped below.
        final int touchedIndex = (int) event.getY() / itemHeight;
        int index = 0;
        if (touchedIndex >= characters.length) {
            index = characters.length - 1;
        } else if (touchedIndex < 0) {
            index = 0;
        } else {
            index = touchedIndex;
        }
        if ((event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE)
                && sectionIndexer != null) {
            // The char is widened to its code, so the indexer receives 66 for 'B', not a section
            // number. A result of -1 means no position, and the list is left where it is.
            int position = sectionIndexer.getPositionForSection(characters[index]);
            if (position == -1) {
                return true;
            }
            listView.setSelection(position);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(0xFFA6A9AA);

        paint.setTextSize(15);
        paint.setFakeBoldText(true);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        float widthCenter = getMeasuredWidth() / 2;
        
        if(App.screen_width >= 720){
            itemHeight = 34;
        	paint.setTextSize(20);
        }
        
        if(App.screen_width < 480){
        	itemHeight = 10;
        	paint.setTextSize(10);
        }

        for (int i = 0; i < characters.length; i++) {
            // Each baseline sits at the bottom of its slot, (i + 1) * itemHeight, so slot i spans
            // the y range that onTouchEvent maps to index i.
            canvas.drawText(String.valueOf(characters[i]), widthCenter, itemHeight + (i * itemHeight), paint);
        }
        super.onDraw(canvas);
    }
}
