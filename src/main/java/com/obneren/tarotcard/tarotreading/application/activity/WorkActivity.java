/*
 * Builds the work-reading screen from two JSON assets in the current language folder: selection
 * groups of fixed tarot cards and magic-matrix groups of spread positions. Each file is read whole
 * into a string, parsed, and turned into a list of SelectBean or MatrixGroup, and groups past a
 * fixed position are flagged as pro. The two lists go to a SelectFragment and a
 * MagicMatrixFragment, shown in that order as the two tabbed pages of a ViewPager.
 */
package com.obneren.tarotcard.tarotreading.application.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.obneren.tarotcard.tarotreading.application.listener.BackClickListener;
import app.tarot.adapter.SelectBean;
import app.tarot.adapter.TarotCard;
import app.ui.matrix.MatrixCard;
import app.ui.matrix.MatrixGroup;
import com.obneren.tarotcard.tarotreading.application.pager.ReadingPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.obneren.tarotcard.tarotreading.application.MainActivity;
import com.obneren.tarotcard.tarotreading.application.R;
import com.obneren.tarotcard.tarotreading.application.view.MagicMatrixFragment;
import com.obneren.tarotcard.tarotreading.application.view.SelectFragment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class WorkActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {
    /**
     * Spread groups parsed from work_magic_matrix.json; each MatrixCard holds a spread name, a
     * card count and one info text per position.
     */
    public List<MatrixGroup> matrixGroups;

    public ImageView backButton;

    public List<Fragment> fragments = new ArrayList<>();

    /**
     * Tab titles, index-matched with fragments: title i labels page i.
     */
    public List<String> titles = new ArrayList<>();

    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Selection groups parsed from work_select_bean.json, in file order.
     */
    public List<SelectBean> selectGroups;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work);

        backButton = findViewById(R.id.back);
        tabLayout = findViewById(R.id.work_tabLayout);
        viewPager = findViewById(R.id.work_viewpager);

        // The file must be an object whose "data" array holds groups with "groupname" and a
        // "groupdata" array of cards, each with name, icon, stand and info.
        String groupsJsonPath = MainActivity.language + "/work_select_bean.json";
        selectGroups = new ArrayList<>();
        try {
            InputStreamReader inputStreamReader = new InputStreamReader(getAssets().open(groupsJsonPath), "UTF-8");
            BufferedReader bufReader = new BufferedReader(inputStreamReader);
            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = bufReader.readLine()) != null) {
                sb.append(line);
            }
            bufReader.close();
            inputStreamReader.close();
            JSONArray array = new JSONObject(sb.toString()).getJSONArray("data");
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                String groupName = item.getString("groupname");
                JSONArray deckArray = item.getJSONArray("groupdata");
                SelectBean selectBean = new SelectBean();
                selectBean.name = groupName;
                List<TarotCard> cardList = new ArrayList<>();
                // Only groups at index 11 or later are flagged pro. For example, with 15 groups,
                // indexes 11 to 14 are pro and the first eleven are free.
                if (i > 10) {
                    selectBean.pro = true;
                }

                for (int j = 0; j < deckArray.length(); j++) {
                    JSONObject deckItem = deckArray.getJSONObject(j);
                    String cardName = deckItem.getString("name");
                    int icon = deckItem.getInt("icon");
                    int stand = deckItem.getInt("stand");
                    String cardMeaning = deckItem.getString("info");
                    TarotCard tarotCard = new TarotCard();
                    tarotCard.name = cardName;
                    tarotCard.imageName = "file:///android_asset/card/" + MainActivity.cardType + "/" + icon + ".png";
                    // The stand value from the file fixes the card's orientation here; nothing in
                    // this activity draws it at random.
                    tarotCard.reversed = stand;
                    tarotCard.number = icon;
                    tarotCard.meaning = cardMeaning;
                    cardList.add(tarotCard);
                }
                selectBean.cards = cardList;
                selectGroups.add(selectBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String matrixJsonPath = MainActivity.language + "/work_magic_matrix.json";
        matrixGroups = new ArrayList<>();
        try {
            InputStreamReader inputStreamReader = new InputStreamReader(getAssets().open(matrixJsonPath), "UTF-8");
            BufferedReader bufReader = new BufferedReader(inputStreamReader);
            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = bufReader.readLine()) != null) {
                sb.append(line);
            }
            bufReader.close();
            inputStreamReader.close();
            JSONObject dataObject = new JSONObject(sb.toString());
            JSONArray matrixArray = dataObject.getJSONArray("data");
            for (int i = 0; i < matrixArray.length(); i++) {
                JSONObject matrixItem = matrixArray.getJSONObject(i);
                String groupName = matrixItem.getString("groupname");
                int groupIcon = matrixItem.getInt("icon");
                String imageUrl = "file:///android_asset/matrix/" + groupIcon + ".png";
                MatrixGroup group = new MatrixGroup();
                group.name = groupName;
                group.iconUrl = imageUrl;
                group.icon = groupIcon;
                // Only groups at index 5 or later are flagged pro, so the first five spread groups
                // are free.
                if (i > 4) {
                    group.pro = true;
                }
                List<MatrixCard> matrixCardsList = new ArrayList<>();
                JSONArray matrixGroupArray = matrixItem.getJSONArray("groupdata");
                for (int j = 0; j < matrixGroupArray.length(); j++) {
                    JSONObject matrixGroupItem = matrixGroupArray.getJSONObject(j);
                    String matrixCardName = matrixGroupItem.getString("cardname");
                    // number is read from the file as given, and it is not checked against how
                    // many carddata entries follow.
                    int matrixCardNumber = matrixGroupItem.getInt("number");
                    MatrixCard card = new MatrixCard();
                    card.name = matrixCardName;
                    card.number = matrixCardNumber;
                    List<String> cardInfoList = new ArrayList<>();
                    JSONArray matrixCardDataArray = matrixGroupItem.getJSONArray("carddata");
                    // Info texts keep their file order, so position k of the spread gets text k.
                    for (int k = 0; k < matrixCardDataArray.length(); k++) {
                        JSONObject matrixCardDataItem = matrixCardDataArray.getJSONObject(k);
                        String cardInfo = matrixCardDataItem.getString("info");
                        cardInfoList.add(cardInfo);
                    }
                    card.infos = cardInfoList;
                    matrixCardsList.add(card);
                    matrixCardsList.size();
                }
                group.cards = matrixCardsList;
                matrixGroups.add(group);
                matrixGroups.size();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both fragments are built even if parsing failed, so they may receive empty or partial
        // lists.
        SelectFragment selectFragment = new SelectFragment(this, selectGroups);
        MagicMatrixFragment magicMatrixFragment = new MagicMatrixFragment(this, matrixGroups);
        // The order of adds must match the title order below, because the adapter pairs fragment i
        // with title i.
        fragments.add(selectFragment);
        fragments.add(magicMatrixFragment);
        titles.add(getResources().getString(R.string.SELECTIVE));
        titles.add(getResources().getString(R.string.work_MATRIX));
        // The three listener methods below are empty, so page changes only move the pager and
        // tabs.
        viewPager.setOnPageChangeListener(this);
        ReadingPagerAdapter adapter = new ReadingPagerAdapter(getSupportFragmentManager(), fragments, titles, this);
        viewPager.setAdapter(adapter);
        // setupWithViewPager builds one tab per adapter page and takes its label from the adapter.
        tabLayout.setupWithViewPager(viewPager);
        backButton.setOnClickListener(new BackClickListener(this));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }
}
