/*
 * Drives the Home screen of a started app. Typing lists prefix matches, and a tapped or submitted
 * word is stored in history and opens MeaningActivity with its id. Each list row can speak its
 * word, and the floating button starts voice search. A picture dialog offers the camera or the
 * gallery, and a gallery picture is cropped and read into the search box. No outside activity is
 * run: the tests read the intents the screen starts and feed results back with receiveResult. idle
 * or waitFor runs the looper wherever work is queued or finishes off the main thread.
 */
package com.brilatra.englishthesaurus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

public class HomeTest extends AppTest {
    private SearchView search;
    private ListView list;

    @Before
    public void startOnHome() {
        start();
        // Looked up after start, so they belong to the Home fragment on show.
        search = main.findViewById(R.id.searchView);
        list = main.findViewById(R.id.listView);
    }

    private List<String> listedWords() {
        List<String> words = new ArrayList<>();
        // Builds each row through the adapter, so the words are read without the list laying out
        // its own children.
        for (int row = 0; row < list.getAdapter().getCount(); row++) {
            TextView word = list.getAdapter().getView(row, null, list).findViewById(R.id.Words);
            words.add(word.getText().toString());
        }
        return words;
    }

    private Intent nextStarted() {
        // Each call removes the intent it returns from the recorded starts, so successive calls
        // see successive starts.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void typingListsTheMatchingWordsAndAnEmptyQueryHidesThem() {
        // false only changes the text, as typing does; true would also submit.
        search.setQuery("gl", false);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(List.of("glad", "gloomy"), listedWords());
        search.setQuery("", false);
        // An empty query hides the list instead of listing every word.
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void tappingAWordRecordsHistoryAndOpensItsMeaning() {
        search.setQuery("gl", false);
        // Clicks row 0 with no view and id 0; the position is all the listener is given.
        list.performItemClick(null, 0, 0);
        Intent intent = nextStarted();
        assertEquals(MeaningActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(GLAD, intent.getIntExtra("idzz", 0));
        // History is read back through the same static helper the app uses.
        assertEquals("glad", MainActivity.objDatabase.getHistory().get(0).getWord());
    }

    @Test
    public void submittingOpensTheWordOrSaysItIsNotFound() {
        search.setQuery("Happy", true);
        assertEquals(HAPPY, nextStarted().getIntExtra("idzz", 0));
        assertEquals("happy", MainActivity.objDatabase.getHistory().get(0).getWord());
        // "Happy" matched happy above with case ignored; "happi" matches no word exactly, so the
        // screen shows a toast instead of starting anything.
        search.setQuery("happi", true);
        assertEquals("happi Not Found in DataBase", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRowSpeaksItsWordInTheVoiceFromSettings() {
        // Set before the row is built, so its voice picks up the US setting.
        MainActivity.objDatabase.setPronunciation("US");
        search.setQuery("sad", false);
        list.getAdapter().getView(0, null, list).findViewById(R.id.word_speak).performClick();
        TextToSpeech voice = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The shadow engine never initialises by itself, so the test calls onInit with SUCCESS by
        // hand, as a real engine would.
        shadowOf(voice).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(java.util.Locale.US, shadowOf(voice).getCurrentLanguage());
        assertEquals("sad", shadowOf(voice).getLastSpokenText());
    }

    @Test
    public void aNewListAndLeavingTheAppShutTheLastListsVoiceDown() {
        search.setQuery("g", false);
        TextToSpeech first = ShadowTextToSpeech.getLastTextToSpeechInstance();
        search.setQuery("gl", false);
        TextToSpeech second = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Listing new matches made a new engine and shut down the previous one.
        assertTrue(shadowOf(first).isShutdown());
        assertFalse(shadowOf(second).isShutdown());
        // Destroying the activity shuts down the engine still in use.
        app.pause().stop().destroy();
        assertTrue(shadowOf(second).isShutdown());
    }

    @Test
    public void voiceSearchOffersTheResultsToFillTheSearchBox() {
        // On Home the shared floating button starts voice input.
        MainActivity.bindingm.appBarMain.fab.performClick();
        IntentForResult speech = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.intent.getAction());
        Intent results = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(List.of("clover", "clever")));
        // Hands back two recognised phrases, as a recogniser would.
        shadowOf(main).receiveResult(speech.intent, Activity.RESULT_OK, results);
        idle();
        ListView choices = ShadowDialog.getLatestDialog().findViewById(R.id.listViews);
        // Picks the second choice, clever: the box is filled with it and the list narrows to that
        // word.
        shadowOf(choices).performItemClick(1);
        assertEquals("clever", search.getQuery().toString());
        assertEquals(List.of("clever"), listedWords());
    }

    @Test
    public void voiceSearchWithoutARecognizerSaysSo() {
        // With checkActivities on, starting an activity that nothing can handle throws, as on a
        // device with no recogniser.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        MainActivity.bindingm.appBarMain.fab.performClick();
        assertEquals("Sorry! Your device doesn't support Speech to Text", ShadowToast.getTextOfLatestToast());
    }

    private Dialog openPictureDialog() {
        main.findViewById(R.id.home_ocr).performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thePictureDialogShowsItsTitleAndChoicesWhole() {
        Dialog dialog = openPictureDialog();
        TextView[] texts = {(TextView) ((ViewGroup) dialog.findViewById(R.id.titleLayout)).getChildAt(0),
                (TextView) ((ViewGroup) dialog.findViewById(R.id.cameraLayout)).getChildAt(0),
                (TextView) ((ViewGroup) dialog.findViewById(R.id.galleryLayout)).getChildAt(0),
                dialog.findViewById(R.id.cancelAdd)};
        for (TextView text : texts) {
            String shown = text.getText().toString();
            // The assertion message is the text that does not fit, when its measured width exceeds
            // the view's width.
            assertTrue(shown, text.getPaint().measureText(shown) <= text.getWidth());
        }
    }

    @Test
    public void aPictureFromTheGalleryIsCroppedReadAndSearched() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "word.png");
        // Draws the word in black on white at 72 points, large enough for the text reader to pick
        // it out.
        BufferedImage image = new BufferedImage(480, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D pen = image.createGraphics();
        pen.setColor(Color.WHITE);
        pen.fillRect(0, 0, 480, 160);
        pen.setColor(Color.BLACK);
        pen.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 72));
        pen.drawString("gloomy", 40, 105);
        ImageIO.write(image, "png", picture);

        openPictureDialog().findViewById(R.id.galleryLayout).performClick();
        IntentForResult gallery = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        // The gallery's answer is a file Uri pointing to the picture drawn above.
        shadowOf(main).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        // The crop screen is created for real, and its result code and intent are passed back to
        // the home screen unchanged.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).create().get();
        shadowOf(main).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // Waits because reading the picture finishes off the main thread; gives up after about 30
        // seconds.
        waitFor(() -> search.getQuery().toString().equals("gloomy"));
    }

    @Test
    public void theCameraWaitsForItsPermissionsThenStartsACaptureAndACancelledOneLeavesNothing() {
        Dialog dialog = openPictureDialog();
        dialog.findViewById(R.id.cameraLayout).performClick();
        // The first tap, before any permission is granted, only shows this toast and asks for
        // permission.
        assertEquals("Please Give Camera Permition to Launch Camera", ShadowToast.getTextOfLatestToast());

        // The screen asked for both permissions; the answer reaches it through the activity.
        PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(List.of(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                List.of(asked.requestedPermissions));
        // Grants both permissions by calling the activity's handler directly, the path a real
        // answer takes.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        dialog.findViewById(R.id.cameraLayout).performClick();
        Intent capture = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The capture intent must name where the picture is to be written.
        Uri entry = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertNotNull(entry);

        while (shadowOf(main).getNextStartedActivityForResult() != null) {
            // the permission request is still listed
        }
        // A cancelled capture returns no data.
        shadowOf(main).receiveResult(capture, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        // The entry made for the capture is deleted once the capture is cancelled, and no further
        // activity is started.
        assertEquals(entry, shadowOf(main.getContentResolver()).getDeletedUris().get(0));
    }
}
