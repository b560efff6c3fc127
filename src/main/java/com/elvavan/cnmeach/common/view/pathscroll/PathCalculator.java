/*
 * Damps a drag distance by dividing it by 2.5, added to startY in computeY or returned alone by
 * computeOffset: 100 gives startY + 40 or 40.
 */
package com.elvavan.cnmeach.common.view.pathscroll;

public class PathCalculator {

    private int startX,startY,endX,endY;

    public PathCalculator(int startX, int startY, int endX, int endY){
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
    }

    public int computeY(float y){
        return (int)(startY+y/2.5f);
    }

    public int computeOffset(float y){
        return (int)(y/2.5f);
    }

}
