/*
 * Drives the app in Robolectric through its own buttons and checks pack opening, the NEW sign, the
 * saved collection and pack count, the card dialog, the best pack and the card pictures. Before
 * each test newProcess wipes the static state that the activities share, and start launches
 * MainActivity as the launcher would. openPack clicks the button and drains the main looper, and
 * follow clicks a button and builds the screen that the click started. The helpers are static and
 * package-visible, so MyCardsTest and StartApp drive the app through the same steps.
 */
package com.lorlaza.game.justatap.packopenerforfut17part2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Public so that MyCardsTest and StartApp reset the same statics. SharedPreferences are left
     * alone, so anything the app saved earlier in the same test survives a call made mid-test.
     */
    @Before
    public void newProcess() {
        // Robolectric keeps static fields between tests; a real start has none of them.
        MyCards.myCards = null;
        MainActivity.soOftGeöffnet = 0;
        BestPack.bestPackCards.clear();
    }

    /**
     * Resolves the launcher intent for this package and asserts that its first match is
     * MainActivity, so the manifest's launcher entry is checked too. It then builds MainActivity
     * with that same intent and takes it through setup to the resumed state.
     */
    static MainActivity start() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        assertEquals(MainActivity.class.getName(), found.get(0).activityInfo.name);
        launcher.setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    /**
     * performClick runs the listener at once. Idling the main looper lets the RecyclerView lay out
     * the new adapter's rows, so findViewHolderForAdapterPosition finds their holders.
     */
    static RecyclerView openPack(MainActivity activity) {
        activity.findViewById(R.id.openPack).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.packRecyclerView);
    }

    /**
     * getNextStartedActivity takes the intent that the click recorded. The assert checks that it
     * targets the expected screen before that screen is built from the same intent.
     */
    static <T extends android.app.Activity> T follow(MainActivity from, int button, Class<T> screen) {
        from.findViewById(button).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void launcherStartsMainActivityWithOpenPackButtonAndGrid() {
        MainActivity activity = start();
        Button open = activity.findViewById(R.id.openPack);
        assertTrue(open.isShown());
        assertEquals("Open pack", open.getText().toString());
        RecyclerView grid = activity.findViewById(R.id.packRecyclerView);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertTrue(grid.isShown());
    }

    @Test
    public void openingAPackShowsItsNineCardsBestFirst() {
        RecyclerView grid = openPack(start());
        // All nine rows are laid out, so the loop below gets a holder for every position.
        assertEquals(9, grid.getChildCount());
        for (int i = 0; i < 9; i++) {
            View card = grid.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(NewPack.spielerNewPack.get(i).get(0), text(card, R.id.name));
            assertEquals(NewPack.spielerNewPack.get(i).get(1), text(card, R.id.rating));
            // Ratings are compared as text, which orders them like numbers while both have the
            // same count of digits, e.g. "79" sorts below "87".
            assertTrue(i == 0 || text(card, R.id.rating).compareTo(NewPack.spielerNewPack.get(i - 1).get(1)) <= 0);
            // With nothing saved yet, every card of the first pack counts as new, so each NEW sign
            // must be fully opaque.
            assertEquals(1f, card.findViewById(R.id.newSign).getAlpha(), 0f);
        }
    }

    @Test
    public void everyPackHoldsNineDifferentCardsEvenWhenDrawsRepeat() {
        // About 2 packs in 10,000 draw one card three times or more among the 11 draws.
        for (int pack = 0; pack < 100000; pack++) {
            // No activity is needed: each NewPack construction refills the static
            // NewPack.spielerNewPack.
            new NewPack();
            // A HashSet of lists uses list equality, so two entries with the same fields count
            // once; a size of 9 means no card repeats.
            assertEquals(9, new HashSet<>(NewPack.spielerNewPack).size());
        }
    }

    @Test
    public void ownedCardsAreNotNewAndTheCollectionKeepsNoDuplicate() {
        // Own every card of the 75 and 76 tables, then open packs: those are not new any more.
        MyCards.myCards = new ArrayList<>();
        // The collection is written through saveMyCards before start, so MainActivity's
        // readMyCards finds every card of both tables at launch.
        for (String[][] table : new String[][][] {spieler75.alleSpielerArray, spieler76.alleSpielerArray}) {
            for (String[] card : table) {
                MyCards.myCards.add(new ArrayList<>(Arrays.asList(card)));
            }
        }
        new MyCards().saveMyCards(context);
        MainActivity activity = start();
        for (int pack = 0; pack < 5; pack++) {
            // Snapshot taken before the pack, because openPack adds its cards to MyCards.myCards.
            HashSet<ArrayList<String>> before = new HashSet<>(MyCards.myCards);
            RecyclerView grid = openPack(activity);
            int added = 0;
            for (int i = 0; i < 9; i++) {
                boolean owned = before.contains(NewPack.spielerNewPack.get(i));
                // isNew must match exactly whether the card was owned before this pack.
                assertEquals(!owned, MainActivity.isNew.get(i));
                assertEquals(owned ? 0f : 1f, grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.newSign).getAlpha(), 0f);
                added += owned ? 0 : 1;
            }
            // The collection grows only by the unowned cards, e.g. 3 unowned out of 9 adds exactly
            // 3.
            assertEquals(before.size() + added, MyCards.myCards.size());
            assertEquals(MyCards.myCards.size(), new HashSet<>(MyCards.myCards).size());
        }
    }

    @Test
    public void theCollectionAndThePackCountAreKeptAcrossARestart() {
        MainActivity activity = start();
        openPack(activity);
        openPack(activity);
        List<ArrayList<String>> collection = new ArrayList<>(MyCards.myCards);

        // Clears the statics as a new process would, so start must rebuild the count and the
        // collection from what openPack saved.
        newProcess();
        start();
        assertEquals(2, MainActivity.soOftGeöffnet);
        // List equality, so the collection must come back in the same order, not just with the
        // same cards.
        assertEquals(collection, MyCards.myCards);
    }

    @Test
    public void tappingACardShowsItsStatsAndTappingTheBigCardClosesThem() {
        RecyclerView grid = openPack(start());
        // Position 4 is the middle cell of the 3-column grid.
        grid.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.card).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // getRootView climbs from the dialog's card to the dialog window's root, so text() can
        // reach the name and stat views.
        View big = dialog.findViewById(R.id.card).getRootView();
        ArrayList<String> card = NewPack.spielerNewPack.get(4);
        assertEquals(card.get(0), text(big, R.id.name));
        int[] stats = {R.id.pac, R.id.dri, R.id.sho, R.id.def, R.id.pas, R.id.phy};
        for (int s = 0; s < 6; s++) {
            // Card fields 3 to 8 map, in order, to pac, dri, sho, def, pas and phy.
            assertEquals(card.get(3 + s), text(big, stats[s]));
        }
        dialog.findViewById(R.id.card).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void bestPackKeepsThePackWithTheHighestRatingSumAndListsIt() {
        MainActivity main = start();
        ArrayList<ArrayList<String>> best = null;
        // Starting at 0 means the first pack always becomes the best, just as it beats an empty
        // BestPack.bestPackCards in the app.
        int bestSum = 0;
        for (int pack = 0; pack < 4; pack++) {
            openPack(main);
            int sum = 0;
            for (ArrayList<String> card : NewPack.spielerNewPack) {
                sum += Integer.parseInt(card.get(1));
            }
            // Strictly greater, as in MainActivity, so a pack that only ties keeps the earlier
            // best pack.
            if (sum > bestSum) {
                bestSum = sum;
                best = new ArrayList<>(NewPack.spielerNewPack);
            }
            assertEquals(best, BestPack.bestPackCards);
        }

        ListView list = follow(main, R.id.bestPackButton, BestPack.class).findViewById(R.id.bestPackList);
        assertEquals(9, list.getAdapter().getCount());
        // Each list line is rating, position and name, separated by two spaces.
        assertEquals(best.get(0).get(1) + "  " + best.get(0).get(2) + "  " + best.get(0).get(0), list.getAdapter().getItem(0));

        // A pack can't beat nine legends: it leaves the best pack as it is.
        BestPack.bestPackCards.clear();
        for (int i = 0; i < 9; i++) {
            BestPack.bestPackCards.add(new ArrayList<>(Arrays.asList(spieler90to99.alleSpielerArray[i])));
        }
        ArrayList<ArrayList<String>> legends = new ArrayList<>(BestPack.bestPackCards);
        openPack(main);
        // List equality, so any change to the stored cards or their order would fail here.
        assertEquals(legends, BestPack.bestPackCards);
    }

    @Test
    public void cardsShowTheCountryPictureAndFromTheNinthPackBadgeAndKopf() throws Exception {
        // Needs stubs/ImageServer.java running, as .ci/run starts it.
        MainActivity activity = start();
        // MainActivity counts the pack before it sets the adapter, so on the ninth pack the count
        // is already 9 and the badge and kopf show; on pack 8 they stay invisible.
        for (int pack = 1; pack <= 9; pack++) {
            View card = openPack(activity).findViewHolderForAdapterPosition(0).itemView;
            int shown = pack < 9 ? View.INVISIBLE : View.VISIBLE;
            assertEquals(shown, card.findViewById(R.id.badge).getVisibility());
            assertEquals(shown, card.findViewById(R.id.kopf).getVisibility());
        }
        ImageView country = ((RecyclerView) activity.findViewById(R.id.packRecyclerView))
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.country);
        // The picture loads off the main thread. Each round sleeps 50 ms of real time and advances
        // the looper 100 ms, for up to 100 rounds, until a drawable appears.
        for (int wait = 0; wait < 100 && country.getDrawable() == null; wait++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertNotNull(country.getDrawable());
    }
}
