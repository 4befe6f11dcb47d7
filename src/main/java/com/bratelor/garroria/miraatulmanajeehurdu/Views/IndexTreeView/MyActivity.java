/*
 * Activity that shows the index tree fragment in R.id.container. The fragment is added only on a
 * fresh start, because after recreation the fragment manager brings back the one already added.
 * PlaceholderFragment only inflates fragment_my.
 */
package com.bratelor.garroria.miraatulmanajeehurdu.Views.IndexTreeView;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratelor.garroria.miraatulmanajeehurdu.R;

public class MyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my);

        // A non-null bundle means the activity is being recreated, and adding again would put a
        // second tree on top of the restored one.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(R.id.container, new IndexJild_1_TreeView())
                    .commit();
        }
    }

    public static class PlaceholderFragment extends Fragment {

        public PlaceholderFragment() {
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // attachToRoot is false because the framework adds the returned view to the container
            // itself.
            View rootView = inflater.inflate(R.layout.fragment_my, container, false);
            return rootView;
        }
    }

}
