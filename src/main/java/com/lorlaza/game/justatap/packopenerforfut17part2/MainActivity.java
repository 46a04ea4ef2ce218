package com.lorlaza.game.justatap.packopenerforfut17part2;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;

/**
 * The start screen: opens packs into a 3-column grid, adds them to the collection and opens the
 * My Cards and best pack screens.
 */
public class MainActivity extends AppCompatActivity {

    /** Packs opened so far, kept beside the collection; the adapters hide badge and kopf below 9. */
    public static int soOftGeöffnet;
    /** One entry per card of NewPack.spielerNewPack: true where it was not owned before the pack. */
    public static ArrayList<Boolean> isNew = new ArrayList<>();

    RecyclerView recyclerView;
    // Only used for its collection methods, which take this activity as the context.
    MyCards myCardsStore = new MyCards();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        recyclerView = findViewById(R.id.packRecyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        myCardsStore.readMyCards(this);
        soOftGeöffnet = getSharedPreferences("mycards", MODE_PRIVATE).getInt("soOftGeoeffnet", 0);

        findViewById(R.id.openPack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPack();
            }
        });
        findViewById(R.id.myCardsButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, MyCards.class));
            }
        });
        findViewById(R.id.bestPackButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, BestPack.class));
            }
        });
    }

    private void openPack() {
        NewPack newPack = new NewPack();

        isNew = new ArrayList<>();
        for (ArrayList<String> spieler : NewPack.spielerNewPack) {
            isNew.add(!MyCards.myCards.contains(spieler));
        }

        newPack.addNewPlayerstoMycards();
        myCardsStore.doppeltewegundsortieren();
        myCardsStore.saveMyCards(this);

        if (ratingSum(NewPack.spielerNewPack) > ratingSum(BestPack.bestPackCards)) {
            BestPack.bestPackCards.clear();
            newPack.addNewPlayerstoBestPack();
        }

        soOftGeöffnet++;
        SharedPreferences.Editor edit = getSharedPreferences("mycards", MODE_PRIVATE).edit();
        edit.putInt("soOftGeoeffnet", soOftGeöffnet);
        edit.commit();

        // A new adapter each pack, so no row keeps the NEW sign or hidden images of the last one.
        recyclerView.setAdapter(new PackViewAdapter());
    }

    private static int ratingSum(ArrayList<ArrayList<String>> cards) {
        int sum = 0;
        for (ArrayList<String> card : cards) {
            sum += Integer.parseInt(card.get(1));
        }
        return sum;
    }
}
