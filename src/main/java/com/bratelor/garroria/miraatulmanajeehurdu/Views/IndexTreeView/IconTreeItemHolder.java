package com.bratelor.garroria.miraatulmanajeehurdu.Views.IndexTreeView;

public class IconTreeItemHolder {

    /**
     * Value of one tree node: a is the icon string's id, b the text shown, c the index number
     * and d the jild.
     */
    public static class IconTreeItem {
        public int a;
        public String b;
        public String c;
        public int d;

        public IconTreeItem(int iconStringId, String text, String indexNo, int jild) {
            this.a = iconStringId;
            this.b = text;
            this.c = indexNo;
            this.d = jild;
        }
    }
}
