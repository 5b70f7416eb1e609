/*
 * Mutable style description for one piece of dialog text: the content plus optional bold, size and
 * colour, given through overloaded constructors or setters. Fields that are left out stay at the
 * Java defaults, false and 0. UIAlert reads those defaults as "keep the layout's style", since it
 * only applies a size above 0 and a colour other than 0.
 */
package com.ixrorel.app.library.view.dialog;

public class Text {
    private int id;
    private String content; // 文字的内容
    private boolean bold;   // 文字是否加粗
    /**
     * Passed to TextView.setTextSize, which treats the number as sp.
     */
    private float size;     // 文字的尺寸
    /**
     * A colour int, not a resource id; 0 means unset, so fully transparent black cannot be chosen.
     */
    private int color;      // 文字的颜色

    public Text(int id, String content) {
        this.id = id;
        this.content = content;
    }

    public Text(String content) {
        this.content = content;
    }

    public Text(String content, boolean bold) {
        this.content = content;
        this.bold = bold;
    }

    public Text(String content, boolean bold, float size) {
        this.content = content;
        this.bold = bold;
        this.size = size;
    }

    public Text(int id, String content, boolean bold, float size, int color) {
        this.id = id;
        this.content = content;
        this.bold = bold;
        this.size = size;
        this.color = color;
    }

    public Text(String content, boolean bold, float size, int color) {
        this.content = content;
        this.bold = bold;
        this.size = size;
        this.color = color;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public float getSize() {
        return size;
    }

    public void setSize(float size) {
        this.size = size;
    }

}
