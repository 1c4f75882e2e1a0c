/*
 * Loads the language-specific magic-matrix JSON from the app assets and turns it into a list of
 * MatrixGroup objects, each holding its MatrixCard entries. It then shows the groups in a
 * two-column grid. The parsed list is kept in matrixGroups so that onItemClick can look up the
 * tapped group by its adapter position and hand it to MatrixActivity. Tapping a locked group shows
 * the rating dialog instead. The file is read and parsed again each time the view is created.
 */
package com.obneren.tarotcard.tarotreading.application.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.matrix.MagicMatrixAdapter;
import app.ui.matrix.MatrixCard;
import app.ui.matrix.MatrixGroup;
import app.tarot.dialog.RateDialog;

import com.obneren.tarotcard.tarotreading.application.MainActivity;
import com.obneren.tarotcard.tarotreading.application.R;
import com.obneren.tarotcard.tarotreading.application.activity.MatrixActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.text.helper.TextHelper;

public class HomeMagicFragment extends Fragment implements MagicMatrixAdapter.OnCardClickListener {
    public RecyclerView matrixRecyclerView;
    public List<MatrixGroup> matrixGroups;

    public HomeMagicFragment()
    {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater ,
            ViewGroup container ,
            Bundle savedInstanceState
    )
    {
        View rootView = inflater.inflate(R.layout.fragment_home_magic,container,false);
        matrixRecyclerView = rootView.findViewById(R.id.home_magic_matrix_recycleView);

        String url = "";
        // The asset path is built from MainActivity.language and the file name. If no asset exists
        // at that path, open throws, the catch below takes the exception, and the grid stays
        // empty.
        url = TextHelper.buildPath(new StringBuilder(),MainActivity.language,"/currency_magic_matrix.json");

        matrixGroups = new ArrayList<>();
        try {
            InputStream is = super.getContext().getAssets().open(url);
            InputStreamReader inputStreamReader = new InputStreamReader(is, "UTF-8");
            BufferedReader br = new BufferedReader(inputStreamReader);
            String str;
            StringBuilder builder = new StringBuilder();
            // Lines are joined without their line breaks. This gives the same parse result for
            // JSON whose line breaks all fall between tokens.
            while ((str = br.readLine()) != null) {
                builder.append(str);
            }
            br.close();
            inputStreamReader.close();

            //解析获得的json字符串
            JSONObject mainObject = new JSONObject(builder.toString());
            // Expected shape: an object whose data array holds groups with groupname, icon and
            // groupdata. Each groupdata entry has cardname, number and a carddata array of objects
            // that each carry an info string. A missing key or a wrong type throws a
            // JSONException.
            JSONArray dataArray = mainObject.getJSONArray("data");

            for (int i = 0; i < dataArray.length(); i++) {
                JSONObject dataObject = dataArray.getJSONObject(i);
                String groupName = dataObject.getString("groupname");
                int iconId = dataObject.getInt("icon");
                String iconPath="file:///android_asset/matrix/"+iconId+".png";
                MatrixGroup group = new MatrixGroup();
                group.name = groupName;
                group.iconUrl = iconPath;
                group.icon = iconId;
                // Only groups after the seventh are marked pro. With ten groups, indices 7, 8 and
                // 9 are pro and indices 0 to 6 are free.
                if(i>6){
                    group.pro = true;
                }
                ArrayList<MatrixCard> cards=new ArrayList<>();
                MatrixCard card;
                JSONArray groupDataArray = dataObject.getJSONArray("groupdata");
                for (int j = 0; j < groupDataArray.length(); j++) {
                    JSONObject groupDataObject = groupDataArray.getJSONObject(j);
                    String cardName = groupDataObject.getString("cardname");
                    int number = groupDataObject.getInt("number");
                    card= new MatrixCard();
                    card.name = cardName;
                    card.number = number;

                    ArrayList<String> infoList=new ArrayList<>();
                    JSONArray cardDataArray = groupDataObject.getJSONArray("carddata");
                    for (int k = 0; k < cardDataArray.length(); k++) {
                        JSONObject cardDataObject = cardDataArray.getJSONObject(k);
                        String info = cardDataObject.getString("info");
                        infoList.add(info);
                    }
                    card.infos = infoList;
                    cards.add(card);
                    cards.size();
                }
                group.cards = cards;
                // A group is added only once all its cards have parsed. An exception part-way
                // keeps the earlier complete groups in the list and drops the failing group and
                // every group after it.
                matrixGroups.add(group);
                matrixGroups.size();
            }
        }catch (Exception e) {
            e.printStackTrace();
        }

        GridLayoutManager layoutManager1= new GridLayoutManager(super.getContext(),2,RecyclerView.VERTICAL,false);
        matrixRecyclerView.setLayoutManager(layoutManager1);
        // When nothing was parsed, no adapter is attached and the grid simply stays empty.
        if(matrixGroups !=null&&matrixGroups.size()>0){

            MagicMatrixAdapter adapter= new MagicMatrixAdapter(super.getContext(), matrixGroups);
            adapter.listener = this;
            matrixRecyclerView.setAdapter(adapter);
        }
        return rootView;
    }
    public static final int DEFAULT_INDEX = 0;

    @Override
    public Context getContext()
    {
        return super.getContext();

    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(super.getContext(), MatrixActivity.class);
        // The position must be a valid index into matrixGroups. The group's icon id is sent as
        // XMLLayout alongside the whole group under MATRIX.
        MatrixGroup group = matrixGroups.get(position);
        intent.putExtra("XMLLayout",group.icon);
        intent.putExtra("MATRIX",group);
        startActivity(intent);
    }

    @Override
    public void onLockedItemClick(int index) {
        // The index is not used, so any locked group opens the same rating dialog.
        RateDialog rateDialog = new RateDialog(super.getContext(), R.style.rate_style);
        rateDialog.show();
    }
}
