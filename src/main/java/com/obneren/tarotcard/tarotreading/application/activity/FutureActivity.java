/*
 * Builds the future-reading screen from two JSON assets in the folder named by
 * MainActivity.language. The card-selection file becomes a list of SelectBean groups of TarotCard
 * entries, and the spread file becomes a list of MatrixGroup entries of MatrixCard items. Both are
 * parsed synchronously in onCreate before any view is wired. The two lists are then handed to a
 * SelectFragment and a MagicMatrixFragment, which are shown as two tabs of a ViewPager. The
 * page-change callbacks are empty.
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

public class FutureActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {

    public ImageView backButton;

    public TabLayout tabLayout;
    public ViewPager viewPager;

    /**
     * Parallel lists: index 0 is the selection page and index 1 the spread page. Both are filled
     * once in onCreate and passed to the pager adapter together.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> tabTitles = new ArrayList<>();

    /**
     * Created just before its parse, so it is empty rather than null when the asset fails to load.
     */
    public List<MatrixGroup> matrixGroups;
    public List<SelectBean> selectGroups;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_future);

        backButton = findViewById(R.id.back);
        tabLayout = findViewById(R.id.future_tabLayout);
        viewPager = findViewById(R.id.future_viewpager);

        // The path is "<language>/future_select_bean.json", so each language folder under assets
        // needs this file.
        StringBuilder selectPath = new StringBuilder().append(MainActivity.language);
        selectPath.append("/future_select_bean.json");
        selectGroups = new ArrayList<>();
        try {
            // The asset is decoded as UTF-8 and read line by line. readLine drops the line breaks,
            // which JSON tolerates because breaks outside string values are only whitespace.
            InputStreamReader reader = new InputStreamReader(getAssets().open(selectPath.toString()), "UTF-8");
            BufferedReader bufferedReader = new BufferedReader(reader);
            String lineTxt;
            StringBuilder builder = new StringBuilder();
            while ((lineTxt = bufferedReader.readLine()) != null) {
                builder.append(lineTxt);
            }
            bufferedReader.close();
            reader.close();
            // Expected shape: a root object whose "data" array holds groups, each with "groupname"
            // and a "groupdata" array of cards. org.json throws on any missing key or wrong type.
            JSONObject object = new JSONObject(builder.toString());
            JSONArray selectData = object.getJSONArray("data");
            for (int i = 0; i < selectData.length(); i++) {
                JSONObject selectObj = selectData.getJSONObject(i);
                String name = selectObj.getString("groupname");
                JSONArray groupData = selectObj.getJSONArray("groupdata");
                SelectBean bean = new SelectBean();
                bean.name = name;
                ArrayList<TarotCard> cards = new ArrayList<>();
                // Groups from index 7 onward get pro set. With ten groups, indices 7, 8 and 9 are
                // flagged and the first seven keep the default.
                if (i > 6) {
                    bean.pro = true;
                }
                for (int j = 0; j < groupData.length(); j++) {
                    JSONObject cardObj = groupData.getJSONObject(j);
                    String cardName = cardObj.getString("name");
                    int icon = cardObj.getInt("icon");
                    int stand = cardObj.getInt("stand");
                    String cardText = cardObj.getString("info");
                    TarotCard card = new TarotCard();
                    card.name = cardName;
                    card.number = icon;
                    StringBuilder sbImageUrl = new StringBuilder("file:///android_asset/card");
                    sbImageUrl.append("/");
                    sbImageUrl.append(MainActivity.cardType);
                    sbImageUrl.append("/");
                    sbImageUrl.append(icon);
                    sbImageUrl.append(".png");
                    card.imageName = sbImageUrl.toString();
                    // The "stand" integer is stored unchanged in reversed; no mapping of its
                    // values happens here.
                    card.reversed = stand;
                    card.meaning = cardText;
                    cards.add(card);
                }
                bean.cards = cards;
                selectGroups.add(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        StringBuilder fileName = new StringBuilder().append(MainActivity.language);
        fileName.append("/future_magic_matrix.json");
        // Set before the try so the matrix fragment never receives null, even if this asset is
        // missing.
        matrixGroups = new ArrayList<>();
        try {
            InputStreamReader reader = new InputStreamReader(getAssets().open(fileName.toString()), "UTF-8");
            BufferedReader bufferedReader = new BufferedReader(reader);
            String lineTxt;
            StringBuilder builder = new StringBuilder();
            while ((lineTxt = bufferedReader.readLine()) != null) {
                builder.append(lineTxt);
            }
            bufferedReader.close();
            reader.close();
            JSONObject object = new JSONObject(builder.toString());
            JSONArray jsonArray = object.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject groupObj = jsonArray.getJSONObject(i);
                String groupName = groupObj.getString("groupname");
                int icon = groupObj.getInt("icon");
                String iconUrl = "file:///android_asset/matrix/" + icon + ".png";
                MatrixGroup group = new MatrixGroup();
                group.name = groupName;
                group.iconUrl = iconUrl;
                group.icon = icon;
                ArrayList<MatrixCard> cards = new ArrayList<>();
                JSONArray jArray = groupObj.getJSONArray("groupdata");
                for (int j = 0; j < jArray.length(); j++) {
                    JSONObject cardObj = jArray.getJSONObject(j);
                    // Spread cards use "cardname" and "number" plus a "carddata" array. The "info"
                    // strings of that array are collected into infos in file order.
                    String cardName = cardObj.getString("cardname");
                    int count = cardObj.getInt("number");
                    MatrixCard card = new MatrixCard();
                    card.name = cardName;
                    card.number = count;
                    ArrayList<String> desc = new ArrayList<>();
                    JSONArray cardData = cardObj.getJSONArray("carddata");
                    for (int k = 0; k < cardData.length(); k++) {
                        JSONObject textObj = cardData.getJSONObject(k);
                        desc.add(textObj.getString("info"));
                    }
                    card.infos = desc;
                    cards.add(card);
                    int size = cards.size();
                }
                group.cards = cards;
                matrixGroups.add(group);
                int size = matrixGroups.size();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        int matrixSize = selectGroups.size();
        int size = matrixGroups.size();
        // The fragments are built only after both parses finish, so each receives its list in
        // final form.
        SelectFragment selectFragment = new SelectFragment(this, selectGroups);
        MagicMatrixFragment matrixFragment = new MagicMatrixFragment(this, matrixGroups);
        fragments.add(selectFragment);
        fragments.add(matrixFragment);
        tabTitles.add(getResources().getString(R.string.SELECTIVE));
        tabTitles.add(getResources().getString(R.string.FUTURE_MATRIX));
        // Registered before the adapter is set; the callbacks below do nothing, so page changes
        // have no side effect here.
        viewPager.setOnPageChangeListener(this);
        ReadingPagerAdapter adapter = new ReadingPagerAdapter(getSupportFragmentManager(), fragments, tabTitles, this);
        viewPager.setAdapter(adapter);
        // Runs after setAdapter so the tabs are built from the adapter's pages. tabTitles was
        // filled in the same order as fragments, so each title lines up with its page.
        tabLayout.setupWithViewPager(viewPager);
        backButton.setOnClickListener(new BackClickListener(this));
    }

    /**
     * Empty implementations required by ViewPager.OnPageChangeListener.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
