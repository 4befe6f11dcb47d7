/*
 * Screen for full-text search. A tap on the search button reads the words box and the all-words
 * radio button and asks TextDbController for matching results. The results go to a RecyclerView
 * through a new RcAdapter, which replaces whatever the previous search showed.
 */
package com.bratelor.garroria.miraatulmanajeehurdu.Views;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.database.TextDbController;
import com.bratelor.garroria.miraatulmanajeehurdu.Helpers.Adapters.RcAdapter;
import com.bratelor.garroria.miraatulmanajeehurdu.Models.SearchResult;
import com.bratelor.garroria.miraatulmanajeehurdu.R;

import java.util.List;

/**
 * Searches the book for the typed words, all of them or any of them, and lists the hits through
 * RcAdapter.
 */
public class SearchInputAct extends AppCompatActivity {

    EditText etSearchWords;
    RadioButton rbAllWords;
    Button btnSearch;
    RecyclerView rvSearchResults;
    TextDbController dbController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_input);

        // A single controller is created with the activity and reused for every search.
        dbController = new TextDbController(this);
        etSearchWords = findViewById(R.id.etSearchWords);
        rbAllWords = findViewById(R.id.rbAllWords);
        btnSearch = findViewById(R.id.btnSearch);
        rvSearchResults = findViewById(R.id.rvSearchResults);
        rvSearchResults.setLayoutManager(new LinearLayoutManager(this));

        btnSearch.setOnClickListener(v -> {
            // The words are the typed text split on white space.
            String[] words = etSearchWords.getText().toString().trim().split("\\s+");
            // When the radio button is checked, the second argument is true (all words); otherwise
            // any one word is enough. An empty box splits into one empty string, so the controller
            // gets an array of length one, not an empty array.
            List<SearchResult> results = dbController.searchWords(words, rbAllWords.isChecked());
            // Setting a new adapter throws away the earlier result list, so older hits never mix
            // with newer ones.
            rvSearchResults.setAdapter(new RcAdapter(this, results));
        });
    }
}
