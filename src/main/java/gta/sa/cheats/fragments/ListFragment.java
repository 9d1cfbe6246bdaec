/*
 * A fragment that lists the items of one tab, chosen by tabPosition from the tabs held by
 * MyApplication. tabPosition is set through newInstance, written in onSaveInstanceState and read
 * back in onCreateView when a saved bundle is present. Tapping a row starts ContentActivity with
 * the tab index and the tapped row's position as extras.
 */
package gta.sa.cheats.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import gta.sa.cheats.MyApplication;
import gta.sa.cheats.R;
import gta.sa.cheats.activities.ContentActivity;
import gta.sa.cheats.adapters.ListAdapter;
import gta.sa.cheats.models.Items;
import gta.sa.cheats.models.Tab;

import java.util.List;

public class ListFragment extends Fragment {
    private static final String TAG_CONTENT_ID = "contentId";
    private static final String ARGUMENT_PAGE_NUMBER = "arg_page_number";
    private static final String TAG_TAB_ID = "tabId";

    private int tabPosition;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(ARGUMENT_PAGE_NUMBER, tabPosition);
    }

    /**
     * The system uses this no-argument constructor when it re-creates the fragment. tabPosition
     * then stays 0 unless onCreateView finds it in the saved bundle.
     */
    public ListFragment(){
    }

    public ListFragment(int tabPosition){
        this.tabPosition = tabPosition;
    }

    public static ListFragment newInstance(int tabPosition) {
        return new ListFragment(tabPosition);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the tabPosition field across configuration changes, even
        // when no bundle is passed.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);


        if (savedInstanceState != null) {
            // A saved value overrides whatever the constructor set.
            tabPosition = savedInstanceState.getInt(ARGUMENT_PAGE_NUMBER);
        }

        View rootView = inflater.inflate(R.layout.activity_list, null);

        List<Tab> tabs = ((MyApplication)this.getActivity().getApplication()).getModelTabs();
        // tabPosition must be a valid index into the tabs list, or get throws
        // IndexOutOfBoundsException.
        List<Items> itemsList = tabs.get(tabPosition).getItems();

        ListView listView = (rootView!=null) ? rootView.findViewById(R.id.lV) : null;
        listView.setFooterDividersEnabled(false);
        listView.setHeaderDividersEnabled(false);
        listView.setDividerHeight(-1);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent (getActivity().getApplicationContext(), ContentActivity.class);
                intent.putExtra(TAG_TAB_ID, tabPosition);
                // No header views are added, so the click position is the index into this tab's
                // items list.
                intent.putExtra(TAG_CONTENT_ID, position);
                getActivity().startActivity(intent);
            }
        });

        // The adapter is given the application context, not the activity.
        ListAdapter adapter = new ListAdapter(getActivity().getApplicationContext(), itemsList);
        listView.setAdapter(adapter);

        return rootView;
    }
}
