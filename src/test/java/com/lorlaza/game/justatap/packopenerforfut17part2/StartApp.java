/*
 * A stack of started screens decides which activity each step acts on: mycards and best push a
 * screen, back pops one, and restart clears the stack and launches anew. After every step, play
 * drains the main looper. show then uses a showing dialog's window instead of the screen, prints
 * the visible views and draws the result to a numbered PNG.
 */
package com.lorlaza.game.justatap.packopenerforfut17part2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Not a test: the README's start. Robolectric stands for the phone; this starts MainActivity as
 * the launcher does, plays the steps given in -Dsteps (comma separated: open, tap:N, close,
 * mycards, sort:N, best, back, restart, wait:MS) and after each prints the screen's views and
 * saves it as target/screens/NN.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Head is the current screen: push and peek both work on the head of the ArrayDeque.
     */
    private final Deque<Activity> screens = new ArrayDeque<>();
    /**
     * Numbers the PNG files, and its value of 0 marks the first show, which empties the directory.
     */
    private int shot;

    @Test
    public void run() throws Exception {
        start();
        show("start");
        // Without -Dsteps only the start screen is printed and saved.
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(",")) {
            // Skips empty pieces from a trailing comma or ",,".
            if (!step.isEmpty()) {
                play(step.trim());
                show(step.trim());
            }
        }
    }

    private void start() {
        screens.push(MainActivityTest.start());
    }

    private void play(String step) {
        Activity top = screens.peek();
        // tap, sort and wait read parts[1], so they need their number, e.g. tap:4 taps the fifth
        // card.
        String[] parts = step.split(":");
        switch (parts[0]) {
            case "open": MainActivityTest.openPack((MainActivity) top); break;
            case "tap": {
                // On My Cards the tap goes to its own grid; on any other screen it goes to the
                // pack grid.
                RecyclerView grid = top.findViewById(top instanceof MyCards ? R.id.myCardsRecyclerView : R.id.packRecyclerView);
                grid.findViewHolderForAdapterPosition(Integer.parseInt(parts[1])).itemView.findViewById(R.id.card).performClick();
                break;
            }
            case "close": ShadowDialog.getLatestDialog().findViewById(R.id.card).performClick(); break;
            case "mycards": screens.push(MainActivityTest.follow((MainActivity) top, R.id.myCardsButton, MyCards.class)); break;
            case "best": screens.push(MainActivityTest.follow((MainActivity) top, R.id.bestPackButton, BestPack.class)); break;
            case "sort": ((Spinner) top.findViewById(R.id.spinner)).setSelection(Integer.parseInt(parts[1])); break;
            // Popping makes the next step act on the screen below.
            case "back": top.onBackPressed(); screens.pop(); break;
            case "wait": shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(parts[1]))); break;
            case "restart": // a new process: only what the app saved comes back
                screens.clear();
                new MainActivityTest().newProcess();
                start();
                break;
            default: throw new IllegalArgumentException("unknown step " + step);
        }
        // Drains work the step posted, such as a dialog or a new layout, before show draws.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void show(String step) throws Exception {
        Activity top = screens.peek();
        View root = top.getWindow().getDecorView();
        // The latest dialog may belong to an earlier screen, so it is used only while it is
        // showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            root = dialog.getWindow().getDecorView();
        }
        System.out.println("=== after " + step + ": " + top.getClass().getSimpleName()
                + (root != top.getWindow().getDecorView() ? " (dialog)" : ""));
        print(root, "");
        File dir = new File("target/screens");
        dir.mkdirs();
        // On the first picture, old files are deleted, so the folder holds only this run's
        // screens.
        if (shot == 0) {
            for (File old : dir.listFiles()) {
                old.delete();
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // E.g. shot 3 after tap:4 is saved as 03-tap_4.png.
        File file = new File(dir, String.format("%02d-%s.png", shot++, step.replace(':', '_')));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private void print(View view, String indent) {
        // Hidden views are skipped together with their children.
        if (!view.isShown()) {
            return;
        }
        // Fully transparent views, such as the NEW sign on an owned card, are left out like hidden
        // ones.
        if (view.getAlpha() == 0) {
            return;
        }
        String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + id + " \"" + ((TextView) view).getText() + "\""
                    + (view.getAlpha() < 1 ? " alpha=" + view.getAlpha() : ""));
        } else if (view instanceof ImageView && !id.isEmpty()) {
            // Only ImageViews with an id are listed, showing whether a picture has loaded yet.
            System.out.println(indent + id + (((ImageView) view).getDrawable() != null ? " [picture]" : " [empty]"));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Indentation deepens only below a RecyclerView, so each card's views print as a
                // group.
                print(group.getChildAt(i), indent + (group instanceof RecyclerView ? "  " : ""));
            }
        }
    }
}
