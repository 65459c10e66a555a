package features.renvenix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ImageView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import cyrevel.com.cyrevel.R;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.time.LocalDate;
import javax.imageio.ImageIO;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import stubs.StandIns;
import support.Device;

@RunWith(RobolectricTestRunner.class)
// the stand-ins serve TLS from the JDK's own provider, which Conscrypt's EC keys would break
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(qualifiers = "w411dp-h891dp")
public class RenveNixActivityTest {
    private static StandIns standIns;

    @BeforeClass
    public static void startStandIns() throws Exception {
        standIns = Device.startTeamStandIns();
        // The role is added once, before any test, to the shared api's employee 2, and it stays on
        // that employee for every sign-in in the class.
        standIns.api().employee(2).userRoles.add("HrAdministrator");
    }

    @AfterClass
    public static void stopStandIns() throws Exception {
        standIns.stop();
    }

    @Test
    public void theDocumentsButtonLeadsThroughAFolderToAFileWhoseFollowUpIsSetAndClearedAndWhichIsDownloadedAndDeleted() throws Exception {
        String folder = standIns.api().addDocumentFolder("Contracts", null);
        // These bytes are what the successful download must later deliver through the content
        // resolver.
        standIns.api().addDocument(folder, "Contract.pdf", "application/pdf", "%PDF-1.4".getBytes(), "Bob Jones");
        ActivityController<RenveNixActivity> inFolder = openFolder("Contracts", "Contract.pdf");
        RecyclerView files = inFolder.get().findViewById(R.id.folderList);
        Device.clickRow(files, "Contract.pdf");
        // Clicking the row starts the details screen. That screen is built from the recorded
        // intent, and its decor view is searched for texts below.
        FragmentActivity details = Robolectric.buildActivity(DocumentDetailsActivity.class, Device.nextStarted(inFolder.get())).setup().get();
        View page = details.getWindow().getDecorView();
        assertTrue(Device.texts(page).contains("Contract.pdf"));

        // a follow-up five days away
        LocalDate followUp = LocalDate.now().plusDays(5);
        details.findViewById(R.id.follow_up_button).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // getMonthValue is 1-based while DatePicker months count from 0, hence the minus one. A
        // date five days out must then read "Due in 5 days".
        picker.updateDate(followUp.getYear(), followUp.getMonthValue() - 1, followUp.getDayOfMonth());
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        Device.await("the follow-up due", () -> Device.texts(page).contains("Due in 5 days"));
        // and cleared again
        details.findViewById(R.id.clear_date).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The clear is confirmed through the AlertDialog's positive button, after which the
        // follow-up reads "Not set" again.
        Device.await("the follow-up cleared", () -> Device.texts(page).contains("Not set"));

        // a failed download says so; the next one hands the saved copy to an app that shows PDFs
        standIns.api().failNext("/content", 500);
        details.findViewById(R.id.download_button).performClick();
        Device.await("the download error", () -> ShadowDialog.getLatestDialog().isShowing()
                && Device.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Download failed"));
        // The error dialog is dismissed so the next download starts with nothing left showing over
        // the details screen.
        ShadowDialog.getLatestDialog().dismiss();
        // Registered before the second click so that the ACTION_VIEW intent for a PDF resolves to
        // an activity.
        installPdfViewer();
        details.findViewById(R.id.download_button).performClick();
        Intent opened = Device.nextStarted(details);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("application/pdf", opened.getType());
        // The opened uri is read back through the content resolver, and its bytes must equal those
        // stored at the start.
        try (InputStream in = details.getContentResolver().openInputStream(opened.getData())) {
            assertEquals("%PDF-1.4", new String(in.readAllBytes()));
        }

        // deleting it empties the folder
        details.findViewById(R.id.delete_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A confirmed delete finishes the details screen. Pausing and resuming the folder screen
        // afterwards lets it reload and show its zero state with the list gone.
        Device.await("the details closed", details::isFinishing);
        inFolder.pause().resume();
        Device.await("the empty folder", () -> Device.visible(inFolder.get().findViewById(R.id.zero_state)));
        assertEquals(View.GONE, files.getVisibility());
    }

    @Test
    public void aDownloadedPictureIsPreviewedOverItsDetailsUntilItsBackIconIsTapped() throws Exception {
        String folder = standIns.api().addDocumentFolder("Badges", null);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 7 by 5 picture has a width that can be checked once it is decoded, and the check below
        // expects 7.
        ImageIO.write(new BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB), "png", png);
        standIns.api().addDocument(folder, "Badge.png", "image/png", png.toByteArray(), "Bob Jones");
        ActivityController<RenveNixActivity> inFolder = openFolder("Badges", "Badge.png");
        Device.clickRow(inFolder.get().findViewById(R.id.folderList), "Badge.png");
        FragmentActivity details = Robolectric.buildActivity(DocumentDetailsActivity.class, Device.nextStarted(inFolder.get())).setup().get();

        details.findViewById(R.id.download_button).performClick();
        // The preview is a fragment placed in android.R.id.content over the details screen, not a
        // separate activity.
        Device.await("the preview", () -> details.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof PreviewPictureFragment);
        View preview = details.getSupportFragmentManager().findFragmentById(android.R.id.content).requireView();
        assertEquals(7, ((ImageView) preview.findViewById(R.id.imageView)).getDrawable().getIntrinsicWidth());
        preview.findViewById(R.id.leftIcon).performClick();
        // After the back icon is tapped, no fragment remains in the content container, and the
        // details' download button shows again.
        Device.await("the details again", () -> details.getSupportFragmentManager().findFragmentById(android.R.id.content) == null);
        assertTrue(details.findViewById(R.id.download_button).isShown());
    }

    @Test
    public void aServerErrorOnAFolderSaysTheDocumentsCannotLoadAndClosesTheScreen() throws Exception {
        FragmentActivity dashboard = Device.dashboard(standIns, "alice");
        dashboard.findViewById(R.id.dashboard_nav_documents).performClick();
        Intent documents = Device.nextStarted(dashboard);
        // The failure is set up after the dashboard loads and before the documents root is built.
        // The root's first folder request therefore fails, not one of the dashboard's requests.
        standIns.api().failNext("/document", 500);
        FragmentActivity root = Robolectric.buildActivity(RenveNixActivity.class, documents).setup().get();

        Device.await("the error", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(Device.texts(error.getWindow().getDecorView()).contains(root.getString(R.string.cannot_load_documents)));
        error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming the error dialog must also finish the documents screen.
        Device.await("the screen closed", root::isFinishing);
    }

    /**
     * Signs bob in, opens the documents root from the dashboard, waits for the folder row and
     * clicks it. It then builds the folder screen from the started intent and returns its
     * controller once file is listed. Any step whose wait never succeeds ends the calling test
     * there.
     */
    private static ActivityController<RenveNixActivity> openFolder(String folder, String file) throws Exception {
        FragmentActivity dashboard = Device.dashboard(standIns, "bob");
        dashboard.findViewById(R.id.dashboard_nav_documents).performClick();
        FragmentActivity root = Robolectric.buildActivity(RenveNixActivity.class, Device.nextStarted(dashboard)).setup().get();
        RecyclerView folders = root.findViewById(R.id.folderList);
        Device.await("the folders", () -> Device.texts(folders).contains(folder));
        Device.clickRow(folders, folder);
        ActivityController<RenveNixActivity> inFolder = Robolectric.buildActivity(RenveNixActivity.class, Device.nextStarted(root)).setup();
        RecyclerView files = inFolder.get().findViewById(R.id.folderList);
        Device.await("the file", () -> Device.texts(files).contains(file));
        return inFolder;
    }

    /**
     * Adds an exported activity to the shadow package manager with a filter for ACTION_VIEW, the
     * DEFAULT category and the PDF type. Implicit activity starts always include the DEFAULT
     * category, so without that category the filter would not match.
     */
    private static void installPdfViewer() {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName viewer = new ComponentName("com.example.viewer", "com.example.viewer.Viewer");
        pm.addActivityIfNotPresent(viewer).exported = true;
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            filter.addDataType("application/pdf");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            // The MIME type is a constant and well formed, so this checked exception is only
            // rethrown unchecked to satisfy the compiler.
            throw new IllegalStateException(e);
        }
        pm.addIntentFilterForActivity(viewer, filter);
    }
}
