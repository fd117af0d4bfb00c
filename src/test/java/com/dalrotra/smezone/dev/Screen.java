/*
 * Walks a view tree from a given root in three ways. The dump method writes one indented line per
 * visible view that the describe method can summarise. Plain containers add no line and no
 * indentation, but their children are still walked. The visible method collects visible views
 * parent-first and does not go inside AdapterView children. The shot method draws the root, and an
 * optional dialog root centred over it, into a PNG file.
 */
package com.dalrotra.smezone.dev;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Reads a window's views: a text dump of what is visible, the views in order, and a PNG. */
final class Screen {
    private Screen() {
    }

    /**
     * The walk starts at depth 1, so even the first printed line is indented by two spaces. For
     * example, a bare FrameLayout holding a TextView showing Hi yields the single line of two
     * spaces followed by TextView "Hi", because the container itself prints nothing.
     */
    static String dump(View root) {
        StringBuilder out = new StringBuilder();
        dump(root, 1, out);
        return out.toString();
    }

    private static void dump(View view, int depth, StringBuilder out) {
        // Only the view's own visibility is checked, but returning here skips its whole subtree,
        // so hidden ancestors hide everything beneath them.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String what = describe(view);
        // Depth grows only when a line was printed, so children of unprinted containers stay at
        // the parent's indentation.
        if (what != null) {
            out.append("  ".repeat(depth)).append(view.getClass().getSimpleName());
            String id = idName(view);
            if (id != null) {
                out.append('#').append(id);
            }
            if (!what.isEmpty()) {
                out.append(' ').append(what);
            }
            out.append('\n');
            depth++;
        }
        // These three are summarised whole by describe, so their inner child views are not listed
        // separately.
        if (view instanceof ViewGroup && !(view instanceof TabLayout) && !(view instanceof BottomNavigationView)
                && !(view instanceof Spinner)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), depth, out);
            }
        }
    }

    /** What a view shows, or null for a plain container. */
    private static String describe(View view) {
        // EditText and CompoundButton both extend TextView, so they must be tested before the
        // TextView branch or they would print as plain quoted text.
        if (view instanceof EditText) {
            EditText edit = (EditText) view;
            return "edit \"" + edit.getText() + "\"" + (edit.getHint() != null ? " hint=\"" + edit.getHint() + "\"" : "");
        }
        if (view instanceof CompoundButton) {
            CompoundButton button = (CompoundButton) view;
            return (button.isChecked() ? "[x] " : "[ ] ") + quote(button.getText());
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // An empty TextView returns null, which suppresses its line rather than printing an
            // empty pair of quotes.
            return text == null || text.length() == 0 ? null : quote(text);
        }
        if (view instanceof ImageView) {
            return view.getContentDescription() != null ? "image \"" + view.getContentDescription() + "\"" : "image";
        }
        if (view instanceof BottomNavigationView) {
            BottomNavigationView nav = (BottomNavigationView) view;
            StringBuilder items = new StringBuilder("nav:");
            Menu menu = nav.getMenu();
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                // The checked item is bracketed; for example, items Home and News with News
                // checked give nav: Home [News].
                items.append(' ').append(item.isChecked() ? "[" + item.getTitle() + "]" : item.getTitle());
            }
            return items.toString();
        }
        if (view instanceof TabLayout) {
            TabLayout tabs = (TabLayout) view;
            StringBuilder items = new StringBuilder("tabs:");
            for (int i = 0; i < tabs.getTabCount(); i++) {
                CharSequence text = tabs.getTabAt(i).getText();
                items.append(' ').append(i == tabs.getSelectedTabPosition() ? "[" + text + "]" : text);
            }
            return items.toString();
        }
        if (view instanceof Spinner) {
            Spinner spinner = (Spinner) view;
            // A spinner without an adapter reports a count of 0, and a null selection is quoted as
            // the text null.
            int count = spinner.getAdapter() == null ? 0 : spinner.getAdapter().getCount();
            return "spinner " + quote(String.valueOf(spinner.getSelectedItem())) + " of " + count;
        }
        if (view instanceof RecyclerView) {
            RecyclerView.Adapter<?> adapter = ((RecyclerView) view).getAdapter();
            return "items=" + (adapter == null ? 0 : adapter.getItemCount());
        }
        if (view instanceof ViewPager2) {
            return "page " + ((ViewPager2) view).getCurrentItem();
        }
        if (view instanceof ViewPager) {
            return "page " + ((ViewPager) view).getCurrentItem();
        }
        if (view instanceof WebView) {
            return "web " + ((WebView) view).getUrl();
        }
        if (view instanceof ProgressBar) {
            return "progress";
        }
        return null;
    }

    private static String quote(CharSequence text) {
        // Newlines are escaped so that each view's summary stays on one line of the dump.
        return "\"" + String.valueOf(text).replace("\n", "\\n") + "\"";
    }

    static String idName(View view) {
        int id = view.getId();
        // Ids equal to NO_ID or below this bound return null without a resource lookup, and an id
        // with no resource entry is caught below and also gives null.
        if (id == View.NO_ID || id < 0x01000000) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(id);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /** The visible views under root, depth first. */
    static List<View> visible(View root) {
        List<View> views = new ArrayList<>();
        collect(root, views);
        return views;
    }

    private static void collect(View view, List<View> views) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        views.add(view);
        // The AdapterView itself is still added; only its children are left out.
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), views);
            }
        }
    }

    /** Draws the window under root (and a dialog's window over it) into a PNG file. */
    static void shot(View root, View dialogRoot, File file) throws IOException {
        // The size is clamped to at least 1 because createBitmap rejects a zero width or height,
        // which an unlaid-out root would have.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A new ARGB_8888 bitmap starts fully transparent, so a white fill gives any area that no
        // view paints a solid background in the PNG.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        // A dialog root with zero width has not been laid out, so it is skipped, along with the
        // colour wash over the first window.
        if (dialogRoot != null && dialogRoot.getWidth() > 0) {
            canvas.drawColor(0x66000000);
            canvas.save();
            // Only the vertical offset is clamped at 0. For example, a 1080x1920 root with a
            // 900x600 dialog translates by (90, 660), and save and restore keep that shift off the
            // rest of the canvas.
            canvas.translate((root.getWidth() - dialogRoot.getWidth()) / 2f,
                    Math.max(0, (root.getHeight() - dialogRoot.getHeight()) / 2f));
            dialogRoot.draw(canvas);
            canvas.restore();
        }
        // Taking the absolute file first gives even a bare relative name such as shot.png a parent
        // directory to create.
        File dir = file.getAbsoluteFile().getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
