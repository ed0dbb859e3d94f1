package com.daltetia.ekzxfw.view;

/**
 * One value of a goods spec, filed under the spec's title (for example 颜色).
 */
public class GuiGeData {
    private String title;

    public String getTitle() {
        return title;
    }
}
