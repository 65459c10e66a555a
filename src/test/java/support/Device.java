package support;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import cyrevel.com.cyrevel.R;
import features.dashboard.ui.DashboardActivity;
import features.oauth2.ui.OAuth2LoginActivity;
import features.summarycards.ui.MyShiftsCardView;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.openid.appauth.AuthorizationManagementActivity;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;
import stubs.StandIns;

/**
 * Plays the parts of the phone that the app leaves to others: a browser that shows the sign-in
 * page (and the user who fills it in), and the passing of time for background work.
 */
public final class Device {
    /**
     * Package of the fake browser; it is used only inside this class.
     */
    private static final String BROWSER_PACKAGE = "com.example.browser";

    private Device() {
    }

    /** Installs a browser that handles https links, as AppAuth looks for one. */
    public static void installBrowser(Application app) {
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = BROWSER_PACKAGE;
        // A signature is filled in because AppAuth's browser selection reads the signatures of the
        // browser packages it finds.
        info.signatures = new Signature[] {new Signature("0102030405")};
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = BROWSER_PACKAGE;
        pm.installPackage(info);
        ComponentName browser = new ComponentName(BROWSER_PACKAGE, BROWSER_PACKAGE + ".Browser");
        ActivityInfo activity = pm.addActivityIfNotPresent(browser);
        // Exported so other packages, the app among them, can resolve and start it.
        activity.exported = true;
        // ACTION_VIEW with BROWSABLE and DEFAULT on http and https is the filter a browser must
        // have for AppAuth to choose it for the authorization URL.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        filter.addDataScheme("https");
        pm.addIntentFilterForActivity(browser, filter);
    }

    /**
     * Starts the content providers that the platform would start with the app: Firebase's start-up
     * provider gives Firebase the application context.
     */
    public static void startProviders() {
        Robolectric.setupContentProvider(com.google.firebase.provider.FirebaseInitProvider.class);
    }

    /** Signs in from the launcher, as the user would, and returns the intent of the screen the app lands on. */
    public static Intent signInFromLauncher(StandIns standIns, String username, String password) throws Exception {
        return signInFromLauncher(standIns, username, password, null);
    }

    /** The same, with the app started by the given intent (a link, a shortcut) rather than its icon. */
    public static Intent signInFromLauncher(StandIns standIns, String username, String password, Intent start) throws Exception {
        installBrowser(RuntimeEnvironment.getApplication());
        startProviders();
        // With a null start intent Robolectric builds the activity with a default intent, as when
        // opened from the icon.
        Activity login = Robolectric.buildActivity(OAuth2LoginActivity.class, start).setup().get();
        signInThroughBrowser(login, standIns, username, password);
        // Whatever screen the login activity starts once the sign-in result has been handed to it.
        return nextStarted(login);
    }

    /** The stand-ins with a team: alice (employee 1) managed by bob (employee 2), each with the password "secret". */
    public static StandIns startTeamStandIns() throws Exception {
        StandIns standIns = startStandIns();
        standIns.signIn().addUser("alice", "secret", 1);
        standIns.signIn().addUser("bob", "secret", 2);
        standIns.api().addEmployee(1, "Alice", "Smith", "Engineer");
        standIns.api().addEmployee(2, "Bob", "Jones", "Team lead");
        // Makes employee 2 the manager of employee 1.
        standIns.api().setManager(1, 2);
        return standIns;
    }

    /** Signs the user in from the launcher and opens the dashboard it lands on. */
    public static FragmentActivity dashboard(StandIns standIns, String user) throws Exception {
        Intent landing = signInFromLauncher(standIns, user, "secret");
        FragmentActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, landing).setup().get();
        // The dashboard counts as loaded once its content container is visible.
        await("the dashboard", () -> dashboard.findViewById(R.id.dash_v2_content).getVisibility() == View.VISIBLE);
        return dashboard;
    }

    /** Taps the dashboard's shifts card and returns the intent of the screen it starts. */
    public static Intent openShiftsCard(FragmentActivity dashboard) {
        View root = dashboard.getWindow().getDecorView();
        // Waits for a shifts card that is shown, then taps its bottom section, which is what
        // starts the next screen.
        await("the shifts card", () -> find(root, v -> v instanceof MyShiftsCardView && v.isShown()) != null);
        find(root, v -> v instanceof MyShiftsCardView).findViewById(R.id.shifts_card_bottom_section).performClick();
        return nextStarted(dashboard);
    }

    /** A manager's team card of that kind, on the dashboard's third team page. */
    public static View teamRotasCard(FragmentActivity dashboard, Class<? extends View> kind) {
        // Switches the header to the team the user manages before the pages are searched.
        dashboard.findViewById(R.id.dashboard_header_people_i_manage_icon).performClick();
        View cards = dashboard.findViewById(R.id.dash_v2_cards);
        await("the team cards", () -> find(cards, v -> v instanceof ViewPager) != null);
        ((ViewPager) find(cards, v -> v instanceof ViewPager)).setCurrentItem(2);
        await("the rotas card", () -> find(cards, kind::isInstance) != null);
        return find(cards, kind::isInstance);
    }

    /** Scrolls the list row by row until a row shows the text, and taps that row. */
    public static void clickRow(RecyclerView rows, String text) {
        // Walks every adapter position, since off-screen rows have no view; an empty adapter goes
        // straight to the error.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            // 100 ms of main-looper time lets the list lay out the row it scrolled to.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            // The parent test keeps the match to direct children of the list, so the whole row is
            // tapped rather than a text inside it.
            View row = find(rows, v -> v.getParent() == rows && texts(v).contains(text));
            if (row != null) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Waits until the activity starts another screen, and returns that screen's intent. */
    /** Starts the stand-in servers on this machine, with the client that res/raw/auth_config.json names. */
    public static StandIns startStandIns() throws Exception {
        // The hosts file is the one the JDK reads through jdk.net.hosts.file.
        StandIns standIns = new StandIns("127.0.0.1", 443, Paths.get(System.getProperty("jdk.net.hosts.file")));
        standIns.start();
        standIns.signIn().addClient("cyrevel-mobile", "cyrevel.com.cyrevel:/oauth2redirect");
        return standIns;
    }

    /** The texts the view and the views below it show, one a line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        find(view, v -> {
            // Only visible TextViews add their text, each followed by a newline; the predicate
            // always returns false so the whole subtree is walked.
            if (v instanceof TextView && visible(v)) out.append(((TextView) v).getText()).append('\n');
            return false;
        });
        return out.toString();
    }

    /** Whether the view and each view above it are visible (isShown also needs the window attached). */
    public static boolean visible(View view) {
        // Walks up through parents until one isn't a View (the view root or null), so only
        // ancestors that are Views are checked.
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            if (((View) v).getVisibility() != View.VISIBLE) return false;
        }
        return true;
    }

    /** The first of the view and the views below it that passes the test, or null. */
    public static View find(View view, Predicate<View> test) {
        // Depth-first, the view before its children and children in order; the first match in that
        // order wins.
        if (test.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), test);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static Intent nextStarted(Activity from) {
        // Peek leaves the intent queued, so the get below removes that same intent.
        await("the next screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Runs the main looper until the condition holds, while background threads do their work. */
    public static void await(String what, BooleanSupplier condition) {
        // A deadline of 30 seconds of wall time, after which the wait fails with the description.
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            // Runs the tasks queued on the main thread each pass, so results posted back by
            // background threads are delivered before the check.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // A short sleep gives background threads and the servers time between looper runs.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Interruption ends the wait with an unchecked exception.
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("Timed out waiting for " + what);
    }

    /**
     * Signs in through the browser: the login screen has started AppAuth's sign-in for a result;
     * this runs AppAuth's activity, fills in the sign-in page, follows the redirect back into the
     * app and hands AppAuth's result to the login screen.
     */
    public static void signInThroughBrowser(Activity login, StandIns standIns, String username, String password)
            throws IOException {
        signInThroughBrowser(login, standIns, username, password, "login");
    }

    /** The same, with the user pressing the page's button of that action: "login" or "cancel". */
    public static void signInThroughBrowser(Activity login, StandIns standIns, String username, String password,
            String button) throws IOException {
        ShadowActivity shadowLogin = shadowOf(login);
        // The login screen starts AppAuth for a result; this waits until that start is recorded.
        await("the sign-in request", () -> shadowLogin.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult authStart = shadowLogin.getNextStartedActivityForResult();
        // Drained so that a later nextStarted(login) returns the landing screen rather than this
        // sign-in start.
        shadowLogin.getNextStartedActivity(); // the same start, in the list of plain starts

        ActivityController<AuthorizationManagementActivity> appAuth =
                Robolectric.buildActivity(AuthorizationManagementActivity.class, authStart.intent).setup();
        Intent browserIntent = shadowOf(appAuth.get()).getNextStartedActivity();
        String location = fillInSignInPage(standIns, browserIntent.getData().toString(), username, password, button);

        // The redirect is delivered to AppAuth's activity as a new intent, the way the browser
        // returns; resume lets it finish with a result.
        appAuth.newIntent(AuthorizationManagementActivity.createResponseHandlingIntent(
                login.getApplication(), Uri.parse(location))).resume();
        ShadowActivity shadowAppAuth = shadowOf(appAuth.get());
        // Passes AppAuth's result code and data to the login screen as the result for its original
        // request.
        shadowLogin.receiveResult(authStart.intent, shadowAppAuth.getResultCode(), shadowAppAuth.getResultIntent());
    }

    /** The browser and the user: opens the sign-in page, submits the form, returns the redirect. */
    static String fillInSignInPage(StandIns standIns, String authorizeUrl, String username, String password,
            String button) throws IOException {
        OkHttpClient browser = new OkHttpClient.Builder()
                .sslSocketFactory(standIns.clientCertificates().sslSocketFactory(),
                        standIns.clientCertificates().trustManager())
                .followRedirects(false)
                .callTimeout(20, TimeUnit.SECONDS)
                .build();
        String page;
        try (Response response = browser.newCall(new Request.Builder().url(authorizeUrl).build()).execute()) {
            page = response.body().string();
        }
        // Takes the action of the first form on the page; the pattern expects the attribute in
        // double quotes.
        Matcher form = Pattern.compile("<form[^>]*action=\"([^\"]*)\"").matcher(page);
        if (!form.find()) {
            throw new AssertionError("No sign-in form on " + authorizeUrl + ": " + page);
        }
        Map<String, String> fields = new LinkedHashMap<>();
        // Copies hidden inputs in page order, matching only tags where type, name and value appear
        // in that order, each in double quotes.
        Matcher hidden = Pattern.compile("<input[^>]*type=\"hidden\"[^>]*name=\"([^\"]*)\"[^>]*value=\"([^\"]*)\"").matcher(page);
        while (hidden.find()) {
            fields.put(hidden.group(1), unescape(hidden.group(2)));
        }
        // Put after the hidden fields, so the user's entries replace any hidden field of the same
        // name, keeping that field's place in the order.
        fields.put("username", username);
        fields.put("password", password);
        fields.put("action", button);
        FormBody.Builder body = new FormBody.Builder();
        fields.forEach(body::add);
        // A relative action resolves against the sign-in page's own address, so the form posts
        // back to the same server.
        HttpUrl action = HttpUrl.get(authorizeUrl).resolve(unescape(form.group(1)));
        try (Response response = browser.newCall(new Request.Builder().url(action).post(body.build()).build()).execute()) {
            String location = response.header("Location");
            // Without a Location the server didn't redirect, so the status and page go into the
            // error.
            if (location == null) {
                throw new AssertionError("Sign-in was not accepted: " + response.code() + " " + response.body().string());
            }
            return location;
        }
    }

    private static String unescape(String html) {
        // Turns the five entities an HTML attribute value may carry back into their characters.
        return html.replace("&amp;", "&").replace("&quot;", "\"").replace("&lt;", "<").replace("&gt;", ">")
                .replace("&#39;", "'");
    }
}
