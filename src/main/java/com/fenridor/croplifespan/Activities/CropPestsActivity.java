/*
 * Records one crop pest observation for a village and stores it as a row in the local database.
 * onCreate reads session values from Preffy, lets intent extras replace the location codes and the
 * village JSON, then init binds the views and fills the village spinner. A network request fills
 * the crop spinner, and each crop choice starts a second request that fills the pest spinner
 * through the two callback interfaces. Three photo slots are filled from the camera through
 * cameraSnapper or from the gallery through onActivityResult, each kept as base64 JPEG text.
 * Submit checks location, selections and the ETL choice, then one of two insertion methods writes
 * a type "P" row and cleardata resets the photos.
 */
package com.fenridor.croplifespan.Activities;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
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
import android.text.InputFilter;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.fenridor.croplifespan.Adapter.CropPestDisDataAdapter;
import com.fenridor.croplifespan.Adapter.DistrictAdapter;
import com.fenridor.croplifespan.MainActivity;
import com.fenridor.croplifespan.Model.CropNamesModel;
import com.fenridor.croplifespan.Model.CropPestDiseaseModel;
import com.fenridor.croplifespan.Model.LoginDistrictModel;
import com.fenridor.croplifespan.R;
import com.fenridor.croplifespan.Response.CropNamesResponse;
import com.fenridor.croplifespan.Response.CropPestDiseaseResponse;
import com.fenridor.croplifespan.Utils.AppUtils;
import com.fenridor.croplifespan.Utils.GPSTracker;
import com.fenridor.croplifespan.Utils.PrefConstants;
import com.fenridor.croplifespan.Utils.Preffy;
import com.fenridor.croplifespan.Utils.passArrayListCropPestDiseaseData;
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
 * Implements both list callbacks so CropNamesResponse and CropPestDiseaseResponse can hand their
 * parsed lists back to this activity. Each callback posts its adapter and spinner work to the UI
 * thread before touching any view.
 */
public class CropPestsActivity extends AppCompatActivity implements passArryaListCropNameData,passArrayListCropPestDiseaseData {

    GPSTracker gps;
    /**
     * Form state read on submit. The location codes come from preferences or intent extras, strLat
     * and strLong are set only when Submit finds a location, and the crop, pest and village names
     * and ids are set by the spinner listeners. The insertion methods call trim on each of them,
     * so each must hold a value before a row is written.
     */
    String strcropName, strdname,strdcode,strmcode,strvscode,strSubwbvname,strSubwbvcode,strwbdcode,strLoggedIn,strLong,strLat,strSelectedDistrictID,strCropId,strcropPestName,strCropPestId;
    String deviceId,strLoginVersion;
    Button btn_SubmitPest,btn_ExitPest;
    Spinner spinnerCropNamesPest,spinnerCropPestname,spinnerStagesPest,spinnerDistrictPest;
    ArrayList<LoginDistrictModel> list;
    Preffy preffy;
    Toolbar toolbarCP;
    DB_eCropLifeBooking dbCls;
    TextView tvToolBarTitleCP,tvLoggedinPest;
    ImageView ivBackIconCP,ivCropPICPest, ivCropPICPest1, ivCropPICPest2;
    private InputStream imageStream;
    private static final int RESULT_LOAD_IMAGE = 0;
    private static final int RESULT_LOAD_IMAGE1 = 1;
    private static final int RESULT_LOAD_IMAGE2 = 2;
    /**
     * Registered in onCreate with the TakePicture contract. The contract writes the photo into the
     * URI given to launch and reports only true or false, so the callback relies on snapperUri,
     * snapperUri1 or snapperUri2 to know which slot the photo belongs to.
     */
    private ActivityResultLauncher<Uri> cameraSnapper;
    /**
     * Each is set by snap, snap1 or snap2 just before its camera launch, and the camera callback
     * clears all three after every result.
     */
    private Uri snapperUri, snapperUri1, snapperUri2;
    private static final int REQUEST_IMAGE_CAPTURE = 101;
    /**
     * Gallery request codes, one for each photo slot. getAlertBox picks the code from the slot
     * index, and onActivityResult maps it back to the matching ImageView and base64 field.
     */
    private static final int REQUEST_IMAGE_PICK = 102;
    private static final int REQUEST_IMAGE_PICK1 = 103;
    private static final int REQUEST_IMAGE_PICK2 = 104;
    /**
     * Request code used for the fine location permission prompt.
     */
    private static final int REQUEST_CODE = 100;
    /**
     * Request code for the camera permission prompt, matched in onRequestPermissionsResult.
     */
    private static final int CAMERA_PERMISSION_CODE = 1;
    private String ivCropPIC_str = "";
    /**
     * Base64 JPEG text for the three photo slots. An empty string means the slot has no photo yet,
     * which both insertion methods reject. cleardata sets all three back to empty after a
     * successful insert.
     */
    private String baseCropPest = "", baseCropPest1 = "", baseCropPest2 = "";
    private Bitmap decodedImage;
    private Uri selectedImageUri;
    String cropImageFileName = "";
    /**
     * strspinnerlistItem holds the chosen village name, and submit compares it with the "Select
     * Village" placeholder text.
     */
    String activeSeason, activeYear, strspinnerlistItem = "";
    /**
     * JSON array of villages, where each object carries wbvname and wbvcode. Preferences supply it
     * first and intent extras replace it. showAlert passes it on to MainActivity.
     */
    String jArray = "";
    CropNamesAdapter cropNamesAdapter;
    ArrayList<CropNamesModel> cropNamesModelArrayList = new ArrayList<>();
    String farmingTypeVaa, macAddress;
    LinearLayout llETLCSD;
    RadioGroup rgbtnGroup,rgbtnGroupAHPest;
    RadioButton rbtnETLYes, rbtnETLNo, rbtnAgriculturePest, rbtnHorticulturePest;
    ArrayList<CropPestDiseaseModel> cropPestDiseaseModelArrList = new ArrayList<>();
    CropPestDisDataAdapter cropPestDisDataAdapter;
    /**
     * strRadioBtnETLYESNO is "Y" or "N" once an ETL button is checked and stays empty before that.
     * Submit branches on this value, not on the buttons themselves.
     */
    String strRadioBtnAAHPest ="", strRadioBtnETLYESNO = "";
    Spinner spinnerIntensity;
    /**
     * Holds the text of the chosen intensity row. It stays empty until the spinner reports a
     * selection.
     */
    String selectedPestIntesitySpinnerData = "";
    EditText etvExtentCropSown, etvExtentCropDamage;
    String crop_sown_ext = "", crop_ext_affect = "";
    boolean flagCropData = false;
    /**
     * Fixed values for the no-ETL path: intensity "N" and both extents "0". The ETL path also
     * reuses strCropExtSownN when the sown extent is left blank.
     */
    String strEtlIntensityN = "N", strCropExtSownN = "0", strCropExtAffectedN = "0";
    DistrictAdapter districtAdapter;
    String strVersionCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout has its own toolbar views, which init finds, so the theme's action bar is
        // hidden when one exists.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_pests);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        preffy = Preffy.getInstance(CropPestsActivity.this);
        // Session values saved at login. The location codes read here may be replaced by intent
        // extras just below.
        strLoggedIn = preffy.getString(PrefConstants.loggedin);
        strwbdcode = preffy.getString(PrefConstants.wbdcode);
        strdname = preffy.getString(PrefConstants.dname);
        activeSeason = preffy.getString(PrefConstants.activeSeason);
        activeYear = preffy.getString(PrefConstants.activeYear);
        jArray = preffy.getString(PrefConstants.jsonArray); // District array get from preff
        farmingTypeVaa = preffy.getString(PrefConstants.farmingTypeVAA);
        // Whenever a bundle is present, jArray and the four codes take the bundle's values.
        // Bundle.getString returns null for a key the bundle lacks, so such a field becomes null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            jArray = bundle.getString(PrefConstants.jsonArray); // District array updated in bundle
            strvscode = bundle.getString(PrefConstants.vscode);
            strmcode = bundle.getString(PrefConstants.mcode);
            strdcode = bundle.getString(PrefConstants.dcode);
            strwbdcode = bundle.getString(PrefConstants.wbdcode);
        }
        // get current location
        gps = new GPSTracker(CropPestsActivity.this);
        //Get mac address
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        // Reads the MAC from the current Wi-Fi connection info, and it is only logged.
        WifiInfo wInfo = wifiManager.getConnectionInfo();
        macAddress = wInfo.getMacAddress();
        Log.e("CropPestActivity in macAddress : ", macAddress);
        // Initialisation
        init();
        //get device id
        deviceId = AppUtils.getDeviceId(this);
        // open db
        try {
            // The database helper stays open for the activity's lifetime and is closed in
            // onDestroy. A SQLException is only printed, so the later inserts rely on this open
            // having succeeded.
            dbCls = new DB_eCropLifeBooking(this);
            dbCls.openDB(true);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // request location permission
        int permissionCheck = ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION);
        // Asks for fine location only when it is not already granted. Submit does not look at the
        // permission; it asks GPSTracker whether a location can be read.
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE);
        }
        // request camera permission
        checkCameraPermission();
        // set the photo click listeners
        setPhotoClickListeners();
        // The version string is sent with both the crop and the pest list requests.
        strVersionCode = AppUtils.getVersionNameCode(CropPestsActivity.this);

        // back icon click
        ivBackIconCP.setVisibility(View.GONE);
        ivBackIconCP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(CropPestsActivity.this, MainActivity.class);
                startActivity(i);
                finish();
            }
        });
        // Shows the logged-in user name stored at login.
        tvLoggedinPest.setText(strLoggedIn);
        Log.e("Vaa Type CP : ", farmingTypeVaa);
        // Starts the crop list request. The list arrives later in CropNamelistData, so the crop
        // spinner stays empty until then.
        getCropNameAllBasedOnAH(farmingTypeVaa);

        // ETL Yes/No selection shows or hides the ETL details
        rgbtnGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Only the visibility of the ETL details block follows this choice. The intensity
                // selection and the extent fields keep their values while the block is hidden.
                if (rbtnETLYes.isChecked()) {
                    strRadioBtnETLYESNO = "Y";
                    llETLCSD.setVisibility(View.VISIBLE);
                } else if (rbtnETLNo.isChecked()) {
                    strRadioBtnETLYESNO = "N";
                    llETLCSD.setVisibility(View.GONE);
                }
            }
        });
        // Adapter for Pest intensity
        ArrayList<String> arrayList1 = new ArrayList<>();
        // Index 0 is a placeholder. The ETL-yes submit path rejects it by comparing the text
        // "Select Intensity".
        arrayList1.add("Select Intensity");
        arrayList1.add("Low");
        arrayList1.add("Moderate");
        arrayList1.add("Severe");

        ArrayAdapter<String> adp = new ArrayAdapter<String>(CropPestsActivity.this,
                android.R.layout.simple_spinner_dropdown_item, arrayList1);
        spinnerIntensity.setAdapter(adp);
        // selected intensity of the pest from spinner
        spinnerIntensity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                ((TextView) adapterView.getChildAt(0)).setTextColor(getResources().getColor(R.color.purple_700));
                // The list index equals the adapter position, so position 2 gives "Moderate" and
                // position 0 gives the placeholder.
                selectedPestIntesitySpinnerData = arrayList1.get(i);
                Log.e("Selected ETL pest intesity spinner :", selectedPestIntesitySpinnerData);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Submit pest data
        btn_SubmitPest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A location is read only when GPSTracker reports that one is available. Otherwise
                // the settings prompt is shown, and nothing is validated or saved.
                if (gps.canGetLocation()) {
                    double latitude = gps.getLatitude();
                    double longitude = gps.getLongitude();
                    // Stored as text because the insert takes strings; for example, 17.385 becomes
                    // "17.385".
                    strLat = String.valueOf(latitude);
                    strLong = String.valueOf(longitude);
                    Log.e(" deviceId ", deviceId + " vscode  : " + strvscode + " mcode  : " + strmcode + " dcode  :" + strdcode + " LoggedIn :" + strLoggedIn + " CropId :" + strCropId +
                            " SelectedcropPestName :" + strcropPestName + " activeSeason : " + activeSeason + " activeYear : " + activeYear);
                    // The checks run in order and stop at the first failure, each shown as a
                    // toast: village, crop, pest, ETL choice, and then the ETL-specific fields.
                    if (strspinnerlistItem.equals("Select Village")) {
                        Toast.makeText(CropPestsActivity.this, "Please select village", Toast.LENGTH_SHORT).show();
                    } else if (strcropName == null || strcropName.equals("Select Name")) {
                        Toast.makeText(CropPestsActivity.this, "Please select crop name", Toast.LENGTH_SHORT).show();
                    } else if (strcropPestName == null || strcropPestName.equals("Select Name")) {
                        Toast.makeText(CropPestsActivity.this, "Please select pest name", Toast.LENGTH_SHORT).show();
                    } else if (!rbtnETLYes.isChecked() && !rbtnETLNo.isChecked()) {
                        Toast.makeText(CropPestsActivity.this, "Please select ETL Yes/No", Toast.LENGTH_SHORT).show();
                    } else if (strRadioBtnETLYESNO.equals("Y")) {
                        if (selectedPestIntesitySpinnerData.equals("Select Intensity")) { // If Etl yes then need to select intensity and need to add EXTTENT OF CROP DAMAGE
                            Toast.makeText(CropPestsActivity.this, "Please select intensity of pest", Toast.LENGTH_SHORT).show();
                        } else if (etvExtentCropDamage.getText().toString().equals("")) {
                            Toast.makeText(CropPestsActivity.this, "Please enter the extent of crop damage in village", Toast.LENGTH_SHORT).show();
                        } else {
                            callCropImgPestInsertion();
                        }
                    } else if (strRadioBtnETLYESNO.equals("N")) { // If Etl No then the extent of crop damage defaults to 0
                        callCropImgPestInsertionData();
                    }
                } else {
                    gps.showSettingsAlert();
                }
            }
        });

        // Take photo using camera
        cameraSnapper = registerForActivityResult(new ActivityResultContracts.TakePicture(), new ActivityResultCallback<Boolean>() {
            @Override
            public void onActivityResult(Boolean result) {
                // The Boolean only says whether the camera saved a picture. The slot is chosen by
                // which URI is non-null, and each block shows the saved file, decodes it and
                // stores its base64 text.
                if (result && snapperUri != null) {
                    ivCropPICPest.setImageURI(snapperUri);
                    // Decodes the file that the camera wrote through the provider URI, and
                    // encodeTobase64 then recompresses it as JPEG.
                    Bitmap bmp = AppUtils.getBitmapFromUri(CropPestsActivity.this.getApplicationContext(), snapperUri);
                    baseCropPest = encodeTobase64(bmp);
                    Log.e("baseCropPest Result : ", baseCropPest.trim());
                }
                if (result && snapperUri1 != null) {
                    ivCropPICPest1.setImageURI(snapperUri1);
                    Bitmap bmp1 = AppUtils.getBitmapFromUri(CropPestsActivity.this.getApplicationContext(), snapperUri1);
                    baseCropPest1 = encodeTobase64(bmp1);
                    Log.e("baseCropPest1 Result : ", baseCropPest1.trim());
                }
                if (result && snapperUri2 != null) {
                    ivCropPICPest2.setImageURI(snapperUri2);
                    Bitmap bmp2 = AppUtils.getBitmapFromUri(CropPestsActivity.this.getApplicationContext(), snapperUri2);
                    baseCropPest2 = encodeTobase64(bmp2);
                    Log.e("baseCropPest2 Result : ", baseCropPest2.trim());
                } else {
                    if (snapperUri == null) Log.d("CropPest 1 ", "OnActivity Result:.. Snapped Uri Null");
                    else
                        Log.d("CropPest 2", "OnActivity Result:.. Snapped got negitive result Null");
                }
                // Clearing all three uris keeps a cancelled or earlier capture from being read
                // again by the next result.
                snapperUri = snapperUri1 = snapperUri2 = null;
            }
        });
    }

    /**
     * Writes a row without ETL details. Intensity and both extents come from the fixed "N", "0",
     * "0" fields, so whatever is typed in the extent boxes is not part of this row.
     */
    private void callCropImgPestInsertionData() { // Inserting Data Without ETL
        crop_sown_ext = etvExtentCropSown.getText().toString();
        crop_ext_affect = etvExtentCropDamage.getText().toString();
        // All three photos are required. They are checked in slot order, so the toast names the
        // first slot that is missing.
        if (baseCropPest.equals("")) {
            Toast.makeText(this, "Please take crop photo", Toast.LENGTH_SHORT).show();
        } else if (baseCropPest1.equals("")) {
            Toast.makeText(this, "Please take crop photo1", Toast.LENGTH_SHORT).show();
        } else if (baseCropPest2.equals("")) {
            Toast.makeText(this, "Please take crop photo2", Toast.LENGTH_SHORT).show();
        } else {
            // "P" is the record type. The same letter is sent as the type in the pest list
            // request.
            String strCLS_Type = "P";
            // The argument order must match insertdataofcls: district, mandal-style codes and
            // village-side code as held, device id, crop and pest ids, user, longitude before
            // latitude, three photos, year, season, wbdcode, type, crop and pest names, ETL flag,
            // intensity, sown extent, affected extent, and the selected village code.
            dbCls.insertdataofcls(strdcode.trim(), strmcode.trim(), strvscode.trim(), deviceId.trim(), strCropId.trim(),strCropPestId.trim(),
                    strLoggedIn.trim(), strLong.trim(), strLat.trim(),
                    baseCropPest.trim(), baseCropPest1.trim(), baseCropPest2.trim(), activeYear.trim(),
                    activeSeason.trim(), strwbdcode.trim(), strCLS_Type.trim(),strcropName.trim(),strcropPestName.trim(),strRadioBtnETLYESNO.trim(),strEtlIntensityN.trim(),strCropExtSownN.trim(),strCropExtAffectedN.trim(),strSelectedDistrictID.trim());
            // The three image previews and their encoded photos are blanked. The spinner
            // choices and ETL state keep their values.
            cleardata("Successfully inserted data...");
        }
    }

    /**
     * The "with ETL" path stores the chosen spinner intensity and the typed extents. An empty
     * sown extent gets the fixed strCropExtSownN, "0".
     */
    private void callCropImgPestInsertion() { // Inserting data with etl details
        // Reads both extent boxes, which this path writes into the row.
        crop_sown_ext = etvExtentCropSown.getText().toString();
        crop_ext_affect = etvExtentCropDamage.getText().toString();
        if (baseCropPest.equals("")) {
            Toast.makeText(this, "Please take crop photo", Toast.LENGTH_SHORT).show();
        } else if (baseCropPest1.equals("")) {
            Toast.makeText(this, "Please take crop photo1", Toast.LENGTH_SHORT).show();
        } else if (baseCropPest2.equals("")) {
            Toast.makeText(this, "Please take crop photo2", Toast.LENGTH_SHORT).show();
        } else {
            String strCLS_Type = "P";
            // Unlike the no-ETL path, intensity is the spinner text and the extents are the typed
            // values. An empty sown extent becomes "0": "" gives "0", while "2.5" stays "2.5". The
            // affected extent is already known to be non-empty from the submit check.
            dbCls.insertdataofcls(strdcode.trim(), strmcode.trim(), strvscode.trim(), deviceId.trim(), strCropId.trim(),strCropPestId.trim(),
                    strLoggedIn.trim(), strLong.trim(), strLat.trim(),
                    baseCropPest.trim(), baseCropPest1.trim(), baseCropPest2.trim(), activeYear.trim(),
                    activeSeason.trim(), strwbdcode.trim(), strCLS_Type.trim(),strcropName.trim(),strcropPestName.trim(),strRadioBtnETLYESNO.trim(),selectedPestIntesitySpinnerData.trim(),(crop_sown_ext.isEmpty() ? strCropExtSownN : crop_sown_ext).trim(),crop_ext_affect.trim(),strSelectedDistrictID.trim());
            // Blanks the photo slots and shows the success dialog. The spinner choices and ETL
            // state keep their values.
            cleardata("Successfully inserted data...");
        }
    }

    /**
     * Binds the views by id, attaches the exit handler and builds the village spinner from jArray.
     * onCreate calls it before setting any listener that uses these views.
     */
    private void init() {
        toolbarCP = findViewById(R.id.customToolbar);
        tvToolBarTitleCP = findViewById(R.id.tvTitle);
        ivBackIconCP = findViewById(R.id.ivBackIcon);
        spinnerCropNamesPest = findViewById(R.id.spinnerCropNamesPest);
        spinnerCropPestname = findViewById(R.id.spinnerCropPestname);
        spinnerStagesPest = findViewById(R.id.spinnerStagesPest);
        spinnerDistrictPest = findViewById(R.id.spinnerDistrictPest);
        btn_SubmitPest = findViewById(R.id.btn_SubmitPest);
        btn_ExitPest = findViewById(R.id.btn_ExitPest);
        ivCropPICPest = findViewById(R.id.ivCropPICPest);
        ivCropPICPest1 = findViewById(R.id.ivCropPICPest1);
        ivCropPICPest2 = findViewById(R.id.ivCropPICPest2);
        rgbtnGroupAHPest = findViewById(R.id.rgbtnGroupAHPest);
        rbtnAgriculturePest = findViewById(R.id.rbtnAgriculturePest);
        rbtnHorticulturePest = findViewById(R.id.rbtnHorticulturePest);
        tvLoggedinPest = findViewById(R.id.tvLoggedinPest);
        rgbtnGroup = findViewById(R.id.rgbtnGroup);
        rbtnETLYes = findViewById(R.id.rbtnETLYes);
        rbtnETLNo = findViewById(R.id.rbtnETLNo);
        llETLCSD = findViewById(R.id.llETLCSD);
        spinnerIntensity = findViewById(R.id.spinnerIntensity);
        etvExtentCropSown = findViewById(R.id.etvExtentCropSown);
        etvExtentCropDamage = findViewById(R.id.etvExtentCropDamage);
        // limit digits before and after the decimal point
        etvExtentCropSown.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(8, 4)});
        etvExtentCropDamage.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(8, 4)});

        btn_ExitPest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitcall();
            }
        });

        // bind json array list (villages) to the village spinner
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    list = new ArrayList<>();
                    // A parse failure is only printed. list keeps the entries read before the
                    // error, and the adapter is still built from it below.
                    JSONArray jsonArray = new JSONArray(jArray);
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(j);
                        // getString throws JSONException when a key is missing, which also ends
                        // the loop at that object.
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
                districtAdapter = new DistrictAdapter(CropPestsActivity.this, list);
                // The placeholder has code "0" and sits at position 0. Submit recognises it by its
                // name "Select Village".
                LoginDistrictModel model = new LoginDistrictModel();
                model.setWbvcode("0");
                model.setWbvname("Select Village");
                districtAdapter.insert(model, 0);
                districtAdapter.notifyDataSetChanged();
                spinnerDistrictPest.setAdapter(districtAdapter);
                spinnerDistrictPest.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        ((TextView) adapterView.getChildAt(0)).setTextColor(getResources().getColor(R.color.purple_700));
                        // The village name feeds the submit check, and the code goes into the row
                        // as the last insert argument.
                        strspinnerlistItem = list.get(i).getWbvname();
                        strSelectedDistrictID = list.get(i).getWbvcode();
                        // The chosen village code is also saved in preferences under
                        // selectedvcode.
                        preffy.putString(PrefConstants.selectedvcode, strSelectedDistrictID);
                        Log.e("Selected District : ", strSelectedDistrictID + "-->WBVcode   -->WBVname " + strspinnerlistItem);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
            }
        });
    }

    /**
     * Sets the image click listeners at once when the camera permission is held. Otherwise it
     * shows the system permission prompt.
     */
    private void checkCameraPermission() {
        // request camera permission if not yet granted
        if (ContextCompat.checkSelfPermission(CropPestsActivity.this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            setPhotoClickListeners();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA}, CAMERA_PERMISSION_CODE);
        }
    }

    private void checkPermissionsAll() {
        Dexter.withContext(this).withPermissions(Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.CHANGE_NETWORK_STATE, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.INTERNET, Manifest.permission.CHANGE_WIFI_MULTICAST_STATE).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {

            }
        }).check();
    }

    // Image Pick and take display in Imageview
    private void getAlertBox(int index) {
        // Offers Camera or Gallery for the slot given by index (0, 1 or 2). Camera goes through
        // snap, snap1 or snap2, and Gallery goes through startActivityForResult with the matching
        // code. The results land in cameraSnapper or onActivityResult.
        AlertDialog.Builder builder = new AlertDialog.Builder(this); // Create alertbox for select picture
        builder.setTitle("Select Image");
        // List of that are to be shown in alertbox
        CharSequence[] items = new CharSequence[]{"Camera", "Gallery"};
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the item position: 0 is Camera and 1 is Gallery, following the items
                // array.
                switch (which) {
                    case 0:
                        // Camera item selected
                        int code;
                        // Each snap method records its own URI, and that URI is how the camera
                        // callback knows which slot to fill.
                        if (index == 0) {
                            snap();
                        } else if (index == 1) {
                            snap1();
                        } else if (index == 2) {
                            snap2();
                        }
                        break;
                    case 1:
                        // Gallery item selected
                        if (index == 0) {
                            code = REQUEST_IMAGE_PICK;
                        } else if (index == 1) {
                            code = REQUEST_IMAGE_PICK1;
                        } else if (index == 2) {
                            code = REQUEST_IMAGE_PICK2;
                        } else {
                            code = 0;
                        }
                        try {
                            Intent pickImageIntent = new Intent();
                            // Above S_V2 means API 33 and up, where the system photo picker
                            // action is used. Older versions fall back to ACTION_PICK on the
                            // external images URI.
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                                pickImageIntent.setAction(MediaStore.ACTION_PICK_IMAGES);
                            } else {
                                pickImageIntent.setAction(Intent.ACTION_PICK);
                            }
                            // Data and type limit the picker to images. If no app can handle the
                            // intent, ActivityNotFoundException is thrown and only printed.
                            pickImageIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                            startActivityForResult(pickImageIntent, code);
                        } catch (ActivityNotFoundException ex) {
                            ex.printStackTrace();
                        }
                        break;

                }
            }
        });
        builder.show();
    }

    // Set click listeners on the image views to pick from gallery or camera
    private void setPhotoClickListeners() {
        // Each image view passes its own slot index, so the chosen photo returns to the same view
        // and base64 field.
        ivCropPICPest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getAlertBox(0);
            }
        });
        ivCropPICPest1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getAlertBox(1);
            }
        });
        ivCropPICPest2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getAlertBox(2);
            }
        });
    }

    /**
     * method to convert bitmap to a base64 JPEG string
     */
    public static String encodeTobase64(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 20, baos);
        byte[] b = baos.toByteArray();
        String imageEncoded = Base64.encodeToString(b, Base64.DEFAULT);
        return imageEncoded;
    }

    /**
     *
     * Request code granted
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_PERMISSION_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            } else {
            }
        }
    }

    /**
     *
     * snap image from camera
     */
    private void snap() {
        // Creates an empty, timestamp-named file under the app's snaps folder, wraps it in a
        // FileProvider URI and launches the camera to write into it. The authority string must
        // match the provider declared for the app. If any step fails, nothing is launched, and
        // exceptions are only printed.
        try {
            File folder = new File(getFilesDir(), "snaps");
            final File snap = new File(folder, "temp_" + System.currentTimeMillis() + ".png");
            if (folder.exists() || folder.mkdirs()) {
                // A leftover file with the same name is deleted first. If that deletion fails, no
                // photo is taken.
                if (!snap.exists() || snap.delete()) {
                    if (snap.createNewFile()) {
                        // The URI is stored before launch because the camera callback uses it to
                        // choose the slot and to read the picture.
                        this.snapperUri = FileProvider.getUriForFile(this, "com.fenridor.croplifespan.provider", snap);
                        if (this.snapperUri != null) {
                            cameraSnapper.launch(this.snapperUri);
                        }
                    }
                }
            }
        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    /**
     * Same steps as snap, but the URI goes into snapperUri1, so the callback fills the second
     * slot.
     */
    private void snap1() {
        try {
            File folder = new File(getFilesDir(), "snaps");
            final File snap1 = new File(folder, "temp_" + System.currentTimeMillis() + ".png");
            if (folder.exists() || folder.mkdirs()) {
                if (!snap1.exists() || snap1.delete()) {
                    if (snap1.createNewFile()) {
                        this.snapperUri1 = FileProvider.getUriForFile(this, "com.fenridor.croplifespan.provider", snap1);
                        if (this.snapperUri1 != null) {
                            cameraSnapper.launch(this.snapperUri1);
                        }
                    }
                }
            }
        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    /**
     * Same steps as snap, but the URI goes into snapperUri2, so the callback fills the third slot.
     */
    private void snap2() {
        try {
            File folder = new File(getFilesDir(), "snaps");
            final File snap2 = new File(folder, "temp_" + System.currentTimeMillis() + ".png");
            if (folder.exists() || folder.mkdirs()) {
                if (!snap2.exists() || snap2.delete()) {
                    if (snap2.createNewFile()) {
                        this.snapperUri2 = FileProvider.getUriForFile(this, "com.fenridor.croplifespan.provider", snap2);
                        if (this.snapperUri2 != null) {
                            cameraSnapper.launch(this.snapperUri2);
                        }
                    }
                }
            }
        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    /**
     * Handles gallery results. Each pick code fills its own slot, while a cancelled pick or null
     * data leaves that slot unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {
            // camera photos are handled by cameraSnapper
        } else if (requestCode == REQUEST_IMAGE_PICK && resultCode == RESULT_OK && data != null) {
            // The content URI returned by the picker is shown directly and also decoded to a
            // bitmap for encoding.
            selectedImageUri = data.getData();
            ivCropPICPest.setImageURI(selectedImageUri);
            Bitmap bmp = AppUtils.getBitmapFromUri(this, selectedImageUri);
            baseCropPest = encodeTobase64(bmp);
            Log.e("baseGalleryPest Result : ", baseCropPest.trim());

        } else if (requestCode == REQUEST_IMAGE_PICK1 && resultCode == RESULT_OK && data != null) {
            selectedImageUri = data.getData();
            ivCropPICPest1.setImageURI(selectedImageUri);
            Bitmap bmp = AppUtils.getBitmapFromUri(this, selectedImageUri);
            baseCropPest1 = encodeTobase64(bmp);
            Log.e("baseGalleryPest1 Result : ", baseCropPest1.trim());

        } else if (requestCode == REQUEST_IMAGE_PICK2 && resultCode == RESULT_OK && data != null) {
            selectedImageUri = data.getData();
            ivCropPICPest2.setImageURI(selectedImageUri);
            Bitmap bmp = AppUtils.getBitmapFromUri(this, selectedImageUri);
            baseCropPest2 = encodeTobase64(bmp);
            Log.e("baseGalleryPest2 Result : ", baseCropPest2.trim());
        }
    }

    /**
     *
     * Get Crop Names based on A/H
     */
    private void getCropNameAllBasedOnAH(String farmingTypeVAA) {
        // Requests the crop list for the given farming type and the location codes. The final
        // argument is this activity, which receives the list in CropNamelistData.
        CropNamesResponse cropNamesResponse = new CropNamesResponse();
        cropNamesResponse.getcropNamesResponse(
                this,
                "https://agri-portal.example/croplifestage/getCropNamesForCrLifeSpan",
                strdcode,
                strmcode,
                strvscode,
                strVersionCode,
                farmingTypeVAA, this);
    }

    // Crop names received from CropNamesResponse
    @Override
    public void CropNamelistData(ArrayList<CropNamesModel> cropNamesModelList) {
        // Keeps the received list. Adapter and spinner work is posted to the UI thread, which also
        // works when the caller is already on it.
        cropNamesModelArrayList = cropNamesModelList;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                cropNamesAdapter = new CropNamesAdapter(CropPestsActivity.this, cropNamesModelList);
                // Placeholder with every code "0". Submit recognises it by its name "Select Name".
                CropNamesModel model = new CropNamesModel();
                model.setCropName("Select Name");
                model.setCropId("0");
                model.setCropNature("0");
                model.setGrpCode("0");
                model.setGrpClass("0");
                // The placeholder goes in at position 0, ahead of the received crops.
                cropNamesAdapter.insert(model, 0);
                cropNamesAdapter.notifyDataSetChanged();
                spinnerCropNamesPest.setAdapter(cropNamesAdapter);
                // store the selected crop and load its pests
                spinnerCropNamesPest.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        ((TextView) adapterView.getChildAt(0)).setTextColor(getResources().getColor(R.color.purple_700));
                        // Name and id come from the received list at the selected position. Both
                        // go into the insert, and the id is sent with the pest request.
                        strcropName = cropNamesModelList.get(i).getCropName();
                        strCropId = cropNamesModelList.get(i).getCropId();
                        // The pest chosen for the previous crop no longer applies.
                        strcropPestName = null;
                        Log.e("Selected Crop name :", strcropName + " Crop Id: " + strCropId);
                        // Every crop selection, placeholder included, starts a new pest request
                        // with type "P". The reply replaces the pest spinner through
                        // CropPestDiseData.
                        CropPestDiseaseResponse cropPestDiseaseResponse = new CropPestDiseaseResponse();
                        cropPestDiseaseResponse.getCropPestDiseaseResponse(
                                CropPestsActivity.this,
                                "https://agri-portal.example/croplifestage/getCropPestDisease",
                                strdcode,
                                strmcode,
                                strvscode,
                                strVersionCode,
                                strCropId,
                                "P",
                                CropPestsActivity.this);
                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                });
            }
        });
    }

    /**
     *
     * Get Pests diseases Ex. Stem Borer
     * Response got From CropPestDiseaseResponse
     */
    @Override
    public void CropPestDiseData(ArrayList<CropPestDiseaseModel> cropPestDiseaseModelList) {
        // Replaces the pest list field. The pest selection listener reads from this field, so a
        // later reply changes what each position maps to.
        cropPestDiseaseModelArrList = cropPestDiseaseModelList;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                cropPestDisDataAdapter = new CropPestDisDataAdapter(CropPestsActivity.this, cropPestDiseaseModelList);
                // Placeholder with id "0". Submit recognises it by its name "Select Name".
                CropPestDiseaseModel model = new CropPestDiseaseModel();
                model.setName_of_pest_disease("Select Name");
                model.setPest_disease_id("0");
                cropPestDisDataAdapter.insert(model, 0);
                cropPestDisDataAdapter.notifyDataSetChanged();
                spinnerCropPestname.setAdapter(cropPestDisDataAdapter);
                // store the selected pest
                spinnerCropPestname.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        ((TextView) adapterView.getChildAt(0)).setTextColor(getResources().getColor(R.color.purple_700));
                        // The pest name and id from this list position are the values written into
                        // the row.
                        strcropPestName = cropPestDiseaseModelArrList.get(i).getName_of_pest_disease();
                        strCropPestId = cropPestDiseaseModelArrList.get(i).getPest_disease_id();
                        Log.e("Selected Crop pestdis :", strcropPestName + " Crop Id: " + strCropPestId);
                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                });
            }
        });
    }

    /**
     *
     * method for exit from application
     */
    private void exitcall() {
        // Asks for confirmation in a dialog that the back key cannot dismiss. Yes opens
        // LoginActivity and finishes this screen, while No only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Confirmation");
        builder.setIcon(R.drawable.confirm_icon);
        builder.setMessage("Are you sure you want to quit the Application?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent i = new Intent(CropPestsActivity.this, LoginActivity.class);
                        startActivity(i);
                        finish();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        //  Action for 'NO' Button
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the database that onCreate opened.
        dbCls.closeDB();
    }

    /**
     *
     * method for back press
     */
    public void onBackPressed() {
        // The default back handling already finishes this activity, and finish is called again
        // after it.
        super.onBackPressed();
        finish();
    }

    /**
     * method for clearing of data after storing success
     */
    private void cleardata(String strSuccessMsg) {
        //ImageView clearing
        ivCropPICPest.setImageResource(0);
        // Resource id 0 clears each preview image. Blanking the base64 fields next means the
        // following submit asks for all three photos again.
        ivCropPICPest1.setImageResource(0);
        ivCropPICPest2.setImageResource(0);
        baseCropPest = baseCropPest1 = baseCropPest2 = "";
        // Shows the success message. The dialog's OK button leads to MainActivity.
        showAlert(this, strSuccessMsg);
    }

    /**
     * method alertbox
     */
    private void showAlert(Activity activity, String strMsg) {
        // Shows a dialog that cannot be dismissed by back press. OK starts MainActivity with the
        // village JSON and the four location codes as extras, so that screen receives the same
        // values this one used.
        AlertDialog.Builder builder1 = new AlertDialog.Builder(activity);
        builder1.setMessage(strMsg);
        builder1.setCancelable(false);
        builder1.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                // FLAG_ACTIVITY_NEW_TASK is set on the intent. This activity is not finished here.
                activity.startActivity(new Intent(activity, MainActivity.class)
                        .putExtra(PrefConstants.jsonArray, jArray)
                        .putExtra(PrefConstants.vscode, strvscode)
                        .putExtra(PrefConstants.mcode, strmcode)
                        .putExtra(PrefConstants.dcode, strdcode)
                        .putExtra(PrefConstants.wbdcode, strwbdcode)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
        //Creating dialog box
        AlertDialog alert11 = builder1.create();
        alert11.show();
    }
}
