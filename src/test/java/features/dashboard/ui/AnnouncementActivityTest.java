/*
 * Checks that a published-announcement notification leads to the announcement screen. The screen
 * must show the announcement's content and open its link in a browser view. The notification is
 * built by hand and turned into an intent by the same factory the app uses for notifications. The
 * screen is built from that intent, and the test clicks the link label and checks the intent the
 * screen starts.
 */
package features.dashboard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import features.notifications.data.Notification;
import features.notifications.ui.NotificationIntentFactory;
import features.pushmessages.domain.NotificationType;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import support.Device;

@RunWith(RobolectricTestRunner.class)
// as in the other tests, so that all share one sandbox whose TLS is the JDK's own
@ConscryptMode(ConscryptMode.Mode.OFF)
public class AnnouncementActivityTest {

    @Test
    public void aPublishedAnnouncementShowsItsContentAndOpensItsLink() {
        // Only the text, the ANNOUNCEMENT_PUBLISHED type and the 1 carry meaning here; the other
        // arguments are left null, empty or zero.
        Notification published = new Notification("An announcement", null, null, NotificationType.ANNOUNCEMENT_PUBLISHED,
                1, null, "", "", 0, "");
        // The factory chooses the screen from the notification's type, which the next assertion
        // checks.
        Intent intent = NotificationIntentFactory.INSTANCE.createIntent(published, RuntimeEnvironment.getApplication(), null);
        assertEquals(AnnouncementActivity.class.getName(), intent.getComponent().getClassName());

        Activity screen = Robolectric.buildActivity(AnnouncementActivity.class, intent).setup().get();
        String texts = Device.texts(screen.getWindow().getDecorView());
        // The text is passed as the assertion message, so a failure prints everything the screen
        // showed.
        assertTrue(texts, texts.contains("Early May bank holiday"));
        // The link is found by its exact label among the window's text views.
        View link = Device.find(screen.getWindow().getDecorView(),
                v -> v instanceof TextView && "See the bank holidays".contentEquals(((TextView) v).getText()));
        link.performClick();

        Intent page = Device.nextStarted(screen);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://www.company.example/bank-holidays", page.getDataString());
        // Opening the link also finishes the announcement screen.
        assertTrue(screen.isFinishing());
    }
}
