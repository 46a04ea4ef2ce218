/*
 * Draws a random pack of nine distinct player records from the tiered spieler tables, and can
 * append that pack to the collection or to BestPack. The constructor fills spielerNewPackBig with
 * weighted draws, removes duplicates, sorts by rating text from highest down and copies the first
 * nine into spielerNewPack. Both lists are static, so each new NewPack replaces the previous pack
 * for every reader. The add methods read spielerNewPack, so they need a constructor to have run
 * first.
 */
package com.lorlaza.game.justatap.packopenerforfut17part2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.Random;
import java.util.Set;

public class NewPack {

    public static ArrayList<ArrayList<String>> spielerNewPackBig;
    public static ArrayList<ArrayList<String>> spielerNewPack;


    Random rand = new Random();


    public NewPack(){

        spielerNewPackBig = new ArrayList<>();
        spielerNewPack = new ArrayList<>();




        // 11 draws, and more while they hold fewer than 9 different cards.
        for(int i = 0 ; i<11 || new LinkedHashSet<ArrayList<String>>(spielerNewPackBig).size() < 9; i++)
        {
            // 1 draw in 120 goes to the high tiers. Within that, 1 in 13 picks 90to99 (1 in 1560
            // overall) and 12 in 13 pick 85to89.
            int randIndex = rand.nextInt(120);


            if (randIndex >= 119) {
                int index = rand.nextInt(13);
                if (index >= 12) {
                    int theindex = rand.nextInt(spieler90to99.alleSpielerArray.length);
                    // Each row is copied into a new ArrayList so the dedupe below compares records
                    // by content.
                    spielerNewPackBig.add(new ArrayList<String>(Arrays.asList(spieler90to99.alleSpielerArray[theindex])));

                }
                if (index < 12) {
                    int theindex = rand.nextInt(spieler85to89.alleSpielerArray.length);
                    spielerNewPackBig.add(new ArrayList<String>(Arrays.asList(spieler85to89.alleSpielerArray[theindex])));


                }

            }
            else if(randIndex<119)
            {
                // Otherwise, 1 in 28 draws picks 80to84. The other 27 are split evenly across 75,
                // 76 and 77to79 by hindex.
                int index = rand.nextInt(28);

                if(index >= 27)
                {
                    int theindex = rand.nextInt(spieler80to84.alleSpielerArray.length);
                    spielerNewPackBig.add(new ArrayList<String>(Arrays.asList(spieler80to84.alleSpielerArray[theindex])));
                }
                if(index < 27)
                {
                    int hindex = rand.nextInt(3);

                    if(hindex == 0)
                    {
                        int theindex = rand.nextInt(spieler75.alleSpielerArray.length);
                        spielerNewPackBig.add(new ArrayList<String>(Arrays.asList(spieler75.alleSpielerArray[theindex])));
                    }

                    if(hindex == 1)
                    {
                        int theindex = rand.nextInt(spieler76.alleSpielerArray.length);
                        spielerNewPackBig.add(new ArrayList<String>(Arrays.asList(spieler76.alleSpielerArray[theindex])));

                    }

                    if(hindex == 2)
                    {
                        int theindex = rand.nextInt(spieler77to79.alleSpielerArray.length);
                        spielerNewPackBig.add(new ArrayList<String>(Arrays.asList(spieler77to79.alleSpielerArray[theindex])));

                    }

                }

            }



        }

        // Removes repeated records while keeping first-draw order.
        Set<ArrayList<String>> set = new LinkedHashSet<ArrayList<String>>();
        set.addAll(spielerNewPackBig);
        spielerNewPackBig.clear();
        spielerNewPackBig.addAll(set);

        Collections.sort(spielerNewPackBig, new Comparator<ArrayList<String>>() {
            public int compare(ArrayList<String> o1, ArrayList<String> o2) {

                return o1.get(1).compareTo(o2.get(1));
            }

        });
        // Ratings compare as strings, and the reverse puts the highest first.
        Collections.reverse(spielerNewPackBig);


        // The loop above guarantees at least 9 distinct records, so get(0) through get(8) stay in
        // range.
        for(int i = 0 ; i<9; i++)
        {
            spielerNewPack.add(new ArrayList<String>(spielerNewPackBig.get(i)));
        }

    }

    public void addNewPlayerstoMycards(){
        for(int i = 0 ; i < 9 ; i++){
            // Appends copies, so later changes to the collection do not alter the static pack.
            // MyCards.myCards must already be assigned.
            MyCards.myCards.add(new ArrayList<String>(spielerNewPack.get(i)));
        }
    }

    public void addNewPlayerstoBestPack(){
        for(int i = 0 ; i < 9 ; i++){
            BestPack.bestPackCards.add(new ArrayList<String>(spielerNewPack.get(i)));
        }
    }


}
