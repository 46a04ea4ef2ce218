/*
 * Shows the saved card collection in a three-column grid, with a spinner that picks the sort field
 * and a counter of owned records against the combined size of the six player tables. Cards live in
 * the static myCards list of 13-string records. readMyCards rebuilds it from SharedPreferences and
 * saveMyCards writes it back under one key per cell. MyCardsAdapter reads the same static list on
 * every bind, so sorting the list in place and calling notifyDataSetChanged is enough to redraw
 * it. readMyCards must assign the list before the counter or the adapter touches it.
 */
package com.lorlaza.game.justatap.packopenerforfut17part2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.Set;

public class MyCards extends AppCompatActivity {

    /**
     * Also read by MyCardsAdapter and appended to by NewPack. Each element is one card made of 13
     * strings, and readMyCards replaces the whole list with a fresh one.
     */
    public static ArrayList<ArrayList<String>> myCards;
    RecyclerView recyclerView;
    RecyclerView.Adapter adapter;
    RecyclerView.LayoutManager layoutManager;

    Spinner spinner;
    TextView anzahldergezspieler;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_my_cards);


        recyclerView = findViewById(R.id.myCardsRecyclerView);
        layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter holds no list reference of its own; it reads MyCards.myCards at each call,
        // so it can be attached before readMyCards assigns that field.
        adapter = new MyCardsAdapter();
        recyclerView.setAdapter(adapter);



        // Must come before the counter below, which calls myCards.size() and would fail on a null
        // list.
        readMyCards(this);




        spinner();



        anzahldergezspieler = findViewById(R.id.anzahl);
        // The total is the sum of all six tier table lengths. For example, tables of 100, 100,
        // 200, 150, 80 and 20 rows give 650, and the label reads "owned/650".
        int theSize = spieler75.alleSpielerArray.length + spieler76.alleSpielerArray.length
                + spieler77to79.alleSpielerArray.length + spieler80to84.alleSpielerArray.length
                + spieler85to89.alleSpielerArray.length + spieler90to99.alleSpielerArray.length;
        anzahldergezspieler.setText(myCards.size() + "/" + theSize);

    }

    public void saveMyCards(Context context)
    {
        SharedPreferences prefs = context.getSharedPreferences("mycards", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        // The count is stored first so readMyCards knows how many records to load. Cell t of
        // record i goes under "spieler<i>,<t>", so record 2, cell 12 is stored as "spieler2,12".
        // Every record needs at least 13 cells, or get(t) throws.
        edit.putInt("mycardssize", myCards.size());
        for(int i = 0 ; i < myCards.size() ; i++) {
            for(int t = 0 ; t < 13 ; t++) {
                edit.putString("spieler"+i+","+t, myCards.get(i).get(t));
            }
        }
        // commit writes to storage synchronously on the calling thread before returning.
        edit.commit();
    }
    public void readMyCards(Context context)
    {
        SharedPreferences prefs = context.getSharedPreferences("mycards", Context.MODE_PRIVATE);
        myCards = new ArrayList<ArrayList<String>>();

        // With nothing saved, the count defaults to 0 and the list stays empty. A missing cell key
        // comes back as null.
        int size = prefs.getInt("mycardssize", 0);
        for(int i = 0 ; i < size ; i++) {

            ArrayList<String> newSpieler = new ArrayList<>();
            for (int t = 0; t < 13; t++) {
                newSpieler.add(prefs.getString("spieler" + i + "," + t, null));
            }
            myCards.add(newSpieler);

        }
    }

    public void doppeltewegundsortieren() {

            // ArrayList equality compares contents, so identical records collapse into their first
            // occurrence while the original order is kept.
            Set<ArrayList<String>> set = new LinkedHashSet<ArrayList<String>>();
            set.addAll(myCards);
            myCards.clear();
            myCards.addAll(set);

            Collections.sort(myCards, new Comparator<ArrayList<String>>() {
                public int compare(ArrayList<String> o1, ArrayList<String> o2) {

                    // Rating cells compare as strings. The reverse that follows turns the
                    // ascending order into highest-first.
                    return o1.get(1).compareTo(o2.get(1));
                }

            });
            Collections.reverse(myCards);

    }

    /**
     * Sorts in place by the given cell using String.compareTo. Index 0 (name) stays ascending and
     * every other index is reversed to descending. notifyDataSetChanged then rebinds the visible
     * tiles to the new order.
     */
    private void specialsortieren(final int index){

        Collections.sort(myCards, new Comparator<ArrayList<String>>() {
            public int compare(ArrayList<String> o1, ArrayList<String> o2) {

                return o1.get(index).compareTo(o2.get(index));
            }

        });

        if(index != 0) {
            Collections.reverse(myCards);
        }

        adapter.notifyDataSetChanged();

    }

    private void spinner()
    {
        spinner = findViewById(R.id.spinner);


        // A position in this array maps to a record cell in onItemSelected: RATING to 1, NAME to
        // 0, COUNTRY to 9, CARD to 12, and PAC through PHY to cells 3 through 8.
        final String[] dropdown = new String[]{"RATING", "NAME", "COUNTRY", "CARD", "PAC", "DRI", "SHO", "DEF", "PAS", "PHY"};
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, dropdown);

        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Android also reports the spinner's initial selection to this listener, so the
                // grid is first shown sorted by rating.
                if(position==0){

                    specialsortieren(1);
                }

                if (position==1) {

                    specialsortieren(0);

                }

                if (position==2) {

                    specialsortieren(9);

                }

                if (position==3) {

                    specialsortieren(12);


                }

                if (position==4) {

                    specialsortieren(3);

                }

                if (position==5) {

                    specialsortieren(4);

                }

                if (position==6) {

                    specialsortieren(5);

                }

                if (position==7) {

                    specialsortieren(6);

                }

                if (position==8) {

                    specialsortieren(7);

                }
                if (position==9) {

                    specialsortieren(8);

                }



            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Called after super.onBackPressed so that these animations replace the default exit
        // transition.
        overridePendingTransition(R.anim.in, R.anim.out);

    }



}
