/*
 * Builds the love-reading screen by reading two JSON assets from the folder named by
 * MainActivity.language. The card-selection file becomes SelectBean groups of TarotCard entries,
 * and the spread file becomes MatrixGroup entries of MatrixCard items. Both lists are parsed in
 * onCreate and then given to a SelectFragment and a MagicMatrixFragment, which are shown as two
 * ViewPager tabs. Unlike the spread parsing for the future screen, this one also flags later
 * spread groups as pro. The page-change callbacks are empty.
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

public class LoveActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {

    public ImageView backButton;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Parallel lists: index 0 holds the selection page and its title, and index 1 holds the spread
     * page and its title.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> tabTitles = new ArrayList<>();

    /**
     * Both lists are created just before their parse, so a load failure leaves them empty, never
     * null, when the fragments are built.
     */
    public List<MatrixGroup> matrixGroups;
    public List<SelectBean> selectGroups;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_love);

        backButton = findViewById(R.id.love_back);
        tabLayout = findViewById(R.id.love_tabLayout);
        viewPager = findViewById(R.id.love_viewpager);

        // The path is "<language>/love_select_bean.json"; each language folder under assets needs
        // its own copy.
        StringBuilder selectPath = new StringBuilder().append(MainActivity.language);
        selectPath.append("/love_select_bean.json");
        selectGroups = new ArrayList<>();
        try {
            // UTF-8 lines are joined without their breaks, which is valid for JSON because breaks
            // between tokens are only whitespace.
            InputStreamReader reader = new InputStreamReader(getAssets().open(selectPath.toString()), "UTF-8");
            BufferedReader bufferedReader = new BufferedReader(reader);
            String lineTxt;
            StringBuilder builder = new StringBuilder();
            while ((lineTxt = bufferedReader.readLine()) != null) {
                builder.append(lineTxt);
            }
            bufferedReader.close();
            reader.close();
            JSONObject object = new JSONObject(builder.toString());
            // The root object must have a "data" array, and each entry needs "groupname" and
            // "groupdata". Missing keys make org.json throw into the catch below.
            JSONArray selectData = object.getJSONArray("data");
            for (int i = 0; i < selectData.length(); i++) {
                JSONObject selectObj = selectData.getJSONObject(i);
                String name = selectObj.getString("groupname");
                JSONArray groupData = selectObj.getJSONArray("groupdata");
                SelectBean bean = new SelectBean();
                bean.name = name;
                // The selection threshold here is index 9 onward. With twelve groups, indices 9,
                // 10 and 11 get pro.
                if (i > 8) {
                    bean.pro = true;
                }
                ArrayList<TarotCard> cards = new ArrayList<>();
                for (int j = 0; j < groupData.length(); j++) {
                    JSONObject cardObj = groupData.getJSONObject(j);
                    String cardName = cardObj.getString("name");
                    int icon = cardObj.getInt("icon");
                    int stand = cardObj.getInt("stand");
                    String cardText = cardObj.getString("info");
                    TarotCard card = new TarotCard();
                    card.name = cardName;
                    StringBuilder sbImageUrl = new StringBuilder("file:///android_asset/card");
                    sbImageUrl.append("/");
                    sbImageUrl.append(MainActivity.cardType);
                    sbImageUrl.append("/");
                    sbImageUrl.append(icon);
                    sbImageUrl.append(".png");
                    card.imageName = sbImageUrl.toString();
                    // The "stand" integer goes into reversed untouched, and the icon number
                    // doubles as the card's number.
                    card.reversed = stand;
                    card.number = icon;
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
        // The spread data comes from "<language>/love_magic_matrix.json".
        fileName.append("/love_magic_matrix.json");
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
                // Spread groups from index 5 onward get pro. With eight groups, indices 5, 6 and 7
                // are flagged.
                if (i > 4) {
                    group.pro = true;
                }
                ArrayList<MatrixCard> cards = new ArrayList<>();
                JSONArray jArray = groupObj.getJSONArray("groupdata");
                for (int j = 0; j < jArray.length(); j++) {
                    JSONObject cardObj = jArray.getJSONObject(j);
                    String cardName = cardObj.getString("cardname");
                    int count = cardObj.getInt("number");
                    MatrixCard card = new MatrixCard();
                    card.name = cardName;
                    card.number = count;
                    ArrayList<String> desc = new ArrayList<>();
                    // Each "carddata" entry contributes its "info" string to infos, keeping file
                    // order.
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
        // Built only after both parses, so each fragment gets the final lists.
        SelectFragment selectFragment = new SelectFragment(this, selectGroups);
        MagicMatrixFragment matrixFragment = new MagicMatrixFragment(this, matrixGroups);
        fragments.add(selectFragment);
        fragments.add(matrixFragment);
        tabTitles.add(getResources().getString(R.string.SELECTIVE));
        // The second tab uses the love spread title; it is added after the selection title to
        // match the fragment order.
        tabTitles.add(getResources().getString(R.string.love_MATRIX));
        viewPager.setOnPageChangeListener(this);
        ReadingPagerAdapter adapter = new ReadingPagerAdapter(getSupportFragmentManager(), fragments, tabTitles, this);
        viewPager.setAdapter(adapter);
        // Must follow setAdapter so the TabLayout can create one tab per adapter page.
        tabLayout.setupWithViewPager(viewPager);
        // The back button is handled by BackClickListener, which receives this activity.
        backButton.setOnClickListener(new BackClickListener(this));
    }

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
