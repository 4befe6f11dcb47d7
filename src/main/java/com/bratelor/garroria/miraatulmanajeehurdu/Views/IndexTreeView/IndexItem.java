/*
 * Mutable pair of an index number and its text, both kept as strings; the no-argument constructor
 * starts both as empty strings rather than null.
 */
package com.bratelor.garroria.miraatulmanajeehurdu.Views.IndexTreeView;

public class IndexItem {

    String indexNo;
    String indexText;

    public IndexItem() {
        this.indexNo = "";
        this.indexText = "";
    }

    public IndexItem(String indexNo, String indexText) {
        this.indexNo = indexNo;
        this.indexText = indexText;
    }

    public String getIndexNo() {
        return indexNo;
    }

    public void setIndexNo(String indexNo) {
        this.indexNo = indexNo;
    }

    public String getIndexText() {
        return indexText;
    }

    public void setIndexText(String indexText) {
        this.indexText = indexText;
    }

    @Override
    public String toString() {
        // Prints both values in single quotes under the label "Index", for example
        // Index{indexNo='4.2', indexText='abc'}.
        return "Index{" +
                "indexNo='" + indexNo + '\'' +
                ", indexText='" + indexText + '\'' +
                '}';
    }
}
