/*
 * Shows locally stored crop records as tappable cards and, after the user confirms, uploads the
 * tapped record to a web service. A tap stores the record's id and type letter and opens a
 * confirmation dialog. Its Yes button calls uploadToServer, which opens the local database, copies
 * the matching row into this adapter's string fields, closes the database and then sends those
 * fields to one of four endpoints chosen by the type letter. The fields are shared state, so the
 * cursor must be read before the branch that uploads. callOpenDb must also run before callCloseDb,
 * because the close uses the instance the open created.
 */
package com.fenridor.croplifespan.Adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.SQLException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenridor.croplifespan.Activities.DB_eCropLifeBooking;
import com.fenridor.croplifespan.Model.CLSDataModel;
import com.fenridor.croplifespan.R;
import com.fenridor.croplifespan.Response.InsertCropLifeSpanDataResponse;
import com.fenridor.croplifespan.Response.insertDiseaseImageIntoDynamicDataResponse;
import com.fenridor.croplifespan.Response.insertNutritionalImageIntoDynamicDataResponse;
import com.fenridor.croplifespan.Response.insertPestImageIntoDynamicDataResponse;
import com.fenridor.croplifespan.Utils.AppUtils;
import com.fenridor.croplifespan.Utils.PrefConstants;
import com.fenridor.croplifespan.Utils.Preffy;

import java.util.ArrayList;

public class CLSDataAdapter extends RecyclerView.Adapter<CLSDataAdapter.MyViewHolder> {
    private Context mContext;
    private ArrayList<CLSDataModel> clsDataModelList;
    /**
     * Cursor for the current upload query; uploadToServer closes it after reading every row.
     */
    Cursor cur;
    /**
     * Replaced by a new instance on each callOpenDb, and callCloseDb closes whichever instance is
     * stored here.
     */
    DB_eCropLifeBooking dbCls;
    /**
     * Passed through unchanged to each upload response class.
     */
    Activity activity;
    /**
     * Holds the three labels and the clickable card root from cls_data_item_card, looked up once
     * per inflated view.
     */
    public  class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvClsId,tvClsType,tvCropName;
        public LinearLayout llCardMain;
        public MyViewHolder(View itemView) {
            super(itemView);
            tvClsId=itemView.findViewById(R.id.tvClsId);
            tvClsType=itemView.findViewById(R.id.tvClsType);
            tvCropName=itemView.findViewById(R.id.tvCropName);
            llCardMain=itemView.findViewById(R.id.llCardMain);
        }
    }
    public CLSDataAdapter(Context mContext, ArrayList<CLSDataModel> clsDataModelList, Activity activity) {
        this.mContext = mContext;
        this.clsDataModelList = clsDataModelList;
        this.activity=activity;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only for layout parameters; attachToRoot is false because
        // RecyclerView adds the view itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cls_data_item_card, parent, false);
        return new MyViewHolder(itemView);
    }
    /**
     * Filled from cursor columns in uploadToServer and kept between uploads, so a query that
     * returns no row leaves the previous record's values in place to be sent.
     */
    String jArray,activeSeason,activeYear,baseCrop,baseCrop1,baseCrop2,stretl,strCropExtAffect,strCropSownExt,deviceId,strSelVillageCode,strwbdcode,strmcode,strvscode,strdcode,strClSDBUPLOADId,strLoginVersion,strLoggedIn;
    /**
     * One-letter intensity code, set only in the pest and disease branches.
     */
    String strLMS ="";
    String strClSDBUPLOADCropName, strClSDBUPLOADType,strCropId,strSelectedCropStage,strLong,strLat,strIntensity;
    Preffy preffy;
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        preffy = Preffy.getInstance(mContext);

        CLSDataModel clsDataModel = clsDataModelList.get(position);
        holder.tvClsId.setText(clsDataModel.getStrDBId());
        holder.tvClsType.setText(clsDataModel.getStrCLSType());
        holder.tvCropName.setText(clsDataModel.getStrcropName());
        // Reread on every bind, so an upload sends whatever value the most recent bind loaded.
        jArray = preffy.getString(PrefConstants.jsonArray);
        Log.e("Pref json array of vill", jArray);

        // The listener captures this bind's position and reads the list again at click time, so
        // the list must still have an entry at that index.
        holder.llCardMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                strSelectedDBId =clsDataModelList.get(position).getStrDBId();
                strSelectedCLSType =clsDataModelList.get(position).getStrCLSType();
                alertUploadtoserver(mContext,strSelectedDBId,strSelectedCLSType);
            }
        });
    }
    /**
     * Set on each tap just before the dialog opens.
     */
    String strSelectedDBId,strSelectedCLSType;
    @Override
    public int getItemCount() {
        return clsDataModelList.size();
    }
    private void alertUploadtoserver(Context activity, String strSelDBId, final String strSelCLSType)
    {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle);
        alertDialogBuilder.setMessage("Are you sure you want to upload the data ?");
        alertDialogBuilder.setTitle("You are selected the record is '" +strSelDBId +"'");
        // Cancelable false means the back key or a touch outside does not dismiss the dialog; only
        // Yes or No closes it.
        alertDialogBuilder
                .setCancelable(false)
                .setPositiveButton("Yes",new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog,int id) {
                        // upload the selected record, then close the dialog
                        uploadToServer(strSelDBId,strSelCLSType);
                        dialog.cancel();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog,int id) {
                        // just close the dialog box and do nothing
                        dialog.cancel();
                    }
                });

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();

        // show it
        alertDialog.show();
    }
    /**
     * Runs on the dialog's Yes path: read the stored row, release the database, then post its
     * values, with the endpoint and argument list chosen by the type letter.
     */
    private void uploadToServer(String strDBId,String strDBCLSType)
    {
        // Version name sent with every upload type.
        strLoginVersion = AppUtils.getVersionNameCode(mContext);

        callOpenDb();
        // Selects stored rows by both id and type letter.
        cur = dbCls.toRetrieveDownloadedCLSData(strDBId,strDBCLSType);
        if(cur != null) {
            if (cur.moveToFirst()) {
                // Each pass overwrites the same fields, so if several rows match, only the last
                // row's values are uploaded.
                do {
                    // Each getColumnIndex(getColumnName(n)) lookup resolves to position n unless
                    // two columns share a name, so the mapping depends on the query's column
                    // order; columns 12 and 13 are never read.
                    strClSDBUPLOADId = cur.getString(cur.getColumnIndex(cur.getColumnName(0)));
                    strdcode =cur.getString(cur.getColumnIndex(cur.getColumnName(1)));
                    strmcode =cur.getString(cur.getColumnIndex(cur.getColumnName(2)));
                    strvscode =cur.getString(cur.getColumnIndex(cur.getColumnName(3)));
                    strClSDBUPLOADType = cur.getString(cur.getColumnIndex(cur.getColumnName(4)));
                    strLoggedIn =cur.getString(cur.getColumnIndex(cur.getColumnName(5)));
                    strwbdcode = cur.getString(cur.getColumnIndex(cur.getColumnName(6)));
                    deviceId = cur.getString(cur.getColumnIndex(cur.getColumnName(7)));
                    strLong = cur.getString(cur.getColumnIndex(cur.getColumnName(8)));
                    strLat = cur.getString(cur.getColumnIndex(cur.getColumnName(9)));
                    activeSeason = cur.getString(cur.getColumnIndex(cur.getColumnName(10)));
                    activeYear = cur.getString(cur.getColumnIndex(cur.getColumnName(11)));
                    strCropId = cur.getString(cur.getColumnIndex(cur.getColumnName(14)));
                    strSelectedCropStage =cur.getString(cur.getColumnIndex(cur.getColumnName(15)));
                    baseCrop = cur.getString(cur.getColumnIndex(cur.getColumnName(16)));
                    baseCrop1 = cur.getString(cur.getColumnIndex(cur.getColumnName(17)));
                    baseCrop2 = cur.getString(cur.getColumnIndex(cur.getColumnName(18)));
                    stretl = cur.getString(cur.getColumnIndex(cur.getColumnName(19)));
                    strIntensity = cur.getString(cur.getColumnIndex(cur.getColumnName(20)));
                    strCropSownExt = cur.getString(cur.getColumnIndex(cur.getColumnName(21)));
                    strCropExtAffect = cur.getString(cur.getColumnIndex(cur.getColumnName(22)));
                    strSelVillageCode = cur.getString(cur.getColumnIndex(cur.getColumnName(23)));
                    Log.e("ClS DB UPLOAD Id from  Db", strClSDBUPLOADId);
                } while (cur.moveToNext());
            }
            cur.close();
        }
        // The database is released before any network call is started.
        callCloseDb();

        // The type letter picks the endpoint: C for life stage, P for pest, D for disease, N for
        // nutrient deficiency; the comparison is exact, so a lowercase letter goes to the final
        // else.
        if (strDBCLSType.equals("C"))
        {
            InsertCropLifeSpanDataResponse insertCropLifeSpanDataResponse= new InsertCropLifeSpanDataResponse();
              insertCropLifeSpanDataResponse.saveCropLifeSpanData(mContext, "https://cropservice.example/croplifestage/insertCropLifeSpanImageIntoDynamicTable", strdcode, strmcode, strvscode,deviceId,
                      strCropId, strSelectedCropStage,strLoggedIn,strLoginVersion,strLong,strLat,baseCrop,baseCrop1,baseCrop2,activeYear,activeSeason,strwbdcode,strClSDBUPLOADId,jArray,activity,strSelVillageCode);
            Log.e("Uploaded data service is : ", strDBCLSType);
        }
        else if (strDBCLSType.equals("P"))
        {
            // intensity is sent as a one-letter code
            if (strIntensity.equals("Low")) {
                // Matching is exact and case-sensitive: "Moderate" gives "M", while "moderate" or
                // any other text falls through to "N".
                strLMS = "L";
            } else if (strIntensity.equals("Moderate")) {
                strLMS = "M";
            } else if (strIntensity.equals("Severe")) {
                strLMS = "S";
            } else {
                strLMS = "N";
            }
            // Unlike the life-stage call, this also sends stretl, the intensity code and both
            // extent values.
            insertPestImageIntoDynamicDataResponse insertPest= new insertPestImageIntoDynamicDataResponse();
            insertPest.saveCropPestData(mContext, "https://cropservice.example/croplifestage/insertPestImageIntoDynamicTable", strdcode, strmcode, strvscode,deviceId,
                    strCropId, strSelectedCropStage,strLoggedIn,strLoginVersion,strLong,strLat,baseCrop,baseCrop1,baseCrop2,activeYear,activeSeason,strwbdcode,strClSDBUPLOADId,jArray,activity,stretl,strLMS,strCropSownExt,strCropExtAffect,strSelVillageCode);
            Log.e("Uploaded data service is : ", strDBCLSType);
        }
        else if (strDBCLSType.equals("D"))
        {
            // Same mapping as the pest branch, for example "Severe" becomes "S".
            if (strIntensity.equals("Low")) {
                strLMS = "L";
            } else if (strIntensity.equals("Moderate")) {
                strLMS = "M";
            } else if (strIntensity.equals("Severe")) {
                strLMS = "S";
            } else {
                strLMS = "N";
            }
            // Takes the same argument list as the pest call; only the endpoint and the response
            // class differ.
            insertDiseaseImageIntoDynamicDataResponse insertDisease= new insertDiseaseImageIntoDynamicDataResponse();
            insertDisease.saveCropDiseaseData(mContext, "https://cropservice.example/croplifestage/insertDiseaseImageIntoDynamicTable", strdcode, strmcode, strvscode,deviceId,
                    strCropId, strSelectedCropStage,strLoggedIn,strLoginVersion,strLong,strLat,baseCrop,baseCrop1,baseCrop2,activeYear,activeSeason,strwbdcode,strClSDBUPLOADId,jArray,activity,stretl,strLMS,strCropSownExt,strCropExtAffect,strSelVillageCode);
            Log.e("Uploaded data service is : ", strDBCLSType);
        }
        else if (strDBCLSType.equals("N"))
        {

            // Sends the same fields as the life-stage call, without intensity or extent values.
            insertNutritionalImageIntoDynamicDataResponse inserNutriDefData= new insertNutritionalImageIntoDynamicDataResponse();
            inserNutriDefData.savecropNutriDefData(mContext, "https://cropservice.example/croplifestage/insertNutrientDeficiencyImage", strdcode, strmcode, strvscode,deviceId,
                    strCropId, strSelectedCropStage,strLoggedIn,strLoginVersion,strLong,strLat,baseCrop,baseCrop1,baseCrop2,activeYear,activeSeason,strwbdcode,strClSDBUPLOADId,jArray,activity,strSelVillageCode);
            Log.e("Uploaded data service is : ", strDBCLSType);
        }
        else
        {
            // Already closed above once the row was read; a second close does nothing.
            callCloseDb();
        }
    }
    /**
     * Creates a new database helper and opens it with the flag true; an SQLException is only
     * printed, so the query that follows still runs on whatever instance dbCls holds.
     */
    private void callOpenDb()
    {
        try {
            dbCls = new DB_eCropLifeBooking(mContext);
            dbCls.openDB(true);
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }
    private void callCloseDb()
    {
        // Uses the instance stored by the most recent callOpenDb.
        dbCls.closeDB();
    }
}
