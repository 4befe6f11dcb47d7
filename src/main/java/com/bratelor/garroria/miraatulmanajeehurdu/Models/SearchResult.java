/*
 * Mutable record for one search hit: its location (page, jild, hadees index), its texts and the
 * words that matched. Setters fill it, and RcAdapter reads it.
 */
package com.bratelor.garroria.miraatulmanajeehurdu.Models;

public class SearchResult {

    int id;
    /**
     * RcAdapter shows this text in its dialog, while hadeesText is what the list row itself shows.
     */
    String text;
    String hadeesText;
    String sourceText;
    int pageNumber;
    int jildNumber;

    int hadeesIndex;


    /**
     * RcAdapter highlights only element 0 and forwards the whole array to MainActivity.
     */
    String [] searchWords;

    public String getText() {
        return text;
    }

    public void setJildNumber(int jildNumber) {
        this.jildNumber = jildNumber;
    }

    public void setText(String text) {

        this.text = text;
    }

    public void setSearchWords(String[] searchWords) {
        // Stores the caller's array itself, so later changes to that array show through here.
        this.searchWords = searchWords;
    }

    public int getJildNumber() {
        return jildNumber;
    }

    public void setHadeesIndex(int hadeesIndex) {
        this.hadeesIndex = hadeesIndex;
    }

    public void setHadeesText(String hadeesText) {
        this.hadeesText = hadeesText;
    }

    public int getHadeesIndex() {
        return hadeesIndex;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setSourceText(String sourceText) {
        this.sourceText = sourceText;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String[] getSearchWords() {
        return searchWords;
    }

    public String getHadeesText() {
        return hadeesText;
    }

    public int getId() {
        return id;
    }

    public String getSourceText() {
        return sourceText;
    }
}
