/*
 * Static helpers for an Android reading app. They cover free-space queries on device storage,
 * queuing downloads through the system DownloadManager, fonts and highlight spans on text views,
 * Arabic-script text checks, building SQL WHERE fragments from lists, fixed lookup tables, and
 * HTTP content-length probes. The class keeps no state besides the LOG_TAG constant, so the
 * methods can be called in any order. Most highlight methods copy the view's current text into a
 * new SpannableString, change spans on the copy and write it back with setText. colorSharhSection
 * instead edits the EditText's own Editable in place.
 */
package com.bratelor.garroria.miraatulmanajeehurdu.Helpers;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class QuranTextHelper {

    /**
     * Log tag used by getSubstringForAny and getSubstringFrom when they catch a substring
     * exception.
     */
    private static final String LOG_TAG ="_info_utils";
    public static void logMessage(String message){
        String logMsg = "log: " + message;
    }

    public static long getExternalFreeBytes(){
        // The size comes from the root of primary external storage, not from an app-specific
        // directory.
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        // Both factors are widened to long before multiplying, because the int product overflows
        // past 2,147,483,647. For example, 4096-byte blocks times 1,000,000 free blocks is
        // 4,096,000,000.
        long bytesAvailable = (long)stat.getBlockSize() * (long)stat.getAvailableBlocks();
        return  bytesAvailable;
    }


    public static long getExternalFreeKb() {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long bytesAvailable = (long)stat.getBlockSize() * (long)stat.getAvailableBlocks();
        // Integer division by 1024 truncates, so 1,500 free bytes gives 1.
        long megAvailable = bytesAvailable / 1024;
        return megAvailable;
    }

    public static long getExternalFreeMb() {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long bytesAvailable = (long)stat.getBlockSize() * (long)stat.getAvailableBlocks();
        // Dividing by 1,048,576 truncates, so 3,145,727 bytes gives 2, not 3.
        long megAvailable = bytesAvailable / (1024 * 1024);
        return megAvailable;
    }

    public static long getExternalFreeGb() {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        // getAvailableBlocks is cast to long first, so the multiplication with the int block size
        // is done in long arithmetic. The division then truncates whole gigabytes, so 1.9 GB gives
        // 1.
        long bytesAvailable = (long)stat.getAvailableBlocks() * stat.getBlockSize();
        return bytesAvailable / (1024L * 1024L * 1024L);
    }

    /**
     * Returns free space in megabytes as a float, for whatever path is passed, by multiplying
     * available blocks by block size.
     */
    public static float getFreeSpaceMb(File path) {
        StatFs stat = new StatFs(path.getPath());
        long blockSize, blocks;
        // API 18 added the long-returning StatFs getters. Older devices fall back to the int
        // getters, whose values widen to long on assignment.
        if (Build.VERSION.SDK_INT >= 18) {
            blockSize = stat.getBlockSizeLong();
            blocks = stat.getAvailableBlocksLong();
        } else {
            blockSize = stat.getBlockSize();
            blocks = stat.getAvailableBlocks();
        }
        // The long product is turned into a float before dividing. For example, 4096 × 262,144 =
        // 1,073,741,824 bytes gives 1024.0 MB. Very large sizes lose their low digits to float
        // precision.
        float bytes = (float)(blocks*blockSize);
        return (float) (bytes / (1024.0F * 1024.0F));
    }

    /**
     * Same calculation as getFreeSpaceMb, but fixed to the external storage root.
     */
    public static float getExternalStorageFreeMb(){
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long blockSize, blocks;
        if (Build.VERSION.SDK_INT >= 18) {
            blockSize = stat.getBlockSizeLong();
            blocks = stat.getAvailableBlocksLong();
        } else {
            blockSize = stat.getBlockSize();
            blocks = stat.getAvailableBlocks();
        }
        float bytes = (float)(blocks*blockSize);
        return (float) (bytes / (1024.0F * 1024.0F));
    }

    public static long getInternalFreeSpaceMb(Context context) {
        // Measures the partition that holds the app's private files directory, using
        // File.getFreeSpace instead of StatFs.
        File path = new File(context.getFilesDir().getAbsoluteFile().toString());
        long bytes = path.getFreeSpace();
        // Truncating division, so a fraction of a megabyte is dropped.
        long mb  =bytes/(1024 * 1024);
        return mb;
    }


    public static long getExternalFreeSpaceMb(Context context) {
        // getExternalFilesDir(null) can return null when shared storage is unavailable. In that
        // case toString throws a NullPointerException before any size is read.
        File path = new File(context.getExternalFilesDir(null).toString());
        long bytes = path.getFreeSpace();
        long mb  =bytes/(1024 * 1024);
        return mb;
    }


    /**
     * Builds a DownloadManager request for the URL, saves it to a public external directory named
     * by dir, and returns the id that the system assigns. Callers use that id to match the later
     * completion broadcast or to query status. onCompletionShowNotifications is unboxed, so it
     * must not be null.
     */
    public static long enqueueDownload(String url,
                                       String dir,
                                       String fileName,
                                       Context context,
                                       Boolean onCompletionShowNotifications,
                                       String title,
                                       String  description) {
        DownloadManager downloadManager = null;
        DownloadManager.Request request = null;
        Long downloadId =null;

        Uri Download_Uri = Uri.parse(url);
        request = new DownloadManager.Request(Download_Uri);

        request.setDescription(description);
        request.setTitle(title);
        // Keeps the download out of the system Downloads app list.
        request.setVisibleInDownloadsUi(false);

        // On API 11 and later, the finished file is offered to the media scanner. The completion
        // notification is set only when the flag is true; otherwise the request keeps
        // DownloadManager's default visibility.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            request.allowScanningByMediaScanner();
            if(onCompletionShowNotifications){
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            }
        }

        // dir is wrapped in slashes as the subdirectory name. For example, dir "books" and
        // fileName "a.pdf" target books/a.pdf under the public external storage root.
        request.setDestinationInExternalPublicDir("/"+ dir + "/", fileName);
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // enqueue only queues the request and returns at once; the transfer runs in the system
        // download service.
        downloadId = downloadManager.enqueue(request);

        return downloadId;

    }

    /**
     * Walks the view tree depth-first, recursing into nested ViewGroups. It sets the "nastaleeq"
     * typeface and size 15 on every TextView it finds, which includes subclasses such as EditText
     * and Button.
     */
    public static EditText styleTextViews(ViewGroup viewGroup, Context context){
        EditText ed = null;
        // The typeface is loaded once and shared by every TextView styled in this call. Each
        // recursive call loads its own.
        final Typeface nastaleeq  = SettingsHelper.loadTypeface("nastaleeq", context);
        for (int i = 0; i < viewGroup.getChildCount(); ++i) {
            View child = viewGroup.getChildAt(i);
            // A TextView is not a ViewGroup, so the two branches never overlap. Views of other
            // kinds are left untouched.
            if (child instanceof TextView) {
                    ((TextView) child).setTypeface(nastaleeq);
                    ((TextView) child).setTextSize(15);

            } else if (child instanceof  ViewGroup){
                ed = QuranTextHelper.styleTextViews((ViewGroup) child, context);
                if (ed != null) {
                    return ed;
                }
            }

        }
        return ed;
    }

    // Immersive sticky full screen: IMMERSIVE_STICKY | LAYOUT_HIDE_NAVIGATION | LAYOUT_STABLE | FULLSCREEN | HIDE_NAVIGATION | LOW_PROFILE
    public static void hideSystemUi(ViewGroup viewGroup) {
        viewGroup.setSystemUiVisibility(4871);
    }

    /**
     * Returns true as soon as any argument is null. For example, anyNull(a, null, b) is true, and
     * a call with no arguments returns false.
     */
    public static boolean anyNull(Object... objects) {
        for (Object o: objects)
            if (o == null)

                return true;

        return false;

    }

    /**
     * Checks only whether the path exists, so a directory also counts as existing.
     */
    public static Boolean fileExists(String path) {
        Boolean exists = false;
        return new File(path).exists() ? Boolean.valueOf(true) : exists;
    }

    // True when the first value holds non-blank text
    public static Boolean hasText(String... values) {
        // Only values[0] is checked and the other arguments are ignored. For example, hasText("
        // ", "x") is false, a call with no arguments is false, and a null first value throws a
        // NullPointerException from trim.
        Boolean result = false;
        if (values.length > 0) {
            if (values[0].trim().isEmpty()) {
                return result;
            }
            return true;
        }
        return result;
    }

    public static Boolean isBlank(String text) {
        // trim removes only characters up to U+0020, so text made of other whitespace, such as a
        // no-break space, is not blank. A null argument throws.
        return text.trim().isEmpty();
    }


//    <!-- ...... String Manipulation Methods ...... -->

    // Code points in the Arabic block from U+0600 to U+06E0
    public static boolean containsArabic (String text ){
        // c holds the code point read in the body and decides how far the index moves. A surrogate
        // pair is read as one code point and skipped as two chars.
        int c;
        for (int i = 0; i < text.length(); i += Character.charCount(c)) {
            c = text.codePointAt(i);
            if (c >= 0x0600 && c <= 0x6E0)
                return true;
        }
        return false;
    }

    // Puts a line break wherever the text switches between Arabic and non-Arabic words
    public static String separateArabicWords(String text) {
        // Words come from splitting on single spaces, so two spaces in a row give an empty word,
        // which counts as non-Arabic.
        String[] words = text.split(" ");
        String result = "";
        for (int i = 0; i < words.length; i++) {
            String prefix = result + " ";
            String word = words[i];
            String previous;
            // For the first word, previous is the word itself, so no line break is ever put before
            // it.
            if (i > 0) {
                previous = words[i - 1];
            } else {
                previous = word;
            }
            if (i < words.length - 1) {
                String next = words[i + 1];
            }
            String kind;
            // The check is per word. A word that contains any single Arabic code point counts as
            // Arabic, even if it is mixed with Latin letters.
            if (containsArabic(word)) {
                if (!containsArabic(previous)) {
                    prefix = prefix + "\n";
                }
                result = prefix + word;
                kind = "arabic = ";
            } else if (!containsArabic(word)) {
                if (containsArabic(previous)) {
                    prefix = prefix + "\n";
                }
                result = prefix + word;
                kind = "eng = ";
            } else {
                result = prefix + word;
                kind = "simple = ";
            }
            // Logs every word with its kind under the "_word" tag, once per word, so long texts
            // produce many log lines.
            Log.i("_word", kind + word);
        }
        return result;
    }

    public static void highlightAllOccurrences(String searchTerm, EditText target) {
        // The copy keeps the view's existing spans, so only background spans are cleared and other
        // styling survives.
        Spannable spannable = new SpannableString(target.getText());
        BackgroundColorSpan[] spans = spannable.getSpans(0,spannable.length(),BackgroundColorSpan.class);
        // must remove any existing hightlights first
        for (BackgroundColorSpan span: spans)
        {
            spannable.removeSpan(span);
        }
        // TextUtils.indexOf searches the spannable's characters. Each later search starts at the
        // end of the previous match, so matches do not overlap. For example, "aaaa" with "aa"
        // highlights positions 0–2 and 2–4.
        int index =TextUtils.indexOf(spannable, searchTerm);
        while (index >= 0) {
            // 0xFFFFFF00 is ARGB for opaque yellow.
            spannable.setSpan(new BackgroundColorSpan(0xFFFFFF00), index, index + searchTerm.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            index = TextUtils.indexOf(spannable, searchTerm, index + searchTerm.length());
        }
        // Replacing the text puts the new span set on the view in one step.
        target.setText(spannable);
    }

    public static void applyTypefaceHighlight(String searchTerm, EditText target, Context context){
        // The "Al_Mushaf" typeface is first set on the whole view, so every character takes it
        // before any span is added.
        Typeface typeFace = SettingsHelper.loadTypeface("Al_Mushaf",context);
        target.setTypeface(typeFace);

        Spannable spannable = new SpannableString(target.getText());
        int index =TextUtils.indexOf(spannable, searchTerm);
        // Nothing is spanned when the term is absent.
        if (index >= 0) {
            // The span goes on the next occurrence after the first one. When there is no second
            // occurrence, index2 is -1, setSpan throws, and the empty catch leaves only the
            // view-wide typeface.
            int index2 = TextUtils.indexOf(spannable, searchTerm, index + searchTerm.length());
            try {
                spannable.setSpan( new CustomTypefaceSpan("", SettingsHelper.loadTypeface("Al_Mushaf",context)), index2, index2 + searchTerm.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception ex) {
            }
        }
        target.setText(spannable);
    }


    /**
     * Highlights every occurrence of each comma-separated term in yellow, after clearing earlier
     * background highlights. Each term uses the same non-overlapping search as
     * highlightAllOccurrences.
     */
    public static void highlightSearchTerms(String searchTerm, EditText target){


        // Terms are split on commas and not trimmed, so in "a, b" the second term is " b" with its
        // leading space. An empty term is skipped, as its search would never advance.
        String[] parts = searchTerm.split(",");
        Spannable spannable = new SpannableString(target.getText());
        BackgroundColorSpan[] spans = spannable.getSpans(0,spannable.length(),BackgroundColorSpan.class);
        // must remove any existing hightlights first
        for (BackgroundColorSpan span: spans)
        {
            spannable.removeSpan(span);
        }

        // All terms mark the same spannable, so highlights from different terms can overlap or
        // touch.
        for(String residualTerm :parts){
            if (residualTerm.isEmpty())
                continue;
            int index =TextUtils.indexOf(spannable, residualTerm);
            while (index >= 0) {
                spannable.setSpan(new BackgroundColorSpan(0xFFFFFF00), index, index + residualTerm.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                index = TextUtils.indexOf(spannable, residualTerm, index + residualTerm.length());
            }
        }

        target.setText(spannable);
    }

    /**
     * Tries every key in order and keeps the result from the last key that is found. The result is
     * up to textLength characters of text, starting where that key begins. If no key is found, it
     * returns " ". For example, "hello world" with keys ["xyz", "wor"] and textLength 4 gives
     * "worl".
     */
    public static String getSubstringForAny(String text, ArrayList<String> keyList, int textLength, Context context){
        String  returnStr = " ";
        int keyIndex;


        for (String key: keyList) {
            try {
                // A missing key gives -1, so substring(-1, …) throws. The fallback also fails, and
                // returnStr keeps the value from an earlier key.
                keyIndex = text.indexOf(key);
                // keyEnd is clamped to the text length, so a window that runs past the end is cut
                // short instead of throwing.
                int keyEnd = keyIndex + textLength;
                if(keyEnd > text.length()){
                    keyEnd = text.length();
                }
                returnStr = text.substring(keyIndex, keyEnd);
            } catch (Exception ex) {
                Log.i(LOG_TAG, "getStrPart: " + ex.toString());
                try {
                    // The fallback runs when the first substring throws, for example when a
                    // negative textLength makes keyEnd smaller than keyIndex. In that case it
                    // returns everything from the key to the end.
                    keyIndex = text.indexOf(key);

                    returnStr = text.substring(keyIndex);
                } catch (Exception e) {
                    Log.i(LOG_TAG, "getStrPart: " + e.toString());
                }
            }
        }

        return returnStr;
    }

        /**
         * Single-key form of getSubstringForAny. For example, "hello world" with key "lo" and
         * textLength 20 gives index 3 and end 23, clamped to 11, so the result is "lo world". A
         * missing key gives " ".
         */
        public static String getSubstringFrom(String text, String key, int textLength){
        String  returnStr = " ";
        int keyIndex;
        try {
            keyIndex = text.indexOf(key);
            // keyIndex + textLength can overflow to a negative number when textLength is near
            // Integer.MAX_VALUE. Then substring throws and the fallback returns the rest of the
            // text.
            int keyEnd = keyIndex + textLength;
            if(keyEnd > text.length()){
                keyEnd = text.length();
            }
            returnStr = text.substring(keyIndex, keyEnd);
        } catch (Exception ex) {
            Log.i(LOG_TAG, "getStrPart: " + ex.toString());
            try {
                 keyIndex = text.indexOf(key);

                returnStr = text.substring(keyIndex);
            } catch (Exception e) {
                Log.i(LOG_TAG, "getStrPart: " + e.toString());
            }
        }
        return returnStr;
    }


    /**
     * Clears earlier background highlights and marks one range in yellow.
     */
    public static void highlightRange(int start, int end, EditText target){
        Spannable spannable = new SpannableString(target.getText());
        BackgroundColorSpan[] spans = spannable.getSpans(0,spannable.length(),BackgroundColorSpan.class);
        // must remove any existing hightlights first
        for (BackgroundColorSpan span: spans)
        {
            spannable.removeSpan(span);
        }
        // start and end must satisfy 0 ≤ start ≤ end ≤ text length. Otherwise setSpan throws an
        // IndexOutOfBoundsException, which is not caught here.
        spannable.setSpan(new BackgroundColorSpan(0xFFFFFF00), start, end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        target.setText(spannable);
    }

    /**
     * Colors the text after the first occurrence of the three-character marker, up to the last
     * space in the text. It works on the view's live Editable, so the span shows without setText.
     */
    public static void colorSharhSection(EditText edit, int color, Context context) {
        Spannable spannable = null;
        try {
            // getText returns the EditText's own Editable, so setSpan below changes the view
            // directly.
            spannable = edit.getText();
            String text =edit.getText().toString();
            if(text.contains("\u0634\u0631\u062d")){
                // start is the index just after the first marker. For example, a marker at index
                // 10 gives start 13.
                int start = text.indexOf("\u0634\u0631\u062d") + "\u0634\u0631\u062d".length();
                // If the last space comes before start, setSpan throws for end < start. The catch
                // then shows the exception text in a Toast.
                int end = text.lastIndexOf(" ");
                spannable.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            }

        } catch (Exception e) {
            Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Adds foreground-color spans on every non-overlapping match of key. Earlier spans of any kind
     * are kept, so repeated calls stack colors on the same text.
     */
    public static void colorAllOccurrences(String key, EditText target, int color){
        Spannable spannable = new SpannableString(target.getText());
        BackgroundColorSpan[] spans = spannable.getSpans(0,spannable.length(),BackgroundColorSpan.class);

        int index =TextUtils.indexOf(spannable, key);
        while (index >= 0) {
            spannable.setSpan(new ForegroundColorSpan(color), index, index + key.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            index = TextUtils.indexOf(spannable, key, index + key.length());
        }

        // The copied spannable, with its new spans, replaces the view's text.
        target.setText(spannable);
    }

    /**
     * Does the same coloring as colorAllOccurrences on a plain string and returns the spannable
     * for the caller to place in a view. No view is touched.
     */
    public static Spannable buildColoredSpannable(String text, String key, int color){
        Spannable spannable = new SpannableString(text);
        BackgroundColorSpan[] spans = spannable.getSpans(0,spannable.length(),BackgroundColorSpan.class);

        int index =TextUtils.indexOf(spannable, key);
        while (index >= 0) {
            spannable.setSpan(new ForegroundColorSpan(color), index, index + key.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            index = TextUtils.indexOf(spannable, key, index + key.length());
        }
        return spannable;
    }

    /**
     * Puts an "Al_Mushaf" CustomTypefaceSpan on every non-overlapping match of key, keeping
     * existing spans.
     */
    public static void applyTypefaceToOccurrences(String key, EditText target, Context context){

        Spannable spannable = new SpannableString(target.getText());
        BackgroundColorSpan[] spans = spannable.getSpans(0,spannable.length(),BackgroundColorSpan.class);

        int index =TextUtils.indexOf(spannable, key);
        while (index >= 0) {
            // A new span is made for each match, sized with the view's current text size in
            // pixels. The typeface is loaded again for each match.
            CustomTypefaceSpan arSpan = new CustomTypefaceSpan("", SettingsHelper.loadTypeface("Al_Mushaf",context),target.getTextSize());
            spannable.setSpan(arSpan, index, index + key.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            index = TextUtils.indexOf(spannable, key, index + key.length());
        }

        target.setText(spannable);
    }

    /**
     * Scrolls to the top now, then after one second scrolls so that the line with the first
     * occurrence of keyword is at the top.
     */
    public static void scrollToKeyword(ScrollView target, EditText edittext, String keyword){
        final ScrollView  scrollView = target;
        target.scrollTo(0, 0);
        // The text is read now. If the view's text changes during the delay, the offset can point
        // into text that is no longer shown.
        final String text = edittext.getText().toString();
        try {
            // getLayout() is null until the view has been laid out, so the lookup runs in a
            // delayed Runnable. The try block only guards posting, and exceptions inside run() are
            // not caught by it.
            scrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int offset = text.indexOf(keyword); // find the offset of search keyword in text
                    Log.i("_scrollto", "key " + keyword);
                    Log.i("_scrollto", "offset " + offset);

                    // Layout maps the character offset to its line, and getLineTop gives that
                    // line's y position in the EditText. That position is used as the scroll
                    // target.
                    int line = edittext.getLayout().getLineForOffset(offset); // get the line for this offset
                    int y = edittext.getLayout().getLineTop(line); // get the y coordinate for this line
                    scrollView.scrollTo(0, y); // scroll to the line containing search keyword
                }
            }, 1000);
        } catch (Exception ex) {
            Log.i("_highlight", ex.toString());
        }
    }
    public static void hideKeyboard(Context context, EditText edittext) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the EditText's window token, so the view must be attached to a window. Flag 0 hides
        // the keyboard however it was shown.
        imm.hideSoftInputFromWindow(edittext.getWindowToken(), 0);
    }
//    <!-- ...... String Manipulation ...... -->




    @SuppressWarnings("deprecation")
    public static String formatStorageSize() {
        // Formats free space on external storage as text with binary units, such as "1.5 MB".
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long bytesAvailable;

        // JELLY_BEAN_MR2 is API 18, which added the long StatFs getters. The older branch widens
        // each int before multiplying to avoid overflow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            bytesAvailable = stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
        } else {
            bytesAvailable = (long)stat.getBlockSize() *(long)stat.getAvailableBlocks();
        }

        // Checked before the logarithm, because log10(0) is negative infinity.
        if (bytesAvailable <= 0) return "0";

        String[] units = new String[]{"B", "kB", "MB", "GB", "TB"};

        // Counts whole powers of 1024 in the size. For example, 1,572,864 bytes gives log1024 ≈
        // 2.06, so digitGroups is 2, and dividing by 1,048,576 gives 1.5 MB.
        int digitGroups = (int) (Math.log10(bytesAvailable)/Math.log10(1024));

        // The pattern groups thousands and keeps at most one decimal, so 1.25 prints as "1.2"
        // under DecimalFormat's half-even rounding. Sizes must stay below 1024^5, so that
        // digitGroups indexes into units.
        return new DecimalFormat("#,##0.#").format(bytesAvailable/Math.pow(1024, digitGroups)) +" "+ units[digitGroups];
    }
    /**
     * Returns -1 for null, empty, non-numeric or out-of-range input. Because of this, the parsed
     * value -1 cannot be told apart from a failure.
     */
    public static int parseIntOrMinusOne(String intString){
        try{
            return  Integer.parseInt(intString);
        }catch(Exception ex){
            return -1;
        }
    }

    /**
     * Same as parseIntOrMinusOne, but the caller chooses the fallback value.
     */
    public static int parseIntOrDefault(String intString, int nonParseable){
        try{
            return  Integer.parseInt(intString);
        }catch(Exception ex){
            return nonParseable;
        }
    }

    /**
     * Boolean.parseBoolean returns true only for "true" in any letter case. Any other input,
     * including null, gives false.
     */
    public static Boolean parseBooleanOrTrue(String boolString){
        try{
            return  Boolean.parseBoolean(boolString);
        }catch(Exception ex){
            return true;
        }
    }

    /**
     * Same parsing rule as parseBooleanOrTrue: "TRUE" gives true, while "yes" and null give false.
     */
    public static Boolean parseBooleanOrDefault(String boolString, Boolean nonParseable){
        try{
            return  Boolean.parseBoolean(boolString);
        }catch(Exception ex){
            return nonParseable;
        }
    }

    /**
     * Each replaceAll removes one code point everywhere it occurs. None of these characters has a
     * regex meaning, so order does not matter. Base letters stay, so only the listed marks and the
     * tatweel are removed.
     */
    public static String removeArabicDiacritics(String text){
        text = text.replaceAll("\u06df", ""); // 06DF SMALL HIGH ROUNDED ZERO
        text = text.replaceAll("\u0650", ""); // 0650 KASRA
        text = text.replaceAll("\u0652", ""); // 0652 SUKUN
        text = text.replaceAll("\u0651", ""); // 0651 SHADDAH
        text = text.replaceAll("\u064e", ""); // 064E FATHA
        text = text.replaceAll("\u0640", ""); // 0640 TATWEEL
        text = text.replaceAll("\u064f", ""); // 064F DAMMA
        text = text.replaceAll("\u064f", ""); // 064F DAMMA
        text = text.replaceAll("\u06e1", ""); // 06E1 SMALL HIGH DOTLESS HEAD OF KHAH
        text = text.replaceAll("\u0653", ""); // 0653 MADDAH ABOVE
        text = text.replaceAll("\u0670", ""); // 0670 DAGGER ALIF
        text = text.replaceAll("\u0615", ""); // 0615 SMALL HIGH TAH
        text = text.replaceAll("\u064d", ""); // 064D KASRATAN
        text = text.replaceAll("\u064b", ""); // 064B FATHATAN
        text = text.replaceAll("\u06d8", ""); // 06D8 SMALL HIGH MEEM INITIAL FORM
        text = text.replaceAll("\u06d9", ""); // 06D9 SMALL HIGH LAM ALEF
        text = text.replaceAll("\u06e2", ""); // 06E2 small MEEM
        text = text.replaceAll("\u06da", ""); // 06DA SMALL HIGH JEEM
        text = text.replaceAll("\u06e4", ""); // 06E4 MADDAH
        text = text.replaceAll("\u06ea", ""); // 06EA EMPTY CENTRE LOW STOP
        text = text.replaceAll("\u064c", ""); // 064C DAMMATAN
        text = text.replaceAll("\u0656", ""); // 0656 SUBSCRIPT
        return text;
    }

    // True when the text holds any of the marks removed by removeArabicDiacritics
    public static Boolean containsDiacritics(String text){
        // Checks the same code points that removeArabicDiacritics strips, and stops at the first
        // one found.
        Boolean found = false;
        String[] marks = {"\u06df", "\u0650", "\u0652", "\u0651", "\u064e", "\u0640", "\u064f", "\u064f", "\u06e1",
                "\u0653", "\u0670", "\u0615", "\u064d", "\u064b", "\u06d8", "\u06d9", "\u06e2", "\u06da", "\u06e4",
                "\u06ea", "\u064c", "\u0656"};
        for (String mark : marks) {
            if (text.contains(mark)) {
                found = true;
                break;
            }
        }
        return found;
    }

    // Removes the HTML paragraph, heading and font tags
    public static String stripHtmlTags(String text){
        // String.replace is literal, and each call works on the previous result. Combined closing
        // forms are removed before the single "</font>" and "</p>". Any other opening font tag goes
        // with its attributes.
        return text.replace("<font color=#000000>", "").replace("</font></p>", "").replace("<font color=#0033cc>", "")
                .replace("<font color=#cc3300>", "").replace("<font color=#33cc33>", "").replace("</font></h3>", "")
                .replace("<font color=#e60099>", "").replace("<font>", "").replace("</font>", "").replace("<p>", "")
                .replace("</p>", "").replace("<h3>", "").replace("</h3>", "").replaceAll("<font[^>]*>", "");
    }

    public static String getCurrentTimestamp(){
            // Uses the device's default locale and time zone, with a 24-hour clock and zero-padded
            // fields.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String currentDateandTime = sdf.format(new Date());
            return currentDateandTime;
    }

    public void reset(){
    }

    public static List<Integer> toIntegerList(Integer[] values) {
        // Copies into a resizable ArrayList. Arrays.asList alone gives a fixed-size view backed by
        // the array.
        return new ArrayList<>(Arrays.asList(values));
    }

    public static List<String> toStringList(String[] values) {
        // Same copy as toIntegerList, for strings.
        return new ArrayList<>(Arrays.asList(values));
    }

    /**
     * Builds a chain of equality tests joined by OR. For example, [3, 5, 7] with "id" gives "id =
     * 3 OR id = 5 OR id = 7". The list must not be empty, because get(0) throws.
     */
    public static String buildOrClause(List<Integer> alist, String fieldName){
        String andClause  = fieldName + " = " + alist.get(0);
        String orSegment = " OR " + fieldName + " = ";
        int consumed = 0;
        for (Integer i: alist){
            // The first element is already in the seed string, so the loop skips it using the
            // consumed counter.
            if (consumed != 0){
                andClause = andClause + orSegment + i;
            }
            consumed = consumed + 1;
        }
        return andClause;
    }

    public static String buildInClause(List<Integer> alist, String fieldName){
        // For example, [3, 5] with "id" gives "id in ( 3,5 )". An empty list gives "id in (  )".
        String andClause  = fieldName + " in ( " + TextUtils.join(",", alist) + " )";
        return andClause;
    }



    public static String buildInClauseStrings(String[] values, String fieldName){
        // The values are joined as-is, without quotes or escaping. Callers must supply any SQL
        // quoting themselves.
        String andClause  = fieldName + " in ( " + TextUtils.join(",", values) + " )";

        return andClause;
    }

    /**
     * Broadcasts within the process using msgLabel as the Intent action and msgString under the
     * "msg" extra. Only receivers registered with LocalBroadcastManager for that action get it.
     */
    public static void sendLocalBroadcast(final String msgLabel , final String msgString, Context context){
        Intent intent = new Intent(msgLabel);

        intent.putExtra("msg", msgString);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static Boolean containsBasmalaPhrase(String candidate){
        String basmala = "\u0650\u0633\u06e1\u0645\u0650 \u0627\u0644\u0644\u0651\u0670\u06c1\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u06e1\u0645\u0670\u0646\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0650\u06cc\u06e1\u0645\u0650";
        return  candidate.contains(basmala);
    }

    public static Boolean containsIntroPhrase(String candidate){
        // Plain substring match on a fixed phrase, with no normalization of spacing or marks.
        String intro = "\u0627\u0644\u0644\u06c1 \u06a9\u06d2 \u0646\u0627\u0645 \u0633\u06d2 \u0634\u0631\u0648\u0639 \u062c\u0648 \u0628\u06c1\u062a \u0645\u06c1\u0631\u0628\u0627\u0646 \u0631\u062d\u0645\u062a \u0648\u0627\u0644\u0627";
        return  candidate.contains(intro);
    }

    /**
     * Returns the index of the lookFor-th occurrence, or -1. Each search starts one character
     * after the previous match, so matches may overlap. For example, "abcabc" with "bc" and 2
     * gives 4. "aaa" with "aa" and 2 gives 1. lookFor of 1 or less returns the first match.
     */
    public static int uiIndexOfNth(final String str, final String substr, int lookFor) {
        int pos = str.indexOf(substr);
        // The pre-decrement means lookFor = n performs n - 1 further searches. The loop stops
        // early once pos becomes -1.
        while (--lookFor > 0 && pos != -1) {

            pos = str.indexOf(substr, pos + 1);
        }
        return pos;
    }

    public static int getPageAt(int index){
        // Fixed 32-entry table. Index 0 gives 1 and index 2 gives 41. Indices outside 0–31 throw
        // an ArrayIndexOutOfBoundsException.
        return (new Integer[]{1, 21, 41, 61, 81, 101, 121, 141, 161, 181, 201, 221, 241, 261, 281, 301, 321, 341, 361,
                381, 401, 421, 441, 461, 481, 500, 520, 540, 560, 580, 600, 603})[index];
    }

    public static int getSurahStartPage(int index){
        // Fixed 114-entry table. Index 0 gives 0, index 1 gives 1 and index 2 gives 49. Valid
        // indices are 0–113.
        Integer[] pages = {0, 1, 49, 76, 105, 127, 150, 176, 186, 207,
                220, 234, 248, 254, 260, 266, 281, 292, 304, 311,
                321, 331, 341, 349, 358, 366, 376, 384, 395, 403,
                410, 414, 417, 427, 433, 439, 445, 452, 457, 466,
                476, 482, 488, 494, 497, 500, 505, 509, 513, 516,
                518, 521, 524, 526, 529, 532, 535, 540, 543, 547,
                549, 551, 552, 554, 556, 558, 560, 562, 564, 566,
                568, 570, 572, 573, 575, 576, 578, 580, 581, 583,
                584, 585, 585, 587, 588, 589, 589, 590, 591, 592,
                593, 593, 594, 594, 595, 595, 596, 596, 597, 597,
                598, 598, 599, 599, 599, 600, 600, 600, 601, 601,
                601, 602, 602, 602};
        return pages[index];
    }

    public static String[] getSurahTitles(){
        // Returns 114 new strings on each call, so callers may change the array freely. Each entry
        // starts with its decimal number, a space, a separator character and a space.
        return new String[]{
                "1 \u06d4 \u0627\u0644\u0641\u0627\u062a\u062d\u0629",
                "2 \u06d4 \u0627\u0644\u0628\u0642\u0631\u0629",
                "3 \u06d4 \u0627\u0670\u0644 \u0639\u0645\u0670\u0631\u0627\u0646",
                "4 \u06d4 \u0627\u0644\u0646\u0633\u0627\u0621",
                "5 \u06d4 \u0627\u0644\u0645\u0627\u0626\u062f\u0629",
                "6 \u06d4 \u0627\u0644\u0627\u0646\u0639\u0627\u0645",
                "7 \u06d4 \u0627\u0644\u0627\u0639\u0631\u0627\u0641",
                "8 \u06d4 \u0627\u0644\u0627\u0646\u0641\u0627\u0644",
                "9 \u06d4 \u0627\u0644\u062a\u0648\u0628\u0629",
                "10 \u06d4 \u064a\u0648\u0646\u0633",
                "11 \u06d4 \u0647\u0648\u062f",
                "12 \u06d4 \u064a\u0648\u0633\u0641",
                "13 \u06d4 \u0627\u0644\u0631\u0639\u062f",
                "14 \u06d4 \u0627\u0628\u0631\u0627\u0647\u064a\u0645",
                "15 \u06d4 \u0627\u0644\u062d\u062c\u0631",
                "16 \u06d4 \u0627\u0644\u0646\u062d\u0644",
                "17 \u06d4 \u0628\u0646\u06cc \u0627\u0650\u0633\u0631\u0627\u0626\u06cc\u0644",
                "18 \u06d4 \u0627\u0644\u0643\u0647\u0641",
                "19 \u06d4 \u0645\u0631\u064a\u0645",
                "20 \u06d4 \u0637\u0670\u06c1\u0670",
                "21 \u06d4 \u0627\u0644\u0627\u0646\u0628\u064a\u0627\u0621",
                "22 \u06d4 \u0627\u0644\u062d\u062c",
                "23 \u06d4 \u0627\u0644\u0645\u0624\u0645\u0646\u0648\u0646",
                "24 \u06d4 \u0627\u0644\u0646\u0648\u0631",
                "25 \u06d4 \u0627\u0644\u0641\u0631\u0642\u0627\u0646",
                "26 \u06d4 \u0627\u0644\u0634\u0639\u0631\u0627\u0621",
                "27 \u06d4 \u0627\u0644\u0646\u0645\u0644",
                "28 \u06d4 \u0627\u0644\u0642\u0635\u0635",
                "29 \u06d4 \u0627\u0644\u0639\u0646\u0643\u0628\u0648\u062a",
                "30 \u06d4 \u0627\u0644\u0631\u0648\u0645",
                "31 \u06d4 \u0644\u0642\u0645\u0627\u0646",
                "32 \u06d4 \u0627\u0644\u0633\u062c\u062f\u0629",
                "33 \u06d4 \u0627\u0644\u0627\u062d\u0632\u0627\u0628",
                "34 \u06d4 \u0633\u0628\u0623",
                "35 \u06d4 \u0641\u0627\u0637\u0631",
                "36 \u06d4 \u06cc\u0670\u0633\u06e4",
                "37 \u06d4 \u0627\u0644\u0635\u0627\u0641\u0627\u062a",
                "38 \u06d4 \u0635\u06e4",
                "39 \u06d4 \u0627\u0644\u0632\u0645\u0631",
                "40 \u06d4 \u0627\u0644\u0645\u0648\u0645\u0646",
                "41 \u06d4 \u062d\u0670\u0645\u06e4 \u0627\u0644\u0633\u062c\u0651\u062f\u06c3",
                "42 \u06d4 \u0627\u0644\u0634\u0648\u0631\u0649",
                "43 \u06d4 \u0627\u0644\u0632\u062e\u0631\u0641",
                "44 \u06d4 \u0627\u0644\u062f\u062e\u0627\u0646",
                "45 \u06d4 \u0627\u0644\u062c\u0627\u062b\u064a\u0629",
                "46 \u06d4 \u0627\u0644\u0627\u062d\u0642\u0627\u0641",
                "47 \u06d4 \u0645\u062d\u0645\u062f",
                "48 \u06d4 \u0627\u0644\u0641\u062a\u062d",
                "49 \u06d4 \u0627\u0644\u062d\u062c\u0631\u0627\u062a",
                "50 \u06d4 \u0642\u06e4",
                "51 \u06d4 \u0627\u0644\u0630\u0627\u0631\u064a\u0627\u062a",
                "52 \u06d4 \u0627\u0644\u0637\u0648\u0631",
                "53 \u06d4 \u0627\u0644\u0646\u062c\u0645",
                "54 \u06d4 \u0627\u0644\u0642\u0645\u0631",
                "55 \u06d4 \u0627\u0644\u0631\u062d\u0645\u0646",
                "56 \u06d4 \u0627\u0644\u0648\u0627\u0642\u0639\u0629",
                "57 \u06d4 \u0627\u0644\u062d\u062f\u064a\u062f",
                "58 \u06d4 \u0627\u0644\u0645\u062c\u0627\u062f\u0644\u0629",
                "59 \u06d4 \u0627\u0644\u062d\u0634\u0631",
                "60 \u06d4 \u0627\u0644\u0645\u0645\u062a\u062d\u0646\u0629",
                "61 \u06d4 \u0627\u0644\u0635\u0641",
                "62 \u06d4 \u0627\u0644\u062c\u0645\u0639\u0629",
                "63 \u06d4 \u0627\u0644\u0645\u0646\u0627\u0641\u0642\u0648\u0646",
                "64 \u06d4 \u0627\u0644\u062a\u063a\u0627\u0628\u0646",
                "65 \u06d4 \u0627\u0644\u0637\u0644\u0627\u0642",
                "66 \u06d4 \u0627\u0644\u062a\u062d\u0631\u064a\u0645",
                "67 \u06d4 \u0627\u0644\u0645\u0644\u0643",
                "68 \u06d4 \u0627\u0644\u0642\u0644\u0645",
                "69 \u06d4 \u0627\u0644\u062d\u0627\u0642\u0629",
                "70 \u06d4 \u0627\u0644\u0645\u0639\u0627\u0631\u062c",
                "71 \u06d4 \u0646\u0648\u062d",
                "72 \u06d4 \u0627\u0644\u062c\u0646",
                "73 \u06d4 \u0627\u0644\u0645\u0632\u0645\u0644",
                "74 \u06d4 \u0627\u0644\u0645\u062f\u062b\u0631",
                "75 \u06d4 \u0627\u0644\u0642\u064a\u0627\u0645\u0629",
                "76 \u06d4 \u0627\u0644\u062f\u06be\u0631",
                "77 \u06d4 \u0627\u0644\u0645\u0631\u0633\u0644\u0627\u062a",
                "78 \u06d4 \u0627\u0644\u0646\u0628\u0627",
                "79 \u06d4 \u0627\u0644\u0646\u0627\u0632\u0639\u0627\u062a",
                "80 \u06d4 \u0639\u0628\u0633",
                "81 \u06d4 \u0627\u0644\u062a\u0643\u0648\u064a\u0631",
                "82 \u06d4 \u0627\u0644\u0627\u0646\u0641\u0637\u0627\u0631",
                "83 \u06d4 \u0627\u0644\u0645\u0637\u0641\u0641\u064a\u0646",
                "84 \u06d4 \u0627\u0644\u0627\u0646\u0634\u0642\u0627\u0642",
                "85 \u06d4 \u0627\u0644\u0628\u0631\u0648\u062c",
                "86 \u06d4 \u0627\u0644\u0637\u0627\u0631\u0642",
                "87 \u06d4 \u0627\u0644\u0627\u0639\u0644\u0649",
                "88 \u06d4 \u0627\u0644\u063a\u0627\u0634\u064a\u0629",
                "89 \u06d4 \u0627\u0644\u0641\u062c\u0631",
                "90 \u06d4 \u0627\u0644\u0628\u0644\u062f",
                "91 \u06d4 \u0627\u0644\u0634\u0645\u0633",
                "92 \u06d4 \u0627\u0644\u0644\u064a\u0644",
                "93 \u06d4 \u0627\u0644\u0636\u062d\u0649",
                "94 \u06d4 \u0627\u0644\u0627\u0646\u0634\u0631\u0627\u062d",
                "95 \u06d4 \u0627\u0644\u062a\u064a\u0646",
                "96 \u06d4 \u0627\u0644\u0639\u0644\u0642",
                "97 \u06d4 \u0627\u0644\u0642\u062f\u0631",
                "98 \u06d4 \u0627\u0644\u0628\u064a\u0646\u0629",
                "99 \u06d4 \u0627\u0644\u0632\u0644\u0632\u0627\u0644",
                "100 \u06d4 \u0627\u0644\u0639\u0627\u062f\u064a\u0627\u062a",
                "101 \u06d4 \u0627\u0644\u0642\u0627\u0631\u0639\u0629",
                "102 \u06d4 \u0627\u0644\u062a\u0643\u0627\u062b\u0631",
                "103 \u06d4 \u0627\u0644\u0639\u0635\u0631",
                "104 \u06d4 \u0627\u0644\u0647\u0645\u0632\u0629",
                "105 \u06d4 \u0627\u0644\u0641\u064a\u0644",
                "106 \u06d4 \u0642\u0631\u064a\u0634",
                "107 \u06d4 \u0627\u0644\u0645\u0627\u0639\u0648\u0646",
                "108 \u06d4 \u0627\u0644\u0643\u0648\u062b\u0631",
                "109 \u06d4 \u0627\u0644\u0643\u0627\u0641\u0631\u0648\u0646",
                "110 \u06d4 \u0627\u0644\u0646\u0635\u0631",
                "111 \u06d4 \u0627\u0644\u0644\u06be\u0628",
                "112 \u06d4 \u0627\u0644\u0627\u062e\u0644\u0627\u0635",
                "113 \u06d4 \u0627\u0644\u0641\u0644\u0642",
                "114 \u06d4 \u0627\u0644\u0646\u0627\u0633"};
    }

    public static String[] getJuzTitles(){
        // Returns a new 30-entry array on each call, with the same "number, space, separator,
        // space" prefix as getSurahTitles.
        return new String[]{
                "1 \u06d4 \u0627\u0644\u0653\u0640\u0645\u0651\u0653\u06da",
                "2 \u06d4 \u0633\u064e\u06cc\u064e\u0642\u064f\u0648\u06e1\u0644\u064f",
                "3 \u06d4 \u062a\u0650\u0644\u0652\u06a9\u064e \u0627\u0644\u0631\u0651\u064f\u0633\u064f\u0644\u064f",
                "4 \u06d4 \u0644\u064e\u0646\u06e1 \u062a\u064e\u0646\u064e\u0627\u0644\u064f\u0648\u0627",
                "5 \u06d4 \u0648\u0651\u064e\u0627\u0644\u0652\u0645\u064f\u062d\u0652\u0635\u064e\u0646\u0670\u062a\u064f",
                "6 \u06d4 \u0644\u064e\u0627\u06cc\u064f\u062d\u0650\u0628\u0651\u064f \u0627\u0644\u0644\u06c1\u064f",
                "7 \u06d4 \u0648\u064e \u0627\u0650\u0630\u064e\u0627 \u0633\u064e\u0645\u0650\u0639\u064f\u0648\u06e1\u0627",
                "8 \u06d4 \u0648\u064e\u0644\u064e\u0648\u0652 \u0627\u064e\u0646\u0651\u064e\u0646\u064e\u0627",
                "9 \u06d4 \u0642\u064e\u0627\u0644\u064e \u0627\u0644\u0652\u0645\u064e\u0644\u064e\u0627\u064f",
                "10 \u06d4 \u0648\u064e\u0627\u0639\u0652\u0644\u064e\u0645\u064f\u0648\u06e1\u06e4\u0627",
                "11 \u06d4 \u06cc\u064e\u0639\u0652\u062a\u064e\u0630\u0650\u0631\u064f\u0648\u06e1\u0646\u064e",
                "12 \u06d4 \u0648\u064e\u0645\u064e\u0627 \u0645\u0650\u0646\u06e1 \u062f\u064e\u0627\u0653\u0628\u0651\u064e\u06c3\u064d",
                "13 \u06d4 \u0648\u064e\u0645\u064e\u0627\u06e4 \u0627\u064f\u0628\u064e\u0631\u0651\u0650\u06cc\u0654\u064f",
                "14 \u06d4 \u0631\u064f\u0628\u064e\u0645\u064e\u0627",
                "15 \u06d4 \u0633\u064f\u0628\u0652\u062d\u0670\u0646\u064e \u0627\u0644\u0651\u064e\u0630\u0650\u06cc\u06e1\u06e4",
                "16 \u06d4 \u0642\u064e\u0627\u0644\u064e \u0627\u064e\u0644\u064e\u0645\u0652",
                "17 \u06d4 \u0627\u0650\u0642\u0652\u062a\u064e\u0631\u064e\u0628\u064e",
                "18 \u06d4 \u0642\u064e\u062f\u0652 \u0627\u064e\u0641\u0652\u0644\u064e\u062d\u064e",
                "19 \u06d4 \u0648\u064e \u0642\u064e\u0627\u0644\u064e \u0627\u0644\u0651\u064e\u0630\u0650\u06cc\u06e1\u0646\u064e",
                "20 \u06d4 \u0627\u064e\u0645\u0651\u064e\u0646\u0652 \u062e\u064e\u0644\u064e\u0642\u064e",
                "21 \u06d4 \u0627\u064f\u062a\u0652\u0644\u064f \u0645\u064e\u0627\u06e4 \u0627\u064f\u0648\u06e1\u062d\u0650\u06cc\u064e",
                "22 \u06d4 \u0648\u064e\u0645\u064e\u0646\u06e1 \u06cc\u0651\u064e\u0642\u0652\u0646\u064f\u062a\u0652",
                "23 \u06d4 \u0648\u064e\u0645\u064e\u0627 \u0644\u0650\u06cc\u064e",
                "24 \u06d4 \u0641\u064e\u0645\u064e\u0646\u0652 \u0627\u064e\u0638\u0652\u0644\u064e\u0645\u064f",
                "25 \u06d4 \u0627\u0650\u0644\u064e\u06cc\u06e1\u06c1\u0650 \u06cc\u064f\u0631\u064e\u062f\u0651\u064f",
                "26 \u06d4 \u062d\u0670\u0645\u0653",
                "27 \u06d4 \u0642\u064e\u0627\u0644\u064e \u0641\u064e\u0645\u064e\u0627 \u062e\u064e\u0637\u0652\u0628\u064f\u06a9\u064f\u0645\u0652",
                "28 \u06d4 \u0642\u064e\u062f\u0652 \u0633\u064e\u0645\u0650\u0639\u064e \u0627\u0644\u0644\u06c1\u064f",
                "29 \u06d4 \u062a\u064e\u0628\u0670\u0631\u064e\u06a9\u064e \u0627\u0644\u0651\u064e\u0630\u0650\u06cc\u06e1",
                "30 \u06d4 \u0639\u064e\u0645\u0651\u064e"};
    }

    public static String[] getFirstTenSurahTitles(){
        // The ten strings are the same as the first ten entries of getJuzTitles.
        return new String[]{
                "1 \u06d4 \u0627\u0644\u0653\u0640\u0645\u0651\u0653\u06da",
                "2 \u06d4 \u0633\u064e\u06cc\u064e\u0642\u064f\u0648\u06e1\u0644\u064f",
                "3 \u06d4 \u062a\u0650\u0644\u0652\u06a9\u064e \u0627\u0644\u0631\u0651\u064f\u0633\u064f\u0644\u064f",
                "4 \u06d4 \u0644\u064e\u0646\u06e1 \u062a\u064e\u0646\u064e\u0627\u0644\u064f\u0648\u0627",
                "5 \u06d4 \u0648\u0651\u064e\u0627\u0644\u0652\u0645\u064f\u062d\u0652\u0635\u064e\u0646\u0670\u062a\u064f",
                "6 \u06d4 \u0644\u064e\u0627\u06cc\u064f\u062d\u0650\u0628\u0651\u064f \u0627\u0644\u0644\u06c1\u064f",
                "7 \u06d4 \u0648\u064e \u0627\u0650\u0630\u064e\u0627 \u0633\u064e\u0645\u0650\u0639\u064f\u0648\u06e1\u0627",
                "8 \u06d4 \u0648\u064e\u0644\u064e\u0648\u0652 \u0627\u064e\u0646\u0651\u064e\u0646\u064e\u0627",
                "9 \u06d4 \u0642\u064e\u0627\u0644\u064e \u0627\u0644\u0652\u0645\u064e\u0644\u064e\u0627\u064f",
                "10 \u06d4 \u0648\u064e\u0627\u0639\u0652\u0644\u064e\u0645\u064f\u0648\u06e1\u06e4\u0627"};
    }

    /**
     * Builds an OR chain of name equality tests with single quotes doubled. For example, ["a",
     * "b'c"] gives "(name = 'a' OR name = 'b''c' )".
     */
    public static String buildNameClause(String[] names){
        String builder  = "(name =";
        for (String name: names){
            // Every name adds a trailing " OR name =", and the cut below removes the last one.
            builder = builder + String.format(" '%s' OR name =", name.replace("'", "''"));
        }
        // lastIndexOf finds the trailing OR that was appended last, even if a name contains "OR".
        // An empty array has no OR, so substring(0, -1) throws.
        builder = builder.substring(0,builder.lastIndexOf("OR"))+")";

        System.out.println(builder);
        return builder;
    }

    public static  String[] toStringArray(List<String> wordList){
        // Same result as wordList.toArray(new String[0]), filled index by index.
        String[] words = new String[wordList.size()];

        //Set the Strings
        for(int i=0; i<wordList.size(); i++) {
            words[i]=  wordList.get(i);
        }
        return words;
    }

    /**
     * Builds Description LIKE '%phrase%' tests joined by OR, with quotes doubled. For example,
     * ["ab"] gives "Description COLLATE UTF8CI  LIKE '%ab%' ". The array must not be empty, or the
     * cut at the last "OR" throws.
     */
    public static String buildLikeClauseOr(String[] array){
        String builder  = "Description COLLATE UTF8CI  LIKE";

        for (String phrase: array){
            // Each phrase is wrapped in % wildcards for a contains-match. Any % or _ inside the
            // phrase still acts as a LIKE wildcard.
            builder = String.format("%s %s OR Description COLLATE UTF8CI LIKE ",builder,"'%"+phrase.replace("'", "''")+"%'");
        }
        //remove last OR
        builder = builder.substring(0,builder.lastIndexOf("OR"));

        System.out.println(builder);
        return builder;
    }

    public static String buildLikeClauseAnd(String[] array){
        // Same construction as buildLikeClauseOr, but the tests are joined by AND, so every phrase
        // must appear. For example, ["a", "b"] gives "… LIKE '%a%' AND Description COLLATE UTF8CI
        // LIKE '%b%' ".
        String builder  = "Description COLLATE UTF8CI  LIKE";

        for (String phrase: array){
            builder = String.format("%s %s AND Description COLLATE UTF8CI LIKE ",builder,"'%"+phrase.replace("'", "''")+"%'");
        }
        //remove last AND
        builder = builder.substring(0,builder.lastIndexOf("AND"));

        System.out.println(builder);
        return builder;
    }

    // Sends a HEAD request and returns the reported content length
    public static int getContentLength(URL url) {
        // Does blocking network work, so on Android it must run off the main thread.
        URLConnection connection = null;
        try {
            // For HTTP URLs the method is switched to HEAD before connecting, so only headers are
            // fetched.
            connection = url.openConnection();
            if (connection instanceof HttpURLConnection) {
                ((HttpURLConnection) connection).setRequestMethod("HEAD");
            }
            // Opening the input stream sends the request. Error statuses throw an IOException
            // here.
            connection.getInputStream();
            // getContentLength returns -1 when the header is absent or the value does not fit in
            // an int.
            return connection.getContentLength();
        } catch (IOException e) {
            // Network failures are rethrown unchecked, so callers must catch RuntimeException, not
            // IOException.
            throw new RuntimeException(e);
        } finally {
            // Runs on success and on failure, releasing the HTTP connection.
            if (connection instanceof HttpURLConnection) {
                ((HttpURLConnection) connection).disconnect();
            }
        }
    }

    public long getContentLengthHeader(HttpURLConnection connection) {
        // Reading a header field connects the connection if it is not already connected.
        String transferEncoding = connection.getHeaderField("Transfer-Encoding");
        // When Transfer-Encoding is present with a value other than "chunked", the result is -1
        // without reading Content-Length.
        if (transferEncoding != null && !transferEncoding.equalsIgnoreCase("chunked")) {
            return -1L;
        }
        // Missing or non-numeric Content-Length yields -1. The int result widens to long.
        return connection.getHeaderFieldInt("Content-Length", -1);
    }

    // Returns -1 when the connection cannot be opened, 5 otherwise
    public long probeUrl(URL url) {
        HttpURLConnection connection = null;
        try {
            // The cast throws a ClassCastException, which is not caught, for non-HTTP URLs such as
            // file: URLs.
            connection = (HttpURLConnection) url.openConnection();
            // openConnection and setRequestMethod send nothing over the network. The result
            // depends only on whether the connection object could be created and set up.
            connection.setRequestMethod("HEAD");
        } catch (IOException e) {
            return -1L;
        } finally {
            // The finally block runs before the return of either -1 or 5.
            if (connection != null) {
                connection.disconnect();
            }
        }
        return 5L;
    }

    /**
     * Adds an UnderlineSpan on every match of key in the view's text. The view is left unchanged
     * when there are no matches.
     */
    public void underlineOccurrences(TextView view, String key) {
        String text = view.getText().toString();
        // This first search only lets the loop start. Each pass searches again from i.
        int index = text.indexOf(key, 0);
        SpannableString spannable = new SpannableString(view.getText());
        // Searches resume one character after the last match start, so matches can overlap. For
        // example, "aaa" with "aa" underlines 0–2 and 1–3.
        for (int i = 0; i < text.length() && index != -1; i = index + 1) {
            index = text.indexOf(key, i);
            if (index == -1) {
                break;
            }
            spannable.setSpan(new UnderlineSpan(), index, index + key.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The view's text is reset after every match with BufferType.SPANNABLE. The final call
            // carries all the underlines.
            view.setText(spannable, TextView.BufferType.SPANNABLE);
        }
    }
}
