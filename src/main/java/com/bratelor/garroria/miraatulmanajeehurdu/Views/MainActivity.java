/*
 * Shows one page of a text, chosen by a volume number (`jildNumber`) and a page number, in a
 * zoomable text view, and lets the reader move between pages, jump to a typed page, resize the
 * font, recolour the text and bookmark the page. `onCreate` reads the starting page, volume and
 * optional search words from the launching intent, then loads the font, views and saved settings
 * before the first page is drawn. Each page load fetches text from `TextDbController`, then layers
 * colour spans on it: the sharh section, quoted passages and any search words. Colour and font
 * choices are kept through `SettingsHelper`, and bookmarks are stored through `UserConfigsDb`.
 */
package com.bratelor.garroria.miraatulmanajeehurdu.Views;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.flask.colorpicker.OnColorSelectedListener;
import app.database.TextDbController;
import com.bratelor.garroria.miraatulmanajeehurdu.Databases.UserConfigsDb;
import com.bratelor.garroria.miraatulmanajeehurdu.GDrive.GdriveSqliteBackup;
import com.bratelor.garroria.miraatulmanajeehurdu.Helpers.CustomControls.ZoomTextView;
import com.bratelor.garroria.miraatulmanajeehurdu.Helpers.QuranTextHelper;
import com.bratelor.garroria.miraatulmanajeehurdu.Helpers.SettingsHelper;
import com.bratelor.garroria.miraatulmanajeehurdu.Models.Bookmark;
import com.bratelor.garroria.miraatulmanajeehurdu.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MainActivity extends AppCompatActivity {

    /**
     * Zoomable view holding the page text; every colour and typeface span is applied to its
     * current text.
     */
    ZoomTextView textView;
    ImageView btnNext, btnPrev;
    UserConfigsDb configsDb;
    ScrollView scv;
    TextView tvPageNum;
    Context mContext;
    Typeface typeface;
    TextDbController dbController;
    Intent intent;
    /**
     * Words passed in under the "searchWords" extra; null when the activity was not opened from a
     * search, which also decides whether the search menu item is shown.
     */
    String[] searchinputArray;
    ViewGroup layoutBottom, layoutFontSize, rootLayout;
    SeekBar seekBarFont;
    ImageView ivSaveFontSize;
    private String TAG = "_mainact";
    /**
     * Current page within `jildNumber`; the next and previous buttons and the page dialog change
     * it, and `loadTextOfPage` reads it.
     */
    int pageNum = 1;
    int jildNumber = 1;
    /**
     * Packed colour int for the main text, action bar and bottom bar; it is replaced by the saved
     * "hadees" setting in `loadTextColors`.
     */
    int hadeesColor = -16760577;
    /**
     * Colour passed to `QuranTextHelper.colorSharhSection` on every page load and kept in the
     * "sharah" setting.
     */
    int sharahColor = -16760577;
    private String m_Text = "";
    private Menu Mmenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reading_view_act);

        mContext = this;
        configsDb = UserConfigsDb.getInstance(mContext);
        // The order matters: `initUi` sets the typeface that `loadFont` loads, and `loadSettings`
        // sets the colours that `loadTextOfPage` uses. `initData` must also run before the first
        // page load so the page and volume are known.
        try {

            loadFont();
            initData();
            initUi();
            loadSettings();
            attachEvents();
            loadTextOfPage(true);

            setCustomizedActionBar();

            setCustomizeBorder();

        } catch (Exception e) {
            // Any exception during setup ends the remaining steps and is only shown as a short
            // toast, so the screen may be left partly set up.
            Toast.makeText(mContext, e.toString(), Toast.LENGTH_SHORT).show();
        }

    }

    private void attachEvents() {
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Next has no upper bound here; `dbController` decides what text, if any, a page
                // past the end returns.
                pageNum++;
                loadTextOfPage(true);
            }
        });

        btnPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNum--;
                // Previous never takes `pageNum` below -22. For example, from -22 a press gives
                // -23, which is then reset to -22.
                pageNum = pageNum < -22 ? -22 : pageNum;
                // Passing false picks the animation that slides in from the other side.
                loadTextOfPage(false);
            }
        });

        tvPageNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getInputForPageNum();
            }
        });

        seekBarFont.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int size=0;
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress values of 10 or less are ignored, so the text keeps its last size. A
                // value of 11 or more is applied directly as the text size.
                if (progress > 10) {
                    textView.setTextSize(progress);
                    size=progress;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        ivSaveFontSize.setOnClickListener(v -> {
            // Saves the raw seek bar progress as a string under "fontSize", which `loadSettings`
            // reads back on the next start.
            SettingsHelper.saveSetting(mContext,"fontSize",""+seekBarFont.getProgress());
            layoutFontSize.setVisibility(View.GONE);
        });
    }

    /**
     * Asks for a page number in a numeric, right-to-left input box whose title shows the range 1
     * to the last page of the current volume.
     */
    private void getInputForPageNum() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Captured once when the dialog opens and used as the upper limit when the typed number is
        // checked.
        int maxPage = dbController.getLastPageNum(jildNumber);
        builder.setTitle(String.format("%d - %d \u062d\u062f\u06cc\u062b \u0646\u0645\u0628\u0631 \u0644\u06a9\u06be\u06cc\u06ba ",1,maxPage));

        dbController.getLastPageNum(jildNumber);
        final EditText input = new EditText(this);

        input.setInputType(InputType.TYPE_CLASS_NUMBER);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            input.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
        builder.setView(input);

        // Set up the buttons
        builder.setPositiveButton("\u062f\u06cc\u06a9\u06be\u06cc\u06ba", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                m_Text = input.getText().toString();
                // Input that is empty or not numeric is read with 1 as the default. With `maxPage`
                // 120, typing 150 shows the toast and leaves the page unchanged, while typing 45
                // loads page 45.
                int typedPage = QuranTextHelper.parseIntOrDefault(m_Text, 1);
                if (typedPage <= maxPage) {
                    pageNum = typedPage;
                    loadTextOfPage(true);
                }
                else
                    Toast.makeText(mContext, "\u062d\u062f\u06cc\u062b \u0646\u0645\u0628\u0631 \u0645\u0648\u062c\u0648\u062f \u0646\u06c1\u06cc\u06ba", Toast.LENGTH_SHORT).show();

            }
        });
        builder.setNegativeButton("\u06a9\u0646\u06cc\u0633\u0644", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    private void initData() {
        dbController = new TextDbController(this);
        intent = getIntent();
        // Both extras default to 1, so an intent without them opens page 1 of volume 1.
        pageNum = intent.getIntExtra("page", 1);
        jildNumber = intent.getIntExtra("jild", 1);
        searchinputArray = intent.getStringArrayExtra("searchWords");
    }

    private void initUi() {
        tvPageNum = findViewById(R.id.tvPageNum);
        textView = findViewById(R.id.tv);
        btnNext = findViewById(R.id.btnNext);
        btnPrev = findViewById(R.id.btnPrev);
        scv = findViewById(R.id.scv);
        textView.setTypeface(typeface);
        layoutBottom = findViewById(R.id.layoutBottom);
        rootLayout = findViewById(R.id.rootLayout);
        seekBarFont = findViewById(R.id.seekBarFont);
        ivSaveFontSize = findViewById(R.id.ivSaveFontSize);
        layoutFontSize = findViewById(R.id.layoutFontSize);

    }

    /**
     * Checks the string against a fixed list of diacritic characters and returns true at the first
     * one found. A string with none of them returns false, whatever its script.
     */
    public static Boolean isArabic(String str) {
        // True when the string contains any of these diacritic marks.
        Boolean diacritics = false;
        String[] diacriticChars = new String[]{
                "\u06df", "\u0652", "\u0651", "\u0640", "\u06e1", "\u0653", "\u0670",
                "\u0615", "\u064d", "\u064b", "\u06d8", "\u06d9", "\u06e2", "\u06da", "\u06e4",
                "\u06ea", "\u064c", "\u0656",};
        for (String c : diacriticChars) {
            if (str.contains(c)) {
                diacritics = true;
                System.out.print("has " + c + "___");
                break;
            }
        }

        return diacritics;
    }

    private void loadFont() {
        typeface = SettingsHelper.loadTypeface("nastaleeq", mContext);
    }

    private void loadSettings() {

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        loadTextColors();

        textView.setZoomLimit(50);

        // The same size is given to both the text view and the seek bar, so the slider starts
        // where the text is. "20" is the default when nothing has been saved.
        int fontSIze = QuranTextHelper.parseIntOrDefault(SettingsHelper.getSetting(mContext, "fontSize", "20"), 20);
        textView.setTextSize(fontSIze);
        seekBarFont.setProgress(fontSIze);

        // Runs after `loadTextColors` because the bars take the `hadeesColor` that call has just
        // loaded.
        loadTopBottomBarColors();
    }

    private void loadTextColors() {
        hadeesColor = QuranTextHelper.parseIntOrDefault(SettingsHelper.getSetting(mContext, "hadees", "-16760577"), -16760577);
        // The default passed to the settings lookup is not numeric, so if nothing is saved the int
        // fallback given to `parseIntOrDefault` is used instead.
        sharahColor = QuranTextHelper.parseIntOrDefault(SettingsHelper.getSetting(mContext, "sharah", "sharah"), -16776961);

        textView.setTextColor(hadeesColor);
        textView.setBackgroundColor(Color.WHITE);
    }


    /**
     * Scrolls to the top, then does all the text work inside `post` so it runs on the UI thread
     * after the current layout pass. Spans are layered in a fixed order on the newly set text.
     * Each step reads the text the previous step left, so setting new text first is required.
     */
    private void loadTextOfPage(Boolean isNext) {
        scv.smoothScrollTo(0,0);
        textView.post(() -> {
            textView.setText(dbController.getTextByPage(pageNum, jildNumber));
            QuranTextHelper.colorSharhSection(textView, sharahColor,getApplicationContext());
            // Every occurrence of this fixed marker string followed by a newline is painted red.
            QuranTextHelper.colorAllOccurrences("\u0634\u0631\u062d\n",textView,Color.RED);

            if(isNext)
                textView.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_left_in));
            else
                textView.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_right_in));


            tvPageNum.setText(String.format("%s , %s", jildNumber, pageNum));
            String hadees = textView.getText().toString();

            // Highlight every quoted passage
            Pattern p = Pattern.compile("\"([^\"]*)\"");
            Matcher m = p.matcher(hadees);
            while (m.find()) {
                QuranTextHelper.colorAllOccurrences(m.group(1), textView, Color.RED);
                QuranTextHelper.applyTypefaceToOccurrences(m.group(1), textView, mContext);
            }

            // Only the first eight search words, indices 0 to 7, are highlighted, and the view
            // scrolls to the first one. An empty array would fail on index 0.
            if(searchinputArray!=null){
                QuranTextHelper.colorAllOccurrences(searchinputArray[0], textView, Color.RED);
                QuranTextHelper.scrollToKeyword(scv,textView, searchinputArray[0]);
                if(searchinputArray.length>1)
                    QuranTextHelper.colorAllOccurrences(searchinputArray[1], textView, Color.RED);
                if(searchinputArray.length>2)
                    QuranTextHelper.colorAllOccurrences(searchinputArray[2], textView, Color.RED);
                if(searchinputArray.length>3)
                    QuranTextHelper.colorAllOccurrences(searchinputArray[3], textView, Color.RED);
                if(searchinputArray.length>4)
                    QuranTextHelper.colorAllOccurrences(searchinputArray[4], textView, Color.RED);
                if(searchinputArray.length>5)
                    QuranTextHelper.colorAllOccurrences(searchinputArray[5], textView, Color.RED);
                if(searchinputArray.length>6)
                    QuranTextHelper.colorAllOccurrences(searchinputArray[6], textView, Color.RED);
                if(searchinputArray.length>7)
                    QuranTextHelper.colorAllOccurrences(searchinputArray[7], textView, Color.RED);
            }
            // Clickable spans in the text only respond to taps once a link movement method is set.
            // The transparent highlight stops the tapped span from showing a selection colour.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setHighlightColor(Color.TRANSPARENT);

        });
    }

    private void loadTopBottomBarColors() {
        // `getSupportActionBar()` is called without a null check, so this needs a theme that
        // provides an action bar.
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(hadeesColor));
        layoutBottom.setBackgroundColor(hadeesColor);
    }

    private void setCustomizeBorder() {

    }

    /**
     * Replaces the action bar title with a white text view in the loaded typeface.
     */
    private void setCustomizedActionBar() {
        ActionBar actionBar = getSupportActionBar();

        // Assign the view to the actionbar
        TextView tv = new TextView(getApplicationContext());
        tv.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));
        tv.setText("\u0645\u0631\u0627\u06c3 \u0627\u0644\u0645\u0646\u0627\u062c\u06cc\u062d");
        tv.setTextSize(25);
        tv.setGravity(Gravity.LEFT);
        tv.setTextColor(Color.WHITE);
        tv.setTypeface(typeface);
        // Setting only `DISPLAY_SHOW_CUSTOM` clears the other display flags, so the default title
        // is not shown alongside the custom view.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(tv);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.

        getMenuInflater().inflate(R.menu.readview_menu, menu);
        // When opened from a search, the go-to-search item is hidden.
        if (searchinputArray != null) {
            MenuItem item = menu.findItem(R.id.gotoSearch);
            item.setVisible(false);
        }

        // Return true to display menu
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        LayoutInflater inflater;
        View view;
        AlertDialog alert;
        Intent intent;
        switch (item.getItemId()) {
            // This case returns true directly. Every other case breaks out and returns whatever
            // `super.onOptionsItemSelected` gives.
            case R.id.gotoSearch:
                intent = new Intent(mContext, SearchInputAct.class);
                startActivity(intent);
                return true;

            case R.id.menuItemColorPickerHadees:
                showColorPickerForHadees();
                break;
            case R.id.menuItemColorPickerSharah:
                showColorPickerForSharah();
                break;
            case R.id.menuItemFontPicker:
                layoutFontSize.setVisibility(View.VISIBLE);
                break;
            case R.id.menuItemBookmark:
                inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.dialogue_bm, null);
                final EditText etInput = view.findViewById(R.id.etInput);
                Button btnSave = view.findViewById(R.id.btnSave);

                alert = new AlertDialog.Builder(mContext)
                        .setView(view)
                        .show();
                // The transparent window background lets the inflated `dialogue_bm` layout draw
                // its own shape without the default dialog frame.
                alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alert.show();
                btnSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alert.dismiss();
                        // `jildNumber` and `pageNum` are read when Save is tapped, so the bookmark
                        // records the page shown at that moment along with the typed note.
                        configsDb.bookmarkDao().insert(new Bookmark(etInput.getText().toString(), jildNumber, pageNum));
                        Toast.makeText(mContext, "Bookmark Added", Toast.LENGTH_SHORT).show();

                    }
                });
                break;
            case R.id.menuItemShowBookmark:
                intent = new Intent(MainActivity.this, BookmarksActivity.class);
                startActivity(intent);
                break;
            case R.id.menuItemBackup:
                intent = new Intent(MainActivity.this, GdriveSqliteBackup.class);
                startActivity(intent);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);

    }

    private void showColorPickerForHadees() {
        ColorPickerDialogBuilder
                .with(mContext)
                .setTitle("Choose color")
                .initialColor(hadeesColor)
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int selectedColor) {
                    }
                })
                .setPositiveButton("ok", new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        // The new colour is applied at once, saved as a string under "hadees", and
                        // then stored in the field.
                        textView.setTextColor(selectedColor);
                        SettingsHelper.saveSetting(mContext, "hadees", selectedColor + "");
                        hadeesColor = selectedColor;
                        // Must come after `hadeesColor` is updated, because the bars read that
                        // field.
                        loadTopBottomBarColors();
                        setCustomizeBorder();
                    }
                })
                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .build().show();

    }

    private void showColorPickerForSharah() {
        ColorPickerDialogBuilder
                .with(mContext)
                .setTitle("Choose color")
                .initialColor(sharahColor)
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int selectedColor) {
                    }
                })
                .setPositiveButton("ok", new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        // Recolours the sharh section of the current page now. Storing
                        // `sharahColor` means the following page loads use the new colour as well.
                        QuranTextHelper.colorSharhSection(textView, selectedColor,getApplicationContext());

                        SettingsHelper.saveSetting(mContext, "sharah", selectedColor + "");
                        sharahColor = selectedColor;
                    }
                })
                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .build().show();
    }


    /**
     * Makes every occurrence of `keyword` in the edit text's content clickable with one shared
     * span, then puts the spanned text back into the edit text.
     */
    public void uiChangeMakeClickableBySearch(final String keyword, EditText editText) {
        ClickableSpan clickableSpan = new ClickableSpan() {
            // Reads the span's own start and end from the clicked view's text and removes
            // diacritics from that substring with `QuranTextHelper.removeArabicDiacritics`. It
            // then starts an activity for result using a custom action, passing the cleaned text
            // under "searchKey".
            public void onClick(View textView) {
                Toast.makeText(mContext, "clicked", Toast.LENGTH_SHORT).show();
                Intent resultIntent = new Intent();
                TextView result = (TextView) textView;
                // set the action to the intent
                resultIntent.setAction("com.bratelor.garroria.alquranadvance.REQUEST_RESPONSE");
                // add the string data to the intent
                Spanned s = (Spanned) result.getText();
                int start = s.getSpanStart(this);
                int end = s.getSpanEnd(this);
                Toast.makeText(MainActivity.this, "onClick " + "[" + s.subSequence(start, end) + "]", Toast.LENGTH_SHORT).show();
                resultIntent.putExtra("searchKey", QuranTextHelper.removeArabicDiacritics(s.subSequence(start, end).toString()));
                startActivityForResult(resultIntent, 0);
            }

            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true); // set to false to remove underline
            }
        };

        SpannableString spannableText = new SpannableString(editText.getText());
        // Each search resumes at the end of the previous match, so matches never overlap. For
        // example, "aa" in "aaaa" is found at 0 and 2, but not at 1.
        for (int matchStart = TextUtils.indexOf(spannableText, keyword); matchStart >= 0; matchStart = TextUtils.indexOf(spannableText, keyword, matchStart + keyword.length())) {
            spannableText.setSpan(clickableSpan, matchStart, matchStart + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        editText.setText(spannableText);
    }

}
