/*
 * Checks MainActivity's three-page pager, its tab bar and title, the catalogue page's tab strip
 * and picture grid, and the rows of the third page that open other screens. Each test builds a
 * fresh activity through launch, which drains the main looper so posted work has run first.
 * assertOnPage is the shared check that the pager page, title, selected tab and tab text colour
 * all agree. Expected catalogue contents come from ImageLoaderManager2, so the assertions follow
 * that data rather than fixed counts.
 */
package com.ixnora.huabandraw.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixnora.huabandraw.R;
import com.ixnora.huabandraw.bean.MainCategoryInfo;
import com.ixnora.huabandraw.bean.TianseTabBean;
import com.ixnora.huabandraw.utile.ImageLoaderManager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static MainActivity launch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains tasks posted during setup so pager position and tab selection are settled before
        // any assertion reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Asserts the pager page, the title and the one marked tab, coloured from default_preview. */
    private static void assertOnPage(MainActivity main, int page) {
        ViewPager pager = main.findViewById(R.id.dock_viewpager);
        ViewGroup ntb = main.findViewById(R.id.ntb);
        // Colours are indexed by page, so default_preview must have an entry for each page;
        // Color.parseColor throws on a string it cannot parse.
        String[] colors = main.getResources().getStringArray(R.array.default_preview);
        assertEquals(page, pager.getCurrentItem());
        assertEquals(pager.getAdapter().getPageTitle(page).toString(),
                ((TextView) main.findViewById(R.id.main_title)).getText().toString());
        // Exactly one tab, the one at index page, may be selected; every other must report not
        // selected.
        for (int i = 0; i < ntb.getChildCount(); i++) {
            assertEquals("tab " + i, i == page, ntb.getChildAt(i).isSelected());
        }
        // Only the selected tab's text colour is checked.
        assertEquals(Color.parseColor(colors[page]), ((TextView) ntb.getChildAt(page)).getCurrentTextColor());
    }

    @Test
    public void opensOnTheCatalogueAndTabTapsAndSwipesChangePageAndTitle() {
        MainActivity main = launch();
        ViewPager pager = main.findViewById(R.id.dock_viewpager);
        ViewGroup ntb = main.findViewById(R.id.ntb);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, ntb.getChildCount());
        // The pager opens on the middle page, index 1, not on the first.
        assertOnPage(main, 1);

        // Tab taps here and direct setCurrentItem calls below both go through assertOnPage, so the
        // bar and the pager must stay in step in both directions.
        ntb.getChildAt(2).performClick();
        assertOnPage(main, 2);
        ntb.getChildAt(0).performClick();
        assertOnPage(main, 0);

        pager.setCurrentItem(1);
        assertOnPage(main, 1);
        pager.setCurrentItem(2);
        assertOnPage(main, 2);
    }

    @Test
    public void catalogueStripListsTheTabsAndAGridCellOpensColouringWithThatPicture() {
        MainActivity main = launch();
        ViewPager inner = main.findViewById(R.id.diaryViewPager);
        // The tab views are the children of tableLayout's first child, one per TianseTabBean and
        // in the same order.
        LinearLayout strip = (LinearLayout) ((ViewGroup) main.findViewById(R.id.tableLayout)).getChildAt(0);
        List<TianseTabBean> tabs = ImageLoaderManager2.getTianseTabBean();
        assertEquals(tabs.size(), strip.getChildCount());
        for (int i = 0; i < tabs.size(); i++) {
            assertEquals(tabs.get(i).name, ((TextView) strip.getChildAt(i)).getText().toString());
        }

        int page = 2;
        strip.getChildAt(page).performClick();
        assertEquals(page, inner.getCurrentItem());
        // A second of virtual time lets the inner pager's scroll run its timers out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View root = main.getWindow().getDecorView(); // one frame lets the pager finish its scroll
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));

        RecyclerView grid = null;
        // Several page views can be attached at once; the current one is the child whose left edge
        // equals the pager's scrollX, so with pages W pixels wide and no margin, page 2 sits at
        // left 2W once scrollX reaches 2W.
        for (int i = 0; i < inner.getChildCount(); i++) {
            View child = inner.getChildAt(i);
            if (child.getLeft() == inner.getScrollX()) {
                // The page view may be the RecyclerView itself or a layout holding it under
                // tianse_recycle.
                grid = child instanceof RecyclerView ? (RecyclerView) child : child.findViewById(R.id.tianse_recycle);
            }
        }
        assertNotNull("no page view at the pager's current position", grid);
        // The catalogue's pages belong to the catalogue page, not to the activity beside its three pages.
        assertEquals(3, main.getSupportFragmentManager().getFragments().size());
        List<MainCategoryInfo> expected = ImageLoaderManager2.getTianseListByTab(tabs.get(page).type);
        assertEquals(expected.size(), grid.getAdapter().getItemCount());
        // The second laid-out cell is tapped and its adapter position is read back, so the
        // expected item is looked up by that position rather than assumed to be 1.
        View cell = grid.getChildAt(1);
        int position = grid.getChildAdapterPosition(cell);
        cell.performClick();

        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(TianseActivity.class.getName(), started.getComponent().getClassName());
        // The picture travels as a Serializable extra under draw_color_index and is compared field
        // by field.
        MainCategoryInfo info = (MainCategoryInfo) started.getSerializableExtra("draw_color_index");
        assertEquals(expected.get(position).imageIndex, info.imageIndex);
        assertEquals(expected.get(position).bgImageIndex, info.bgImageIndex);
        assertEquals(expected.get(position).name, info.name);
    }

    @Test
    public void mePageRowsOpenTheirScreensWhichShowTheirTextsAndGoBack() throws Exception {
        MainActivity main = launch();
        ((ViewGroup) main.findViewById(R.id.ntb)).getChildAt(2).performClick();
        // myWork must start FullScreenActivity; only the target class is checked here.
        main.findViewById(R.id.myWork).performClick();
        assertEquals(FullScreenActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.wishlist).performClick();
        Intent toYinsi = shadowOf(main).getNextStartedActivity();
        assertEquals(YinsiActivity.class.getName(), toYinsi.getComponent().getClassName());

        // Built from the started intent so the privacy screen sees any extras the row supplied.
        YinsiActivity yinsi = Robolectric.buildActivity(YinsiActivity.class, toYinsi).setup().get();
        String url = shadowOf((WebView) yinsi.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals("file:///android_asset/web/privacy_duorou_geren.html", url);
        // read returns -1 only at end of stream, so getting one byte proves the asset exists and
        // is not empty.
        try (InputStream in = yinsi.getAssets().open("web/privacy_duorou_geren.html")) {
            assertTrue(in.read() != -1);
        }

        // rows and screens are parallel arrays: the row at index i must start the screen at index
        // i.
        int[] rows = {R.id.settings, R.id.fankui, R.id.fankui2};
        Class<?>[] screens = {XieyiActivity.class, AboutActivity.class, FankuiActivity.class};
        for (int i = 0; i < rows.length; i++) {
            main.findViewById(rows[i]).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.buildActivity((Class<Activity>) screens[i], intent).setup().get();
            // All three screens share the title and contentTv ids, and both texts must be
            // non-blank after trimming.
            TextView title = screen.findViewById(R.id.tv_titleall_morenews);
            assertFalse(screens[i].getSimpleName(), title.getText().toString().trim().isEmpty());
            assertFalse(screens[i].getSimpleName(),
                    ((TextView) screen.findViewById(R.id.contentTv)).getText().toString().trim().isEmpty());
            ((ViewGroup) title.getParent()).getChildAt(0).performClick();
            // The click above targets the title bar's first child, so that child must act as the
            // back control and finish the screen.
            assertTrue(screens[i].getSimpleName(), screen.isFinishing());
        }
    }
}
