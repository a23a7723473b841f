/*
 * Records a crop disease observation for a village and saves it to the local database through
 * DB_eCropLifeBooking. Location codes and the village JSON come from preferences, and the
 * launching intent's extras replace them when present. The crop spinner is filled by a network
 * callback, and choosing a crop starts a second request whose callback fills the disease spinner.
 * Three photos, taken with the camera or picked from the gallery, are kept as Base64 JPEG strings.
 * Submit checks location and every selection, saves the record, clears the photos and returns to
 * MainActivity.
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
import androidx.annotation.Nullable;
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
 * Receives crop names through CropNamelistData and disease names through CropPestDiseData, because
 * it passes itself as the listener to the two response classes.
 */
public class CropDiseasesActivity extends AppCompatActivity implements passArryaListCropNameData, passArrayListCropPestDiseaseData {

    Toolbar toolbarCD;
    TextView tvToolBarTitleCD, tvLoggedinDise;
    ImageView ivBackIconCD, ivCropPICDise, ivCropPICDise1, ivCropPICDise2;
    Spinner spinnerCropNamesDise, spinnerCropDisename, spinnerDistrictDise, spinnerDisIntensity;
    Button btn_SubmitDise, btn_ExitDise;
    /**
     * strLat and strLong are filled only when Submit is pressed, so a saved record carries the
     * position at submit time, not at screen start.
     */
    String strLoggedIn, activeSeason, activeYear, strvscode, strmcode, strdcode, strdname, strwbdcode, strCropId, strLat, strLong, farmingTypeVaa;
    private Bitmap decodedImage;
    private static final int RESULT_LOAD_IMAGE = 0;
    private static final int RESULT_LOAD_IMAGE1 = 1;
    private static final int RESULT_LOAD_IMAGE2 = 2;
    /**
     * An empty string means the slot has no photo yet. Both insert paths refuse to save until all
     * three Base64 strings are non-empty.
     */
    private String ivCropPIC_str = "", baseCropDise = "", baseCropDise1 = "", baseCropDise2 = "";
    private InputStream imageStream;
    private static final int CAMERA_PERMISSION_CODE = 1;
    /**
     * strspinnerlistItem holds the selected village name. Submit compares it with the "Select
     * Village" placeholder row to detect that no village was chosen.
     */
    String cropImageFileName = "", jArray = "", strspinnerlistItem = "", strSelectedDistrictID, strcropName;
    GPSTracker gps;
    Preffy preffy;
    /**
     * strcropDiseName is reset to null whenever a new crop is chosen, so Submit rejects a disease
     * left over from another crop.
     */
    String deviceId, macAddress, strcropDiseName, strCropDiseId;
    DB_eCropLifeBooking dbCls;
    String strSubwbvcode, strSubwbvname, strVersionCode, strLoginVersion;
    DistrictAdapter districtAdapter;
    CropNamesAdapter cropNamesAdapter;
    ArrayList<LoginDistrictModel> list;
    ArrayList<CropNamesModel> cropNamesModelArrayList = new ArrayList<CropNamesModel>();
    ArrayList<CropPestDiseaseModel> cropPestDiseaseModelArrList = new ArrayList<CropPestDiseaseModel>();
    CropPestDisDataAdapter cropPestDisDataAdapter;

    RadioGroup rgbtnGroupAHDise, rgbtnDisGroup;
    RadioButton rbtnAgricultureDise, rbtnHorticultureDise, rbtnDisETLYes, rbtnDisETLNo;
    /**
     * Holds "Y" or "N" once an ETL radio button is checked and stays empty until then. Submit
     * branches on this value to pick the insert path.
     */
    String strRadioBtnAAHDise = "", strRadioBtnDisETLYESNO = "";
    LinearLayout llDisETLCSD;
    EditText etvDisExtentCropSown, etvDisExtentCropDamage;
    /**
     * Holds the severity label exactly as shown in the spinner. On the ETL "Y" path it is stored
     * verbatim, for example "Moderate".
     */
    String selectedDisIntesitySpinnerData = "";

    String strcrop_sown_ext = "", strcrop_ext_affect = "";
    boolean flagCropData = false;
    /**
     * Fixed values stored on the ETL "N" path instead of a severity and extents. Sown "0" also
     * fills in for an empty sown extent on the "Y" path.
     */
    String strEtlIntensityN = "N", strCropExtSownN = "0", strCropExtAffectedN = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_diseases);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        //Getting all data from Preferences
        preffy = Preffy.getInstance(this);
        // These preference values are the defaults. The intent extras read below override five of
        // them.
        strLoggedIn = preffy.getString(PrefConstants.loggedin);
        strwbdcode = preffy.getString(PrefConstants.wbdcode);
        strdname = preffy.getString(PrefConstants.dname);
        activeSeason = preffy.getString(PrefConstants.activeSeason);
        activeYear = preffy.getString(PrefConstants.activeYear);
        jArray = preffy.getString(PrefConstants.jsonArray);
        farmingTypeVaa = preffy.getString(PrefConstants.farmingTypeVAA);

        // When extras are present, jArray, vscode, mcode, dcode and wbdcode are taken from them.
        // Bundle.getString gives null for a key that is absent, and that null replaces the
        // preference value.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            jArray = bundle.getString(PrefConstants.jsonArray);
            strvscode = bundle.getString(PrefConstants.vscode);
            strmcode = bundle.getString(PrefConstants.mcode);
            strdcode = bundle.getString(PrefConstants.dcode);
            strwbdcode = bundle.getString(PrefConstants.wbdcode);
        }
        // starting instace for Gps tracker class
        gps = new GPSTracker(this);
        // mac Address storing
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // The MAC address is read here and is used only in the log line below.
        WifiInfo wInfo = wifiManager.getConnectionInfo();
        macAddress = wInfo.getMacAddress();
        Log.e("CropDiseaseActivity in macAddress : ", macAddress);
        //initialise all xml components
        init();
        // init() has already run by this point. It must follow the extras block because it builds
        // the village list from jArray.
        deviceId = AppUtils.getDeviceId(this);

        //database table code
        try {
            // The database is opened once for the whole life of the screen and closed in
            // onDestroy. If opening throws SQLException, the trace is printed and dbCls is left as
            // constructed.
            dbCls = new DB_eCropLifeBooking(this);
            dbCls.openDB(true);
        } catch (SQLException sqx) {
            sqx.printStackTrace();
        }
        // Asks for fine location under REQUEST_CODE 100 when it is not yet granted.
        // onRequestPermissionsResult only delegates to super.
        int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE);
        }
        // When the camera permission is already granted, checkCameraPermission sets the photo
        // click listeners, and the next line sets them again. Either way the three image views end
        // up clickable.
        checkCameraPermission();
        setPhotoClickListeners();
        strVersionCode = AppUtils.getVersionNameCode(this);

        // The back icon is hidden, so its click handler below only runs if something makes the
        // icon visible again.
        ivBackIconCD.setVisibility(View.GONE);
        ivBackIconCD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(CropDiseasesActivity.this, MainActivity.class);
                startActivity(i);
                finish();
            }
        });

        tvLoggedinDise.setText(strLoggedIn);
        Log.e("Vaa Type CD : ", farmingTypeVaa);
        // Starts the crop name request for the stored farming type. The spinner stays empty until
        // CropNamelistData is called back.
        getCropNameAllBasedOnAH(farmingTypeVaa);

        // Choosing "Yes" shows the severity and extent inputs, and choosing "No" hides them. The
        // flag also decides which insert method Submit calls.
        rgbtnDisGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (rbtnDisETLYes.isChecked()) {
                    strRadioBtnDisETLYESNO = "Y";
                    llDisETLCSD.setVisibility(View.VISIBLE);
                } else if (rbtnDisETLNo.isChecked()) {
                    strRadioBtnDisETLYESNO = "N";
                    llDisETLCSD.setVisibility(View.GONE);
                }
            }
        });

        // Position 0 is a placeholder. Submit on the "Y" path rejects it with "Please select
        // disease severity".
        final ArrayList<String> arrayList1 = new ArrayList<String>();
        arrayList1.add("Select disease severity");
        arrayList1.add("Low");
        arrayList1.add("Moderate");
        arrayList1.add("Severe");

        ArrayAdapter<String> adp = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, arrayList1);

        spinnerDisIntensity.setAdapter(adp);
        // For a spinner, getChildAt(0) is the view showing the current selection, so each
        // selection recolours the displayed text.
        spinnerDisIntensity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                ((TextView) adapterView.getChildAt(0)).
                        setTextColor(getResources().getColor(R.color.purple_700));
                selectedDisIntesitySpinnerData = arrayList1.get(i);
                Log.e("Selected ETL dis intesity spinner :", selectedDisIntesitySpinnerData);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }

        });

        // Checks run in a fixed order: location, village, crop, disease, ETL choice, then on "Y"
        // the severity and damage extent. Only the first failing check shows a toast, and nothing
        // is saved until all of them pass.
        btn_SubmitDise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When GPSTracker reports that location is unavailable, no other check runs and
                // its settings alert is shown instead.
                if (gps.canGetLocation()) {
                    double latitude = gps.getLatitude();
                    double longitude = gps.getLongitude();
                    strLat = String.valueOf(latitude);
                    strLong = String.valueOf(longitude);
                    Log.e(" deviceId ", deviceId + " vscode  : " + strvscode + " mcode  : " + strmcode + " dcode  :" + strdcode + " LoggedIn :" + strLoggedIn + " CropId :" + strCropId + " SelectedcropDiseName :" + strcropDiseName
                            + " activeSeason : " + activeSeason + " activeYear : " + activeYear);

                    // The village spinner selects its first row on its own, so without a user
                    // choice this is the "Select Village" placeholder and the check fails.
                    if (strspinnerlistItem.equals("Select Village")) {
                        Toast.makeText(CropDiseasesActivity.this, "Please select village", Toast.LENGTH_SHORT).show();
                    } else if (strcropName == null || strcropName.equals("Select Name")) {
                        Toast.makeText(CropDiseasesActivity.this, "Please select crop name", Toast.LENGTH_SHORT).show();
                    } else if (strcropDiseName == null || strcropDiseName.equals("Select Name")) {
                        Toast.makeText(CropDiseasesActivity.this, "Please select disease name", Toast.LENGTH_SHORT).show();
                    } else if (!rbtnDisETLYes.isChecked() && !rbtnDisETLNo.isChecked()) {
                        Toast.makeText(CropDiseasesActivity.this, "Please select ETL Yes/No", Toast.LENGTH_SHORT).show();
                    } else if (strRadioBtnDisETLYESNO.equals("Y")) {
                        if (selectedDisIntesitySpinnerData.equals("Select disease severity")) {
                            Toast.makeText(CropDiseasesActivity.this, "Please select disease severity", Toast.LENGTH_SHORT).show();
                        } else if (etvDisExtentCropDamage.getText().toString().equals("")) {
                            Toast.makeText(CropDiseasesActivity.this, "Please enter the extent of crop damage in village", Toast.LENGTH_SHORT).show();
                        } else {
                            callCropImgInsertion();
                        }
                    } else if (strRadioBtnDisETLYESNO.equals("N")) {
                        callCropImgInsertionData();
                    }
                } else {
                    gps.showSettingsAlert();
                }
            }

        });

        // A single TakePicture launcher serves all three photo slots. The slot is identified by
        // whichever snapperUri is non-null, since each snap method sets only its own uri before
        // launching.
        cameraSnapper = registerForActivityResult(new ActivityResultContracts.TakePicture(), new ActivityResultCallback<Boolean>() {
            @Override
            public void onActivityResult(Boolean result) {
                // result is false when the camera returns no picture. In that case no image view
                // or Base64 field changes.
                if (result && snapperUri != null) {
                    ivCropPICDise.setImageURI(snapperUri);
                    Bitmap bmp = AppUtils.getBitmapFromUri(getApplicationContext(), snapperUri);
                    baseCropDise = encodeTobase64(bmp);
                    Log.e("baseCropDise Result : ", baseCropDise.trim());
                }
                if (result && snapperUri1 != null) {
                    ivCropPICDise1.setImageURI(snapperUri1);
                    Bitmap bmp1 = AppUtils.getBitmapFromUri(getApplicationContext(), snapperUri1);
                    baseCropDise1 = encodeTobase64(bmp1);
                    Log.e("baseCropDise1 Result : ", baseCropDise1.trim());
                }
                // The else branches belong to this third check only. They log whether the first
                // uri was null or the capture was not confirmed.
                if (result && snapperUri2 != null) {
                    ivCropPICDise2.setImageURI(snapperUri2);
                    Bitmap bmp2 = AppUtils.getBitmapFromUri(getApplicationContext(), snapperUri2);
                    baseCropDise2 = encodeTobase64(bmp2);
                    Log.e("baseCropDise2 Result : ", baseCropDise2.trim());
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
     * Saves a record on the ETL "N" path. The two extent fields are read but not used here: the
     * severity is saved as "N" and both extents as "0".
     */
    private void callCropImgInsertionData() {
        strcrop_sown_ext = etvDisExtentCropSown.getText().toString();
        strcrop_ext_affect = etvDisExtentCropDamage.getText().toString();

        // Photos are checked in slot order, so with slots 2 and 3 empty only "Please take crop
        // photo1" appears.
        if (baseCropDise.equals("")) {
            Toast.makeText(this, "Please take crop photo", Toast.LENGTH_SHORT).show();
        } else if (baseCropDise1.equals("")) {
            Toast.makeText(this, "Please take crop photo1", Toast.LENGTH_SHORT).show();
        } else if (baseCropDise2.equals("")) {
            Toast.makeText(this, "Please take crop photo2", Toast.LENGTH_SHORT).show();
        } else {
            // "D" marks the record as a disease record, matching the type sent with the disease
            // lookup request.
            String strCLS_Type = "D";
            // Arguments are passed by position, so their order must match the parameter order of
            // insertdataofcls. Every value is trimmed before storing.
            dbCls.insertdataofcls(strdcode.trim(), strmcode.trim(), strvscode.trim(), deviceId.trim(),
                    strCropId.trim(), strCropDiseId.trim(), strLoggedIn.trim(), strLong.trim(), strLat.trim(),
                    baseCropDise.trim(), baseCropDise1.trim(), baseCropDise2.trim(), activeYear.trim(), activeSeason.trim(),
                    strwbdcode.trim(), strCLS_Type.trim(), strcropName.trim(), strcropDiseName.trim(), strRadioBtnDisETLYESNO.trim(), strEtlIntensityN.trim(),
                    strCropExtSownN.trim(), strCropExtAffectedN.trim(), strSelectedDistrictID.trim());

            // Clears the three image views and their photos. The dialog's OK then opens
            // MainActivity with the same location codes and village array this screen received.
            cleardata("Successfully inserted data...");

        }
    }

    /**
     * Saves a record on the ETL "Y" path, with the chosen severity and the typed extents. For
     * example, severity "Moderate", sown "" and damage "2.5" are saved as "Moderate", "0" and
     * "2.5".
     */
    private void callCropImgInsertion() {
        strcrop_sown_ext = etvDisExtentCropSown.getText().toString();
        strcrop_ext_affect = etvDisExtentCropDamage.getText().toString();
        if (baseCropDise.equals("")) {
            Toast.makeText(this, "Please take crop photo", Toast.LENGTH_SHORT).show();
        } else if (baseCropDise1.equals("")) {
            Toast.makeText(this, "Please take crop photo1", Toast.LENGTH_SHORT).show();
        } else if (baseCropDise2.equals("")) {
            Toast.makeText(this, "Please take crop photo2", Toast.LENGTH_SHORT).show();
        } else {
            // Same record type "D" as the disease lookup request. On this ETL "Y" path the chosen
            // severity label and the typed extents are stored; an empty sown extent gets
            // strCropExtSownN.
            String strCLS_Type = "D";
            // The ternary substitutes strCropExtSownN when the sown extent field was left blank.
            // The damage extent needs no substitute because Submit already requires it.
            dbCls.insertdataofcls(strdcode.trim(), strmcode.trim(), strvscode.trim(), deviceId.trim(),
                    strCropId.trim(), strCropDiseId.trim(), strLoggedIn.trim(), strLong.trim(), strLat.trim(),
                    baseCropDise.trim(), baseCropDise1.trim(), baseCropDise2.trim(), activeYear.trim(), activeSeason.trim(),
                    strwbdcode.trim(), strCLS_Type.trim(), strcropName.trim(), strcropDiseName.trim(), strRadioBtnDisETLYESNO.trim(), selectedDisIntesitySpinnerData.trim(),
                    (strcrop_sown_ext.isEmpty() ? strCropExtSownN : strcrop_sown_ext).trim(), strcrop_ext_affect.trim(), strSelectedDistrictID.trim());

            cleardata("Successfully inserted data...");
        }
    }

    /**
     * Binds every view, sets up the exit button and builds the village spinner from jArray. It has
     * to run after jArray is settled in onCreate.
     */
    private void init() {

        toolbarCD = findViewById(R.id.customToolbar);
        tvToolBarTitleCD = findViewById(R.id.tvTitle);
        ivBackIconCD = findViewById(R.id.ivBackIcon);
        spinnerCropNamesDise = findViewById(R.id.spinnerCropNamesDise);
        spinnerCropDisename = findViewById(R.id.spinnerCropDisename);
        spinnerDistrictDise = findViewById(R.id.spinnerDistrictDise);
        btn_SubmitDise = findViewById(R.id.btn_SubmitDise);
        btn_ExitDise = findViewById(R.id.btn_ExitDise);
        ivCropPICDise = findViewById(R.id.ivCropPICDise);
        ivCropPICDise1 = findViewById(R.id.ivCropPICDise1);
        ivCropPICDise2 = findViewById(R.id.ivCropPICDise2);

        rgbtnGroupAHDise = findViewById(R.id.rgbtnGroupAHDise);
        rbtnAgricultureDise = findViewById(R.id.rbtnAgricultureDise);
        rbtnHorticultureDise = findViewById(R.id.rbtnHorticultureDise);
        tvLoggedinDise = findViewById(R.id.tvLoggedinDise);

        rgbtnDisGroup = findViewById(R.id.rgbtnDisGroup);
        rbtnDisETLYes = findViewById(R.id.rbtnDisETLYes);
        rbtnDisETLNo = findViewById(R.id.rbtnDisETLNo);

        llDisETLCSD = findViewById(R.id.llDisETLCSD);
        spinnerDisIntensity = findViewById(R.id.spinnerDisIntensity);
        etvDisExtentCropSown = findViewById(R.id.etvDisExtentCropSown);
        etvDisExtentCropDamage = findViewById(R.id.etvDisExtentCropDamage);

        // Limit the decimal input of the crop sown and crop damage extents
        etvDisExtentCropSown.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(8, 4)});
        etvDisExtentCropDamage.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(8, 4)});

        // Exit goes through a confirmation dialog rather than closing the screen at once.
        btn_ExitDise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitcall();
            }
        });

        //gettting District/ Village Name

        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                try {
                    // Called from onCreate on the main thread, so runOnUiThread runs this block
                    // immediately and the list is ready when init returns.
                    list = new ArrayList<>();
                    JSONArray jsonArray = new JSONArray(jArray);

                    // Each element must carry both "wbvname" and "wbvcode". A missing key throws
                    // JSONException, which ends the loop and keeps only the villages read so far.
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

                // The placeholder row has code "0" and name "Select Village" and is inserted at
                // position 0 so that it is selected first.
                districtAdapter = new DistrictAdapter(CropDiseasesActivity.this, list);
                LoginDistrictModel districtModel = new LoginDistrictModel();
                districtModel.setWbvcode("0");
                districtModel.setWbvname("Select Village");
                districtAdapter.insert(districtModel, 0);
                districtAdapter.notifyDataSetChanged();
                spinnerDistrictDise.setAdapter(districtAdapter);
                // Selection position i is used directly as an index into list to read the village
                // name and code.
                spinnerDistrictDise.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        ((TextView) adapterView.getChildAt(0)).
                                setTextColor(getResources().getColor(R.color.purple_700));
                        strspinnerlistItem = list.get(i).getWbvname();
                        strSelectedDistrictID = list.get(i).getWbvcode();
                        // The chosen village code is also written to preferences under
                        // selectedvcode, not only kept in a field.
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
     * When the permission is granted, the photo listeners are set. Otherwise the system prompt is
     * shown with code 1, and the grant result is not acted on here.
     */
    private void checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            setPhotoClickListeners();
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    CAMERA_PERMISSION_CODE);
        }
    }

    // Requests the Wi-Fi and network permissions
    private void checkPermissionsAll() {
        // Asks for the Wi-Fi and network permissions through Dexter. Both listener callbacks are
        // empty, so the outcome of the request is never used.
        Dexter.withContext(this)
                .withPermissions(
                        Manifest.permission.ACCESS_WIFI_STATE,
                        Manifest.permission.CHANGE_WIFI_STATE,
                        Manifest.permission.CHANGE_NETWORK_STATE,
                        Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.INTERNET,
                        Manifest.permission.CHANGE_WIFI_MULTICAST_STATE
                ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {

            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {

            }
        }).check();
    }

    /**
     * Compresses the bitmap to JPEG at quality 20 and returns the bytes as Base64 text. Every
     * photo slot passes through this before its value is stored.
     */
    public static String encodeTobase64(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 20, baos);
        // Base64.DEFAULT breaks the output into lines. The later trim() calls remove only leading
        // and trailing whitespace, so the inner line breaks stay in the stored string.
        String imageEncoded = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);


        return imageEncoded;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * index selects the photo slot, from 0 to 2. The dialog offers Camera at position 0 and
     * Gallery at position 1, and each choice is routed to that slot's snap method or request code.
     */
    private void getAlertBox(int index) {

        AlertDialog.Builder ad = new AlertDialog.Builder(this);
        ad.setTitle("Select Image");
        CharSequence[] items = new CharSequence[]{"Camera", "Gallery"};

        ad.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                switch (which) {
                    case 0:
                        if (index == 0) {
                            snap();
                        } else if (index == 1) {
                            snap1();
                        } else if (index == 2) {
                            snap2();
                        }

                        break;
                    case 1:
                        // gallerycode stays 0 for an index outside 0 to 2. No branch in
                        // onActivityResult matches 0, so such a pick would be ignored.
                        int gallerycode = 0;
                        if (index == 0) {
                            gallerycode = REQUEST_IMAGE_PICK;
                        } else if (index == 1) {
                            gallerycode = REQUEST_IMAGE_PICK1;
                        } else if (index == 2) {
                            gallerycode = REQUEST_IMAGE_PICK2;
                        }

                        try {
                            Intent pickImageIntent = new Intent();
                            // On API levels above S_V2 the system photo picker action is used;
                            // earlier levels use ACTION_PICK on the external images collection.
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                                pickImageIntent.setAction(MediaStore.ACTION_PICK_IMAGES);
                            } else {
                                pickImageIntent.setAction(Intent.ACTION_PICK);
                            }

                            pickImageIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                            startActivityForResult(pickImageIntent, gallerycode);
                        } catch (ActivityNotFoundException ae) {
                            ae.printStackTrace();
                        }

                        break;
                    default:
                        break;
                }
            }
        });
        ad.show();

    }

    /**
     * Request codes 102, 103 and 104 tie a gallery result back to photo slots 0, 1 and 2.
     * REQUEST_CODE is used for the location permission prompt.
     */
    private static final int REQUEST_CODE = 100;
    private static final int REQUEST_IMAGE_CAPTURE = 101;
    private static final int REQUEST_IMAGE_PICK = 102;
    private static final int REQUEST_IMAGE_PICK1 = 103;
    private static final int REQUEST_IMAGE_PICK2 = 104;

    // Camera capture launcher and the target uris of the three photos
    private ActivityResultLauncher<Uri> cameraSnapper;
    /**
     * Each uri is set just before its camera launch and cleared after every camera result.
     */
    private Uri snapperUri;
    private Uri snapperUri1;
    private Uri snapperUri2;

    /**
     * Holds the most recent gallery pick for whichever slot requested it and is overwritten by
     * each later pick.
     */
    private Uri selectedImageUri; // Variable to store selected image

    /**
     * Clicking an image view opens the Camera/Gallery dialog for that slot, and the result later
     * updates the same view.
     */
    private void setPhotoClickListeners() {

        ivCropPICDise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAlertBox(0);

            }
        });

        ivCropPICDise1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getAlertBox(1);
            }
        });
        ivCropPICDise2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getAlertBox(2);
            }
        });
    }

    /**
     * Creates an empty file for the camera to write into, named temp_ plus the current
     * milliseconds, for example temp_1700000000000.png. The file lives under the app's files
     * directory in "snaps".
     */
    private void snap() {
        try {
            File dir = new File(getFilesDir(), "snaps");
            File snapped = new File(dir, "temp_" + System.currentTimeMillis() + ".png");
            // The chain short-circuits. If the folder cannot be created, an old file of the same
            // name cannot be deleted, or the new file cannot be created, the camera is not
            // launched.
            if ((dir.exists() || dir.mkdirs()) && (!snapped.exists() || snapped.delete()) && snapped.createNewFile()) {
                // FileProvider gives the camera app a content uri it can write to. The authority
                // string must match the provider declared for the app.
                snapperUri = FileProvider.getUriForFile(this, "com.fenridor.croplifespan.provider", snapped);
                if (snapperUri != null) {
                    cameraSnapper.launch(snapperUri);
                }
            }
        } catch (Exception e) {
            // FileProvider throws IllegalArgumentException when the file is outside its configured
            // paths. Any exception only prints its trace, and no camera opens.
            e.printStackTrace();
        }
    }

    /**
     * Same as snap() but for slot 1. Setting only snapperUri1 is what routes the shared camera
     * callback to the second image view.
     */
    private void snap1() {
        try {
            File dir = new File(getFilesDir(), "snaps");
            File snapped1 = new File(dir, "temp_" + System.currentTimeMillis() + ".png");
            if ((dir.exists() || dir.mkdirs()) && (!snapped1.exists() || snapped1.delete()) && snapped1.createNewFile()) {
                snapperUri1 = FileProvider.getUriForFile(this, "com.fenridor.croplifespan.provider", snapped1);
                if (snapperUri1 != null) {
                    cameraSnapper.launch(snapperUri1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as snap() but for slot 2, routed through snapperUri2.
     */
    private void snap2() {
        try {
            File dir = new File(getFilesDir(), "snaps");
            File snapped2 = new File(dir, "temp_" + System.currentTimeMillis() + ".png");
            if ((dir.exists() || dir.mkdirs()) && (!snapped2.exists() || snapped2.delete()) && snapped2.createNewFile()) {
                snapperUri2 = FileProvider.getUriForFile(this, "com.fenridor.croplifespan.provider", snapped2);
                if (snapperUri2 != null) {
                    cameraSnapper.launch(snapperUri2);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles only the gallery results, because camera results arrive through cameraSnapper. A
     * cancelled pick or null data leaves the slot unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // REQUEST_IMAGE_CAPTURE is never used to start an activity here, so this branch does
        // nothing.
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {
            // Camera photos are handled by cameraSnapper
        } else if (requestCode == REQUEST_IMAGE_PICK && resultCode == RESULT_OK && data != null) {
            selectedImageUri = data.getData();
            ivCropPICDise.setImageURI(selectedImageUri);
            Bitmap bmp = AppUtils.getBitmapFromUri(CropDiseasesActivity.this, selectedImageUri);
            baseCropDise = encodeTobase64(bmp);

            Log.e("baseGalleryDise Result : ", baseCropDise.trim());
        } else if (requestCode == REQUEST_IMAGE_PICK1 && resultCode == RESULT_OK && data != null) {
            selectedImageUri = data.getData();
            ivCropPICDise1.setImageURI(selectedImageUri);
            Bitmap bmp = AppUtils.getBitmapFromUri(CropDiseasesActivity.this, selectedImageUri);
            baseCropDise1 = encodeTobase64(bmp);

            Log.e("baseGalleryDise1 Result : ", baseCropDise1.trim());
        } else if (requestCode == REQUEST_IMAGE_PICK2 && resultCode == RESULT_OK && data != null) {
            selectedImageUri = data.getData();
            ivCropPICDise2.setImageURI(selectedImageUri);
            Bitmap bmp = AppUtils.getBitmapFromUri(CropDiseasesActivity.this, selectedImageUri);
            baseCropDise2 = encodeTobase64(bmp);

            Log.e("baseGalleryDise2 Result : ", baseCropDise2.trim());
        }
    }


    /**
     * Requests the crop names for the given farming type together with the location codes and app
     * version. The result comes back through CropNamelistData.
     */
    private void getCropNameAllBasedOnAH(String strRbtnAH) {
        CropNamesResponse cropNamesResponse = new CropNamesResponse();
        // The activity is passed twice: once as the context, and once as the listener that
        // receives the list.
        cropNamesResponse.getcropNamesResponse(CropDiseasesActivity.this, "https://crops.example/croplifestage/getCropNamesForCrLifeSpan", strdcode, strmcode, strvscode, strVersionCode, strRbtnAH, CropDiseasesActivity.this);
    }

    /**
     * Builds the crop spinner from the delivered list, with a "Select Name" row whose id is "0" at
     * position 0.
     */
    @Override
    public void CropNamelistData(final ArrayList<CropNamesModel> cropNamesModelList) {
        cropNamesModelArrayList = cropNamesModelList;
        // The spinner is changed through runOnUiThread, so it is updated on the main thread
        // whichever thread delivers the list.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                cropNamesAdapter = new CropNamesAdapter(CropDiseasesActivity.this, cropNamesModelList);
                CropNamesModel cropNamesModel = new CropNamesModel();
                cropNamesModel.setCropName("Select Name");
                cropNamesModel.setCropId("0");
                cropNamesModel.setCropNature("0");
                cropNamesModel.setGrpCode("0");
                cropNamesModel.setGrpClass("0");
                cropNamesAdapter.insert(cropNamesModel, 0);
                cropNamesAdapter.notifyDataSetChanged();
                spinnerCropNamesDise.setAdapter(cropNamesAdapter);
                spinnerCropNamesDise.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        ((TextView) adapterView.getChildAt(0)).
                                setTextColor(getResources().getColor(R.color.purple_700));
                        // Selection position i indexes cropNamesModelList directly, giving the
                        // crop name and id used for the disease request and the saved record.
                        strcropName = cropNamesModelList.get(i).getCropName();
                        strCropId = cropNamesModelList.get(i).getCropId();
                        // The disease chosen for the previous crop no longer applies.
                        strcropDiseName = null;
                        Log.e("Selected Crop name :", strcropName + " Crop Id: " + strCropId);

                        // Every crop selection, including the automatic first one, sends a new
                        // disease request of type "D". Its reply rebuilds the disease spinner
                        // through CropPestDiseData.
                        CropPestDiseaseResponse cropPestDiseaseResponse = new CropPestDiseaseResponse();
                        cropPestDiseaseResponse.getCropPestDiseaseResponse(CropDiseasesActivity.this, "https://crops.example/croplifestage/getCropPestDisease", strdcode, strmcode, strvscode, strVersionCode, strCropId, "D", CropDiseasesActivity.this);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
            }
        });

    }

    //Passing pest disease data
    @Override
    public void CropPestDiseData(final ArrayList<CropPestDiseaseModel> cropPestDiseaseModelList) {
        // The field is replaced on every reply, and the selection listener reads from this field.
        // A later reply for another crop therefore changes what each position refers to.
        cropPestDiseaseModelArrList = cropPestDiseaseModelList;

        // Like the crop list, the disease spinner is rebuilt on the main thread with a "Select
        // Name" row whose id is "0" at position 0.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                cropPestDisDataAdapter = new CropPestDisDataAdapter(CropDiseasesActivity.this, cropPestDiseaseModelList);
                CropPestDiseaseModel cropPestDiseaseModel = new CropPestDiseaseModel();
                cropPestDiseaseModel.setName_of_pest_disease("Select Name");
                cropPestDiseaseModel.setPest_disease_id("0");
                cropPestDisDataAdapter.insert(cropPestDiseaseModel, 0);
                cropPestDisDataAdapter.notifyDataSetChanged();
                spinnerCropDisename.setAdapter(cropPestDisDataAdapter);
                spinnerCropDisename.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        ((TextView) adapterView.getChildAt(0)).
                                setTextColor(getResources().getColor(R.color.purple_700));
                        // The selected row's name and id become the disease saved with the record.
                        // The placeholder yields "Select Name", which Submit rejects.
                        strcropDiseName = cropPestDiseaseModelArrList.get(i).getName_of_pest_disease();
                        strCropDiseId = cropPestDiseaseModelArrList.get(i).getPest_disease_id();
                        Log.e("Selected Crop pestdis :", strcropDiseName + " Crop Id: " + strCropDiseId);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
            }
        });

    }

    /**
     * The dialog cannot be dismissed by tapping outside it. Yes opens LoginActivity and finishes
     * this screen, and No only closes the dialog.
     */
    private void exitcall() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(CropDiseasesActivity.this);
        // set title
        alertDialogBuilder.setTitle("Confirmation");
        alertDialogBuilder.setIcon(R.drawable.confirm_icon);

        // set dialog message
        alertDialogBuilder
                .setMessage("Are you sure you want to quit the Application?")
                .setCancelable(false)
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // go back to the login screen and close
                                // current activity
                                startActivity(new Intent(CropDiseasesActivity.this, LoginActivity.class));
                                CropDiseasesActivity.this.finish();
                            }
                        })
                .setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // if this button is clicked, just close
                                // the dialog box and do nothing
                                dialog.cancel();
                            }
                        });

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();

        // show it
        alertDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the database opened in onCreate, so each open has a matching close when the
        // screen is destroyed.
        dbCls.closeDB();
    }

    /**
     * finish() after super.onBackPressed() ends this screen in all cases.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Runs after a successful insert. Only the photos are reset, so the spinners, ETL choice and
     * extents keep their values.
     */
    private void cleardata(String strSuccessMsg) {
        ivCropPICDise.setImageResource(0);
        ivCropPICDise1.setImageResource(0);
        ivCropPICDise2.setImageResource(0);
        // Emptying the strings means the next record needs three new photos before it can be
        // saved.
        baseCropDise = baseCropDise1 = baseCropDise2 = "";

        showAlert(CropDiseasesActivity.this, strSuccessMsg);
    }

    /**
     * The message dialog cannot be dismissed without pressing OK. OK is the only way on from this
     * dialog.
     */
    private void showAlert(final Activity activity, String strMsg) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(activity);

        builder1.setMessage(strMsg);

        builder1.setCancelable(false);

        builder1.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        // MainActivity receives the same village array and location codes this
                        // screen started with. This activity is not finished here.
                        activity.startActivity(new Intent(activity, MainActivity.class).putExtra(PrefConstants.jsonArray, jArray)
                                .putExtra(PrefConstants.vscode, strvscode)
                                .putExtra(PrefConstants.mcode, strmcode)
                                .putExtra(PrefConstants.dcode, strdcode)
                                .putExtra(PrefConstants.wbdcode, strwbdcode)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                });


        AlertDialog alert11 = builder1.create();

        alert11.show();
    }
}
