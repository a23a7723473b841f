/*
 * Lists the crop life span records stored in the local database. It reads the session values that
 * login wrote to Preffy and lets intent extras replace the village list and location codes. It
 * opens the database helper with a writable handle and builds one CLSDataModel per row of
 * toDiplayDownloadedCLSData for a CLSDataAdapter in the RecyclerView. The database handle stays
 * open until onDestroy closes it.
 */
package com.fenridor.croplifespan.Activities;

import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenridor.croplifespan.Adapter.CLSDataAdapter;
import com.fenridor.croplifespan.MainActivity;
import com.fenridor.croplifespan.Model.CLSDataModel;
import com.fenridor.croplifespan.R;
import com.fenridor.croplifespan.Utils.PrefConstants;
import com.fenridor.croplifespan.Utils.Preffy;

import java.util.ArrayList;

public class UploadToServerActivity extends AppCompatActivity {

    Toolbar toolbarCL;
    TextView tvToolBarTitleCL, tvUploadLoggedin;
    ImageView ivBackIconCL;
    String strLoggedIn, activeYear;
    Preffy preffy;
    RecyclerView rvCLSdata;

    String strClSDBId, strClSDBType, strClSDBCropName, activeSeason;
    DB_eCropLifeBooking dbCls;
    String jArray ="";
    String farmingTypeVaa;
    Cursor cur;
    ArrayList<CLSDataModel> clsDataModelArrayList;
    CLSDataAdapter clsDataAdapter;
    String strdcode, strmcode, strvscode, strwbdcode, strdname;
    boolean flagCropData = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_to_server);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        preffy = Preffy.getInstance(this);
        strLoggedIn = preffy.getString(PrefConstants.loggedin);
        strwbdcode = preffy.getString(PrefConstants.wbdcode);
        strdname = preffy.getString(PrefConstants.dname);
        activeSeason = preffy.getString(PrefConstants.activeSeason);
        activeYear = preffy.getString(PrefConstants.activeYear);
        jArray = preffy.getString(PrefConstants.jsonArray);
        farmingTypeVaa = preffy.getString(PrefConstants.farmingTypeVAA);
        // When extras are present they replace the Preffy values of jArray and strwbdcode;
        // Bundle.getString returns null for an absent key, so an intent with extras but without
        // these keys sets them to null.
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            jArray = bundle.getString(PrefConstants.jsonArray);
            strvscode = bundle.getString(PrefConstants.vscode);
            strmcode = bundle.getString(PrefConstants.mcode);
            strdcode = bundle.getString(PrefConstants.dcode);
            strwbdcode = bundle.getString(PrefConstants.wbdcode);
        }

        init();

        try {
            dbCls = new DB_eCropLifeBooking(this);
            // A writable handle is requested once here and kept for the activity's life; onDestroy
            // closes it.
            dbCls.openDB(true);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        tvUploadLoggedin.setText(strLoggedIn);
        Log.e("Vaa Type UPD : ", farmingTypeVaa);
        // The back icon is hidden, so its listener only runs if the icon is shown again.
        ivBackIconCL.setVisibility(View.GONE);
        ivBackIconCL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UploadToServerActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        cur = dbCls.toDiplayDownloadedCLSData();
        clsDataModelArrayList = new ArrayList<>();
        if (cur != null) {
            if (cur.moveToFirst()) {
                do {

                    // Columns are read by position 0, 1 and 2, which follow the select order id,
                    // cls_type, cropname; looking up the index of a column's own name gives back
                    // the same position.
                    strClSDBId = cur.getString(cur.getColumnIndex(cur.getColumnName(0)));
                    strClSDBType = cur.getString(cur.getColumnIndex(cur.getColumnName(1)));
                    strClSDBCropName = cur.getString(cur.getColumnIndex(cur.getColumnName(2)));
                    Log.e("Type from  Db", strClSDBId);
                    CLSDataModel clsDataModel = new CLSDataModel(strClSDBId, strClSDBType, strClSDBCropName);

                    clsDataModelArrayList.add(clsDataModel);
                }
                while (cur.moveToNext());
            }
            // The cursor can be closed here because every row has already been copied into
            // clsDataModelArrayList, which the adapter uses.
            cur.close();
        }

        // onCreate already runs on the UI thread, so runOnUiThread runs this Runnable at once,
        // before onCreate returns.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rvCLSdata.setHasFixedSize(true);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(UploadToServerActivity.this);
                linearLayoutManager.setReverseLayout(false);
                // stackFromEnd fills the list from the bottom, so with only a few rows the items
                // sit at the bottom of the view.
                linearLayoutManager.setStackFromEnd(true);
                rvCLSdata.setLayoutManager(linearLayoutManager);
                clsDataAdapter = new CLSDataAdapter(UploadToServerActivity.this, clsDataModelArrayList, UploadToServerActivity.this);
                rvCLSdata.setAdapter(clsDataAdapter);
                clsDataAdapter.notifyDataSetChanged();
            }
        });
    }

    private void  init() {
        toolbarCL =  findViewById(R.id.customToolbar);
        tvToolBarTitleCL =  findViewById(R.id.tvTitle);
        ivBackIconCL =  findViewById(R.id.ivBackIcon);
        tvUploadLoggedin =  findViewById(R.id.tvUploadLoggedin);
        rvCLSdata =  findViewById(R.id.rvCLSdata);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the handle opened in onCreate and clears it in the helper.
        dbCls.closeDB();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
