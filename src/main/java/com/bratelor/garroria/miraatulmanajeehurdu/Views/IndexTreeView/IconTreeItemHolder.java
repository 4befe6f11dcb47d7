package com.bratelor.garroria.miraatulmanajeehurdu.Views.IndexTreeView;

public class IconTreeItemHolder {

    /**
     * Value of one tree node: the icon string's id, the text shown, the index number and the jild.
     */
    public static class IconTreeItem {
        public int icon;
        public String text;
        public String indexNo;
        public int jild;

        public IconTreeItem(int icon, String text, String indexNo, int jild) {
            this.icon = icon;
            this.text = text;
            this.indexNo = indexNo;
            this.jild = jild;
        }
    }
}
