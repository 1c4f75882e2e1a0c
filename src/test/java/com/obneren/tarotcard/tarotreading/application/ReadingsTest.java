/*
 * Walks the reading flows as a user would: from home into the love, work and future screens,
 * through a spread or a matrix, to the result screens, checking each view against the asset JSON
 * the app loads. Private helpers find views by type, fetch a pager page's RecyclerView, and assert
 * the loading swap and the pro cut-offs.
 */
package com.obneren.tarotcard.tarotreading.application;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obneren.tarotcard.tarotreading.application.activity.*;
import com.obneren.tarotcard.tarotreading.application.fragment.HomeMagicFragment;

import java.util.*;
import java.util.stream.Collectors;

import app.tarot.adapter.ReadResult;
import app.tarot.adapter.SelectBean;
import app.tarot.adapter.TarotCard;
import app.ui.matrix.MatrixCard;
import app.ui.matrix.MatrixGroup;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The readings of the app (love, work, future spreads and matrices), driven through its views. */
public class ReadingsTest extends AppTestBase {

    /**
     * The first-open flag would otherwise persist between tests; clearing it makes the prompt
     * visible at the start of each test, which the matrix test relies on.
     */
    @Before
    public void clearFirstOpen() {
        RuntimeEnvironment.getApplication().getSharedPreferences("first_open", Context.MODE_PRIVATE)
                .edit().clear().commit();
    }

    @Test
    public void loveWorkAndFutureOpenFromHomeWithSpreadsAndMatrixTabs() throws Exception {
        MainActivity main = startMain();
        View home = main.fragments.get(0).getView();
        // Each case holds the home button id, the activity it must start, the asset name prefix,
        // and the string id of the second tab's title.
        Object[][] cases = {
                {R.id.home_love, LoveActivity.class, "love", R.string.love_MATRIX},
                {R.id.home_work, WorkActivity.class, "work", R.string.work_MATRIX},
                {R.id.home_future, FutureActivity.class, "future", R.string.FUTURE_MATRIX}};
        for (Object[] c : cases) {
            Class<?> cls = (Class<?>) c[1];
            // The same home view serves all three cases; next(main) takes each started intent off
            // the queue, so the cases do not read each other's launches.
            home.findViewById((Integer) c[0]).performClick();
            idle();
            Intent intent = next(main);
            assertEquals(cls.getName(), intent.getComponent().getClassName());
            Activity reading = start(cls.asSubclass(Activity.class), intent);
            TabLayout tabs = find(reading.getWindow().getDecorView(), TabLayout.class);
            assertEquals(2, tabs.getTabCount());
            // Pins the English text of the first tab, so a changed string resource fails here
            // rather than in the tab check.
            assertEquals("Spreads", reading.getString(R.string.SELECTIVE));
            assertEquals(reading.getString(R.string.SELECTIVE), tabs.getTabAt(0).getText().toString());
            assertEquals(reading.getString((Integer) c[3]), tabs.getTabAt(1).getText().toString());
            ViewPager pager = find(reading.getWindow().getDecorView(), ViewPager.class);
            // The spreads page has one row per entry of the prefix's select-bean file, e.g.
            // love_select_bean.json.
            assertEquals(json(c[2] + "_select_bean").getJSONArray("data").length(),
                    pageList(pager, 0).getAdapter().getItemCount());
            pager.setCurrentItem(1);
            idle();
            // The matrix page has one row per entry of the prefix's magic-matrix file.
            assertEquals(json(c[2] + "_magic_matrix").getJSONArray("data").length(),
                    pageList(pager, 1).getAdapter().getItemCount());
        }
    }

    @Test
    public void proBadgesFollowEachScreensCutOff() {
        // Started with a null intent, which these reading screens accept.
        LoveActivity love = start(LoveActivity.class, null);
        RecyclerView spreads = pageList(love.viewPager, 0);
        // Love spreads are checked through their rows: rows 0 to 8 hide the pro badge and every
        // later row shows it.
        for (int i = 0; i < love.selectGroups.size(); i++) {
            View badge = row(spreads, i).findViewById(R.id.love_select_pro);
            assertEquals("love spread " + i, i > 8 ? View.VISIBLE : View.GONE, badge.getVisibility());
        }
        // The other lists are checked on their data alone.
        assertCutOff("love matrix", pro(love.matrixGroups), 4);
        WorkActivity work = start(WorkActivity.class, null);
        assertCutOff("work spreads", pro(work.selectGroups), 10);
        assertCutOff("work matrix", pro(work.matrixGroups), 4);
        FutureActivity future = start(FutureActivity.class, null);
        assertCutOff("future spreads", pro(future.selectGroups), 6);
        // Passing the list size as the cut-off asserts that no future matrix group is pro.
        assertCutOff("future matrix", pro(future.matrixGroups), future.matrixGroups.size());
        MainActivity main = startMain();
        assertCutOff("home magic", pro(((HomeMagicFragment) main.fragments.get(1)).matrixGroups), 6);
    }

    @Test
    public void spreadReadingShowsPickedCardWithItsListEntry() throws Exception {
        LoveActivity love = start(LoveActivity.class, null);
        int group = 1; // free, has a reversed card and no card 0
        SelectBean bean = love.selectGroups.get(group);
        assertFalse(bean.pro);
        // Clicking a spread row starts SelectCardReadActivity with that bean, which shows the
        // bean's name and one grid cell per card.
        row(pageList(love.viewPager, 0), group).performClick();
        idle();
        SelectCardReadActivity select = start(SelectCardReadActivity.class, next(love));
        assertEquals(bean.name, select.titleView.getText().toString());
        RecyclerView grid = select.findViewById(R.id.select_recycleView);
        assertEquals(bean.cards.size(), grid.getAdapter().getItemCount());
        View clues = select.findViewById(R.id.clues);
        View readingCard = select.findViewById(R.id.Reading_card);
        // Before a pick, the clue shows and the reading button is hidden; picking a cell swaps the
        // two.
        assertEquals(View.VISIBLE, clues.getVisibility());
        assertEquals(View.GONE, readingCard.getVisibility());
        row(grid, 2).performClick();
        idle();
        assertEquals(View.GONE, clues.getVisibility());
        assertEquals(View.VISIBLE, readingCard.getVisibility());
        readingCard.performClick();
        idle();
        Intent intent = next(select);
        assertEquals(CardReadResultActivity.class.getName(), intent.getComponent().getClassName());

        CardReadResultActivity result = start(CardReadResultActivity.class, intent);
        // This is the grid position; the result screen uses it to index its shuffled list, not as
        // a card number.
        assertEquals(2, result.selectedIndex); // the number clicked in the grid
        assertEquals(bean.cards.size(), result.shuffledCards.size());
        for (TarotCard c : result.shuffledCards) {
            // Each card's number must match the number in its image name, e.g. ".../card/2/13.png"
            // holds card 13.
            assertEquals("number of " + c.name, iconOf(c.imageName), c.number);
        }
        TarotCard card = result.shuffledCards.get(result.selectedIndex);
        // The JSON entry is found from the image number, so name, content and keywords are checked
        // against the card the image shows.
        JSONObject entry = card(iconOf(card.imageName));
        assertEquals(entry.getString("name"), card.name);
        boolean reversed = card.reversed == 1;
        assertEquals(card.name + (reversed ? " (Reversed)" : " (Upright)"), text(result, R.id.select_card_name));
        assertEquals(card.meaning, text(result, R.id.select_card_info));
        assertEquals(entry.getString("information"), text(result, R.id.select_card_content));
        // Upright keys get the prefix "Keywords:" with no space; reversed keys are shown bare.
        assertEquals(reversed ? entry.getString("headstand_key") : "Keywords:" + entry.getString("stand_key"),
                text(result, R.id.select_card_key));
        RecyclerView list = result.findViewById(R.id.card_list_recycleView);
        // Only the row at the selected index shows the point marker.
        for (int i = 0; i < result.shuffledCards.size(); i++) {
            assertEquals("marker " + i, i == result.selectedIndex ? View.VISIBLE : View.GONE,
                    row(list, i).findViewById(R.id.card_point).getVisibility());
        }
        // a recycled row that showed a reversed card shows an upright card upright
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        // Binds one holder first to a reversed card (stand 1) and then to an upright one (stand
        // 0), the way a recycled row is reused.
        for (int stand : new int[] {1, 0}) {
            for (int i = 0; i < result.shuffledCards.size(); i++) {
                if (result.shuffledCards.get(i).reversed == stand) {
                    list.getAdapter().bindViewHolder(holder, i);
                    break;
                }
            }
        }
        // After the upright bind, the icon's rotation must be back to 0, so each bind has to set
        // the rotation rather than rely on the holder's previous state.
        assertEquals(0f, holder.itemView.findViewById(R.id.card_icon).getRotation(), 0f);
        assertLoading(result);
    }

    @Test
    public void matrixReadingDrawsDistinctCardsPerPosition() throws Exception {
        WorkActivity work = start(WorkActivity.class, null);
        // The matrix list sits on the second page, so the pager is moved there before its rows are
        // used.
        work.viewPager.setCurrentItem(1);
        idle();
        int g = 3; // free group whose first spread has four positions
        MatrixGroup group = work.matrixGroups.get(g);
        assertFalse(group.pro);
        row(pageList(work.viewPager, 1), g).performClick();
        idle();
        Intent intent = next(work);
        assertEquals(MatrixActivity.class.getName(), intent.getComponent().getClassName());
        // The XMLLayout extra carries the group's icon, from which MatrixActivity picks its
        // layout.
        assertEquals(group.icon, intent.getIntExtra("XMLLayout", -1));
        MatrixActivity matrix = start(MatrixActivity.class, intent);
        RecyclerView spreads = matrix.findViewById(R.id.open_card_list);
        View readingCard = matrix.findViewById(R.id.Reading_card);
        View prompt = matrix.findViewById(R.id.prompt);
        // The spread list starts hidden and is shown by a delayed post; 300 ms of looper time is
        // enough for it.
        assertTrue(spreads.getVisibility() != View.VISIBLE);
        idleFor(300);
        assertEquals(View.VISIBLE, spreads.getVisibility());
        // Before a spread is picked, the reading button is hidden and the prompt shown; picking
        // row 0 swaps them.
        assertEquals(View.GONE, readingCard.getVisibility());
        assertEquals(View.VISIBLE, prompt.getVisibility());
        row(spreads, 0).performClick();
        idle();
        assertEquals(View.VISIBLE, readingCard.getVisibility());
        assertEquals(View.GONE, prompt.getVisibility());
        readingCard.performClick();
        idle();
        Intent openIntent = next(matrix);
        assertEquals(OpenReadResultActivity.class.getName(), openIntent.getComponent().getClassName());

        MatrixCard spread = group.cards.get(0);
        OpenReadResultActivity open = start(OpenReadResultActivity.class, openIntent);
        // A spread's number is its count of positions and the result draws that many cards; the
        // set of image names proves none is drawn twice.
        assertEquals(spread.number, open.selectedCards.size());
        Set<Integer> drawn = new HashSet<>();
        for (ReadResult c : open.selectedCards) {
            drawn.add(c.imageName);
        }
        assertEquals(spread.number, drawn.size());
        // One tab per drawn card, each carrying a custom view.
        assertEquals(spread.number, open.tabLayout.getTabCount());
        for (int i = 0; i < open.tabLayout.getTabCount(); i++) {
            assertNotNull("tab " + i, open.tabLayout.getTabAt(i).getCustomView());
        }
        assertLoading(open); // the pages sit in the info scroll, shown when loading ends
        // Running the looper once more lets the first page's fragment create its view before it is
        // read.
        idle();
        ReadResult first = open.selectedCards.get(0);
        View page = ((FragmentPagerAdapter) open.viewPager.getAdapter()).getItem(0).getView();
        // The first page shows the first drawn card's title with its stand, and the spread's first
        // position meaning after "Position meaning: ".
        assertEquals(first.title + (first.reversed == 1 ? " (Reversed)" : " (Upright)"),
                text(page, R.id.fragment_open_select_card_name));
        assertEquals("Position meaning: " + spread.infos.get(0), text(page, R.id.fragment_open_read_info));

        View firstPrompt = open.findViewById(R.id.first_open_prompt);
        // Visible here because the Before method cleared the first_open file.
        assertEquals(View.VISIBLE, firstPrompt.getVisibility());
        firstPrompt.performClick();
        idle();
        assertEquals(View.GONE, firstPrompt.getVisibility());
        assertEquals(1, open.getSharedPreferences("first_open", Context.MODE_PRIVATE).getInt("first_open", 0));
        // A second start from the same intent finds the stored 1 and keeps the prompt hidden.
        OpenReadResultActivity again = start(OpenReadResultActivity.class, openIntent);
        assertEquals(View.GONE, again.findViewById(R.id.first_open_prompt).getVisibility());
    }

    @Test
    public void homeMagicPageOpensMatrixForFreeGroup() {
        MainActivity main = startMain();
        HomeMagicFragment magic = (HomeMagicFragment) main.fragments.get(1);
        // Group 2 is used because it is free, which the assertion below confirms for the current
        // data.
        int g = 2;
        MatrixGroup group = magic.matrixGroups.get(g);
        assertFalse(group.pro);
        row(magic.matrixRecyclerView, g).performClick();
        idle();
        Intent intent = next(main);
        assertEquals(MatrixActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(group.icon, intent.getIntExtra("XMLLayout", -1));
        MatrixActivity matrix = start(MatrixActivity.class, intent);
        // The matrix screen takes the group's name as its title and lists one row per spread in
        // the group.
        assertEquals(group.name, text(matrix, R.id.title));
        assertEquals(group.cards.size(), ((RecyclerView) matrix.findViewById(R.id.open_card_list))
                .getAdapter().getItemCount());
    }

    @Test
    public void matrixActivityHasALayoutForEveryIcon() {
        // Icons 1 to 12 are each started with a one-spread, one-position group built in code, so
        // only the icon varies, and each start must show the title.
        for (int n = 1; n <= 12; n++) {
            MatrixCard card = new MatrixCard();
            card.name = "Spread " + n;
            card.number = 1;
            card.infos = new ArrayList<>(List.of("Position"));
            MatrixGroup group = new MatrixGroup();
            group.name = "Matrix " + n;
            group.icon = n;
            group.cards = new ArrayList<>(List.of(card));
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatrixActivity.class)
                    .putExtra("XMLLayout", n).putExtra("MATRIX", group);
            MatrixActivity matrix = start(MatrixActivity.class, intent);
            assertEquals("icon " + n, group.name, text(matrix, R.id.title));
        }
    }

    @Test
    public void backButtonsFinishReadingScreens() {
        LoveActivity love = start(LoveActivity.class, null);
        SelectBean bean = love.selectGroups.get(0);
        MatrixGroup group = love.matrixGroups.get(0);
        Context app = RuntimeEnvironment.getApplication();
        // Each screen gets the least it needs, all built from the love data: a spread bean, a bean
        // with card index 0, a matrix group with its icon, or its first spread.
        Activity[] screens = {
                love,
                start(WorkActivity.class, null),
                start(FutureActivity.class, null),
                start(SelectCardReadActivity.class,
                        new Intent(app, SelectCardReadActivity.class).putExtra("selectCardBean", bean)),
                start(CardReadResultActivity.class, new Intent(app, CardReadResultActivity.class)
                        .putExtra("loveSelectBean", bean).putExtra("card_idx", 0)),
                start(MatrixActivity.class, new Intent(app, MatrixActivity.class)
                        .putExtra("XMLLayout", group.icon).putExtra("MATRIX", group)),
                start(OpenReadResultActivity.class,
                        new Intent(app, OpenReadResultActivity.class).putExtra("Open", group.cards.get(0)))};
        // Back button ids in the same order as the screens: love and the spread picker have their
        // own ids, and the rest share R.id.back.
        int[] backs = {R.id.love_back, R.id.back, R.id.back, R.id.select_card_read_back, R.id.back, R.id.back,
                R.id.back};
        for (int i = 0; i < screens.length; i++) {
            screens[i].findViewById(backs[i]).performClick();
            idle();
            // The simple class name labels whichever screen failed to finish.
            assertTrue(screens[i].getClass().getSimpleName(), screens[i].isFinishing());
        }
    }

    private static RecyclerView pageList(ViewPager pager, int page) {
        // getView is null while a page's fragment has not created its view, and the assertion then
        // reports the page number.
        View view = ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView();
        assertNotNull("page " + page, view);
        return find(view, RecyclerView.class);
    }

    /**
     * Depth-first search starting at the view itself and visiting children in index order; returns
     * the first match, or null when nothing matches.
     */
    private static <V> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The swap must not happen before the clock moves; 8000 ms is the delay after which the
     * reading screens end their loading.
     */
    private static void assertLoading(Activity activity) {
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loading_parent).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.info_praent).getVisibility());
        idleFor(8000);
        assertEquals(View.GONE, activity.findViewById(R.id.loading_parent).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.info_praent).getVisibility());
    }

    private static void assertCutOff(String what, List<Boolean> pro, int lastFree) {
        // An empty list would pass the loop without checking anything, so emptiness fails first
        // with its own message.
        assertFalse(what + " loaded nothing", pro.isEmpty());
        for (int i = 0; i < pro.size(); i++) {
            // A group is expected to be pro exactly when i > lastFree, so with lastFree 4, indices
            // 0 to 4 are free and 5 onward are pro.
            assertEquals(what + " " + i, i > lastFree, pro.get(i));
        }
    }

    private static List<Boolean> pro(List<?> items) {
        // Any element that is not a SelectBean is cast to MatrixGroup, so another element type
        // throws ClassCastException.
        return items.stream().map(o -> o instanceof SelectBean ? ((SelectBean) o).pro : ((MatrixGroup) o).pro)
                .collect(Collectors.toList());
    }

    /** The card number in an image path such as file:///android_asset/card/2/13.png. */
    private static int iconOf(String imageName) {
        // Takes the text between the last '/' and the last '.', so "card/1/0.png" gives 0; a name
        // lacking either character fails here.
        return Integer.parseInt(imageName.substring(imageName.lastIndexOf('/') + 1, imageName.lastIndexOf('.')));
    }

    /** An asset JSON file of the app's language folder, e.g. en/love_select_bean.json. */
    private static JSONObject json(String name) throws Exception {
        // The folder comes from MainActivity's static language field, so this reads the files of
        // whatever language that field holds.
        return readAsset(MainActivity.language + "/" + name + ".json");
    }
}
