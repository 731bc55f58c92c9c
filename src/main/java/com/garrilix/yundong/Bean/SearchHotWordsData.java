/*
 * Holds a hot word with its id, name and two style strings, and defines equality by name alone.
 */
package com.garrilix.yundong.Bean;

public class SearchHotWordsData {

    public String background;
    public String fontColor;
    public int id;
    public String name;

    public String getBackground() {
        return background;
    }

    public String getFontColor() {
        return fontColor;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object obj) {
        if(obj instanceof SearchHotWordsData){
            return name.equals(((SearchHotWordsData)obj).name);
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return name == null ? 0 : name.hashCode();
    }
}
