/*
 * Fragment that builds a per-volume tree of index entries from the text database and shows it in
 * an AndroidTreeView. onCreateView reads the entries for volumes 1 to 8, turns each two-part entry
 * name into a base node, and attaches under it every entry of the same volume whose name extends
 * it. Clicking any node looks up a page for that node's index number and volume, then starts
 * MainActivity with "page" and "jild" extras. The tree's expansion state is saved under "tState"
 * and restored when the view is recreated.
 */
package com.bratelor.garroria.miraatulmanajeehurdu.Views.IndexTreeView;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.database.TextDbController;
import com.bratelor.garroria.miraatulmanajeehurdu.Models.NameValue;
import com.bratelor.garroria.miraatulmanajeehurdu.R;
import com.bratelor.garroria.miraatulmanajeehurdu.Views.MainActivity;
import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;

import java.util.ArrayList;
import java.util.List;

public class IndexJild_1_TreeView extends Fragment implements TreeNode.TreeNodeClickListener {

    private static final String NAME = "ٹیکسٹ";
    private AndroidTreeView tView;
    public static final String TAG = "_treeview";
    TextDbController dbController;


    List<NameValue> indexContainerModelList;


    /**
     * Counts underscores through split. For "a_b_c" that is 3 pieces, giving 2. Split drops
     * trailing empty strings, so "a_b_" gives 1.
     */
    private static int countParts(String input) {
        return input.split("_").length - 1;
    }

    /**
     * Builds a single chain rather than siblings: each item becomes the child of the one before,
     * because node is reassigned to the new child. An empty list adds nothing.
     */
    private void fillFolder(TreeNode node, List<IndexItem> list) {

        for (int i = 0; i < list.size(); i++) {
            String text = list.get(i).getIndexText();
            TreeNode child = new TreeNode(new IconTreeItemHolder.IconTreeItem(R.string.ic_folder, text, "0", 1));
            node.addChild(child);
            node = child;
        }
    }

    /**
     * Reverses the non-space characters while keeping space positions, then prints instead of
     * returning. For "ab c", the letters go right to left into the slots around the space,
     * printing "cb a".
     */
    static void reverses(String str) {
        char[] str2 = str.toCharArray();

        char[] str3 = new char[str2.length];
        for (int i = 0; i < str2.length; i++) {
            if (str2[i] == ' ') {
                str3[i] = ' ';
            }
        }

        int right = str3.length - 1;

        for (int i = 0; i < str2.length; i++) {
            if (str2[i] == ' ') {
                continue;
            } else {

                if (str3[right] == ' ')
                    right--;
                str3[right] = str2[i];
                right--;
            }
        }

        System.out.println(String.valueOf(str3));
    }

    @Override
    public void onClick(TreeNode node, Object value) {
        // Volume nodes carry "0" in the same constructor slot where base and sub nodes carry the
        // entry name, so they look up with "0".
        IconTreeItemHolder.IconTreeItem item = (IconTreeItemHolder.IconTreeItem) node.getValue();

        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.putExtra("page", dbController.getPageNumByIndexNum(item.indexNo, item.jild));
        intent.putExtra("jild", item.jild);
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_selectable_nodes, null, false);
        view.findViewById(R.id.status).setVisibility(View.GONE);

        ViewGroup containerView = view.findViewById(R.id.container);

        indexContainerModelList = new ArrayList<>();
        // onClick uses this controller, so it must exist before any node can be clicked.
        dbController = new TextDbController(getActivity());


        TreeNode root = TreeNode.root();

        // create the volume nodes; jilds[jildNo] is the node for volume jildNo
        TreeNode jild1 = new TreeNode(new IconTreeItemHolder.IconTreeItem(R.string.ic_book, "جلد 1", "0", 1));
        TreeNode jild2 = new TreeNode(new IconTreeItemHolder.IconTreeItem(R.string.ic_book, "جلد 2", "0", 2));
        TreeNode jild3 = new TreeNode(new IconTreeItemHolder.IconTreeItem(R.string.ic_book, "جلد 3", "0", 3));
        TreeNode jild4 = new TreeNode(new IconTreeItemHolder.IconTreeItem(R.string.ic_book, "جلد 3", "0", 3));
        TreeNode jild5 = new TreeNode(new IconTreeItemHolder.IconTreeItem(R.string.ic_book, "جلد 4", "0", 4));
        TreeNode jild6 = new TreeNode(new IconTreeItemHolder.IconTreeItem(R.string.ic_book, "جلد 5", "0", 5));
        TreeNode jild7 = new TreeNode(new IconTreeItemHolder.IconTreeItem(R.string.ic_book, "جلد 6", "0", 6));
        TreeNode jild8 = new TreeNode(new IconTreeItemHolder.IconTreeItem(R.string.ic_book, "جلد 7", "0", 7));
        TreeNode jild9 = new TreeNode(new IconTreeItemHolder.IconTreeItem(R.string.ic_book, "جلد 8", "0", 8));
        // The loop uses jilds[1] to jilds[8], which map to jild1, jild2, jild4 and so on up to
        // jild9. jild3 at index 0 is never reached, and for volume 3 the array gives jild4, which
        // is also labelled and numbered 3.
        TreeNode jilds[] = {jild3, jild1, jild2, jild4, jild5, jild6, jild7, jild8, jild9};



        for (int jildNo = 1; jildNo <= 8; jildNo++) {
            // The list is replaced for each volume, so the matching below sees only that volume's
            // entries.
            indexContainerModelList = dbController.getIndexEntries(jildNo);


            // for all indexes of jildNo

            for (NameValue index : indexContainerModelList) {
                // The name is split on literal dots, so "4.2" gives two parts and counts as a
                // base, while "4" or "4.2.1" do not.
                String iIndexNoParts[] = index.getName().split("\\.");

                // base index
                if (iIndexNoParts.length == 2) {
                    System.out.println("base " + index);

                    TreeNode base = new TreeNode(new IconTreeItemHolder.IconTreeItem(R.string.ic_book, index.getValue(), index.getName(), jildNo));

                    // look for sub i.e if index.no = 4.2 then it has parts 4, 2

                    for (NameValue sub : indexContainerModelList) {

                        if (!sub.getName().equals(index.getName())) {
                            // Every entry whose name starts with the base name and a dot is
                            // attached directly to the base, so deeper levels are flattened into one.
                            if (sub.getName().startsWith(index.getName() + "."))
                            {
                                TreeNode subNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(R.string.ic_book, sub.getValue(), sub.getName(), jildNo));
                                base.addChild(subNode);
                            }
                        }
                    }
                    // A base is attached to its volume only after all its children are collected.
                    // This scan runs over the whole list for each base, so it grows with the
                    // square of the entry count.
                    jilds[jildNo].addChild(base);
                }

            }


        }


        // jild3 is left out, so the root gets eight volume nodes labelled 1 through 8.
        root.addChildren(jild1, jild2, jild4, jild5, jild6, jild7, jild8, jild9);


        tView = new AndroidTreeView(getActivity(), root);
        tView.setDefaultAnimation(false);
        tView.setUse2dScroll(true);
        tView.setDefaultContainerStyle(R.style.TreeNodeStyle);
        tView.setDefaultNodeClickListener(this);
        tView.setDefaultViewHolder(ArrowExpandSelectableHeaderHolder.class);
        containerView.addView(tView.getView());
        // With auto toggle off, a row click only runs onClick, and expansion comes from the
        // holder's arrow.
        tView.setUseAutoToggle(false);


        // Restoring after the nodes are built lets the saved state apply to them; the key matches
        // the one written in onSaveInstanceState.
        if (savedInstanceState != null) {
            String state = savedInstanceState.getString("tState");
            if (!TextUtils.isEmpty(state)) {
                tView.restoreState(state);
            }
        }

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("tState", tView.getSaveState());
    }


}
