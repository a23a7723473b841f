/*
 * Records one crop nutritional deficiency observation: a village chosen from a JSON list handed in
 * with the launch intent, a crop and a deficiency loaded by two remote requests, three photos, and
 * the device location, saved as one row in the local database. Settings come first from
 * preferences, then the intent extras replace some of them. The crop list is requested in
 * onCreate, and its callback fills the crop spinner. Each crop selection requests that crop's
 * deficiencies, whose callback fills the deficiency spinner. Each photo, from camera or gallery,
 * is stored as a Base64 JPEG string in one of three fields that the submit check, the insert and
 * the clearing step all share.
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
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.fenridor.croplifespan.Adapter.CropNamesAdapter;
import com.fenridor.croplifespan.Adapter.CropNutritionalAdapter;
import com.fenridor.croplifespan.Adapter.DistrictAdapter;
import com.fenridor.croplifespan.MainActivity;
import com.fenridor.croplifespan.Model.CropNamesModel;
import com.fenridor.croplifespan.Model.CropNutriDefModel;
import com.fenridor.croplifespan.Model.LoginDistrictModel;
import com.fenridor.croplifespan.R;
import com.fenridor.croplifespan.Response.CropNamesResponse;
import com.fenridor.croplifespan.Response.CropNutritionalResponse;
import com.fenridor.croplifespan.Utils.AppUtils;
import com.fenridor.croplifespan.Utils.GPSTracker;
import com.fenridor.croplifespan.Utils.PrefConstants;
import com.fenridor.croplifespan.Utils.Preffy;
import com.fenridor.croplifespan.Utils.passArrayListCropNutritionalDefData;
import com.fenridor.croplifespan.Utils.passArryaListCropNameData;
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
 * Implementing both callback interfaces lets the crop-name and deficiency response classes hand
 * their lists straight back to this activity through CropNamelistData and CropNutriDefData.
 */
public class NutritionalDisorderActivity extends AppCompatActivity implements passArryaListCropNameData, passArrayListCropNutritionalDefData {
    private static final int REQUEST_IMAGE_CAPTURE = 101;
    /**
     * Gallery request codes for photo slots 0, 1 and 2; getAlertBox picks one by slot and
     * onActivityResult maps it back to the matching preview and Base64 field.
     */
    private static final int REQUEST_IMAGE_PICK = 102, REQUEST_IMAGE_PICK1=103, REQUEST_IMAGE_PICK2=104;
    private static final int CAMERA_PERMISSION_CODE = 1;
    Toolbar toolbarND;
    TextView tvToolBarTitleND;
    ImageView ivBackIconND;
    Spinner spinnerCropNamesNutrDef, spinnerCropNutrDefname, spinnerDistrictNutrDef;
    Button btn_SubmitNutrDef, btn_ExitNutrDef;
    RadioButton rbtnAgricultureNutrDef, rbtnHorticultureNutrDef;
    RadioGroup rgbtnGroupAHNutrDef;
    TextView tvLoggedinNutrDef;
    /**
     * Each baseCropNutrDef field holds one photo as Base64 JPEG text; the empty string means no
     * photo yet, which is what the submit check tests and what cleardata restores.
     */
    private String ivCropPIC_str = "";
    private  String baseCropNutrDef = "";
    private String baseCropNutrDef1 = "";
    private String baseCropNutrDef2 = "";

    String strLoggedIn,strLoginVersion,strVersionCode;
    Preffy preffy;
    DB_eCropLifeBooking dbCls;
    ImageView  ivCropPICNutrDef,ivCropPICNutrDef1,ivCropPICNutrDef2;
    String strcropName, strCropId, strcropNutrDefName, strCropNutrDefId;
    String strwbdcode, strdname, activeSeason,activeYear;
    GPSTracker gps;
    /**
     * jArray is the village list as JSON text; strSelectedDistrictID receives the wbvcode of the
     * village picked in the spinner and is the last value passed to the insert.
     */
    String strLat, strLong, strdcode, strmcode, strvscode, strSelectedDistrictID,strSubwbvcode,strSubwbvname,jArray;
    String deviceId;
    CropNamesAdapter cropNamesAdapter;
    CropNutritionalAdapter cropNutritionalAdapter;
    ArrayList<LoginDistrictModel> list;
    DistrictAdapter districtAdapter;
    String cropImageFileName = "";
    /**
     * Name of the chosen village; it starts empty, so the submit check only blocks the "Select
     * Village" placeholder text.
     */
    String strspinnerlistItem = "";
    String macAddress, farmingTypeVaa;
    /**
     * Both lists are replaced whole by the response callbacks, and the spinner listeners read the
     * current contents by position.
     */
    ArrayList<CropNamesModel> cropNamesModelArrayList = new ArrayList<>();
    ArrayList<CropNutriDefModel> cropNutriDefModelArrayLists = new ArrayList<>();
    private Bitmap decodedImage;
    private static final int REQUEST_CODE = 100;
    String strRadioBtnAAHNutrDef = "";
    boolean flagCropData = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_nutritional_disorder);

        if (getSupportActionBar() != null){
            getSupportActionBar().hide();
        }
        preffy = Preffy.getInstance(this);
        strLoggedIn = preffy.getString(PrefConstants.loggedin);
        strwbdcode = preffy.getString(PrefConstants.wbdcode);
        strdname = preffy.getString(PrefConstants.dname);
        activeSeason = preffy.getString(PrefConstants.activeSeason);
        activeYear = preffy.getString(PrefConstants.activeYear);
        // Bundle.getString returns null for a missing key, so an intent without these extras
        // leaves jArray, the codes and wbdcode null even where preferences had a value.
        jArray = preffy.getString(PrefConstants.jsonArray);
        farmingTypeVaa = preffy.getString(PrefConstants.farmingTypeVAA);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            jArray = bundle.getString(PrefConstants.jsonArray);
            strvscode = bundle.getString(PrefConstants.vscode);
            strmcode = bundle.getString(PrefConstants.mcode);
            strdcode = bundle.getString(PrefConstants.dcode);
            strwbdcode = bundle.getString(PrefConstants.wbdcode);
        }

        gps = new GPSTracker(this);
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wInfo = wifiManager.getConnectionInfo();
        macAddress = wInfo.getMacAddress();
        Log.e("Nutritional Deficiences Activity in macAddress : ", macAddress);

        // init parses jArray into the village spinner, so it must run after the preference and
        // intent values above are read.
        init();
        deviceId = AppUtils.getDeviceId(this);

        try {
            dbCls = new DB_eCropLifeBooking(this);
            // A failed open is only printed; dbCls stays assigned, and the insert and closeDB
            // later use it as is.
            dbCls.openDB(true);
        } catch (SQLException e2) {
            e2.printStackTrace();
        }
        // The location permission is requested but not awaited; the submit handler asks GPSTracker
        // whether a location can be read at submit time.
        int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);

        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE);
        }
        checkCameraPermission();
        setPhotoClickListeners();
        strVersionCode = AppUtils.getVersionNameCode(this);
        ivBackIconND.setVisibility(View.GONE);
        ivBackIconND.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(NutritionalDisorderActivity.this, MainActivity.class);
                startActivity(i);
                finish();
            }
        });
        tvLoggedinNutrDef.setText(strLoggedIn);
        Log.e("Vaa Type ND : ", farmingTypeVaa);
        // The crop list is filtered by the farming type read from preferences; the result arrives
        // later in CropNamelistData.
        getCropNameAllBasedOnAH(farmingTypeVaa);

        btn_SubmitNutrDef.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Coordinates are read only at submit time and kept as strings because the insert
                // takes strings.
                if (gps.canGetLocation()) {
                    double latitude = gps.getLatitude();
                    double longitude = gps.getLongitude();
                    strLat = String.valueOf(latitude);
                    strLong = String.valueOf(longitude);
                    Log.e(" deviceId ", deviceId + " vscode  : " + strvscode + " mcode  : " + strmcode + " dcode  :" + strdcode + " LoggedIn :" + strLoggedIn + " CropId :" + strCropId + " SelectedcropNutrDefName :" + strcropNutrDefName + " activeSeason : " + activeSeason+" activeYear : "+activeYear);

                    // The checks run in a fixed order and stop at the first failure. For example,
                    // with a crop chosen but no deficiency and no photos, only the deficiency
                    // message is shown.
                    if (strspinnerlistItem.equals("Select Village")) {
                        Toast.makeText(NutritionalDisorderActivity.this, "Please select village", Toast.LENGTH_SHORT).show();
                    } else if (strcropName == null || strcropName.equals("Select Name") || strcropName.equals("")) {
                        Toast.makeText(NutritionalDisorderActivity.this, "Please select crop name", Toast.LENGTH_SHORT).show();
                    } else if (strcropNutrDefName == null || strcropNutrDefName.equals("Select Name") || strcropNutrDefName.equals("")) {
                        Toast.makeText(NutritionalDisorderActivity.this, "Please select nutritional deficiencies name", Toast.LENGTH_SHORT).show();
                    } else if (baseCropNutrDef.equals("")) {
                        Toast.makeText(NutritionalDisorderActivity.this, "Please take crop photo", Toast.LENGTH_SHORT).show();
                    }else if (baseCropNutrDef1.equals("")) {
                        Toast.makeText(NutritionalDisorderActivity.this, "Please take crop photo1", Toast.LENGTH_SHORT).show();
                    } else if (baseCropNutrDef2.equals("")) {
                        Toast.makeText(NutritionalDisorderActivity.this, "Please take crop photo2", Toast.LENGTH_SHORT).show();
                    }  else {
                        // trim() is called on every value, so each must be non-null here; the
                        // checks above cover the names and photos, while the codes come from the
                        // intent extras and preferences.
                        String strCLS_Type = "N";
                        dbCls.insertdataofcls(strdcode.trim(), strmcode.trim(), strvscode.trim(), deviceId.trim(), strCropId.trim(), strCropNutrDefId.trim(), strLoggedIn.trim(), strLong.trim(), strLat.trim(), baseCropNutrDef.trim(), baseCropNutrDef1.trim(), baseCropNutrDef2.trim(), activeYear.trim(), activeSeason.trim(), strwbdcode.trim(), strCLS_Type.trim(), strcropName.trim(), strcropNutrDefName.trim(), "888", "888", "888", "888", strSelectedDistrictID.trim());
                        // The previews and their photos are reset; the OK button of the alert
                        // then leaves for MainActivity.
                        cleardata("Successfully inserted data...");
                    }

                } else {
                    // Without a usable location nothing is saved, and the user is sent toward the
                    // location settings.
                    gps.showSettingsAlert();
                }
            }
        });

        // AndroidX requires the launcher to be registered before the activity starts, which is why
        // this runs in onCreate. TakePicture writes the image into the given Uri and reports true
        // on success.
        cameraSnapper = registerForActivityResult(new ActivityResultContracts.TakePicture(), new ActivityResultCallback<Boolean>() {
            @Override
            public void onActivityResult(Boolean result) {
                // Only the Uri set by the snap method that launched the camera is non-null,
                // because all three are cleared after every result; that Uri selects which preview
                // and field are filled.
                if (result && snapperUri != null) {
                    ivCropPICNutrDef.setImageURI(snapperUri);
                    Bitmap bmp = AppUtils.getBitmapFromUri(getApplicationContext(), snapperUri);
                    baseCropNutrDef = encodeTobase64(bmp);
                    Log.e("baseCropNutrDef Result : ", baseCropNutrDef.trim());

                }
                if (result && snapperUri1 != null) {
                    ivCropPICNutrDef1.setImageURI(snapperUri1);
                    Bitmap bmp1 = AppUtils.getBitmapFromUri(getApplicationContext(), snapperUri1);
                    baseCropNutrDef1 = encodeTobase64(bmp1);
                    Log.e("baseCropNutrDef1 Result : ", baseCropNutrDef1.trim());

                }
                if (result && snapperUri2 != null) {
                    ivCropPICNutrDef2.setImageURI(snapperUri2);
                    Bitmap bmp2 = AppUtils.getBitmapFromUri(getApplicationContext(), snapperUri2);
                    baseCropNutrDef2 = encodeTobase64(bmp2);
                    Log.e("baseCropNutrDef2 Result : ", baseCropNutrDef2.trim());
                } else if (snapperUri == null) {
                    Log.d("CropPest 1 ", "OnActivity Result:.. Snapped Uri Null");
                } else {
                    Log.d("CropPest 2", "OnActivity Result:.. Snapped got negitive result Null");
                }
                // Clearing all three uris keeps a cancelled or earlier capture from being read
                // again by the next result.
                snapperUri = snapperUri1 = snapperUri2 = null;
            }
        });

    }
    /**
     * Binds every view the activity uses, wires the exit button and builds the village spinner
     * from jArray.
     */
    private void init() {
        toolbarND = findViewById(R.id.customToolbar);
        tvToolBarTitleND = findViewById(R.id.tvTitle);
        ivBackIconND = findViewById(R.id.ivBackIcon);
        spinnerCropNamesNutrDef = findViewById(R.id.spinnerCropNamesNutrDef);
        spinnerCropNutrDefname = findViewById(R.id.spinnerCropNutrDefname);
        spinnerDistrictNutrDef = findViewById(R.id.spinnerDistrictNutrDef);
        btn_SubmitNutrDef = findViewById(R.id.btn_SubmitNutrDef);
        btn_ExitNutrDef = findViewById(R.id.btn_ExitNutrDef);
        ivCropPICNutrDef = findViewById(R.id.ivCropPICNutrDef);
        ivCropPICNutrDef1 = findViewById(R.id.ivCropPICNutrDef1);
        ivCropPICNutrDef2 = findViewById(R.id.ivCropPICNutrDef2);
        rgbtnGroupAHNutrDef = findViewById(R.id.rgbtnGroupAHNutrDef);
        rbtnAgricultureNutrDef = findViewById(R.id.rbtnAgricultureNutrDef);
        rbtnHorticultureNutrDef = findViewById(R.id.rbtnHorticultureNutrDef);
        tvLoggedinNutrDef = findViewById(R.id.tvLoggedinNutrDef);

        btn_ExitNutrDef.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitcall();
            }
        });

        // Called from onCreate, which is already on the UI thread, so runOnUiThread runs this
        // block at once rather than posting it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    list = new ArrayList<>();
                    JSONArray jsonArray = new JSONArray(jArray);
                    // Each object must carry both "wbvname" and "wbvcode"; a JSONException stops
                    // the loop, and entries added before it stay in the list.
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
                // The placeholder with code "0" goes in at index 0, so the first row the spinner
                // shows is "Select Village", which the submit check rejects.
                districtAdapter = new DistrictAdapter(NutritionalDisorderActivity.this, list);
                LoginDistrictModel model = new LoginDistrictModel();
                model.setWbvcode("0");
                model.setWbvname("Select Village");
                districtAdapter.insert(model, 0);
                districtAdapter.notifyDataSetChanged();
                spinnerDistrictNutrDef.setAdapter(districtAdapter);
                spinnerDistrictNutrDef.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.purple_700));
                        // The position is looked up in the same list the adapter was built from,
                        // so the placeholder's name and code come back for position 0.
                        strspinnerlistItem = list.get(position).getWbvname();
                        strSelectedDistrictID = list.get(position).getWbvcode();
                        // Each selection is also written to preferences under selectedvcode, so
                        // the last choice persists beyond this screen's fields.
                        preffy.putString(PrefConstants.selectedvcode, strSelectedDistrictID);
                        Log.e("Selected District : ", strSelectedDistrictID + "-->WBVcode   -->WBVname " + strspinnerlistItem);
                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            }
        });
    }
    /**
     * When the camera permission is already granted, the photo click listeners are attached here;
     * onCreate attaches them again in either case.
     */
    private void checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            setPhotoClickListeners();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_CODE);
        }
    }
    /**
     * Requests the Wi-Fi and network permissions through Dexter; both listener methods have empty
     * bodies, so the outcome changes nothing in this activity.
     */
    private void checkPermissionsAll() {
        Dexter.withContext(this).withPermissions(
                        Manifest.permission.ACCESS_WIFI_STATE,
                        Manifest.permission.CHANGE_WIFI_STATE,
                        Manifest.permission.CHANGE_NETWORK_STATE,
                        Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.INTERNET,
                        Manifest.permission.CHANGE_WIFI_MULTICAST_STATE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                    }
                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                    }
                }).check();
    }

    /**
     * index is the photo slot, 0 to 2. The dialog's "Camera" item calls the matching snap method,
     * and "Gallery" starts a picker whose result returns with that slot's request code.
     */
    private void getAlertBox(int index) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle("Select Image");
        builder.setItems(new CharSequence[]{"Camera", "Gallery"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0: // Camera selected
                        if(index == 0) { snap(); }
                        else if(index==1) { snap1(); }
                        else if(index==2) { snap2(); }
                        break;

                    case 1: // Gallery selected
                        // An index outside 0 to 2 leaves the request code at 0, which
                        // onActivityResult matches to no slot.
                        int gallerycode = 0;
                        if(index == 0) {
                            gallerycode = REQUEST_IMAGE_PICK;
                        }
                        else if(index==1) {
                            gallerycode = REQUEST_IMAGE_PICK1;
                        }
                        else if(index==2) {
                            gallerycode = REQUEST_IMAGE_PICK2;
                        }
                        try {
                            Intent galleryIntent = new Intent();
                            // Above S_V2 means API 33 or later, where the system photo picker
                            // action exists; older versions fall back to ACTION_PICK on the media
                            // store.
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                                galleryIntent.setAction(MediaStore.ACTION_PICK_IMAGES);
                            } else {
                                galleryIntent.setAction(Intent.ACTION_PICK);
                            }
                            galleryIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                            // The picked image comes back in onActivityResult with this code; a
                            // missing picker app only prints the exception.
                            startActivityForResult(galleryIntent, gallerycode);
                        } catch (ActivityNotFoundException e) {
                            // No Activity found to handle the intent
                            e.printStackTrace();
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        builder.show();
    }

    /**
     * Each preview opens the source dialog for its own slot, so tapping a preview is the only way
     * to fill that photo.
     */
    private void setPhotoClickListeners() {
        ivCropPICNutrDef.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAlertBox(0);
            }
        });
        ivCropPICNutrDef1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAlertBox(1);
            }
        });
        ivCropPICNutrDef2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAlertBox(2);
            }
        });
    }

    /**
     * Compresses to JPEG at quality 20 to keep the stored string small; Base64.DEFAULT wraps the
     * output with line breaks, which trim() does not remove. The bitmap must be non-null.
     */
    public static String encodeTobase64(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 20, baos);
        byte[] b = baos.toByteArray();
        String imageEncoded = Base64.encodeToString(b, Base64.DEFAULT);
        return imageEncoded;
    }

    /**
     * Only the camera request code is inspected; the location request result goes no further than
     * the superclass call.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[],
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_PERMISSION_CODE) {
            if (grantResults.length > 0) {
                boolean cameraPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;

            }
        }
    }
    /**
     * Each snapper Uri is set by its snap method just before launching the camera and read and
     * cleared by the cameraSnapper callback.
     */
    private Uri snapperUri, snapperUri1, snapperUri2;
    private ActivityResultLauncher<Uri> cameraSnapper;

    /**
     * Creates an empty file under the app's private files directory in "snaps", named with the
     * current time, and exposes it through FileProvider as a content Uri the camera app can write
     * to. Any exception is printed and no capture starts.
     */
    private void snap() {
        try {
            File outDir = new File(getFilesDir(), "snaps");
            File outFile = new File(outDir, "temp_" + System.currentTimeMillis() + ".png");

            // The directory is created on first use; if that fails, the method returns without
            // launching the camera.
            if (!outDir.exists() && !outDir.mkdirs()) {
                // The directory can't be created
                return;
            }

            // A leftover file with the same name is removed first so createNewFile can succeed.
            if (outFile.exists() && !outFile.delete()) {
                // The file can't be deleted
                return;
            }

            // If the file can't be created, snapperUri keeps its old value and no capture is
            // launched.
            if (outFile.createNewFile()) {
                Uri imageUri = FileProvider.getUriForFile(this, "com.fenridor.croplifespan.provider", outFile);
                snapperUri = imageUri;

                if (imageUri != null) {
                    cameraSnapper.launch(imageUri);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same as snap, but for the second slot through snapperUri1.
     */
    private void snap1() {

        try {
            File outDir = new File(getFilesDir(), "snaps");
            File outFile1 = new File(outDir, "temp_" + System.currentTimeMillis() + ".png");

            if (!outDir.exists() && !outDir.mkdirs()) {
                // The directory can't be created
                return;
            }

            if (outFile1.exists() && !outFile1.delete()) {
                // The file can't be deleted
                return;
            }

            if (outFile1.createNewFile()) {
                Uri imageUri1 = FileProvider.getUriForFile(this, "com.fenridor.croplifespan.provider", outFile1);
                snapperUri1 = imageUri1;

                if (imageUri1 != null) {
                    cameraSnapper.launch(imageUri1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as snap, but for the third slot through snapperUri2.
     */
    private void snap2() {
        try {
            File outDir = new File(getFilesDir(), "snaps");
            File outFile2 = new File(outDir, "temp_" + System.currentTimeMillis() + ".png");

            if (!outDir.exists() && !outDir.mkdirs()) {
                // The directory can't be created
                return;
            }

            if (outFile2.exists() && !outFile2.delete()) {
                // The file can't be deleted
                return;
            }

            if (outFile2.createNewFile()) {
                Uri imageUri2 = FileProvider.getUriForFile(this, "com.fenridor.croplifespan.provider", outFile2);
                snapperUri2 = imageUri2;

                if (imageUri2 != null) {
                    cameraSnapper.launch(imageUri2);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private Uri selectedImageUri;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Camera captures come through cameraSnapper instead, so this branch does nothing.
        if ( requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {
            // Camera captures are handled by cameraSnapper

        } else if ( requestCode == REQUEST_IMAGE_PICK && resultCode == RESULT_OK && data != null) {
            selectedImageUri = data.getData();
            ivCropPICNutrDef.setImageURI(selectedImageUri);
            Bitmap bmp = AppUtils.getBitmapFromUri(this, selectedImageUri);
            baseCropNutrDef = encodeTobase64(bmp);
            Log.e("baseGalleryNutrDef Result : ", baseCropNutrDef.trim());

        }  else if ( requestCode == REQUEST_IMAGE_PICK1 && resultCode == RESULT_OK && data != null) {
            selectedImageUri = data.getData();
            ivCropPICNutrDef1.setImageURI(selectedImageUri);
            Bitmap bmp1 = AppUtils.getBitmapFromUri(this, selectedImageUri);
            baseCropNutrDef1 = encodeTobase64(bmp1);
            Log.e("baseGalleryNutrDef1 Result : ", baseCropNutrDef1.trim());

        } else if ( requestCode == REQUEST_IMAGE_PICK2 && resultCode == RESULT_OK && data != null) {
            selectedImageUri = data.getData();
            ivCropPICNutrDef2.setImageURI(selectedImageUri);
            Bitmap bmp2 = AppUtils.getBitmapFromUri(this, selectedImageUri);
            baseCropNutrDef2 = encodeTobase64(bmp2);
            Log.e("baseGalleryNutrDef2 Result : ", baseCropNutrDef2.trim());

        }

    }

    private static final int RESULT_LOAD_IMAGE = 0;
    private static final int RESULT_LOAD_IMAGE1 = 1;
    private static final int RESULT_LOAD_IMAGE2 = 2;

    private InputStream imageStream;

    /**
     * Sends the area codes, app version and the farming-type string. Passing this activity as the
     * listener routes the parsed list to CropNamelistData.
     */
    private void getCropNameAllBasedOnAH(String strRbtnAH) {
        CropNamesResponse cropNamesResponse = new CropNamesResponse();
        cropNamesResponse.getcropNamesResponse(NutritionalDisorderActivity.this, "https://farmportal.example/croplifestage/getCropNamesForCrLifeSpan", strdcode, strmcode, strvscode, strVersionCode, strRbtnAH, NutritionalDisorderActivity.this);
    }

    @Override
    public void CropNamelistData(ArrayList<CropNamesModel> cropNamesModelList) {
        cropNamesModelArrayList = cropNamesModelList;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The "Select Name" placeholder with id "0" sits at index 0, and the submit check
                // rejects that name.
                cropNamesAdapter = new CropNamesAdapter(NutritionalDisorderActivity.this, cropNamesModelList);
                CropNamesModel model = new CropNamesModel();
                model.setCropName("Select Name");
                model.setCropId("0");
                model.setCropNature("0");
                model.setGrpCode("0");
                model.setGrpClass("0");
                cropNamesAdapter.insert(model, 0);
                cropNamesAdapter.notifyDataSetChanged();
                spinnerCropNamesNutrDef.setAdapter(cropNamesAdapter);
                spinnerCropNamesNutrDef.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.purple_700));
                        strcropName = cropNamesModelList.get(position).getCropName();
                        strCropId = cropNamesModelList.get(position).getCropId();
                        // The deficiency chosen for the previous crop no longer applies.
                        strcropNutrDefName = null;
                        Log.e("Selected Crop name :", strcropName + " Crop Id: " + strCropId);
                        // Every crop selection, including a change back to an earlier crop, sends
                        // a new deficiency request, whose result replaces the deficiency spinner
                        // in CropNutriDefData.
                        CropNutritionalResponse cropNutritionalResponse = new CropNutritionalResponse();
                        cropNutritionalResponse.getNutritionalDefResponse(NutritionalDisorderActivity.this, "https://farmportal.example/croplifestage/getCropNamesForNutritionalDeficiencies", strdcode, strmcode, strvscode, strVersionCode, strCropId, NutritionalDisorderActivity.this);
                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            }
        });
    }

    @Override
    public void CropNutriDefData(ArrayList<CropNutriDefModel> cropNutriDefModelArrayList) {
        cropNutriDefModelArrayLists = cropNutriDefModelArrayList;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                cropNutritionalAdapter = new CropNutritionalAdapter(NutritionalDisorderActivity.this, cropNutriDefModelArrayList);
                CropNutriDefModel model = new CropNutriDefModel();
                model.setNutrient("Select Name");
                model.setCropId("0");
                cropNutritionalAdapter.insert(model, 0);
                cropNutritionalAdapter.notifyDataSetChanged();
                spinnerCropNutrDefname.setAdapter(cropNutritionalAdapter);
                spinnerCropNutrDefname.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.purple_700));
                        // The position is read from the field, which the latest response replaced,
                        // so it matches the adapter that was just installed.
                        strcropNutrDefName = cropNutriDefModelArrayLists.get(position).getNutrient();
                        strCropNutrDefId = cropNutriDefModelArrayLists.get(position).getCropId();
                        Log.e("Selected Crop Nutri Def :", strcropNutrDefName + " Crop Id: " + strCropNutrDefId);
                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            }
        });
    }

    /**
     * Asks for confirmation; "Yes" opens LoginActivity and finishes this activity, and "No" only
     * closes the dialog.
     */
    private void exitcall() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle("Confirmation");
        builder.setIcon(R.drawable.confirm_icon);
        builder.setMessage("Are you sure you want to quit the Application?")
                .setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        startActivity(new Intent(NutritionalDisorderActivity.this, LoginActivity.class));
                        finish();

                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        android.app.AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dbCls.closeDB();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    /**
     * Clears the three previews and photo strings, so the next submit needs three new photos. The
     * village, crop and deficiency selections are kept.
     */
    private void cleardata(String strSuccessMsg) {
        ivCropPICNutrDef.setImageResource(0);
        ivCropPICNutrDef1.setImageResource(0);
        ivCropPICNutrDef2.setImageResource(0);
        baseCropNutrDef = baseCropNutrDef1 = baseCropNutrDef2 = "";
        showAlert(NutritionalDisorderActivity.this, strSuccessMsg);
    }
    /**
     * The dialog can't be dismissed without pressing OK. OK starts MainActivity with the same
     * extras this activity received, so it gets the village list and area codes back. This
     * activity isn't finished here.
     */
    private void showAlert(Activity activity, String strMsg) {
        android.app.AlertDialog.Builder builder1 = new android.app.AlertDialog.Builder(activity);
        builder1.setMessage(strMsg);
        builder1.setCancelable(false);
        builder1.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                activity.startActivity(new Intent(activity, MainActivity.class)
                        .putExtra(PrefConstants.jsonArray, jArray)
                        .putExtra(PrefConstants.vscode, strvscode)
                        .putExtra(PrefConstants.mcode, strmcode)
                        .putExtra(PrefConstants.dcode, strdcode)
                        .putExtra(PrefConstants.wbdcode, strwbdcode)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
        android.app.AlertDialog alert11 = builder1.create();
        alert11.show();
    }
}
