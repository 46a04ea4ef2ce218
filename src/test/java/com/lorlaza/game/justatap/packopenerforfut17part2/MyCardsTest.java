/*
 * Checks the My Cards screen reached from MainActivity, including its count label, grid size and
 * two spinner sorts, and that a saved collection is read back after a simulated restart. It reuses
 * MainActivityTest's reset and helpers, so both classes start from the same state.
 */
package com.lorlaza.game.justatap.packopenerforfut17part2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class MyCardsTest {

    @Before
    public void newProcess() {
        // Delegates so that both test classes clear exactly the same statics.
        new MainActivityTest().newProcess();
    }

    private static String name(RecyclerView grid, int position) {
        return ((TextView) grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.name)).getText().toString();
    }

    @Test
    public void myCardsShowsEveryOwnedCardCountedAndSortsByNameAndRating() {
        MainActivity main = MainActivityTest.start();
        for (int pack = 0; pack < 3; pack++) {
            MainActivityTest.openPack(main);
        }
        MyCards screen = MainActivityTest.follow(main, R.id.myCardsButton, MyCards.class);
        int owned = MyCards.myCards.size();
        // The label shows the count of owned cards over 1704.
        assertEquals(owned + "/1704", ((TextView) screen.findViewById(R.id.anzahl)).getText().toString());
        RecyclerView grid = screen.findViewById(R.id.myCardsRecyclerView);
        assertEquals(owned, grid.getAdapter().getItemCount());

        Spinner spinner = screen.findViewById(R.id.spinner);
        // Selection 1 sorts by name ascending. Idling the looper lets the spinner's selection
        // listener run before the order is checked.
        spinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 1; i < owned; i++) {
            assertTrue(MyCards.myCards.get(i - 1).get(0).compareTo(MyCards.myCards.get(i).get(0)) <= 0);
        }
        // The first row must show the first card of the sorted list, so the grid follows the new
        // order.
        assertEquals(MyCards.myCards.get(0).get(0), name(grid, 0));

        spinner.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 1; i < owned; i++) {
            // Selection 0 sorts by rating, highest first, compared as text.
            assertTrue(MyCards.myCards.get(i - 1).get(1).compareTo(MyCards.myCards.get(i).get(1)) >= 0);
        }
        assertEquals(MyCards.myCards.get(0).get(0), name(grid, 0));
    }

    @Test
    public void aSavedCollectionIsReadBackWholeAfterARestart() {
        MainActivity main = MainActivityTest.start();
        MainActivityTest.openPack(main);
        MainActivityTest.openPack(main);
        HashSet<ArrayList<String>> saved = new HashSet<>(MyCards.myCards);

        newProcess();
        // Built without MainActivity, so the My Cards screen itself must load the saved
        // collection.
        MyCards screen = Robolectric.buildActivity(MyCards.class).setup().get();
        assertEquals(saved.size(), MyCards.myCards.size());
        // Compared as sets, so only membership is checked here, not order.
        assertEquals(saved, new HashSet<>(MyCards.myCards));
        assertEquals(saved.size(), ((RecyclerView) screen.findViewById(R.id.myCardsRecyclerView)).getAdapter().getItemCount());
    }
}
