/*
 * Fills a RecyclerView with nine player cards from the static list NewPack.spielerNewPack, and
 * opens an enlarged card in a dialog when a row's card image is tapped. Each row reads the string
 * list at its position. Indexes 0 to 2 give the name, rating and position, 3 to 8 give six stat
 * values, 9 to 11 give image sources loaded with Picasso, and 12 gives a type code that picks the
 * card drawable and text colors. Two static values from MainActivity are shared with the rest of
 * the app: isNew decides whether a row's new-sign fades in, and soOftGeöffnet below 9 hides the
 * badge and kopf images in both the row and the dialog. Binding and the dialog read the same
 * entry, so the small and large cards show the same player.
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

/**
 * RecyclerView adapter whose rows hold no data of their own. Every bind reads the shared static
 * lists by position, so those lists have to be filled before the list is laid out.
 */
public class PackViewAdapter extends RecyclerView.Adapter <PackViewAdapter.PackViewHolder>{

    /**
     * Inflates row_model_packviewnormal for every view type. With a null root the row is not
     * attached here, because RecyclerView adds it itself, and the inflater does not turn the
     * root's layout_ attributes into LayoutParams.
     */
    @Override
    public PackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_model_packviewnormal, null);

        return new PackViewHolder(view);
    }

    /**
     * Binds the row at a position from 0 to 8 by reading isNew and spielerNewPack at that index.
     * Both lists need at least nine entries, and each player list needs at least thirteen strings,
     * or get throws IndexOutOfBoundsException. Holders are reused, so each value set here replaces
     * the one from the row the holder showed before.
     */
    @Override
    public void onBindViewHolder(PackViewHolder holder, int position) {

        // isNew holds Boolean objects, so a null entry fails when unboxed for the test. The
        // fade runs from the view's current alpha up to 1 over 1000 ms.
        if (MainActivity.isNew.get(position)){
            holder.newSign.animate().alpha(1f).setDuration(1000);
        } else {
            // A zero duration hides the sign at once, which also clears a sign that a reused
            // holder had faded in for an earlier new row.
            holder.newSign.animate().alpha(0f).setDuration(0);
        }

        // Indexes 0, 1 and 2 of the player list are the name, rating and position strings, shown
        // as given with no formatting.
        holder.name.setText(NewPack.spielerNewPack.get(position).get(0));
        holder.rating.setText(NewPack.spielerNewPack.get(position).get(1));
        holder.position.setText(NewPack.spielerNewPack.get(position).get(2));
        // Indexes 9, 10 and 11 are image sources for country, badge and kopf. Picasso loads them
        // asynchronously and, for a reused ImageView, replaces any request still pending for that
        // view, so a slower earlier load does not overwrite it.
        Picasso.with(holder.itemView.getContext()).load(NewPack.spielerNewPack.get(position).get(9)).into(holder.country);
        Picasso.with(holder.itemView.getContext()).load(NewPack.spielerNewPack.get(position).get(10)).into(holder.badge);
        Picasso.with(holder.itemView.getContext()).load(NewPack.spielerNewPack.get(position).get(11)).into(holder.kopf);

        // Index 12 is a type code compared case-sensitively against nine values. The first match
        // sets the small card drawable and the colors of name, position and rating; for example
        // "MV" gives small_movember with #3c2313 on all three texts. A code that matches none of
        // them leaves the card image and text colors as they were, and a null code throws
        // NullPointerException at equals.
        if (NewPack.spielerNewPack.get(position).get(12).equals("G")) {
            holder.card.setImageResource(R.drawable.small_rare_gold);
            holder.name.setTextColor(Color.BLACK);
            holder.position.setTextColor(Color.BLACK);
            holder.rating.setTextColor(Color.BLACK);
        } else if (NewPack.spielerNewPack.get(position).get(12).equals("I")){
            holder.card.setImageResource(R.drawable.small_totw_gold);
            holder.name.setTextColor(Color.parseColor("#d6c263"));
            holder.position.setTextColor(Color.BLACK);
            holder.rating.setTextColor(Color.BLACK);
        } else if (NewPack.spielerNewPack.get(position).get(12).equals("OTW")){
            holder.card.setImageResource(R.drawable.small_otw);
            holder.name.setTextColor(Color.WHITE);
            holder.position.setTextColor(Color.WHITE);
            holder.rating.setTextColor(Color.WHITE);
        } else if (NewPack.spielerNewPack.get(position).get(12).equals("MV")){
            holder.card.setImageResource(R.drawable.small_movember);
            holder.name.setTextColor(Color.parseColor("#3c2313"));
            holder.position.setTextColor(Color.parseColor("#3c2313"));
            holder.rating.setTextColor(Color.parseColor("#3c2313"));
        } else if (NewPack.spielerNewPack.get(position).get(12).equals("US")){
            holder.card.setImageResource(R.drawable.small_halloween);
            holder.name.setTextColor(Color.parseColor("#222222"));
            holder.position.setTextColor(Color.parseColor("#c26c09"));
            holder.rating.setTextColor(Color.parseColor("#c26c09"));
        } else if (NewPack.spielerNewPack.get(position).get(12).equals("MOTM")){
            holder.card.setImageResource(R.drawable.small_motm_confed);
            holder.name.setTextColor(Color.WHITE);
            holder.position.setTextColor(Color.parseColor("#05348a"));
            holder.rating.setTextColor(Color.parseColor("#05348a"));
        } else if (NewPack.spielerNewPack.get(position).get(12).equals("N")){
            holder.card.setImageResource(R.drawable.small_common_gold);
            holder.name.setTextColor(Color.BLACK);
            holder.position.setTextColor(Color.BLACK);
            holder.rating.setTextColor(Color.BLACK);
        } else if (NewPack.spielerNewPack.get(position).get(12).equals("L")){
            holder.card.setImageResource(R.drawable.small_legend);
            holder.name.setTextColor(Color.parseColor("#6b4a15"));
            holder.position.setTextColor(Color.parseColor("#6b4a15"));
            holder.rating.setTextColor(Color.parseColor("#6b4a15"));
        } else if (NewPack.spielerNewPack.get(position).get(12).equals("TGS")){
            holder.card.setImageResource(R.drawable.small_promoa);
            holder.name.setTextColor(Color.WHITE);
            holder.position.setTextColor(Color.parseColor("#1a1381"));
            holder.rating.setTextColor(Color.parseColor("#1a1381"));
        } else if (NewPack.spielerNewPack.get(position).get(12).equals("TOTY")){
            holder.card.setImageResource(R.drawable.small_toty);
            holder.name.setTextColor(Color.parseColor("#ffee9d"));
            holder.position.setTextColor(Color.WHITE);
            holder.rating.setTextColor(Color.WHITE);
        }

        // With soOftGeöffnet at 8, the badge and kopf images are hidden; at 9 or more this block
        // is skipped and their visibility is left unchanged. INVISIBLE keeps their space in the
        // layout, and the Picasso loads above still run.
        if (MainActivity.soOftGeöffnet < 9) {
            holder.badge.setVisibility(View.INVISIBLE);
            holder.kopf.setVisibility(View.INVISIBLE);
        }

        // The listener captures this bind's position and reads the player list again when tapped,
        // so the dialog shows the list's contents at tap time rather than values taken during
        // binding.
        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A new dialog is built on each tap. It is final so the inner card listener can
                // dismiss it.
                final AlertDialog alertdialog = new AlertDialog.Builder(view.getContext()).create();
                // A transparent window background lets only the inflated card layout show, without
                // the dialog's default frame.
                alertdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The detail layout is inflated with a null root because setView below supplies
                // its container.
                View clickview = LayoutInflater.from(view.getContext()).inflate(R.layout.row_model_packviewclick, null);
                alertdialog.setView(clickview);

                TextView spielerName = clickview.findViewById(R.id.name);
                TextView rating = clickview.findViewById(R.id.rating);
                TextView spielerPosition = clickview.findViewById(R.id.position);
                TextView PAC = clickview.findViewById(R.id.pac);
                TextView DRI = clickview.findViewById(R.id.dri);
                TextView SHO = clickview.findViewById(R.id.sho);
                TextView DEF = clickview.findViewById(R.id.def);
                TextView PAS = clickview.findViewById(R.id.pas);
                TextView PHY = clickview.findViewById(R.id.phy);
                ImageView country = clickview.findViewById(R.id.country);
                ImageView badge = clickview.findViewById(R.id.badge);
                ImageView kopf = clickview.findViewById(R.id.kopf);
                ImageView card = clickview.findViewById(R.id.card);

                // Tapping the enlarged card closes the dialog.
                card.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertdialog.dismiss();
                    }
                });


                // The dialog fills the same fields as the row, plus indexes 3 to 8: the six stat
                // values in PAC, DRI, SHO, DEF, PAS, PHY order.
                spielerName.setText(NewPack.spielerNewPack.get(position).get(0));
                rating.setText(NewPack.spielerNewPack.get(position).get(1));
                spielerPosition.setText(NewPack.spielerNewPack.get(position).get(2));
                PAC.setText(NewPack.spielerNewPack.get(position).get(3));
                DRI.setText(NewPack.spielerNewPack.get(position).get(4));
                SHO.setText(NewPack.spielerNewPack.get(position).get(5));
                DEF.setText(NewPack.spielerNewPack.get(position).get(6));
                PAS.setText(NewPack.spielerNewPack.get(position).get(7));
                PHY.setText(NewPack.spielerNewPack.get(position).get(8));
                // Picasso is given the tapped view's context, and the three image sources are
                // requested again for the dialog's own ImageViews.
                Picasso.with(view.getContext()).load(NewPack.spielerNewPack.get(position).get(9)).into(country);
                Picasso.with(view.getContext()).load(NewPack.spielerNewPack.get(position).get(10)).into(badge);
                Picasso.with(view.getContext()).load(NewPack.spielerNewPack.get(position).get(11)).into(kopf);

                // Uses the same type codes and order as the row, but with the large p_ drawables
                // and with colors for the six stat texts too. For "MV", name, position and rating
                // use #3c2313 while the stats use #ada48f. For "I", the name and stats share
                // #d6c263 while rating and position stay black.
                if (NewPack.spielerNewPack.get(position).get(12).equals("G")) {
                    card.setImageResource(R.drawable.p_rare_gold);
                    spielerName.setTextColor(Color.BLACK);
                    spielerPosition.setTextColor(Color.BLACK);
                    rating.setTextColor(Color.BLACK);
                    PAC.setTextColor(Color.BLACK);
                    DRI.setTextColor(Color.BLACK);
                    SHO.setTextColor(Color.BLACK);
                    DEF.setTextColor(Color.BLACK);
                    PAS.setTextColor(Color.BLACK);
                    PHY.setTextColor(Color.BLACK);
                } else if (NewPack.spielerNewPack.get(position).get(12).equals("I")){
                    card.setImageResource(R.drawable.p_totw_gold);
                    spielerName.setTextColor(Color.parseColor("#d6c263"));
                    spielerPosition.setTextColor(Color.BLACK);
                    rating.setTextColor(Color.BLACK);
                    PAC.setTextColor(Color.parseColor("#d6c263"));
                    DRI.setTextColor(Color.parseColor("#d6c263"));
                    SHO.setTextColor(Color.parseColor("#d6c263"));
                    DEF.setTextColor(Color.parseColor("#d6c263"));
                    PAS.setTextColor(Color.parseColor("#d6c263"));
                    PHY.setTextColor(Color.parseColor("#d6c263"));
                } else if (NewPack.spielerNewPack.get(position).get(12).equals("OTW")){
                    card.setImageResource(R.drawable.p_otw);
                    spielerName.setTextColor(Color.WHITE);
                    spielerPosition.setTextColor(Color.WHITE);
                    rating.setTextColor(Color.WHITE);
                    PAC.setTextColor(Color.WHITE);
                    DRI.setTextColor(Color.WHITE);
                    SHO.setTextColor(Color.WHITE);
                    DEF.setTextColor(Color.WHITE);
                    PAS.setTextColor(Color.WHITE);
                    PHY.setTextColor(Color.WHITE);
                } else if (NewPack.spielerNewPack.get(position).get(12).equals("MV")){
                    card.setImageResource(R.drawable.p_movember);
                    spielerName.setTextColor(Color.parseColor("#3c2313"));
                    spielerPosition.setTextColor(Color.parseColor("#3c2313"));
                    rating.setTextColor(Color.parseColor("#3c2313"));
                    PAC.setTextColor(Color.parseColor("#ada48f"));
                    DRI.setTextColor(Color.parseColor("#ada48f"));
                    SHO.setTextColor(Color.parseColor("#ada48f"));
                    DEF.setTextColor(Color.parseColor("#ada48f"));
                    PAS.setTextColor(Color.parseColor("#ada48f"));
                    PHY.setTextColor(Color.parseColor("#ada48f"));
                } else if (NewPack.spielerNewPack.get(position).get(12).equals("US")){
                    card.setImageResource(R.drawable.p_halloween);
                    spielerName.setTextColor(Color.parseColor("#222222"));
                    spielerPosition.setTextColor(Color.parseColor("#c26c09"));
                    rating.setTextColor(Color.parseColor("#c26c09"));
                    PAC.setTextColor(Color.parseColor("#c26c09"));
                    DRI.setTextColor(Color.parseColor("#c26c09"));
                    SHO.setTextColor(Color.parseColor("#c26c09"));
                    DEF.setTextColor(Color.parseColor("#c26c09"));
                    PAS.setTextColor(Color.parseColor("#c26c09"));
                    PHY.setTextColor(Color.parseColor("#c26c09"));
                } else if (NewPack.spielerNewPack.get(position).get(12).equals("MOTM")){
                    card.setImageResource(R.drawable.p_motm_confed);
                    spielerName.setTextColor(Color.WHITE);
                    spielerPosition.setTextColor(Color.parseColor("#05348a"));
                    rating.setTextColor(Color.parseColor("#05348a"));
                    PAC.setTextColor(Color.WHITE);
                    DRI.setTextColor(Color.WHITE);
                    SHO.setTextColor(Color.WHITE);
                    DEF.setTextColor(Color.WHITE);
                    PAS.setTextColor(Color.WHITE);
                    PHY.setTextColor(Color.WHITE);
                } else if (NewPack.spielerNewPack.get(position).get(12).equals("N")){
                    card.setImageResource(R.drawable.p_common_gold);
                    spielerName.setTextColor(Color.BLACK);
                    spielerPosition.setTextColor(Color.BLACK);
                    rating.setTextColor(Color.BLACK);
                    PAC.setTextColor(Color.BLACK);
                    DRI.setTextColor(Color.BLACK);
                    SHO.setTextColor(Color.BLACK);
                    DEF.setTextColor(Color.BLACK);
                    PAS.setTextColor(Color.BLACK);
                    PHY.setTextColor(Color.BLACK);
                } else if (NewPack.spielerNewPack.get(position).get(12).equals("L")){
                    card.setImageResource(R.drawable.p_legend);
                    spielerName.setTextColor(Color.parseColor("#6b4a15"));
                    spielerPosition.setTextColor(Color.parseColor("#6b4a15"));
                    rating.setTextColor(Color.parseColor("#6b4a15"));
                    PAC.setTextColor(Color.parseColor("#6b4a15"));
                    DRI.setTextColor(Color.parseColor("#6b4a15"));
                    SHO.setTextColor(Color.parseColor("#6b4a15"));
                    DEF.setTextColor(Color.parseColor("#6b4a15"));
                    PAS.setTextColor(Color.parseColor("#6b4a15"));
                    PHY.setTextColor(Color.parseColor("#6b4a15"));
                } else if (NewPack.spielerNewPack.get(position).get(12).equals("TGS")){
                    card.setImageResource(R.drawable.p_promoa);
                    spielerName.setTextColor(Color.WHITE);
                    spielerPosition.setTextColor(Color.parseColor("#1a1381"));
                    rating.setTextColor(Color.parseColor("#1a1381"));
                    PAC.setTextColor(Color.parseColor("#1a1381"));
                    DRI.setTextColor(Color.parseColor("#1a1381"));
                    SHO.setTextColor(Color.parseColor("#1a1381"));
                    DEF.setTextColor(Color.parseColor("#1a1381"));
                    PAS.setTextColor(Color.parseColor("#1a1381"));
                    PHY.setTextColor(Color.parseColor("#1a1381"));
                } else if (NewPack.spielerNewPack.get(position).get(12).equals("TOTY")){
                    card.setImageResource(R.drawable.p_toty);
                    spielerName.setTextColor(Color.parseColor("#ffee9d"));
                    spielerPosition.setTextColor(Color.WHITE);
                    rating.setTextColor(Color.WHITE);
                    PAC.setTextColor(Color.parseColor("#ffee9d"));
                    DRI.setTextColor(Color.parseColor("#ffee9d"));
                    SHO.setTextColor(Color.parseColor("#ffee9d"));
                    DEF.setTextColor(Color.parseColor("#ffee9d"));
                    PAS.setTextColor(Color.parseColor("#ffee9d"));
                    PHY.setTextColor(Color.parseColor("#ffee9d"));
                }

                // Applies the same count rule as the row, so the dialog hides the badge and kopf
                // images whenever the row does.
                if (MainActivity.soOftGeöffnet < 9) {
                    badge.setVisibility(View.INVISIBLE);
                    kopf.setVisibility(View.INVISIBLE);
                }

                // Shown only after every text and color is set, so those are in place when it
                // appears; the Picasso images may still be loading.
                alertdialog.show();
            }
        });

    }

    /**
     * The count is fixed at nine rather than taken from the size of spielerNewPack or isNew, so
     * the adapter binds positions 0 to 8 however many entries those lists hold.
     */
    @Override
    public int getItemCount() {
        return 9;
    }

    /**
     * Caches the row's views, looked up once per inflated row instead of on every bind.
     */
    public class PackViewHolder extends RecyclerView.ViewHolder{

        TextView rating , position, name;
        ImageView kopf, badge, country, card;
        /**
         * The new-sign starts at whatever alpha the layout gives it; onBindViewHolder fades it to
         * 1 or sets it to 0.
         */
        TextView newSign;

        public PackViewHolder(View itemView) {
            super(itemView);

            // These ids must exist in row_model_packviewnormal. A missing one leaves the field
            // null, and the first bind that uses it throws.
            rating = itemView.findViewById(R.id.rating);
            position = itemView.findViewById(R.id.position);
            name = itemView.findViewById(R.id.name);
            kopf = itemView.findViewById(R.id.kopf);
            badge = itemView.findViewById(R.id.badge);
            country = itemView.findViewById(R.id.country);
            card = itemView.findViewById(R.id.card);
            newSign = itemView.findViewById(R.id.newSign);
        }
    }
}
