/*
 * Builds and wires the row view for each node of an AndroidTreeView. createNodeView inflates the
 * row, styles the title with a loaded typeface and a stored color, and hides the arrow on leaves.
 * Clicking the arrow asks the owning tree view to toggle the node, and checking the box marks the
 * node and passes the same state to its direct children. The tree view calls toggle and
 * toggleSelectionMode afterwards; both use the arrow and checkbox fields that createNodeView
 * assigns, so they depend on it having run first.
 */
package com.bratelor.garroria.miraatulmanajeehurdu.Views.IndexTreeView;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.github.johnkil.print.PrintView;
import com.bratelor.garroria.miraatulmanajeehurdu.Helpers.QuranTextHelper;
import com.bratelor.garroria.miraatulmanajeehurdu.Helpers.SettingsHelper;
import com.bratelor.garroria.miraatulmanajeehurdu.R;
import com.unnamed.b.atv.model.TreeNode;

public class ArrowExpandSelectableHeaderHolder extends TreeNode.BaseNodeViewHolder<IconTreeItemHolder.IconTreeItem> {
    private PrintView arrowView;
    private CheckBox selectorView;
    Context context;
    private TextView titleView;

    public ArrowExpandSelectableHeaderHolder(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View createNodeView(final TreeNode node, IconTreeItemHolder.IconTreeItem value) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        int color_int;
        View view = inflater.inflate(R.layout.layout_selectable_header, null, false);

        titleView = view.findViewById(R.id.node_value);
        Typeface face = SettingsHelper.loadTypeface("Al_Mushaf", context);
        titleView.setTypeface(face);
        // The setting is stored as a string, so the same number is given as the lookup default and
        // again as the parse fallback.
        color_int = QuranTextHelper.parseIntOrDefault(SettingsHelper.getSetting(context, "hadees", "-16760577"), -16760577);
        titleView.setTextColor(color_int);
        // A 180-degree Y rotation mirrors the title horizontally.
        titleView.setRotationY(180);

        titleView.setText(value.text);

        final PrintView iconView = view.findViewById(R.id.icon);
        iconView.setIconText(context.getResources().getString(value.icon));

        arrowView = view.findViewById(R.id.arrow_icon);
        arrowView.setPadding(0,10,0,10);
        arrowView.setIconSize(1,40);
        // A leaf has no children to expand, so its arrow is removed from layout instead of shown.
        if (node.isLeaf()) {
            arrowView.setVisibility(View.GONE);
        }

        arrowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // tView is the inherited tree view. The fragment turns auto toggle off, so this
                // arrow is what expands or collapses a node.
                tView.toggleNode(node);
            }
        });

        selectorView = view.findViewById(R.id.node_selector);
        selectorView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                node.setSelected(isChecked);
                // Only direct children are passed to selectNode here.
                for (TreeNode n : node.getChildren()) {
                    getTreeView().selectNode(n, isChecked);
                }
            }
        });

        // The listener is attached first, so if the node is already selected, this
        // setChecked(true) fires it and pushes the selection to the children.
        selectorView.setChecked(node.isSelected());

        return view;
    }

    @Override
    public void toggle(boolean active) {
        // An active (expanded) node shows the down arrow, and a collapsed one shows the right
        // arrow.
        arrowView.setIconText(context.getResources()
                .getString(active ? R.string.ic_keyboard_arrow_down : R.string.ic_keyboard_arrow_right));
    }

    @Override
    public void toggleSelectionMode(boolean editModeEnabled) {
        selectorView.setVisibility(editModeEnabled ? View.VISIBLE : View.GONE);
        // mNode is the inherited node for this holder; re-syncing the box keeps it in step with
        // selections made while it was hidden.
        selectorView.setChecked(mNode.isSelected());
    }
}
