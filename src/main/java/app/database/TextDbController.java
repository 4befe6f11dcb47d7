/*
 * Reads book content from the database opened through DbModel: page text for a jild and page,
 * index entries, the index-to-page map, the last page of a jild, and search hits with short
 * snippets. The constructor obtains one writable handle that every query method shares.
 * searchWords builds its where clause with QuranTextHelper, then trims each hit with
 * extractSnippet and further length rules before returning SearchResult objects.
 */
package app.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.widget.Toast;

import com.bratelor.garroria.miraatulmanajeehurdu.Helpers.QuranTextHelper;
import com.bratelor.garroria.miraatulmanajeehurdu.Models.DbModel;
import com.bratelor.garroria.miraatulmanajeehurdu.Models.NameValue;
import com.bratelor.garroria.miraatulmanajeehurdu.Models.SearchResult;

import java.util.ArrayList;
import java.util.List;

public  class TextDbController {
    private final String logTag = "_query";
    private Context context;
    SQLiteDatabase database;
    DbModel dbModel;
    private  List<NameValue> indexEntries;

    public TextDbController(Context context ){
        this.context=context;

        dbModel =new DbModel(context);

        database  = dbModel.getWritableDatabase();


    }

    // Builds a search snippet around the first occurrence of searchString.
    private  String extractSnippet(String source, String searchString) {

        // If searchString is absent, index is -1 and the substring call below throws
        // StringIndexOutOfBoundsException. searchWords catches that and uses the whole text
        // instead.
        int index = source.indexOf(searchString);

        String textAfterSearchWord = source.substring(index);

        String textBeforeSearchWord = source.substring(0, index);
        System.out.println("textBeforeSearchWord " + textBeforeSearchWord);

        String result="";
        // Keeps up to four words before the hit by walking the reversed word list outwards from
        // the hit and stopping after i = 3. For "a b c d e KEY rest" the loop reaches e, d, c, b,
        // so the result is "b c d e KEY rest". Each start is found with indexOf, so a word that
        // also occurs earlier moves the start to that earlier spot. A hit at position 0 leaves one
        // empty word, which returns the whole source.
        String words[]= textBeforeSearchWord.split("\\s");

        org.apache.commons.lang3.ArrayUtils.reverse(words);
        for(int i=0;i<words.length ;i++){
            System.out.println("words " + words[i]);

            result=textBeforeSearchWord.substring(textBeforeSearchWord.indexOf(words[i]));
            result=result+textAfterSearchWord;

            if(i>2)
                break;
        }
        System.out.println(result);
        return result;

    }


    public int getPageNumByIndexNum(String id, int jildNumber){
        // Returns 1 when no map row matches. When several rows match, the last one read wins.
        int res=1;

        String query= String.format("SELECT PageNo FROM map WHERE jildNumber = %d AND indexno = ?", jildNumber );

        // For jild 1 the jild filter is dropped and only the first matching row is taken.
        if(jildNumber==1)
            query= "SELECT PageNo FROM map WHERE indexno = ? limit 1";


        // The index number is passed as a bound argument, while the jild number is formatted into
        // the SQL text.
        Cursor cursor = database.rawQuery( query, new String[]{String.valueOf(id)});
        if (cursor != null || cursor.getCount() > 0 ){

            while (cursor.moveToNext()) {
                res = cursor.getInt(0);

            }
        }
        cursor.close();
        return  res;

    }


    /**
     * Returns true only when TextContainer has at least one row. Any failure, such as a missing
     * table, gives false instead of an exception, and try-with-resources closes the cursor on
     * every path.
     */
    public Boolean checkDbLink() {
        String query = "SELECT Description FROM TextContainer";


        try (Cursor cursor = database.rawQuery(query, null)) {

            if (cursor == null || cursor.getCount()<= 0) {
                return false;
            }

            return  true;
        }catch (Exception ex){
            return false;
        }
    }

    public String getTextByPage(int pageNum, int jildNumber) {

        // Joins the page's Description rows after a fixed header line, each row followed by a
        // newline, and leaves out rows that start with the prefix tested below. Rows A and B give
        // the header, then A and B on their own lines, then one space. A page with no rows still
        // gives the header, newline and space.
        String res="";

        String query = String.format("SELECT Description FROM TextContainer WHERE  jildNumber = %d AND PageNo = %d ", jildNumber, pageNum);

        Cursor cursor = database.rawQuery(query, null);


        if (cursor != null || cursor.getCount() > 0){

            while (cursor.moveToNext()) {

                String text = cursor.getString(0);

                if(text.startsWith("حدیث"))
                    continue;
                res = res +text+"\n";

            }
        }
        cursor.close();
        res = "❀❀❀" +"\n"+ res+ " ";

        return res;
    }

    public List<NameValue> getIndexEntries(int jildNumber) {

        // Name holds Indexno and Value holds Indextext, both read as strings, in Indexno order.
        List<NameValue> rss = new ArrayList<NameValue>();

        String query= String.format("SELECT Indexno, Indextext FROM IndexContainer WHERE jildNumber = %d ORDER BY Indexno", jildNumber);


        Cursor cursor = database.rawQuery( query, null);
        if (cursor != null || cursor.getCount() > 0 ){

            while (cursor.moveToNext()) {

                NameValue r = new NameValue();
                r.setName(cursor.getString(0));
                r.setValue(cursor.getString(1));

                rss.add(r);

            }
        }
        cursor.close();
        return  rss;
    }

    public List<SearchResult> searchWords(String [] words, Boolean matchAllWords) {
        List<SearchResult> rss = new ArrayList<SearchResult>();
        Log.i("mysearch", "calling search func");
        String query = "";
        try {
            String selection = "";

            String whereClause = "";
            if(matchAllWords) {
                whereClause = whereClause + " AND ( " ;
                whereClause = whereClause + QuranTextHelper.buildLikeClauseAnd(words) ;
                whereClause =whereClause +" ) ";

                // selection is only logged; the query uses whereClause.
                selection = "selection = " + whereClause;
                Log.i("_query", selection);
            }
            else{


                whereClause = whereClause + " AND (" ;
                whereClause = whereClause + QuranTextHelper.buildLikeClauseOr(words) ;
                whereClause =whereClause +" ) ";

                selection = "selection = " + whereClause;
                Log.i("_query", selection);
            }

            Log.i("_query", " selection = "+whereClause);

            // The condition pageNo > -100 lets the built clause always start with AND. Hits come
            // back ordered by jild, then by page.
            query = String.format("SELECT * FROM %s WHERE pageNo > -100  %s", "TextContainer", whereClause + "  order by jildNumber asc, pageno  " );


            Cursor cursor = database.rawQuery(query, null);
            Log.i("_query", " query = "+query);
            Log.i("_query", "Returned " + cursor.getCount() + " rows");
            if (cursor == null || cursor.getCount() <= 0) {
                Toast.makeText(context, "cursor null or 0 size " , Toast.LENGTH_SHORT).show();
                Log.i("_query", "Returned list size"+rss.size());
                cursor.close();
                return rss;
            }
            int i=0;
            while (cursor.moveToNext()) {
                i++;
                SearchResult r = new SearchResult();
                String source = cursor.getString(cursor.getColumnIndex("Description") );
                int pageNum = cursor.getInt(cursor.getColumnIndex("PageNo") );
                int jildNumber = cursor.getInt(cursor.getColumnIndex("jildNumber") );
                String snippet = "";
                try {
                    snippet = extractSnippet(source, words[0]);
                }catch (Exception ex){
                    // An any-word hit may lack the first word: the snippet is then the whole row.
                    snippet= source;

                }

                try{
                    // If the first word still sits past character 100 of the snippet, the snippet
                    // restarts at that word in the full text. Newlines then become spaces, and
                    // anything over 200 characters is cut to its first 199, so a 250-character
                    // snippet keeps 199 while one of exactly 200 stays whole.
                    if(snippet.indexOf(words[0])>100){

                        try {
                            snippet= source.substring(source.indexOf(words[0] ));
                        }catch (Exception ex){
                        }

                    }
                    snippet = snippet.replace("\n"," ");
                    if(snippet.length()>200) {
                        snippet = snippet.substring(0, 199);
                    }
                }catch (Exception ex){

                }

                try {

                    r.setSearchWords(words);
                    r.setText(source);
                    r.setPageNumber(pageNum);
                    r.setHadeesText(snippet);
                    r.setJildNumber(jildNumber);
                    // HadeesIndex is the 1-based position of this hit in the result order.
                    r.setHadeesIndex(i);

                    rss.add(r);

                }
                catch (Exception ex){
                    Log.i("_query", "SearchWords() error : " + ex.toString());
                    break;
                }
            }
            cursor.close();
        }catch(Exception ex){
            // A failure ends the search but still returns the hits collected up to that point.
            Log.i("_query", "SearchWords() error : " + ex.toString());
        }



        Log.i("_query", "Returned list size"+rss.size());

        return  rss;
    }

    public int getLastPageNum(int jildNumber){
        int res=1;

        // Takes the PAGENO of the row with the highest SNO among positive page numbers, or 1 when
        // the jild has no such row.
        String query= String.format("SELECT PAGENO FROM TextContainer WHERE  jildNumber = %d AND PAGENO > 0 ORDER BY SNO DESC", jildNumber);

        Cursor cursor = database.rawQuery( query, null);
        if (cursor != null || cursor.getCount() > 0 ){

            if (cursor.moveToNext()) {
                res = cursor.getInt(0);

            }
        }
        cursor.close();
        return  res;

    }

    public String getDbPath() {

        // Reports the file path of the handle opened in the constructor.
        String text = database.getPath();
        return text;
    }

}
