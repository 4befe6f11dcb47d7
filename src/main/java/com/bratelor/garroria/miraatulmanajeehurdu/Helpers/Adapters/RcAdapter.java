/*
 * Binds search results to rows of a RecyclerView list, showing each result's page number, jild
 * number and hadees text. Tapping a row opens a dialog with the result's full text, with the first
 * search word colored red. From that dialog the user can close it or jump into MainActivity, which
 * receives the page, jild and search words as extras. The constructor stores its context in a
 * static field that both the ViewHolder constructor and the dialog code read, so an adapter must
 * exist before any ViewHolder is built.
 */
package com.bratelor.garroria.miraatulmanajeehurdu.Helpers.Adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.garroria.miraatulmanajeehurdu.Helpers.QuranTextHelper;
import com.bratelor.garroria.miraatulmanajeehurdu.Helpers.SettingsHelper;
import com.bratelor.garroria.miraatulmanajeehurdu.Models.SearchResult;
import com.bratelor.garroria.miraatulmanajeehurdu.R;
import com.bratelor.garroria.miraatulmanajeehurdu.Views.MainActivity;

import java.util.List;

public class RcAdapter extends RecyclerView.Adapter<RcAdapter.ViewHolder> {

    /**
     * Static so the static nested ViewHolder can reach it; each new adapter overwrites it for all
     * holders.
     */
    private static Context appContext;
    private List<SearchResult> items;

    private Context getAppContext() {
        return appContext;
    }

    public RcAdapter(Context context, List<SearchResult> searchResults) {
        this.items = searchResults;
        this.appContext = context;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final SearchResult myListData = items.get(position);
        // Appending "" turns the int into a String; passing a bare int to setText would be read as
        // a string resource id.
        holder.hadeesNumberView.setText(myListData.getPageNumber() + "");
        holder.hadeesTextView.setText(myListData.getHadeesText());

        holder.jildNumberView.setText(myListData.getJildNumber() + "");

        // tapping an item shows the full text with the first search word highlighted
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Looks up the item at the position captured when the row was bound, so the dialog
                // shows that result's getText rather than the hadeesText shown in the row.
                final SearchResult openinItem = items.get(position);

                LayoutInflater factory = LayoutInflater.from(appContext);
                final View textEntryView = factory.inflate(R.layout.textview_for_dialgoue, null, false);
                TextView dialogTextView = textEntryView.findViewById(R.id.tv);
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(appContext);
                dialogTextView.setTypeface(SettingsHelper.loadTypeface("nastaleeq", appContext));
                // Needs a non-null search words array with at least one entry; only element 0 is
                // highlighted. The nastaleeq typeface is applied to the dialog's TextView before
                // the text is set.
                dialogTextView.setText(QuranTextHelper.buildColoredSpannable(openinItem.getText(), openinItem.getSearchWords()[0], Color.RED));

                dialogBuilder.setView(dialogTextView);
                // An empty listener is enough because AlertDialog dismisses itself after any
                // button click.
                dialogBuilder.setPositiveButton("کلوز کریں", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                dialogBuilder.setNegativeButton("مزید پڑھیں", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // Sends the result's page, jild and search words; the key strings "page",
                        // "jild" and "searchWords" are the contract with the receiving activity.
                        Intent myIntent = new Intent(appContext, MainActivity.class);
                        myIntent.putExtra("page", openinItem.getPageNumber());
                        myIntent.putExtra("jild", openinItem.getJildNumber());
                        myIntent.putExtra("searchWords", openinItem.getSearchWords());
                        appContext.startActivity(myIntent);
                    }
                });
                dialogBuilder.show();
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent supplies layout params, while attachToRoot false leaves adding the view
        // to RecyclerView.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rc_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView hadeesNumberView;
        public TextView hadeesTextView;
        public TextView jildNumberView;
        public Button actionButton;
        public View container;

        /**
         * Reads the static appContext, so an adapter must have been constructed first. The
         * "hadees" setting is stored as a string and turned into a color int, with -16760577 given
         * both as the stored default and as the parse fallback.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            // hadees text color from the user's settings
            int hadeesColor = QuranTextHelper.parseIntOrDefault(
                    SettingsHelper.getSetting(appContext,
                            "hadees",
                            "-16760577"), -16760577);


            this.hadeesNumberView = itemView.findViewById(R.id.tvHadeesNum);
            this.hadeesTextView = itemView.findViewById(R.id.tvHadeesText);
            this.jildNumberView = itemView.findViewById(R.id.tvJildNumber);
            this.hadeesTextView.setTextColor(hadeesColor);

            this.container = itemView;

        }

        private void applyTypeface(TextView... textViews) {
            Typeface typeface = SettingsHelper.loadTypeface("Al_Mushaf", appContext);
            for (TextView textView : textViews) {
                textView.setTypeface(typeface);
            }
        }
    }
}
