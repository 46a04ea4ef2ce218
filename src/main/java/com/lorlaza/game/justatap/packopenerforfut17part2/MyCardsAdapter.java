/*
 * Binds each 13-string record of MyCards.myCards to a small card tile in the grid and, on tap, to
 * a large detail card shown in a dialog. Both views read the same cell layout: 0 is the name, 1
 * the rating, 2 the position, 3 to 8 the six stat values, 9 to 11 image sources loaded with
 * Picasso, and 12 a card-type code. That code picks the background drawable and the text colours.
 * The adapter keeps no data of its own: the item count and contents come from the static list at
 * each call. It therefore stays in step only when the code that changes the list notifies it, as
 * MyCards.specialsortieren does.
 */
package com.lorlaza.game.justatap.packopenerforfut17part2;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

public class MyCardsAdapter extends RecyclerView.Adapter<MyCardsAdapter.MyCardsHolder> {



    @Override
    public MyCardsHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating with a null parent means the row root's layout_* attributes are not applied,
        // so the grid lays the tile out with default layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_model_packviewnormal, null);

        return new MyCardsHolder(view);

    }

    @Override
    public void onBindViewHolder(MyCardsHolder holder, final int position) {


        // Cells 0 to 2 are plain text. The tile shows only these three values, not the six stats.
        holder.name.setText(MyCards.myCards.get(position).get(0));
        holder.rating.setText(MyCards.myCards.get(position).get(1));
        holder.position.setText(MyCards.myCards.get(position).get(2));
        // Cells 9, 10 and 11 are passed to Picasso as load sources for the country, badge and head
        // images. Picasso fetches them asynchronously and fills the holder's ImageViews when each
        // load completes.
        Picasso.with(holder.itemView.getContext()).load(MyCards.myCards.get(position).get(9)).into(holder.country);
        Picasso.with(holder.itemView.getContext()).load(MyCards.myCards.get(position).get(10)).into(holder.badge);
        Picasso.with(holder.itemView.getContext()).load(MyCards.myCards.get(position).get(11)).into(holder.kopf);



        // Cell 12 chooses both the small background drawable and the colours of the three labels,
        // and each branch sets all three. Codes are matched with equals, so they must match
        // exactly, including case. A null cell, which readMyCards produces for a missing key,
        // throws NullPointerException here.
        if (MyCards.myCards.get(position).get(12).equals("G")) {
            holder.card.setImageResource(R.drawable.small_rare_gold);
            holder.name.setTextColor(Color.BLACK);
            holder.position.setTextColor(Color.BLACK);
            holder.rating.setTextColor(Color.BLACK);

        } else if (MyCards.myCards.get(position).get(12).equals("I")) {
            holder.card.setImageResource(R.drawable.small_totw_gold);
            holder.name.setTextColor(Color.parseColor("#d6c263"));
            holder.position.setTextColor(Color.BLACK);
            holder.rating.setTextColor(Color.BLACK);
        } else if (MyCards.myCards.get(position).get(12).equals("OTW")) {
            holder.card.setImageResource(R.drawable.small_otw);
            holder.name.setTextColor(Color.WHITE);
            holder.position.setTextColor(Color.WHITE);
            holder.rating.setTextColor(Color.WHITE);

        } else if (MyCards.myCards.get(position).get(12).equals("MV")) {
            holder.card.setImageResource(R.drawable.small_movember);
            holder.name.setTextColor(Color.parseColor("#3c2313"));
            holder.position.setTextColor(Color.parseColor("#3c2313"));
            holder.rating.setTextColor(Color.parseColor("#3c2313"));

        } else if (MyCards.myCards.get(position).get(12).equals("US")) {
            holder.card.setImageResource(R.drawable.small_halloween);
            holder.name.setTextColor(Color.parseColor("#222222"));
            holder.position.setTextColor(Color.parseColor("#c26c09"));
            holder.rating.setTextColor(Color.parseColor("#c26c09"));
        } else if (MyCards.myCards.get(position).get(12).equals("MOTM")) {
            holder.card.setImageResource(R.drawable.small_motm_confed);
            holder.name.setTextColor(Color.WHITE);
            holder.position.setTextColor(Color.parseColor("#05348a"));
            holder.rating.setTextColor(Color.parseColor("#05348a"));
        }
        else if (MyCards.myCards.get(position).get(12).equals("N")) {
            holder.card.setImageResource(R.drawable.small_common_gold);
            holder.name.setTextColor(Color.BLACK);
            holder.rating.setTextColor(Color.BLACK);
            holder.position.setTextColor(Color.BLACK);

        }else if (MyCards.myCards.get(position).get(12).equals("L")) {
            holder.card.setImageResource(R.drawable.small_legend);
            holder.name.setTextColor(Color.parseColor("#6b4a15"));
            holder.position.setTextColor(Color.parseColor("#6b4a15"));
            holder.rating.setTextColor(Color.parseColor("#6b4a15"));

        }
        else if (MyCards.myCards.get(position).get(12).equals("TGS")) {
            holder.card.setImageResource(R.drawable.small_promoa);
            holder.name.setTextColor(Color.WHITE);
            holder.position.setTextColor(Color.parseColor("#1a1381"));
            holder.rating.setTextColor(Color.parseColor("#1a1381"));

        }
        else if (MyCards.myCards.get(position).get(12).equals("TOTY")) {
            holder.card.setImageResource(R.drawable.small_toty);
            holder.name.setTextColor(Color.parseColor("#ffee9d"));
            holder.position.setTextColor(Color.WHITE);
            holder.rating.setTextColor(Color.WHITE);

        }



        // While MainActivity.soOftGeöffnet is below 9, the badge and head images are hidden. They
        // still load, since the Picasso calls above run first.
        if(MainActivity.soOftGeöffnet < 9){
            holder.badge.setVisibility(View.INVISIBLE);
            holder.kopf.setVisibility(View.INVISIBLE);
        }




        // The listener keeps the position it was bound with. Each sort calls notifyDataSetChanged,
        // which rebinds the tile, so the kept index keeps pointing at the record shown on it.
        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {


                // The transparent window background leaves only the inflated card layout visible,
                // without the usual dialog frame colour.
                final AlertDialog alertdialog = new AlertDialog.Builder(v.getContext()).create();
                alertdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                LayoutInflater layoutInflater = LayoutInflater.from(v.getContext());
                // A new detail view is inflated on every tap, so no state carries over from a
                // previously opened dialog.
                View clickview = layoutInflater.inflate(R.layout.row_model_packviewclick, null);
                alertdialog.setView(clickview);

                final TextView Name, Rating, Position, PAC, DRI, SHO, DEF, PAS, PHY;
                final ImageView Country, Badge, Kopf, MainCard;

                Name = clickview.findViewById(R.id.name);
                Rating = clickview.findViewById(R.id.rating);
                Position = clickview.findViewById(R.id.position);
                PAC = clickview.findViewById(R.id.pac);
                DRI = clickview.findViewById(R.id.dri);
                SHO = clickview.findViewById(R.id.sho);
                DEF = clickview.findViewById(R.id.def);
                PAS = clickview.findViewById(R.id.pas);
                PHY = clickview.findViewById(R.id.phy);

                Country = clickview.findViewById(R.id.country);
                Badge = clickview.findViewById(R.id.badge);
                Kopf = clickview.findViewById(R.id.kopf);
                MainCard = clickview.findViewById(R.id.card);

                // Tapping the large card dismisses the dialog.
                MainCard.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        alertdialog.dismiss();
                    }
                });



                // The detail view fills every cell. Cells 0 to 2 form the header and cells 3 to 8
                // go to PAC, DRI, SHO, DEF, PAS and PHY in that order, matching the spinner's PAC
                // through PHY sort indexes.
                Name.setText(MyCards.myCards.get(position).get(0));
                Rating.setText(MyCards.myCards.get(position).get(1));
                Position.setText(MyCards.myCards.get(position).get(2));
                PAC.setText(MyCards.myCards.get(position).get(3));
                DRI.setText(MyCards.myCards.get(position).get(4));
                SHO.setText(MyCards.myCards.get(position).get(5));
                DEF.setText(MyCards.myCards.get(position).get(6));
                PAS.setText(MyCards.myCards.get(position).get(7));
                PHY.setText(MyCards.myCards.get(position).get(8));


                // These load the same three image cells as the tile, here into the large view.
                Picasso.with(v.getContext()).load(MyCards.myCards.get(position).get(9)).into(Country);
                Picasso.with(v.getContext()).load(MyCards.myCards.get(position).get(10)).into(Badge);
                Picasso.with(v.getContext()).load(MyCards.myCards.get(position).get(11)).into(Kopf);


                // Uses the same code chain as the tile but with the large p_ drawables, and it
                // also colours the six stat labels. The stat colour can differ from the header
                // colour: for example, "MV" uses one colour for name, position and rating and
                // another for the stats.
                if (MyCards.myCards.get(position).get(12).equals("G")) {
                    MainCard.setImageResource(R.drawable.p_rare_gold);
                    Name.setTextColor(Color.BLACK);
                    Position.setTextColor(Color.BLACK);
                    Rating.setTextColor(Color.BLACK);
                    PAC.setTextColor(Color.BLACK);
                    DRI.setTextColor(Color.BLACK);
                    SHO.setTextColor(Color.BLACK);
                    DEF.setTextColor(Color.BLACK);
                    PAS.setTextColor(Color.BLACK);
                    PHY.setTextColor(Color.BLACK);

                } else if (MyCards.myCards.get(position).get(12).equals("I")) {
                    MainCard.setImageResource(R.drawable.p_totw_gold);
                    Name.setTextColor(Color.parseColor("#d6c263"));
                    Position.setTextColor(Color.BLACK);
                    Rating.setTextColor(Color.BLACK);
                    PAC.setTextColor(Color.parseColor("#d6c263"));
                    DRI.setTextColor(Color.parseColor("#d6c263"));
                    SHO.setTextColor(Color.parseColor("#d6c263"));
                    DEF.setTextColor(Color.parseColor("#d6c263"));
                    PAS.setTextColor(Color.parseColor("#d6c263"));
                    PHY.setTextColor(Color.parseColor("#d6c263"));
                } else if (MyCards.myCards.get(position).get(12).equals("OTW")) {
                    MainCard.setImageResource(R.drawable.p_otw);
                    Name.setTextColor(Color.WHITE);
                    Position.setTextColor(Color.WHITE);
                    Rating.setTextColor(Color.WHITE);
                    PAC.setTextColor(Color.WHITE);
                    DRI.setTextColor(Color.WHITE);
                    SHO.setTextColor(Color.WHITE);
                    DEF.setTextColor(Color.WHITE);
                    PAS.setTextColor(Color.WHITE);
                    PHY.setTextColor(Color.WHITE);

                } else if (MyCards.myCards.get(position).get(12).equals("MV")) {
                    MainCard.setImageResource(R.drawable.p_movember);
                    Name.setTextColor(Color.parseColor("#3c2313"));
                    Position.setTextColor(Color.parseColor("#3c2313"));
                    Rating.setTextColor(Color.parseColor("#3c2313"));
                    PAC.setTextColor(Color.parseColor("#ada48f"));
                    DRI.setTextColor(Color.parseColor("#ada48f"));
                    SHO.setTextColor(Color.parseColor("#ada48f"));
                    DEF.setTextColor(Color.parseColor("#ada48f"));
                    PAS.setTextColor(Color.parseColor("#ada48f"));
                    PHY.setTextColor(Color.parseColor("#ada48f"));
                } else if (MyCards.myCards.get(position).get(12).equals("US")) {
                    MainCard.setImageResource(R.drawable.p_halloween);
                    Name.setTextColor(Color.parseColor("#222222"));
                    Position.setTextColor(Color.parseColor("#c26c09"));
                    Rating.setTextColor(Color.parseColor("#c26c09"));
                    PAC.setTextColor(Color.parseColor("#c26c09"));
                    DRI.setTextColor(Color.parseColor("#c26c09"));
                    SHO.setTextColor(Color.parseColor("#c26c09"));
                    DEF.setTextColor(Color.parseColor("#c26c09"));
                    PAS.setTextColor(Color.parseColor("#c26c09"));
                    PHY.setTextColor(Color.parseColor("#c26c09"));
                }else if (MyCards.myCards.get(position).get(12).equals("MOTM")) {
                    MainCard.setImageResource(R.drawable.p_motm_confed);
                    Name.setTextColor(Color.WHITE);
                    Position.setTextColor(Color.parseColor("#05348a"));
                    Rating.setTextColor(Color.parseColor("#05348a"));
                    PAC.setTextColor(Color.WHITE);
                    DRI.setTextColor(Color.WHITE);
                    SHO.setTextColor(Color.WHITE);
                    DEF.setTextColor(Color.WHITE);
                    PAS.setTextColor(Color.WHITE);
                    PHY.setTextColor(Color.WHITE);

                }
                else if (MyCards.myCards.get(position).get(12).equals("N")) {
                    MainCard.setImageResource(R.drawable.p_common_gold);
                    Name.setTextColor(Color.BLACK);
                    Rating.setTextColor(Color.BLACK);
                    Position.setTextColor(Color.BLACK);
                    PAC.setTextColor(Color.BLACK);
                    DRI.setTextColor(Color.BLACK);
                    SHO.setTextColor(Color.BLACK);
                    DEF.setTextColor(Color.BLACK);
                    PAS.setTextColor(Color.BLACK);
                    PHY.setTextColor(Color.BLACK);

                }
                else if (MyCards.myCards.get(position).get(12).equals("L")) {
                    MainCard.setImageResource(R.drawable.p_legend);
                    Name.setTextColor(Color.parseColor("#6b4a15"));
                    Position.setTextColor(Color.parseColor("#6b4a15"));
                    Rating.setTextColor(Color.parseColor("#6b4a15"));
                    PAC.setTextColor(Color.parseColor("#6b4a15"));
                    DRI.setTextColor(Color.parseColor("#6b4a15"));
                    SHO.setTextColor(Color.parseColor("#6b4a15"));
                    DEF.setTextColor(Color.parseColor("#6b4a15"));
                    PAS.setTextColor(Color.parseColor("#6b4a15"));
                    PHY.setTextColor(Color.parseColor("#6b4a15"));

                }
                else if (MyCards.myCards.get(position).get(12).equals("TGS")) {
                    MainCard.setImageResource(R.drawable.p_promoa);
                    Name.setTextColor(Color.WHITE);
                    Position.setTextColor(Color.parseColor("#1a1381"));
                    Rating.setTextColor(Color.parseColor("#1a1381"));
                    PAC.setTextColor(Color.parseColor("#1a1381"));
                    DRI.setTextColor(Color.parseColor("#1a1381"));
                    SHO.setTextColor(Color.parseColor("#1a1381"));
                    DEF.setTextColor(Color.parseColor("#1a1381"));
                    PAS.setTextColor(Color.parseColor("#1a1381"));
                    PHY.setTextColor(Color.parseColor("#1a1381"));

                }
                else if (MyCards.myCards.get(position).get(12).equals("TOTY")) {
                    MainCard.setImageResource(R.drawable.p_toty);
                    Name.setTextColor(Color.parseColor("#ffee9d"));
                    Position.setTextColor(Color.WHITE);
                    Rating.setTextColor(Color.WHITE);
                    PAC.setTextColor(Color.parseColor("#ffee9d"));
                    DRI.setTextColor(Color.parseColor("#ffee9d"));
                    SHO.setTextColor(Color.parseColor("#ffee9d"));
                    DEF.setTextColor(Color.parseColor("#ffee9d"));
                    PAS.setTextColor(Color.parseColor("#ffee9d"));
                    PHY.setTextColor(Color.parseColor("#ffee9d"));

                }


                // Applies the same hiding rule as the tile, before the dialog is shown.
                if(MainActivity.soOftGeöffnet < 9){
                    Badge.setVisibility(View.INVISIBLE);
                    Kopf.setVisibility(View.INVISIBLE);
                }

                // Called only after every view is filled and coloured, so the dialog opens fully
                // populated.
                alertdialog.show();


            }
        });
    }
    @Override
    public int getItemCount() {
        // Read from the static list on each call, so a replaced or resized list is picked up at
        // the next layout pass or notify call.
        return MyCards.myCards.size();
    }



    /**
     * Looks up the three labels and four images once per inflated tile, so binding does no view
     * lookups. The same IDs are used again in the detail layout.
     */
    public class MyCardsHolder extends RecyclerView.ViewHolder{

        TextView rating, position, name;
        ImageView card, country, badge, kopf;

        public MyCardsHolder(View itemView) {
            super(itemView);

            rating = itemView.findViewById(R.id.rating);
            position = itemView.findViewById(R.id.position);
            name = itemView.findViewById(R.id.name);

            kopf = itemView.findViewById(R.id.kopf);
            badge = itemView.findViewById(R.id.badge);
            country = itemView.findViewById(R.id.country);
            card = itemView.findViewById(R.id.card);
        }
    }
}
