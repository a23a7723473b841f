/*
 * Takes a user id and password, hashes the password, and sends both with the app version and a
 * device id to a login service through CheckLoginResponse, passing this activity as the PassData
 * receiver. passJson parses a JSON reply: on status "1" each entry of detailsBeans is copied into
 * fields and written to Preffy, then MainActivity starts with the village list and location codes
 * as extras. On status "0" the server message is shown in an alert. Other screens read the stored
 * Preffy keys, so these values outlive the activity.
 */
package com.fenridor.croplifespan.Activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.fenridor.croplifespan.MainActivity;
import com.fenridor.croplifespan.R;
import com.fenridor.croplifespan.Response.CheckLoginResponse;
import com.fenridor.croplifespan.Utils.AppUtils;
import com.fenridor.croplifespan.Utils.PassData;
import com.fenridor.croplifespan.Utils.PrefConstants;
import com.fenridor.croplifespan.Utils.Preffy;

import java.security.NoSuchAlgorithmException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity implements PassData {

    Button btn_login;
    EditText etv_UserId, etv_password;
    String strLoginVersion, imeiStr = "";

    TextView tvVersion;
    JSONArray jsonArray;
    String password;
    private Context context;
    /**
     * Most of these fields only hold the last parsed login values. After the loop in passJson only
     * strvscode, strmcode, strdcode and strwbdcode are read again, as extras for MainActivity.
     */
    String pwdss, struserid, strroleId, strmcode, strdcode,strwbdcode, strwbvcode, strvcode, strvscode,  strname, strmname,strdname,strVAAuid, strVaaUid, stractiveSeason, stractiveCropYear, strloginuid, strVaaName, strstatus, strerrorMsg;
    String strfarmertype, strdailyLimit, strrolesList, strlgddcode, strlgdmcode, strlgdvcode, strSubstrwbvillageList, strseasonStartDate, strseasonEndDate, strSubwbvcode,strvname,strmobilenum, strSubwbvname, strwbmcode,strvsname, strwbvillageList;
    Preffy preffy;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        context = this;
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // Preffy is set before the listener is attached, because both the click handler and
        // passJson write to it.
        preffy = Preffy.getInstance(this);
        init();

        // The version name is read once here and reused for the label and the login request.
        strLoginVersion = AppUtils.getVersionNameCode(this);
        tvVersion.setText("Version ( V " + strLoginVersion + " )");
        imeiStr = AppUtils.getDeviceId(this);
        Log.e("Version : ", AppUtils.getVersionNameCode(this) + "  IME : " + AppUtils.getDeviceId(this));


        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only empty fields are rejected, user id first and then password; a value of
                // spaces passes both checks.
                if (etv_UserId.getText().toString().isEmpty()) {
                    Toast.makeText(LoginActivity.this, "Please enter valid userid", Toast.LENGTH_SHORT).show();
                } else if (etv_password.getText().toString().isEmpty()) {
                    Toast.makeText(LoginActivity.this, "Please enter valid password", Toast.LENGTH_SHORT).show();
                } else {

                    if (AppUtils.isConnectedToInternet(LoginActivity.this)) {
                        String strUserLoginId =  etv_UserId.getText().toString();
                        // The typed user id is stored before any reply arrives, so it stays saved
                        // even when the login fails.
                        preffy.putString(PrefConstants.loginUserId, strUserLoginId);
                        pwdss = etv_password.getText().toString();
                        try {
                            // The password is sent as sha256(md5(md5(text))). If an algorithm is
                            // missing, password keeps its previous value, null on the first
                            // attempt, and that value is sent.
                            password = AppUtils.sha256(AppUtils.md5(AppUtils.md5(pwdss)));
                        } catch (NoSuchAlgorithmException e) {
                            e.printStackTrace();
                        }

                        CheckLoginResponse checkLoginResponse = new CheckLoginResponse();
                        checkLoginResponse.checkLoginResponse(LoginActivity.this,
                                "https://agri-portal.example/AgriServices/RestFul/eKycServices/checkloginCropLifeSpan",
                                etv_UserId.getText().toString(), password, strLoginVersion, imeiStr, LoginActivity.this);

                    } else {
                        Toast.makeText(LoginActivity.this, "Please Check your Internet connection", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    private void init() {
        btn_login = findViewById(R.id.btn_login);
        etv_UserId = findViewById(R.id.etv_UserId);
        etv_password = findViewById(R.id.etv_password);
        tvVersion = findViewById(R.id.tvVersion);
    }

    @Override
    public void passJson(String jsonArr) {
        Log.e("LoginActivity Data JSON", jsonArr);

        try {
            JSONObject jsonObject = new JSONObject(jsonArr);
            // farmingType is read and stored before status is checked, so a reply without that key
            // falls into the catch even when status is "1".
            JSONObject responsebean = jsonObject.getJSONObject("response");
            String strMsg = responsebean.getString("msg");
            String status = responsebean.getString("status");
            String farmingTypeVAA = responsebean.getString("farmingType");
            preffy.putString(PrefConstants.farmingTypeVAA, farmingTypeVAA);
            Log.e("farmingTypeVAA", preffy.getString(PrefConstants.farmingTypeVAA));

            if (status.equals("1")) {
                // detailsBeans arrives as a string holding a JSON array and is parsed a second
                // time.
                String strDetailsBeans = responsebean.getString("detailsBeans");
                JSONArray array = new JSONArray(strDetailsBeans);
                // Every entry overwrites the same fields and Preffy keys, so with several entries
                // the last one wins. With an empty array the loop is skipped and the jsonArray
                // extra is the text "null", unless an earlier reply already set the field.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObjectData = array.getJSONObject(i);
                    Log.e("LoginActivity data array list", jsonObjectData.toString());
                    strwbmcode = jsonObjectData.getString("wbmcode");
                    strlgdmcode = jsonObjectData.getString("lgdmcode");
                    strlgdvcode = jsonObjectData.getString("lgdvcode");
                    strfarmertype = jsonObjectData.getString("farmertype");
                    strmname = jsonObjectData.getString("mname");
                    struserid = jsonObjectData.getString("userid");
                    strvcode = jsonObjectData.getString("vcode");
                    strVaaUid = jsonObjectData.getString("uid");
                    stractiveSeason = jsonObjectData.getString("activeSeason");
                    strmobilenum = jsonObjectData.getString("mobilenum");
                    strwbvcode = jsonObjectData.getString("wbvcode");
                    strloginuid = jsonObjectData.getString("loginuid");
                    strwbdcode = jsonObjectData.getString("wbdcode");
                    strdailyLimit = jsonObjectData.getString("dailyLimit");
                    strdname = jsonObjectData.getString("dname");
                    stractiveCropYear = jsonObjectData.getString("activeCropYear");
                    strlgddcode = jsonObjectData.getString("lgddcode");
                    strroleId = jsonObjectData.getString("roleId");
                    strvsname = jsonObjectData.getString("vsname");
                    strerrorMsg = jsonObjectData.getString("errorMsg");
                    strseasonEndDate = jsonObjectData.getString("seasonEndDate");
                    strseasonStartDate = jsonObjectData.getString("seasonStartDate");
                    strvname = jsonObjectData.getString("vname");
                    strrolesList = jsonObjectData.getString("rolesList");
                    strmcode = jsonObjectData.getString("mcode");
                    strvscode = jsonObjectData.getString("vscode");
                    strVaaName = jsonObjectData.getString("name");
                    strdcode = jsonObjectData.getString("dcode");
                    strstatus = jsonObjectData.getString("status");
                    strwbvillageList = jsonObjectData.getString("wbvillageList");

                    // The village list is parsed only when the entry's own status is "1".
                    // wbvillageList is a string holding an object whose wbvillageList key is the
                    // array; a parse failure is logged and leaves jsonArray and the stored value
                    // as they were.
                    if (strstatus.equals("1")) {
                        Log.e("strSubstatus", "1");

                        try{
                            JSONObject obj = new JSONObject(strwbvillageList);
                            jsonArray = obj.getJSONArray("wbvillageList");
                            preffy.putString(PrefConstants.jsonArray, String.valueOf(jsonArray));
                        } catch(Exception e){
                            Log.e("Exception Login : ", e.toString());
                        }
                    } else if(strstatus.equals("0")) {
                        Log.e("strSubstatus", "0");
                    }

                    // These keys are read back elsewhere; UploadToServerActivity, for one, reads
                    // loggedin, wbdcode, dname, activeSeason and activeYear.
                    preffy.putString(PrefConstants.vaaName, jsonObjectData.getString("name"));
                    preffy.putString(PrefConstants.vaaUid, jsonObjectData.getString("uid"));
                    preffy.putString(PrefConstants.loggedin, jsonObjectData.getString("userid"));
                    preffy.putString(PrefConstants.wbdcode, jsonObjectData.getString("wbdcode"));
                    preffy.putString(PrefConstants.dname, jsonObjectData.getString("dname"));
                    preffy.putString(PrefConstants.roleId, jsonObjectData.getString("roleId"));
                    preffy.putString(PrefConstants.activeYear, jsonObjectData.getString("activeCropYear"));
                    preffy.putString(PrefConstants.activeSeason, jsonObjectData.getString("activeSeason"));
                    preffy.putString(PrefConstants.vcode, jsonObjectData.getString("vcode"));

                    Log.e("strdname", preffy.getString(PrefConstants.dname));
                    Log.e("strwbdcode", preffy.getString(PrefConstants.wbdcode));
                    Log.e("struserid", preffy.getString(PrefConstants.loggedin));
                    Log.e("strVaaUid", preffy.getString(PrefConstants.vaaUid));
                    Log.e("strroleId", preffy.getString(PrefConstants.roleId));

                }
                // This activity is not finished, so going back from MainActivity returns to the
                // login form.
                startActivity(new Intent(this, MainActivity.class).putExtra(PrefConstants.jsonArray,String.valueOf(jsonArray)).putExtra(PrefConstants.vscode,strvscode).putExtra(PrefConstants.mcode,strmcode).putExtra(PrefConstants.dcode,strdcode).putExtra(PrefConstants.wbdcode,strwbdcode));
            } else if(status.equals("0")){
                AppUtils.showAlert(this, strMsg);
                Log.e("Server Issuse in LoginActivity", "404");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this, "Server Error 404", Toast.LENGTH_SHORT).show();
        }
    }
}
