/*
 * Collects one crop-life record and saves it to the local database. The record combines a village
 * chosen from a JSON list, a crop name and a crop stage that arrive through two list callbacks,
 * three photos taken by camera or picked from the gallery, and the current GPS position. onCreate
 * reads stored preferences, lets intent extras replace some of them, builds the village spinner
 * and asks for crop names. CropNamelistData fills the crop spinner, and each crop selection asks
 * for stages, which CropStagelistData loads into the stage spinner. Submit checks every field in a
 * fixed order, inserts the row, clears the photos and returns to MainActivity.
 */
package com.fenridor.croplifespan.Activities;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.SQLException;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.fenridor.croplifespan.Adapter.CropNamesAdapter;
import com.fenridor.croplifespan.Adapter.CropStagesAdapter;
import com.fenridor.croplifespan.Adapter.DistrictAdapter;
import com.fenridor.croplifespan.MainActivity;
import com.fenridor.croplifespan.Model.CropNamesModel;
import com.fenridor.croplifespan.Model.CropStagesModel;
import com.fenridor.croplifespan.Model.LoginDistrictModel;
import com.fenridor.croplifespan.R;
import com.fenridor.croplifespan.Response.CropNamesResponse;
import com.fenridor.croplifespan.Response.CropStagesResponse;
import com.fenridor.croplifespan.Utils.AppUtils;
import com.fenridor.croplifespan.Utils.GPSTracker;
import com.fenridor.croplifespan.Utils.PrefConstants;
import com.fenridor.croplifespan.Utils.Preffy;
import com.fenridor.croplifespan.Utils.passArryaListCropNameData;
import com.fenridor.croplifespan.Utils.passArryaListCropStageData;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both list-callback interfaces, so the crop-name and crop-stage response helpers
 * receive this activity and return their lists through CropNamelistData and CropStagelistData.
 */
public class CropLifeSystemActivity extends AppCompatActivity implements passArryaListCropNameData, passArryaListCropStageData {
    private String ivCropPIC_str = "";
    private static final int RESULT_LOAD_IMAGE = 0;
    private static final int RESULT_LOAD_IMAGE1 = 1;
    private static final int RESULT_LOAD_IMAGE2 = 2;
    /**
     * Request code for the runtime camera permission; onRequestPermissionsResult matches it
     * against this value, 1.
     */
    private static final int CAMERA_PERMISSION_CODE = 1;
    /**
     * Request code for the fine-location permission asked for in onCreate; no handler in this
     * class looks for it.
     */
    private static final int REQUEST_CODE = 100;
    Toolbar toolbarCL;
    TextView tvToolBarTitleCL;
    ImageView ivBackIconCL, ivCropPIC, ivCropPIC1, ivCropPIC2;
    Spinner spinnerDistrict, spinnerCropNames, spinnerCropStages;
    Button btn_Submit, btn_Exit;
    Preffy preffy;
    DistrictAdapter districtAdapter;
    DB_eCropLifeBooking dbCls;
    String strSubwbvname;
    String strSubwbvcode;
    ArrayList<LoginDistrictModel> list;
    /**
     * Base64 JPEG text of photo slots 0, 1 and 2. An empty string means the slot has no photo yet:
     * submit refuses to insert until all three are non-empty, and cleardata resets them to empty.
     */
    private String baseCrop = "", baseCrop1 = "", baseCrop2 = "";
    /**
     * Name of the selected village row. The placeholder "Select Village" sits at position 0 and
     * blocks submit.
     */
    String strspinnerlistItem;
    /**
     * wbvcode of the selected village row ("0" for the placeholder); it is passed as the last
     * insert argument and also stored in preferences.
     */
    String strSelectedDistrictID;
    String strwbdcode;
    GPSTracker gps;
    double latitude, longitude;
    String deviceId;
    String strLat, strLong;
    String strvscode, strmcode, strdcode, strdname;
    /**
     * Village list as JSON text. It starts as the stored preference value and is replaced by the
     * intent extra when the activity is started with extras.
     */
    String jArray = "";

    /**
     * Set by the crop spinner listener; strcropName stays null until the first selection, and
     * submit treats null like the placeholder.
     */
    String strCropId, strcropName;
    CropNamesAdapter cropNamesAdapter;
    ArrayList<CropNamesModel> cropNamesModelArrayList = new ArrayList<>();
    String cropImageFileName = "";
    String macAddress;

    ArrayList<CropStagesModel> cropStagesModelArrayList = new ArrayList<>();
    CropStagesAdapter cropStagesAdapter;
    /**
     * Set by the stage spinner listener. The crop listener resets the name to null, so choosing a
     * new crop forces a fresh stage choice before submit passes.
     */
    String strSelectedCropStage, strSelectedCropStageName;
    String strVersionCode, strLoginVersion, strLoggedIn;
    TextView tvLoggedin;
    RadioGroup rgbtnGroupAH;
    RadioButton rbtnAgriculture, rbtnHorticulture;
    String activeSeason, activeYear;
    String farmingTypeVaa;
    private static final int REQUEST_IMAGE_CAPTURE = 101;
    /**
     * Gallery request codes, one per photo slot (102 for slot 0, 103 for slot 1, 104 for slot 2);
     * onActivityResult uses them to tell which preview and base string to fill.
     */
    private static final int REQUEST_IMAGE_PICK = 102;
    private static final int REQUEST_IMAGE_PICK1 = 103;
    private static final int REQUEST_IMAGE_PICK2 = 104;
    /**
     * Single TakePicture launcher shared by snap, snap1 and snap2; its callback works out the slot
     * from whichever snapperUri field is set.
     */
    private ActivityResultLauncher<Uri> cameraSnapper;
    /**
     * Content URIs of the files the camera app writes into for slots 0, 1 and 2. Each is set just
     * before launch and cleared by the camera callback.
     */
    private Uri snapperUri;
    private Uri snapperUri1;
    private Uri snapperUri2;
    private Bitmap decodedImage;
    private Uri selectedImageUri;
    private InputStream imageStream;
    String strRadioBtnAAH = "";
    boolean flagCropData = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_life_system);
        if (getSupportActionBar()!= null) getSupportActionBar().hide();

        // Values stored in preferences by earlier screens; some are overwritten just below when
        // the intent carries extras.
        preffy = Preffy.getInstance(CropLifeSystemActivity.this);
        strLoggedIn = preffy.getString(PrefConstants.loggedin);
        strwbdcode = preffy.getString(PrefConstants.wbdcode);
        strdname = preffy.getString(PrefConstants.dname);
        activeSeason = preffy.getString(PrefConstants.activeSeason);
        activeYear = preffy.getString(PrefConstants.activeYear);
        jArray = preffy.getString(PrefConstants.jsonArray);
        farmingTypeVaa = preffy.getString(PrefConstants.farmingTypeVAA);

        Bundle bundle = getIntent().getExtras();
        // strvscode, strmcode and strdcode come only from the extras. jArray and strwbdcode
        // replace their preference values, and Bundle.getString returns null for any key the
        // extras lack.
        if(bundle != null) {
            jArray = bundle.getString(PrefConstants.jsonArray);
            strvscode = bundle.getString(PrefConstants.vscode);
            strmcode = bundle.getString(PrefConstants.mcode);
            strdcode = bundle.getString(PrefConstants.dcode);
            strwbdcode = bundle.getString(PrefConstants.wbdcode);
        }

        // Created here so the submit handler can read the position when it runs.
        gps = new GPSTracker(CropLifeSystemActivity.this);
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wInfo = wifiManager.getConnectionInfo();

        macAddress = wInfo.getMacAddress();
        Log.e("CropLifeSystemActivity in macAddress : ", macAddress);

        // init parses jArray into the village spinner, so jArray must already hold its final
        // value, as it does after the extras step above.
        init();

        deviceId = AppUtils.getDeviceId(CropLifeSystemActivity.this);
        try {
            // The database is opened once here and closed in onDestroy; an SQLException during
            // opening is only printed.
            dbCls = new DB_eCropLifeBooking(CropLifeSystemActivity.this);
            dbCls.openDB(true);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Asks for fine location only when it is not granted yet; the dialog result is not
        // awaited, so submit later relies on gps.canGetLocation.
        int permissionCheck = ContextCompat.checkSelfPermission(CropLifeSystemActivity.this, Manifest.permission.ACCESS_FINE_LOCATION);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(CropLifeSystemActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE);
        }

        // checkCameraPermission may call setPhotoClickListeners as well. A view holds one click
        // listener, so the second call only replaces the same listeners.
        checkCameraPermission();
        setPhotoClickListeners();
        tvLoggedin.setText(strLoggedIn);

        // The version string is passed to both list requests, so it has to be read before
        // getCropNameAllBasedOnAH below.
        strVersionCode = AppUtils.getVersionNameCode(CropLifeSystemActivity.this);
        Log.e("Version Code :", strVersionCode);

        Log.e("Vaa Type CS : ", farmingTypeVaa);
        // The stored farming type decides which crop names the request returns; the answer arrives
        // later through CropNamelistData.
        getCropNameAllBasedOnAH(farmingTypeVaa);

        // The back icon is hidden, so its MainActivity listener only runs if the view is made
        // visible again.
        ivBackIconCL.setVisibility(View.GONE);
        ivBackIconCL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(CropLifeSystemActivity.this, MainActivity.class);
                startActivity(i);
                finish();
            }
        });

        btn_Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // The position is read at the moment of submit, not when the screen opens;
                    // without a location source the settings alert is shown and nothing is
                    // validated or saved.
                    if (gps.canGetLocation()) {
                        double latitude = gps.getLatitude();
                        double longitude = gps.getLongitude();
                        strLat = String.valueOf(latitude);
                        strLong = String.valueOf(longitude);

                            Log.e(" deviceId ", deviceId + " vscode  : "+strvscode+" mcode  : "+strmcode+" dcode  :"+strdcode+" LoggedIn :"+strLoggedIn+" CropId :"+strCropId+" SelectedCropStage :"+strSelectedCropStage+" activeSeason : "+activeSeason +" activeYear : "+activeYear);

                            // Checks run in order: village, crop name, stage, then photos 0, 1 and
                            // 2. Only the first failure is reported as a toast, so with no photos
                            // at all the user sees "Please take crop photo" first.
                            if (strspinnerlistItem.equals("Select Village")) {
                                Toast.makeText(CropLifeSystemActivity.this, "Please select village", Toast.LENGTH_SHORT).show();
                            } else if (strcropName == null || strcropName.equals("Select Name")) {
                                Toast.makeText(CropLifeSystemActivity.this, "Please select crop name", Toast.LENGTH_SHORT).show();
                            } else if (strSelectedCropStageName == null || strSelectedCropStageName.equals("Select Stage")) {
                                Toast.makeText(CropLifeSystemActivity.this, "Please select crop stage", Toast.LENGTH_SHORT).show();
                            } else if (baseCrop.equals("")) {
                                Toast.makeText(CropLifeSystemActivity.this, "Please take crop photo", Toast.LENGTH_SHORT).show();
                            } else if (baseCrop1.equals("")) {
                                Toast.makeText(CropLifeSystemActivity.this, "Please take crop photo1", Toast.LENGTH_SHORT).show();
                            } else if (baseCrop2.equals("")) {
                                Toast.makeText(CropLifeSystemActivity.this, "Please take crop photo2", Toast.LENGTH_SHORT).show();
                            } else {
                                // Record type "C" is written with every row inserted from this
                                // screen.
                                String strCLS_Type = "C";
                                // Arguments are positional, so their order must match the
                                // parameter list of insertdataofcls; each string is trimmed before
                                // insertion.
                                dbCls.insertdataofcls(strdcode.trim(), strmcode.trim(), strvscode.trim(), deviceId.trim(), strCropId.trim(), strSelectedCropStage.trim(), strLoggedIn.trim(), strLong.trim(), strLat.trim(), baseCrop.trim(), baseCrop1.trim(), baseCrop2.trim(), activeYear.trim(), activeSeason.trim(), strwbdcode.trim(), strCLS_Type.trim(), strcropName.trim(),strSelectedCropStageName.trim(),"888", "888", "888", "888", strSelectedDistrictID.trim());
                                // Runs only after the insert call returns, then clears the photos
                                // and shows the success dialog.
                                cleardata("Successfully inserted data...");
                            }
                    } else {
                        // Can't get location.
                        // GPS or network is not enabled.
                        // Ask user to enable GPS/network in settings.
                        gps.showSettingsAlert();
                    }
            }
        });

        // registerForActivityResult must be called before the activity reaches STARTED, which is
        // why the launcher is registered in onCreate rather than when a photo is requested.
        cameraSnapper = registerForActivityResult(new ActivityResultContracts.TakePicture(), new ActivityResultCallback<Boolean>() {
            @Override
            public void onActivityResult(Boolean result) {
                // One launcher serves all three slots, so the callback cannot tell which slot
                // launched it. It decodes and encodes every slot whose URI field is non-null,
                // which after the clearing below is only the slot just launched.
                if(result && snapperUri != null){
                    ivCropPIC.setImageURI(snapperUri);
                    // The captured file is decoded into a bitmap and then recompressed by
                    // encodeTobase64, so the stored text is the quality-20 JPEG and not the
                    // camera's original file.
                    Bitmap bmp = AppUtils.getBitmapFromUri(getApplicationContext(), snapperUri);
                    baseCrop = encodeTobase64(bmp);
                    Log.e("baseCrop Result : ", baseCrop.trim());
                }
                if(result && snapperUri1 != null){
                    ivCropPIC1.setImageURI(snapperUri1);
                    Bitmap bmp1 = AppUtils.getBitmapFromUri(getApplicationContext(), snapperUri1);
                    baseCrop1 = encodeTobase64(bmp1);
                    Log.e("baseCrop1 Result : ", baseCrop1.trim());
                }
                if(result && snapperUri2 != null){
                    ivCropPIC2.setImageURI(snapperUri2);
                    Bitmap bmp2 = AppUtils.getBitmapFromUri(getApplicationContext(), snapperUri2);
                    baseCrop2 = encodeTobase64(bmp2);
                    Log.e("baseCrop2 Result : ", baseCrop2.trim());
                }
                else if(snapperUri == null){
                    Log.d("CropLifeStage 1 ", "OnActivity Result:.. Snapped Uri Null");
                }
                else{
                    Log.d("CropLifeStage 2", "OnActivity Result:.. Snapped got negitive result Null");
                }
                // Clearing all three uris keeps a cancelled or earlier capture from being read
                // again by the next result.
                snapperUri = snapperUri1 = snapperUri2 = null;
            }
        });
    }//end of OnCreate

    /**
     * Binds the views, wires the exit button and builds the village spinner from jArray; onCreate
     * calls it after the extras are read.
     */
    private void init() {
        toolbarCL = findViewById(R.id.customToolbar);
        tvToolBarTitleCL = findViewById(R.id.tvTitle);
        ivBackIconCL = findViewById(R.id.ivBackIcon);
        ivCropPIC = findViewById(R.id.ivCropPIC);
        ivCropPIC1 = findViewById(R.id.ivCropPIC1);
        ivCropPIC2 = findViewById(R.id.ivCropPIC2);
        tvLoggedin = findViewById(R.id.tvLoggedin);

        spinnerDistrict = findViewById(R.id.spinnerDistrict);
        spinnerCropNames = findViewById(R.id.spinnerCropNames);
        spinnerCropStages = findViewById(R.id.spinnerCropStages);
        btn_Submit = findViewById(R.id.btn_Submit);
        btn_Exit = findViewById(R.id.btn_Exit);

        rgbtnGroupAH = findViewById(R.id.rgbtnGroupAH);
        rbtnAgriculture = findViewById(R.id.rbtnAgriculture);
        rbtnHorticulture = findViewById(R.id.rbtnHorticulture);

        btn_Exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitcall();
            }
        });

        // init runs on the UI thread, and runOnUiThread runs the action at once on that thread, so
        // the village spinner is ready before init returns.
        CropLifeSystemActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Every JSON object needs both wbvname and wbvcode; the first missing key
                    // throws a JSONException, which stops the loop, and the rows parsed before it
                    // are kept.
                    list = new ArrayList<>();
                    JSONArray jsonArray = new JSONArray(jArray);
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(j);

                        strSubwbvname = jsonObject1.getString("wbvname");
                        strSubwbvcode = jsonObject1.getString("wbvcode");

                        LoginDistrictModel loginDistrictModel = new LoginDistrictModel();
                        loginDistrictModel.setWbvname(strSubwbvname);
                        loginDistrictModel.setWbvcode(strSubwbvcode);
                        list.add(loginDistrictModel);
                    }
                    Log.e("Village array list : ", jsonArray.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                districtAdapter = new DistrictAdapter(CropLifeSystemActivity.this, list);
                // The placeholder with code "0" goes in at position 0, so it is the spinner's
                // initial selection and submit rejects it until a real village is picked.
                LoginDistrictModel model = new LoginDistrictModel();
                model.setWbvcode("0");
                model.setWbvname("Select Village");
                districtAdapter.insert(model, 0);
                districtAdapter.notifyDataSetChanged();
                spinnerDistrict.setAdapter(districtAdapter);

                spinnerDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                        ((TextView) adapterView.getChildAt(0)).setTextColor(getResources().getColor(R.color.purple_700));
                        strspinnerlistItem = list.get(position).getWbvname();
                        strSelectedDistrictID = list.get(position).getWbvcode();
                        // The selected village code is also saved in preferences under
                        // selectedvcode, where other screens can read it.
                        preffy.putString(PrefConstants.selectedvcode, strSelectedDistrictID);
                        Log.e("Selected District : ", strSelectedDistrictID + "-->WBVcode   -->WBVname " + strspinnerlistItem);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

            }
        });

    }//End of init()

    /**
     * When the camera permission is already granted the photo listeners are set at once; otherwise
     * the request is only started, and onCreate sets the listeners in either case.
     */
    private void checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(CropLifeSystemActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            setPhotoClickListeners();
        } else {
            ActivityCompat.requestPermissions(CropLifeSystemActivity.this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_CODE);
        }
    }

    /**
     * Requests the Wi-Fi and network permissions as one batch; both listener methods are empty, so
     * the outcome is not acted on here.
     */
    private void checkPermissionsAll() {
        Dexter.withContext(this).withPermissions(
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.CHANGE_WIFI_STATE,
                Manifest.permission.CHANGE_NETWORK_STATE,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.INTERNET,
                Manifest.permission.CHANGE_WIFI_MULTICAST_STATE).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
            }


            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
            }
        }).check();
    }

    /**
     * Shows a Camera or Gallery choice for photo slot index (0, 1 or 2). Camera calls the matching
     * snap method, and Gallery starts a picker whose request code encodes the slot.
     */
    private void getAlertBox(int index) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Image");

        builder.setItems(
                new CharSequence[]{"Camera","Gallery"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                if(index == 0){
                                    snap();
                                }
                                else if(index == 1){
                                    snap1();
                                }
                                else if(index == 2){
                                    snap2();
                                }
                                break;
                            case 1:
                                // Request codes 102, 103 and 104 route the gallery result to slots
                                // 0, 1 and 2 in onActivityResult. setPhotoClickListeners passes only
                                // those three index values.
                                int gallerycode = 0;
                                if(index ==0){
                                    gallerycode = REQUEST_IMAGE_PICK;
                                }
                                else if(index == 1){
                                    gallerycode = REQUEST_IMAGE_PICK1;
                                }
                                else if(index == 2){
                                    gallerycode = REQUEST_IMAGE_PICK2;
                                }
                                try {
                                    Intent pickImageIntent = new Intent();
                                    // S_V2 is API 32, so from API 33 onward the system photo
                                    // picker action is used, and older versions fall back to the
                                    // generic pick action.
                                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                                        pickImageIntent.setAction(MediaStore.ACTION_PICK_IMAGES);
                                    } else {
                                        pickImageIntent.setAction(Intent.ACTION_PICK);
                                    }
                                    pickImageIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                            "image/*");
                                    // The picked image comes back in onActivityResult under
                                    // gallerycode; for example, index 1 launches with 103 and
                                    // fills ivCropPIC1 and baseCrop1.
                                    startActivityForResult(pickImageIntent, gallerycode);
                                } catch (ActivityNotFoundException ex) {
                                    ex.printStackTrace();
                                }
                                break;
                        }
                    }
                });

        builder.show();
    }
    /**
     * Ties each preview to its slot number: ivCropPIC opens the chooser for 0, ivCropPIC1 for 1
     * and ivCropPIC2 for 2.
     */
    private void setPhotoClickListeners(){
        ivCropPIC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getAlertBox(0);
            }
        });

        ivCropPIC1.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View view) {
                     getAlertBox(1);
                 }
             });

             ivCropPIC2.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View view) {
                     getAlertBox(2);
                 }
             });
    }

    /**
     * Compresses the bitmap as JPEG at quality 20 and returns it as Base64 text. Base64 emits 4
     * characters for every 3 bytes, and DEFAULT also wraps lines every 76 characters, so a
     * 3,000-byte JPEG becomes 4,000 characters plus about 52 line breaks.
     */
    public static String encodeTobase64(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 20, baos);
        byte[] b = baos.toByteArray();
        String imageEncoded = Base64.encodeToString(b, Base64.DEFAULT);
        return imageEncoded;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the camera request code is inspected, and the grant value read here changes no
        // state, so the photo listeners stay as onCreate set them.
        if (requestCode == CAMERA_PERMISSION_CODE && grantResults.length > 0) {
            int cameraResult = grantResults[0];
        }
    }

    /**
     * Prepares an empty timestamp-named file under the app's files/snaps folder, wraps it in a
     * FileProvider content URI and launches the camera to write into it for slot 0. The authority
     * string must match a provider declared for the app, or getUriForFile throws.
     */
    private void snap() {
        try {
            File snapsFolder = new File(getFilesDir(), "snaps");
            // create the image file path
            File imageFile = new File(
                    snapsFolder,
                    "temp_"+System.currentTimeMillis()+".png");
            // If the folder neither exists nor can be created, nothing is launched and slot 0
            // keeps its previous photo.
            if(snapsFolder.exists() || snapsFolder.mkdirs()) {
                // create the image
                if(!imageFile.exists() || imageFile.delete())
                    if(imageFile.createNewFile()){
                        // get that image file path content Uri
                        snapperUri = FileProvider.getUriForFile(
                                CropLifeSystemActivity.this,
                                "com.fenridor.croplifespan.provider",
                                imageFile
                        );
                        // snapperUri is set before launch because the shared callback finds the
                        // slot from which URI field is non-null.
                        if(snapperUri != null) {
                            // take picture from camera opening camera app
                            cameraSnapper.launch(snapperUri);
                        }
                    }
            }
        }catch (Exception ex){
            // Any failure while creating the file or building the URI is printed, and the camera
            // is not opened.
            ex.printStackTrace();
        }
    }

    /**
     * Same steps as snap, but stores the URI in snapperUri1 so the callback fills slot 1.
     */
    private void snap1() {
        try {
            File snapsFolder = new File(getFilesDir(), "snaps");
            // create the image file path
            File imageFile = new File(
                    snapsFolder,
                    "temp_"+System.currentTimeMillis()+".png");
            if(snapsFolder.exists() || snapsFolder.mkdirs()) {
                // create the image
                if(!imageFile.exists() || imageFile.delete())
                    if(imageFile.createNewFile()){
                        // get that image file path content Uri
                        snapperUri1 = FileProvider.getUriForFile(
                                CropLifeSystemActivity.this,
                                "com.fenridor.croplifespan.provider",
                                imageFile
                        );
                        if(snapperUri1 != null) {
                            // take picture from camera opening camera app
                            cameraSnapper.launch(snapperUri1);
                        }
                    }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }

    }

    /**
     * Same steps as snap, but stores the URI in snapperUri2 so the callback fills slot 2.
     */
    private void snap2() {
        try {
            File snapsFolder = new File(getFilesDir(), "snaps");
            // create the image file path
            File imageFile = new File(
                    snapsFolder,
                    "temp_"+System.currentTimeMillis()+".png");
            if(snapsFolder.exists() || snapsFolder.mkdirs()) {
                // create the image
                if(!imageFile.exists() || imageFile.delete())
                    if(imageFile.createNewFile()){
                        // get that image file path content Uri
                        snapperUri2 = FileProvider.getUriForFile(
                                CropLifeSystemActivity.this,
                                "com.fenridor.croplifespan.provider",
                                imageFile
                        );
                        if(snapperUri2 != null) {
                            // take picture from camera opening camera app
                            cameraSnapper.launch(snapperUri2);
                        }
                    }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }

    }


    /**
     * Handles gallery results only, since camera results go to cameraSnapper. A cancelled pick or
     * a missing Intent matches no branch, so the slot keeps whatever it held.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {
            // Camera captures are handled by cameraSnapper
        } else if (requestCode == REQUEST_IMAGE_PICK && resultCode == RESULT_OK && data != null) {
            // The picked image URI is shown in the slot's preview, then decoded and re-encoded
            // through encodeTobase64 into that slot's base string.
            selectedImageUri = data.getData();
            ivCropPIC.setImageURI(selectedImageUri);

            Bitmap bmp = AppUtils.getBitmapFromUri(CropLifeSystemActivity.this, selectedImageUri);
            baseCrop = encodeTobase64(bmp);
            Log.e("baseGallery Result : ", baseCrop.trim());
        } else if (requestCode == REQUEST_IMAGE_PICK1 && resultCode == RESULT_OK && data != null) {
            selectedImageUri = data.getData();
            ivCropPIC1.setImageURI(selectedImageUri);

            Bitmap bmp = AppUtils.getBitmapFromUri(CropLifeSystemActivity.this, selectedImageUri);
            baseCrop1 = encodeTobase64(bmp);
            Log.e("baseGallery1 Result : ", baseCrop1.trim());
        } else if (requestCode == REQUEST_IMAGE_PICK2 && resultCode == RESULT_OK && data != null) {
            selectedImageUri = data.getData();
            ivCropPIC2.setImageURI(selectedImageUri);

            Bitmap bmp = AppUtils.getBitmapFromUri(CropLifeSystemActivity.this, selectedImageUri);
            baseCrop2 = encodeTobase64(bmp);
            Log.e("baseGallery2 Result : ", baseCrop2.trim());

        }
    }

    /**
     * Receives the crop-name list from the response helper. The list is kept in a field, and the
     * spinner is rebuilt on the UI thread, so this method may be called from any thread.
     */
    @Override
    public void CropNamelistData(ArrayList<CropNamesModel> cropNamesModelList) {
        cropNamesModelArrayList = cropNamesModelList;

        CropLifeSystemActivity.this.runOnUiThread(new Runnable() {

            public void run() {

                cropNamesAdapter = new CropNamesAdapter(CropLifeSystemActivity.this, cropNamesModelList);
                // Placeholder row "Select Name" with every code set to "0" is inserted at position
                // 0; submit treats its name like no selection.
                CropNamesModel model = new CropNamesModel();
                model.setCropName("Select Name");
                model.setCropId("0");
                model.setCropNature("0");
                model.setGrpCode("0");
                model.setGrpClass("0");
                cropNamesAdapter.insert(model,0);
                cropNamesAdapter.notifyDataSetChanged();
                spinnerCropNames.setAdapter(cropNamesAdapter);

                spinnerCropNames.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                        ((TextView) adapterView.getChildAt(0)).setTextColor(getResources().getColor(R.color.purple_700));
                        // Position is used to index cropNamesModelList directly, so the list must
                        // line up with the adapter's rows.
                        strcropName = cropNamesModelList.get(position).getCropName();
                        strCropId = cropNamesModelList.get(position).getCropId();
                        // The stage chosen for the previous crop no longer applies.
                        strSelectedCropStageName = null;
                        Log.e("Selected Crop name :", strcropName + " Crop Id: " + strCropId);


                        CropStagesResponse cropStagesResponse  = new  CropStagesResponse();
                        // Each crop selection, including the initial one when the adapter is set,
                        // asks for that crop's stages; the reply comes back through
                        // CropStagelistData and replaces the stage spinner.
                        cropStagesResponse.getcropStageResponse(CropLifeSystemActivity.this,"https://croplife.example/croplifestage/cropstage",strdcode,strmcode,strvscode,strVersionCode,strCropId,CropLifeSystemActivity.this);

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
            }
        });
    }

    /**
     * Asks for the crop names matching the given farming type together with the stored location
     * codes and app version; the response helper calls CropNamelistData with the result.
     */
    private void getCropNameAllBasedOnAH(String strRbtnAH) {
        CropNamesResponse cropNamesResponse  = new  CropNamesResponse();
        cropNamesResponse.getcropNamesResponse(CropLifeSystemActivity.this,"https://croplife.example/croplifestage/getCropNamesForCrLifeSpan",strdcode,strmcode,strvscode,strVersionCode,strRbtnAH,CropLifeSystemActivity.this);

    }

/**
 * Receives the stage list for the currently selected crop and builds a new stage adapter each
 * time, so stages from an earlier crop never stay in the spinner.
 */
@Override
    public void CropStagelistData(ArrayList<CropStagesModel> cropStagesModelList) {

        CropLifeSystemActivity.this.runOnUiThread(new Runnable() {

            public void run() {

                cropStagesAdapter = new CropStagesAdapter(CropLifeSystemActivity.this, cropStagesModelList);
                CropStagesModel model = new CropStagesModel();
                // Placeholder "Select Stage" with stage code "0" is inserted at position 0; submit
                // rejects its name.
                model.setCropstagename("Select Stage");
                model.setCropname("");
                model.setCropstage("0");
                model.setCropcode("0");
                cropStagesAdapter.insert(model,0);
                cropStagesAdapter.notifyDataSetChanged();
                spinnerCropStages.setAdapter(cropStagesAdapter);

                spinnerCropStages.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                        ((TextView) adapterView.getChildAt(0)).setTextColor(getResources().getColor(R.color.purple_700));
                        // Stage name drives validation, and the stage code is what gets inserted.
                        strSelectedCropStageName = cropStagesModelList.get(position).getCropstagename();
                        strSelectedCropStage = cropStagesModelList.get(position).getCropstage();
                        Log.e("Selected Crop Stage ", strSelectedCropStageName+ " CropStageCode :" + strSelectedCropStage);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
            }
        });
    }

    /**
     * Confirmation dialog that the user cannot dismiss by tapping outside. Yes opens LoginActivity
     * and finishes this screen, and No just closes the dialog.
     */
    private void exitcall() {
        AlertDialog.Builder builder = new AlertDialog.Builder(
                CropLifeSystemActivity.this);

        builder.setTitle("Confirmation");
        builder.setIcon(R.drawable.confirm_icon);
        builder.setMessage("Are you sure you want to quit the Application?")
                .setCancelable(false)
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int id) {
                                startActivity(new Intent(CropLifeSystemActivity.this,LoginActivity.class) );
                                finish();
                            }
                        })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Clears the three previews and their photos, then shows the result dialog.
     */
    private void cleardata(String strSuccessMsg) {
        ivCropPIC.setImageResource(0);
        ivCropPIC1.setImageResource(0);
        ivCropPIC2.setImageResource(0);
        // Empty strings make submit demand three new photos, while the village, crop and stage
        // selections are kept.
        baseCrop = baseCrop1 = baseCrop2 = "";
        Activity activity = CropLifeSystemActivity.this;
        showAlert(activity,strSuccessMsg);

    }

    /**
     * Non-cancelable message dialog. Its OK button starts MainActivity with the same village JSON
     * and codes this screen received, using FLAG_ACTIVITY_NEW_TASK because the Intent is started
     * through the passed Activity reference.
     */
    private void showAlert(Activity activity, String strMsg) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(activity);
        builder1.setMessage(strMsg);
        builder1.setCancelable(false);
        builder1.setPositiveButton(
                "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        activity.startActivity(new Intent(activity,MainActivity.class).putExtra(PrefConstants.jsonArray,jArray).putExtra(PrefConstants.vscode,strvscode).putExtra(PrefConstants.mcode,strmcode)
                                .putExtra(PrefConstants.dcode,strdcode).putExtra(PrefConstants.wbdcode,strwbdcode).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));


                    }
                });
        AlertDialog alert11 = builder1.create();
        alert11.show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the database opened in onCreate.
        dbCls.closeDB();
    }

    @Override
    public void onBackPressed() {
        // Back leaves this screen directly, without the exit confirmation that btn_Exit shows.
        super.onBackPressed();
        finish();
    }

}//end of class
