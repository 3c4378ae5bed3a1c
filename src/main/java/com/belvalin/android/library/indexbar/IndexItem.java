package com.belvalin.android.library.indexbar;

/**
 * One letter of the index bar and the list position it jumps to.
 */
public class IndexItem {
    private String letter;
    private int position;

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
