/*
 * Shows a search box over a list of words from the database held by MainActivity, and opens
 * MeaningActivity with the chosen entry's id after recording it in history. Typing rebuilds the
 * list adapter from findEnglishWords, while submitting looks up exact matches with GetAllByWord
 * and opens the first one. Text can also come from speech recognition, through a suggestion
 * dialog, or from an image: a camera or gallery pick goes to a crop screen, then to ML Kit text
 * recognition. Both of these put text into the box without submitting it. Permission flags are
 * static fields shared by the check methods, the dialog handlers and the permission callback.
 */
package com.brilatra.englishthesaurus.ui.home;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.speech.RecognizerIntent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.brilatra.englishthesaurus.DictionaryGetSet;
import com.brilatra.englishthesaurus.MainActivity;
import com.brilatra.englishthesaurus.MeaningActivity;
import com.brilatra.englishthesaurus.R;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment  {
    ListView lv;
    /**
     * Matches currently shown in the list. The row click handler indexes it by position, so it
     * must be the same list the current adapter was built on.
     */
    public static ArrayList<DictionaryGetSet> dicArrayList;
    public static ArrayList<DictionaryGetSet> EnToUrAll;
    ImageView ocr;
    /**
     * Result of the last submitted query; only its first entry is used.
     */
    private static List<DictionaryGetSet> list;
    private HomeViewModel homeViewModel;
    public SearchView searchView;
    /**
     * Request codes that onActivityResult switches on, kept apart from RESULT_SPEECH (1) and from
     * the crop library's own request code.
     */
    private static final int IMAGE_PICK_GALLERY_CODE = 1000;
    private static final int IMAGE_PICK_CAMERA_CODE = 1001;
    Context context;
    Activity activity;
    /**
     * Set to the instance whose view was last created; getinstance returns it and is null before
     * the first onViewCreated.
     */
    public static HomeFragment homeFragment;
    int MyVersion;
    /**
     * Set by LaunchCamera before the capture starts and read when its result arrives, either to
     * crop the photo or to delete the empty entry.
     */
    Uri image_uri;
    protected static final int RESULT_SPEECH = 1;
    /**
     * Camera and write-storage grant flags, written as a side effect of the check methods and by
     * onRequestPermissionsResult, and read by the camera option in the OCR dialog.
     */
    public static Boolean permition,permitionst;

    /**
     * Only inflates the layout and finds the views; every listener is attached later in
     * onViewCreated.
     */
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_home, container, false);

        searchView=root.findViewById(R.id.searchView);
        lv= root.findViewById(R.id.listView);
        ocr=root.findViewById(R.id.home_ocr);
        return root;
    }
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        context = getContext();
        // Both match lists start empty each time the view is created, so the list shows nothing
        // until the first typed query.
        dicArrayList = new ArrayList<>();
        list = new ArrayList<>();
        homeFragment=this;

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
               // The row position maps straight to dicArrayList because the adapter was built on
               // that same list.
               int trID= dicArrayList.get(position).getId();
                // The entry is written to history before the meaning screen opens, both here and
                // on submit.
                MainActivity.objDatabase.updateHistory(trID,1);
                // An ad is loaded only when paidORnot is 0.
                if(MainActivity.paidORnot==0) {
                    MainActivity.getinstance().loadAd();
                }
                Intent intent = new Intent(HomeFragment.this.activity, MeaningActivity.class);
                // MeaningActivity receives the entry id under the key "idzz".
                intent.putExtra("idzz",trID);
                startActivity(intent);
            }
        });


        SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
            public boolean onQueryTextSubmit(String query) {
                // Exact lookup on submit: if three entries match, only the first is opened.
                list = MainActivity.objDatabase.GetAllByWord(query);

                if (!list.isEmpty()) {
                    DictionaryGetSet dic = list.get(0);
                    int id=dic.getId();
                    MainActivity.objDatabase.updateHistory(id,1);
                    if(MainActivity.paidORnot==0) {
                        MainActivity.getinstance().loadAd();
                    }
                    Intent intent = new Intent(HomeFragment.this.activity, MeaningActivity.class);
                    intent.putExtra("idzz",id);
                    startActivity(intent);
                } else {
                    // An empty result leaves the screen as it is and shows the query in a toast.
                    Toast.makeText(getActivity(), query + " Not Found in DataBase", Toast.LENGTH_SHORT).show();

                }

                // Returning true marks the submit as handled, so SearchView takes no default
                // search action.
                return true;
            }

            public boolean onQueryTextChange(String newText) {


                // Every non-empty change builds a new adapter. That constructor also reads the
                // pronunciation and size settings and starts its own TextToSpeech, so the old
                // adapter's one is shut down first. An empty query only hides the list and keeps
                // the old adapter.
                if (newText.length()>0) {
                    dicArrayList = MainActivity.objDatabase.findEnglishWords(newText);
                    if (homeViewModel != null) {
                        homeViewModel.hometts.shutdown();
                    }
                    homeViewModel= new HomeViewModel(activity, dicArrayList, lv);
                    lv.setAdapter(homeViewModel);
                    lv.setVisibility(View.VISIBLE);
                }
                else {
                    lv.setVisibility(View.GONE);
                }
                return true;
            }
        };
        searchView.setOnQueryTextListener(queryTextListener);

    ocr.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ocrDialog(v);
        }
    });
    }
    /**
     * On API 23 and above (above LOLLIPOP_MR1), both permissions are requested if either is
     * missing. The request is answered asynchronously, so the flags read just below may still hold
     * the old state when the dialog opens. They are updated later by the permission callback or by
     * a recheck when the camera option is tapped.
     */
    private void ocrDialog(View v) {

        MyVersion = Build.VERSION.SDK_INT;
        if (MyVersion > Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (!checkIfAlreadyhavePermission() || !checkIfAlreadyhaveStoragePermission()) {
                requestForSpecificPermission();
            }
        }
        permition=checkIfAlreadyhavePermission();
        permitionst=checkIfAlreadyhaveStoragePermission();

        final Dialog addDialog = new Dialog(activity);
        addDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        addDialog.setContentView(R.layout.ocr_dialouge);
        final LinearLayout cameraLayout= addDialog.findViewById(R.id.cameraLayout);
        final LinearLayout galleryLayout= addDialog.findViewById(R.id.galleryLayout);
        cameraLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera needs both grants, because the photo is written into a new MediaStore
                // entry.
                if(permition) {
                    if(permitionst) {

                        LaunchCamera();
                        addDialog.dismiss();
                    }
                    else {
                        // Rechecking here lets the next tap see a grant made since the dialog
                        // opened.
                        permition=checkIfAlreadyhavePermission();
                        permitionst=checkIfAlreadyhaveStoragePermission();
                        Toast.makeText(context, "Please Give Storage Permition to take picture", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    permition=checkIfAlreadyhavePermission();
                    permitionst=checkIfAlreadyhaveStoragePermission();
                    Toast.makeText(context, "Please Give Camera Permition to Launch Camera", Toast.LENGTH_SHORT).show();
                }

            }
        });
        galleryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking from the gallery has no permission check.
                LaunchGallery();
                addDialog.dismiss();
            }
        });

        TextView cancelAdd = addDialog.findViewById(R.id.cancelAdd);
        cancelAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addDialog.dismiss();
            }
        });
        addDialog.show();

    }
    /**
     * An empty MediaStore image entry is made first and its Uri is passed as EXTRA_OUTPUT, so the
     * camera writes the full image there. The Uri is kept in image_uri for onActivityResult.
     */
    public void LaunchCamera() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "NEW PIC");
        values.put(MediaStore.Images.Media.DESCRIPTION, "Image To Text");
        image_uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, image_uri);
        startActivityForResult(cameraIntent, IMAGE_PICK_CAMERA_CODE);
    }
    public void LaunchGallery() {
        Intent intentGallery=new Intent(Intent.ACTION_PICK);
        intentGallery.setType("image/*");
        startActivityForResult(intentGallery,IMAGE_PICK_GALLERY_CODE);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case RESULT_SPEECH: {
                if (null != data) {

                    // The recognizer returns candidate phrases, and the user picks one in a
                    // dialog.
                    ArrayList<String> text = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    final Dialog listDialog = new Dialog(activity);
                    listDialog.setTitle("Speeched Suggestion");
                    listDialog.setContentView(R.layout.speak_dialog);
                    final ListView speechListView = listDialog.findViewById(R.id.listViews);
                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, text);
                    speechListView.setAdapter(arrayAdapter);
                    speechListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            String word = speechListView.getItemAtPosition(position).toString();
                            // false fills the box without submitting, so the user still has to
                            // submit the word.
                            searchView.setQuery(word, false);
                            listDialog.dismiss();
                        }
                    });

                    listDialog.show();
                }
                break;
            }
            case IMAGE_PICK_GALLERY_CODE:{
                if (data!=null) {
                    CropImage.activity(data.getData())
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .start(context,this);
                }
                break;
            }
            case IMAGE_PICK_CAMERA_CODE:{
                // A cancelled capture leaves the entry made for it empty, so it is removed and
                // nothing is cropped.
                if (resultCode == Activity.RESULT_OK) {
                    CropImage.activity(image_uri)
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .start(context,this);
                } else {
                    activity.getContentResolver().delete(image_uri, null, null);
                }
                break;
            }

        }
        // On a successful crop, the cropped file is read into an InputImage and passed to ML Kit's
        // text recognizer. On a crop error, the error is shown in a toast.
        InputImage image = null;
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                try {
                    image = InputImage.fromFilePath(context, result.getUri());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The recognizer is closed in both the success and the failure listener, after
                // processing ends.
                TextRecognizer recognizer = TextRecognition.getClient();
                recognizer.process(image)
                                .addOnSuccessListener(new OnSuccessListener<Text>() {
                                    @Override
                                    public void onSuccess(Text visionText) {
                                        // The whole recognized text becomes the query. It is
                                        // written once for each recognized element, so an image
                                        // with no elements leaves the query as it was.
                                        String resultText = visionText.getText();
                                        for (Text.TextBlock block : visionText.getTextBlocks()) {
                                            for (Text.Line line : block.getLines()) {
                                                for (Text.Element element : line.getElements()) {
                                                    searchView.setQuery(resultText,false);
                                                }
                                            }
                                        }
                                        recognizer.close();
                                    }
                                })
                                .addOnFailureListener(
                                        new OnFailureListener() {
                                            @Override
                                            public void onFailure(@NonNull Exception e) {
                                                recognizer.close();
                                            }
                                        });
            }
            else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
                // Concatenating with "" turns the error into its string form for the toast.
                Toast.makeText(context, "" + error, Toast.LENGTH_SHORT).show();
            }
        }

    }
    /**
     * Returns the camera grant and also stores it in permition, so callers both get the value and
     * refresh the shared flag.
     */
    private boolean checkIfAlreadyhavePermission() {
        int result = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
        if (result == PackageManager.PERMISSION_GRANTED) {
            permition= true;
            return true;
        } else {
            permition= false;
            return false;
        }
    }
    /**
     * Same as the camera check, but for write storage and permitionst.
     */
    private boolean checkIfAlreadyhaveStoragePermission() {
        int resultst = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (resultst == PackageManager.PERMISSION_GRANTED) {
            permitionst= true;
            return true;
        } else {
            permitionst= false;
            return false;
        }
    }
    public void requestForSpecificPermission() {
        // Both permissions go in one request with code 1. Their order matters, because the
        // callback reads index 0 as camera and index 1 as storage.
        requestPermissions(new String[]{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {


        switch (requestCode) {
            case 1:
                // grantResults follows the order of the requested array: index 0 is camera and
                // index 1 is storage.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    permition = true;

                } else {
                    permition = false;
                }
                if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    permitionst = true;

                } else {
                    permitionst= false;
                }

                break;
            case 2:
                // Code 2 maps the results the same way as code 1.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    permition = true;

                } else {
                    permition = false;
                }
                if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    permitionst= true;

                } else {
                    permitionst= false;
                }
                break;
            default:
                // Any other request code goes to the default handling.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Starts free-form US English speech recognition, and the result returns to onActivityResult
     * under RESULT_SPEECH. A device with no app to handle it gets a toast.
     */
    public void speeches(){
     Intent intent= new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
     intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
     intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-US");
        try {
         startActivityForResult(intent,RESULT_SPEECH);
        } catch (ActivityNotFoundException a) {

         Toast.makeText(getActivity(), "Sorry! Your device doesn't support Speech to Text", Toast.LENGTH_SHORT).show();
        }
    }
    public static HomeFragment getinstance() {
        return homeFragment;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (homeViewModel != null) {
            homeViewModel.hometts.shutdown();
        }
    }

}
