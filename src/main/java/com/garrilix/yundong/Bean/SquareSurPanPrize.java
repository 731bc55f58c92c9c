/*
 * Holds one prize entry with its rect, type, id, name and src, two bitmaps and an optional click
 * listener. isClick tests a point and click forwards to the listener when one is set; neither
 * method calls the other.
 */
package com.garrilix.yundong.Bean;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;

public class SquareSurPanPrize {

    public Rect rect;
    public String type;
    public int id;
    public String name;
    public String src;
    /**
     * transient keeps both bitmaps out of Java serialization and out of Gson's default field
     * mapping, so a rebuilt object has them null until they are set again.
     */
    public transient Bitmap bgColor;
    public transient Bitmap icon;
    public OnClickListener listener;


    public Bitmap getBgColor() {
        return bgColor;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public OnClickListener getListener() {
        return listener;
    }

    public String getName() {
        return name;
    }

    public Rect getRect() {
        return rect;
    }

    public String getSrc() {
        return src;
    }

    public String getType() {
        return type;
    }

    // true when the point lies in the middle third of a square of the given size
    public boolean isClick(Point point,int size) {
        // Uses integer division and strict comparisons and ignores rect. With size 300 the bounds
        // are 100 and 200, so x and y must each lie from 101 to 199; with size 10 the bounds are 3
        // and 6, which leaves only 4 and 5.
        boolean isClick = (point.x < 2*(size/3)) & (point.x > size/3) & (point.y < 2*(size/3)) & (point.y > size/3);
        return isClick;
    }

    public void click() {
        if(listener != null) {
            listener.click();
        }
    }

    public void setBgColor(Bitmap bgColor) {
        this.bgColor = bgColor;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRect(Rect rect) {
        this.rect = rect;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public void setType(String type) {
        this.type = type;
    }

    public interface OnClickListener{

        void click();
    }
}
