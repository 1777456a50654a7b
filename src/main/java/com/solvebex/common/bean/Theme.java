/*
 * Holds a theme id, six colour ints and a selected flag, with getters and setters. Two
 * constructors fill every colour at once, and the longer one also sets selected. Every setter
 * except setColorOnAccent returns this, so most of the setters can be chained.
 */
package com.solvebex.common.bean;

public class Theme {

    private int themeId;
    private int colorPrimary;
    private int colorPrimaryVariant;
    private int colorOnPrimary;
    private int colorAccent;
    private int colorOnAccent;
    private int colorAccentVariant;
    private boolean selected;

    /**
     * Leaves the id and all six colours at 0 and selected at false. The setters are expected to
     * fill them.
     */
    public Theme() {
    }

    /**
     * Same as the eight-argument form except that selected stays false. Arguments are assigned by
     * position, so swapping two colour arguments silently swaps those colours.
     */
    public Theme(int themeId, int colorPrimary, int colorPrimaryVariant, int colorOnPrimary,
                 int colorAccent, int colorOnAccent, int colorAccentVariant) {
        this.themeId = themeId;
        this.colorPrimary = colorPrimary;
        this.colorPrimaryVariant = colorPrimaryVariant;
        this.colorOnPrimary = colorOnPrimary;
        this.colorAccent = colorAccent;
        this.colorOnAccent = colorOnAccent;
        this.colorAccentVariant = colorAccentVariant;
    }

    public Theme(int themeId, int colorPrimary, int colorPrimaryVariant, int colorOnPrimary,
                 int colorAccent, int colorOnAccent, int colorAccentVariant, boolean selected) {
        this.themeId = themeId;
        this.colorPrimary = colorPrimary;
        this.colorPrimaryVariant = colorPrimaryVariant;
        this.colorOnPrimary = colorOnPrimary;
        this.colorAccent = colorAccent;
        this.colorOnAccent = colorOnAccent;
        this.colorAccentVariant = colorAccentVariant;
        this.selected = selected;
    }

    public int getColorAccent() {
        return colorAccent;
    }

    public int getColorAccentVariant() {
        return colorAccentVariant;
    }

    public int getColorOnAccent() {
        return colorOnAccent;
    }

    public int getColorOnPrimary() {
        return colorOnPrimary;
    }

    public int getColorPrimary() {
        return colorPrimary;
    }

    public int getColorPrimaryVariant() {
        return colorPrimaryVariant;
    }

    public int getThemeId() {
        return themeId;
    }

    public boolean isSelected() {
        return selected;
    }

    public Theme setColorAccent(int colorAccent) {
        this.colorAccent = colorAccent;
        return this;
    }

    public Theme setColorAccentVariant(int colorAccentVariant) {
        this.colorAccentVariant = colorAccentVariant;
        return this;
    }

    /**
     * Returns void unlike the other setters, so it has to be called as its own statement and
     * cannot sit in the middle of a chain.
     */
    public void setColorOnAccent(int colorOnAccent) {
        this.colorOnAccent = colorOnAccent;
    }

    public Theme setColorOnPrimary(int colorOnPrimary) {
        this.colorOnPrimary = colorOnPrimary;
        return this;
    }

    public Theme setColorPrimary(int colorPrimary) {
        this.colorPrimary = colorPrimary;
        return this;
    }

    public Theme setColorPrimaryVariant(int colorPrimaryVariant) {
        this.colorPrimaryVariant = colorPrimaryVariant;
        return this;
    }

    /**
     * Returns this, so new Theme().setThemeId(1).setSelected(true) yields one object with id 1
     * that is marked selected.
     */
    public Theme setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }

    public Theme setThemeId(int themeId) {
        this.themeId = themeId;
        return this;
    }
}
