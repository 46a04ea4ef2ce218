package com.lorlaza.game.justatap.packopenerforfut17part2;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Lists the cards of the best pack opened so far, one line each with rating, position and name.
 */
public class BestPack extends AppCompatActivity {

    /** The nine cards of the pack with the highest rating sum, 13 fields each, best first. */
    public static ArrayList<ArrayList<String>> bestPackCards = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_best_pack);

        ArrayList<String> lines = new ArrayList<>();
        for (ArrayList<String> card : bestPackCards) {
            lines.add(card.get(1) + "  " + card.get(2) + "  " + card.get(0));
        }
        ListView list = findViewById(R.id.bestPackList);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, lines));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.in, R.anim.out);
    }
}
