/*
 * Runs the whole app inside one Robolectric test and drives it with text commands. The commands
 * come from the launch.commands property, separated by semicolons, or otherwise from standard
 * input. The session keeps its own back stack of ActivityControllers: follow() turns each intent
 * the app starts into a new controller on top, and restarts the controller below when the top one
 * finishes. Permission requests and intents that leave the app are printed instead of run. After
 * each command, settle() advances the main looper with the wall clock until the printed screen
 * stops changing, and show() prints the top activity, any showing dialog and a new toast.
 */
package com.dalrotra.smezone.dev;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PermissionGroupInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.os.Looper;
import android.provider.Settings;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import localapi.LocalApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.Locale;

/**
 * The app under Robolectric, driven by typed commands (the name does not end in Test, so the
 * build's test run skips it; {@link Launch} runs it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchSession {
    private static final String HELP = "commands: show | tap TEXT | nav ITEM | tab TEXT|N | type [#id] TEXT | enter"
            + " | pick TEXT | scroll [N|top] | wait MS | back | shot FILE.png | quit";

    /**
     * The activities this session has started, with the top screen at the head. The session ends
     * when it empties, for example after Back closes the last activity.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The number of toasts already reported, so show() prints only when the count grows. Only the
     * latest toast's text is printed, even when several appeared.
     */
    private int toastsSeen;
    /**
     * WebViews already reported as finished, so onPageFinished is called once per view, even if
     * that view later loads another URL.
     */
    private final List<WebView> pagesFinished = new ArrayList<>();

    @Test
    public void session() throws Exception {
        System.out.println("local API server: " + LocalApiServer.start());
        // Sets up the lifecycle-process content provider under the authority name it has on a
        // device.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, app.getPackageName() + ".lifecycle-process");
        // A device has an ANDROID_ID (MainActivity derives its device id from it); Robolectric leaves it unset.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2a9c1e7b3d4a60");
        addNotificationsPermissionGroup(app);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        start(launch);
        // The first screen gets at least 1.5 s and at most 15 s to stop changing.
        settle(1500, 15000);
        show();

        // A script runs its commands in order and then quits. Without one, commands are read from
        // standard input until end of input, "quit" or "exit", or until every activity has closed.
        String scripted = System.getProperty("launch.commands", "");
        List<String> commands = new ArrayList<>();
        if (!scripted.isBlank()) {
            commands.addAll(Arrays.asList(scripted.split(";")));
            commands.add("quit");
        } else {
            System.out.println(HELP);
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        while (!stack.isEmpty()) {
            String line;
            if (!commands.isEmpty()) {
                line = commands.remove(0).trim();
                System.out.println("> " + line);
            } else if (scripted.isBlank()) {
                System.out.print("> ");
                System.out.flush();
                line = in.readLine();
                if (line == null) {
                    break;
                }
                line = line.trim();
            } else {
                break;
            }
            if (line.isEmpty()) {
                continue;
            }
            if (line.equals("quit") || line.equals("exit")) {
                break;
            }
            // A failing command prints the error and up to 8 stack frames, and the session goes on
            // with the next command.
            try {
                if (run(line)) {
                    show();
                }
            } catch (Throwable e) {
                System.out.println("error: " + e);
                StackTraceElement[] trace = e.getStackTrace();
                for (int i = 0; i < Math.min(8, trace.length); i++) {
                    System.out.println("    at " + trace[i]);
                }
            }
        }
    }

    /** Runs one command; true when the screen should be printed after it. */
    private boolean run(String line) throws Exception {
        // The verb is the first word, matched case-insensitively; the trimmed rest of the line is
        // one argument. For example "type #search abc" gives verb "type" and arg "#search abc".
        String[] parts = line.split("\\s+", 2);
        String verb = parts[0].toLowerCase(Locale.ROOT);
        String arg = parts.length > 1 ? parts[1].trim() : "";
        switch (verb) {
            case "show":
                return true;
            case "help":
                System.out.println(HELP);
                return false;
            case "tap":
            case "click":
                tap(arg);
                break;
            case "nav":
                nav(arg);
                break;
            case "tab":
                tab(arg);
                break;
            case "type":
                type(arg);
                break;
            case "enter":
                // Acts on the focused field (or else the first visible one), sending the editor
                // action its IME options name, masked to the action bits.
                EditText edit = editText(null);
                edit.onEditorAction(edit.getImeOptions() & EditorInfo.IME_MASK_ACTION);
                break;
            case "pick":
                pick(arg);
                break;
            case "scroll":
                scroll(arg);
                break;
            case "wait":
                // wait only advances time, so the screen is printed without the extra settling
                // other commands get.
                step(Long.parseLong(arg));
                return true;
            case "back":
                // Back goes to a showing dialog first, otherwise to the top activity.
                Dialog dialog = dialog();
                if (dialog != null) {
                    dialog.onBackPressed();
                } else {
                    top().onBackPressed();
                }
                break;
            case "shot":
                // Defaults to target/screen.png and hands Screen.shot the top window plus any
                // showing dialog's window; it prints no screen.
                File file = new File(arg.isEmpty() ? "target/screen.png" : arg);
                Dialog shown = dialog();
                Screen.shot(top().getWindow().getDecorView(), shown == null ? null : shown.getWindow().getDecorView(), file);
                System.out.println("saved " + file.getAbsolutePath());
                return false;
            default:
                System.out.println("unknown command. " + HELP);
                return false;
        }
        // Every other handled command is followed by at least 400 ms and at most 10 s of settling,
        // so the printed screen shows its effect.
        settle(400, 10000);
        return true;
    }

    /**
     * Host setup: a phone's package manager holds the platform's notifications permission group (its label
     * and icon are the framework's), which PermissionX's reason dialog reads; Robolectric's lacks it.
     */
    public static void addNotificationsPermissionGroup(Application app) {
        Resources system = Resources.getSystem();
        PermissionGroupInfo group = new PermissionGroupInfo();
        group.name = "android.permission-group.NOTIFICATIONS";
        group.packageName = "android";
        // Resource ids are looked up by name in the framework resources; getIdentifier gives 0 for
        // a name it lacks.
        group.labelRes = system.getIdentifier("permgrouplab_notifications", "string", "android");
        group.icon = system.getIdentifier("ic_notifications_alerted", "drawable", "android");
        shadowOf(app.getPackageManager()).addPermissionGroupInfo(group);
    }

    // ---- activities ----

    private Activity top() {
        if (stack.isEmpty()) {
            throw new IllegalStateException("no activity is open");
        }
        return stack.peek().get();
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) throws ClassNotFoundException {
        // An intent without a component is resolved through the package manager, and only an
        // activity of this app gives it one.
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info != null && info.activityInfo != null && app.getPackageName().equals(info.activityInfo.packageName)) {
                component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            }
        }
        // Permission requests arrive as ACTION_REQUEST_PERMISSIONS intents; they are printed and
        // dropped, so no result is delivered from here.
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            String[] asked = intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
            System.out.println("-> asks permission: " + String.join(", ", asked));
            return;
        }
        // Activities of other apps are only reported, never opened.
        if (component == null || !app.getPackageName().equals(component.getPackageName())) {
            System.out.println("-> leaves the app: " + intent.getAction() + " " + intent.getDataString());
            return;
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
        // The current top moves through pause and stop before the new activity starts; a finishing
        // top is left for follow() to close.
        if (!stack.isEmpty() && !top().isFinishing()) {
            background(stack.peek());
        }
        // CLEAR_TASK destroys every activity on the stack before the new one is pushed. For
        // example, the splash closes when it starts the main screen with NEW_TASK | CLEAR_TASK.
        boolean clearTask = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0;
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        if (clearTask) {
            while (!stack.isEmpty()) {
                close(stack.pop());
            }
        }
        stack.push(controller);
        System.out.println("-> " + type.getSimpleName());
        controller.setup();
    }

    private void close(ActivityController<? extends Activity> controller) {
        // Calling close twice does nothing the second time: a destroyed activity is skipped.
        // Otherwise the activity is finished, moved through pause and stop as its state needs,
        // then destroyed.
        Activity activity = controller.get();
        if (activity.isDestroyed()) {
            return;
        }
        if (!activity.isFinishing()) {
            activity.finish();
        }
        background(controller);
        controller.destroy();
    }

    private static void background(ActivityController<? extends Activity> controller) {
        // Pauses only from RESUMED and stops only from STARTED or later, so each step matches the
        // state the activity is in; an activity that is only created is left as it is.
        Lifecycle.State state = ((LifecycleOwner) controller.get()).getLifecycle().getCurrentState();
        if (state.isAtLeast(Lifecycle.State.RESUMED)) {
            controller.pause();
        }
        if (state.isAtLeast(Lifecycle.State.STARTED)) {
            controller.stop();
        }
    }

    /** Starts what the app asked to start and closes what it finished. */
    private void follow() throws ClassNotFoundException {
        Intent next;
        // Handles the recorded intents in order; starting one can record more, which the same loop
        // picks up.
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            start(next);
        }
        // Robolectric's WebView loads nothing: a page the app opens is reported finished, not fetched.
        for (View view : stack.isEmpty() ? List.<View>of() : Screen.visible(top().getWindow().getDecorView())) {
            WebViewClient client = view instanceof WebView ? shadowOf((WebView) view).getWebViewClient() : null;
            // Only visible WebViews that have a client and a URL, and have not been reported
            // before, get onPageFinished.
            if (client != null && ((WebView) view).getUrl() != null && !pagesFinished.contains(view)) {
                pagesFinished.add((WebView) view);
                System.out.println("-> web page (not fetched): " + ((WebView) view).getUrl());
                client.onPageFinished((WebView) view, ((WebView) view).getUrl());
            }
        }
        boolean topClosed = false;
        // Any finishing or destroyed controller is removed, not just the top one; iterating over a
        // copy lets the loop remove from the stack while it runs.
        for (ActivityController<? extends Activity> controller : new ArrayList<>(stack)) {
            if (controller.get().isFinishing() || controller.get().isDestroyed()) {
                topClosed |= controller == stack.peek();
                stack.remove(controller);
                close(controller);
            }
        }
        // Only when the top itself closed does the new top go through restart and resume, as when
        // returning to a screen.
        if (topClosed && !stack.isEmpty()) {
            stack.peek().restart().resume();
            System.out.println("<- " + top().getClass().getSimpleName());
        }
    }

    // ---- time ----

    /** Runs the main looper in step with the wall clock for ms milliseconds. */
    private void step(long ms) throws Exception {
        // Each 50 ms step sleeps in real time and then runs the looper 50 ms forward, so
        // background work and posted delays advance together; follow() runs after every step.
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            follow();
        }
    }

    /** Steps time for at least min ms, then until the screen stays the same for 600 ms (at most max ms). */
    private void settle(long min, long max) throws Exception {
        // Returns as soon as the stack empties. Example: with settle(400, 10000) and a screen that
        // never changes, the first dump is taken at about 200 ms. The loop returns after the step
        // ending near 800 ms, once 600 ms have passed without a change.
        long start = System.currentTimeMillis();
        String last = null;
        long stableSince = start;
        while (System.currentTimeMillis() - start < max) {
            step(200);
            if (stack.isEmpty()) {
                return;
            }
            String now = screen();
            if (!now.equals(last)) {
                last = now;
                stableSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - start >= min && System.currentTimeMillis() - stableSince >= 600) {
                return;
            }
        }
    }

    // ---- the screen ----

    private Dialog dialog() {
        // Only the most recently created dialog counts, and only while it is showing; an older
        // dialog still showing beneath it is not seen.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private View window() {
        Dialog dialog = dialog();
        // Commands act on the showing dialog's window when there is one, otherwise on the top
        // activity's window.
        return dialog != null ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    /**
     * The text that settle() compares for stability and show() prints: the top activity's name and
     * view dump, then the dialog's dump.
     */
    private String screen() {
        if (stack.isEmpty()) {
            return "";
        }
        Activity activity = top();
        StringBuilder out = new StringBuilder("== " + activity.getClass().getSimpleName() + "\n");
        out.append(Screen.dump(activity.getWindow().getDecorView()));
        Dialog dialog = dialog();
        if (dialog != null) {
            out.append("== dialog\n").append(Screen.dump(dialog.getWindow().getDecorView()));
        }
        return out.toString();
    }

    private void show() {
        System.out.print(stack.isEmpty() ? "(the app has closed)\n" : screen());
        int toasts = ShadowToast.shownToastCount();
        if (toasts > toastsSeen) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        toastsSeen = toasts;
    }

    // ---- commands ----

    private void tap(String text) {
        View target = find(text);
        if (target == null) {
            // When no view matches, a bottom navigation item with that title is selected instead;
            // otherwise the tap fails.
            for (View view : Screen.visible(window())) {
                if (view instanceof BottomNavigationView && item((BottomNavigationView) view, text) != 0) {
                    nav(text);
                    return;
                }
            }
            throw new IllegalArgumentException("nothing shows \"" + text + "\"");
        }
        // The click goes to the nearest view, starting with the target itself, that has a click
        // listener or is clickable, so tapping a label inside a card clicks the card. If none
        // qualifies, the target itself is clicked.
        View clickable = target;
        while (clickable != null && !clickable.hasOnClickListeners() && !clickable.isClickable()) {
            clickable = clickable.getParent() instanceof View ? (View) clickable.getParent() : null;
        }
        (clickable != null ? clickable : target).performClick();
    }

    /** The visible view whose text or description is text (else the first that contains it). */
    private View find(String text) {
        // A "#id" argument equal to a view's id name returns that view at once. Otherwise an
        // exact, trimmed, case-insensitive match of the text (or, for views other than TextView,
        // the content description) wins over the first partial match. For example, "res" picks a
        // view containing "res" only if no view reads exactly "res".
        List<View> views = Screen.visible(window());
        String wanted = text.toLowerCase(Locale.ROOT);
        View contains = null;
        for (View view : views) {
            CharSequence shown = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
            String id = Screen.idName(view);
            if (("#" + id).equals(text)) {
                return view;
            }
            if (shown == null) {
                continue;
            }
            String value = shown.toString().trim().toLowerCase(Locale.ROOT);
            if (value.equals(wanted)) {
                return view;
            }
            if (contains == null && value.contains(wanted)) {
                contains = view;
            }
        }
        return contains;
    }

    private int item(BottomNavigationView nav, String title) {
        Menu menu = nav.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            // Titles match case-insensitively, and 0 stands for no item with that title.
            if (String.valueOf(menu.getItem(i).getTitle()).equalsIgnoreCase(title)) {
                return menu.getItem(i).getItemId();
            }
        }
        return 0;
    }

    private void nav(String title) {
        for (View view : Screen.visible(top().getWindow().getDecorView())) {
            if (view instanceof BottomNavigationView) {
                BottomNavigationView nav = (BottomNavigationView) view;
                int id = item(nav, title);
                if (id != 0) {
                    // setSelectedItemId runs the navigation's selection listener as a tap on the
                    // item would.
                    nav.setSelectedItemId(id);
                    return;
                }
            }
        }
        throw new IllegalArgumentException("no bottom-navigation item \"" + title + "\"");
    }

    private void tab(String which) {
        List<TabLayout> layouts = new ArrayList<>();
        for (View view : Screen.visible(window())) {
            if (view instanceof TabLayout) {
                layouts.add((TabLayout) view);
            }
        }
        // A number selects that tab index in the first visible TabLayout. Otherwise the first tab
        // in any layout whose text matches case-insensitively is selected.
        if (which.matches("\\d+") && !layouts.isEmpty()) {
            layouts.get(0).getTabAt(Integer.parseInt(which)).select();
            return;
        }
        for (TabLayout tabs : layouts) {
            for (int i = 0; i < tabs.getTabCount(); i++) {
                if (String.valueOf(tabs.getTabAt(i).getText()).equalsIgnoreCase(which)) {
                    tabs.getTabAt(i).select();
                    return;
                }
            }
        }
        throw new IllegalArgumentException("no tab \"" + which + "\"");
    }

    private EditText editText(String id) {
        EditText first = null;
        for (View view : Screen.visible(window())) {
            if (view instanceof EditText) {
                // With an id, only the field with that id name is accepted, and none is an error.
                // Without one, the focused field wins, else the first visible field.
                if (id != null ? id.equals(Screen.idName(view)) : view.isFocused()) {
                    return (EditText) view;
                }
                if (first == null) {
                    first = (EditText) view;
                }
            }
        }
        if (first == null || id != null) {
            throw new IllegalArgumentException("no text field" + (id != null ? " #" + id : ""));
        }
        return first;
    }

    private void type(String arg) {
        String id = null;
        // A leading "#id" names the field: "#query abc" types "abc" into query, and "#query" alone
        // empties it.
        if (arg.startsWith("#")) {
            String[] parts = arg.split("\\s+", 2);
            id = parts[0].substring(1);
            arg = parts.length > 1 ? parts[1] : "";
        }
        EditText edit = editText(id);
        edit.requestFocus();
        edit.setText(arg);
        // Puts the cursor after the new text, as after typing.
        edit.setSelection(edit.getText().length());
    }

    private void pick(String text) {
        for (View view : Screen.visible(window())) {
            if (view instanceof Spinner) {
                SpinnerAdapter adapter = ((Spinner) view).getAdapter();
                for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                    // Items are compared by their string form, trimmed and case-insensitive; the
                    // first spinner offering the text is used.
                    if (String.valueOf(adapter.getItem(i)).trim().equalsIgnoreCase(text)) {
                        ((Spinner) view).setSelection(i);
                        return;
                    }
                }
            }
        }
        throw new IllegalArgumentException("no spinner offers \"" + text + "\"");
    }

    /** Scrolls the largest visible list (or scroll view) down by N screens, or back to the top. */
    private void scroll(String arg) {
        View target = null;
        int area = 0;
        for (View view : Screen.visible(window())) {
            // A RecyclerView counts only if it can scroll either way right now, while ScrollView
            // and NestedScrollView always count. Of those, the one with the largest area is
            // chosen.
            boolean scrolls = view instanceof RecyclerView ? view.canScrollVertically(1) || view.canScrollVertically(-1)
                    : view instanceof ScrollView || view instanceof NestedScrollView;
            if (scrolls && view.getWidth() * view.getHeight() > area) {
                area = view.getWidth() * view.getHeight();
                target = view;
            }
        }
        if (target == null) {
            throw new IllegalArgumentException("nothing to scroll");
        }
        if (arg.equals("top")) {
            if (target instanceof RecyclerView) {
                ((RecyclerView) target).scrollToPosition(0);
            } else {
                target.scrollTo(0, 0);
            }
            return;
        }
        // Each screen scrolls by the view's own height, so "scroll 2" moves two heights; an
        // argument that is not a number throws NumberFormatException.
        int screens = arg.isEmpty() ? 1 : Integer.parseInt(arg);
        for (int i = 0; i < screens; i++) {
            target.scrollBy(0, target.getHeight());
        }
    }
}
