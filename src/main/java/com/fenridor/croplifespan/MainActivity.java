/*
 * Serves as the app's home menu. It reads the user's role id and farming type from preferences,
 * takes server-supplied codes and a record id from the launching intent, and opens the local
 * database. It then deletes the crop-life record for that id. When the role id is "25", it wires
 * five cards to five activities, each sent the same six extras. For any other role it only shows a
 * toast. The database handle opened in onCreate is held for the activity's lifetime and closed in
 * onDestroy.
 */
package com.fenridor.croplifespan;

import android.content.Intent;
import android.database.SQLException;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.fenridor.croplifespan.Activities.CropDiseasesActivity;
import com.fenridor.croplifespan.Activities.CropLifeSystemActivity;
import com.fenridor.croplifespan.Activities.CropPestsActivity;
import com.fenridor.croplifespan.Activities.DB_eCropLifeBooking;
import com.fenridor.croplifespan.Activities.NutritionalDisorderActivity;
import com.fenridor.croplifespan.Activities.UploadToServerActivity;
import com.fenridor.croplifespan.Utils.PrefConstants;
import com.fenridor.croplifespan.Utils.Preffy;

public class MainActivity extends AppCompatActivity {

    /**
     * Shared preference helper, read once in onCreate for the role id and farming type.
     */
    Preffy preffy;
    //database
    DB_eCropLifeBooking dbCls;
    //toolbar
    Toolbar toolbar;
    ImageView ivBackIcon;
    TextView tvToolBarTitle;
    /**
     * In order, the cards open the crop life system, pests, diseases, nutritional disorder and
     * upload screens.
     */
    CardView cardView,cardView2,cardView3,cardView4,cardView5;
    //server data
    String jArray, strRoleId, strvscode, strmcode, strdcode, strwbdcode,farmingTypeVaa,strDeleteCLSID;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // Role id and farming type come from stored preferences, not from the intent, so they stay
        // the same however this screen is launched.
        preffy = Preffy.getInstance(this);
        strRoleId = preffy.getString(PrefConstants.roleId);
        farmingTypeVaa=preffy.getString(PrefConstants.farmingTypeVAA);

        // Extras are optional; without them the code fields and strDeleteCLSID stay null, and
        // those nulls are what later get forwarded to each target screen.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            jArray = bundle.getString(PrefConstants.jsonArray);
            strvscode = bundle.getString(PrefConstants.vscode);
            strmcode = bundle.getString(PrefConstants.mcode);
            strdcode = bundle.getString(PrefConstants.dcode);
            strwbdcode = bundle.getString(PrefConstants.wbdcode);
            strDeleteCLSID = bundle.getString(PrefConstants.columnpid);
        }

        // Views must be bound here, after setContentView, because ivBackIcon is used on the next
        // line and the cards get listeners below.
        init();
        // The back icon is hidden because this is the top-level screen with nothing to go back to.
        ivBackIcon.setVisibility(View.GONE);

        //database open
        try {
            // The database is opened once and reused; onDestroy closes this same instance.
            dbCls = new DB_eCropLifeBooking(this);
            dbCls.openDB(true);
        } catch (SQLException sqex) {
            sqex.printStackTrace();
        }
        // The crop-life row whose id arrived in the columnpid extra is removed on every onCreate,
        // so recreating the activity with the same intent repeats the delete.
        dbCls.deleteCLSData(strDeleteCLSID);

        // The role check is an exact string match against "25". For any other value no listener is
        // set, so tapping a card does nothing.
        if (strRoleId.equals("25")) {
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each listener builds its intent at click time, passing the same six keys:
                    // the JSON array, four codes and the farming type.
                    Intent intent = new Intent(MainActivity.this, CropLifeSystemActivity.class).
                            putExtra(PrefConstants.jsonArray, jArray).
                            putExtra(PrefConstants.vscode, strvscode).
                            putExtra(PrefConstants.mcode, strmcode).
                            putExtra(PrefConstants.dcode, strdcode).
                            putExtra(PrefConstants.wbdcode, strwbdcode).
                            putExtra(PrefConstants.farmingTypeVAA, farmingTypeVaa);
                    startActivity(intent);
                }
            });
            cardView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Same extras as the first card, sent to the pests screen.
                    Intent i = new Intent(MainActivity.this, CropPestsActivity.class)
                                    .putExtra(PrefConstants.jsonArray, jArray)
                                    .putExtra(PrefConstants.vscode, strvscode)
                                    .putExtra(PrefConstants.mcode, strmcode)
                                    .putExtra(PrefConstants.dcode, strdcode)
                                    .putExtra(PrefConstants.wbdcode, strwbdcode)
                                    .putExtra(PrefConstants.farmingTypeVAA, farmingTypeVaa);
                    startActivity(i);
                }
            });
            cardView3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(MainActivity.this, CropDiseasesActivity.class).
                            putExtra(PrefConstants.jsonArray, jArray).
                            putExtra(PrefConstants.vscode, strvscode).
                            putExtra(PrefConstants.mcode, strmcode).
                            putExtra(PrefConstants.dcode, strdcode).
                            putExtra(PrefConstants.wbdcode, strwbdcode).
                            putExtra(PrefConstants.farmingTypeVAA, farmingTypeVaa);
                    startActivity(intent);
                }
            });
            cardView4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(MainActivity.this, NutritionalDisorderActivity.class).
                            putExtra(PrefConstants.jsonArray, jArray).
                            putExtra(PrefConstants.vscode, strvscode).
                            putExtra(PrefConstants.mcode, strmcode).
                            putExtra(PrefConstants.dcode, strdcode).
                            putExtra(PrefConstants.wbdcode, strwbdcode).
                            putExtra(PrefConstants.farmingTypeVAA, farmingTypeVaa);
                    startActivity(intent);
                }
            });
            cardView5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                     // The upload screen gets the same extras as the browsing screens.
                     Intent intent = new Intent(MainActivity.this, UploadToServerActivity.class).
                                    putExtra(PrefConstants.jsonArray, jArray).
                                    putExtra(PrefConstants.vscode, strvscode).
                                    putExtra(PrefConstants.mcode, strmcode).
                                    putExtra(PrefConstants.dcode, strdcode).
                                    putExtra(PrefConstants.wbdcode, strwbdcode).
                                    putExtra(PrefConstants.farmingTypeVAA, farmingTypeVaa);
                    startActivity(intent);
                }
            });
        } else {
            // This toast is the only feedback for a non-matching role; the activity stays open.
            Toast.makeText(this, "Invalid Login credentials", Toast.LENGTH_SHORT).show();
        }
    }

    private void init() {
        //toolbar
        toolbar = findViewById(R.id.customToolbar);
        tvToolBarTitle = findViewById(R.id.tvTitle);
        ivBackIcon = findViewById(R.id.ivBackIcon);
        //main
        cardView = findViewById(R.id.cardView);
        cardView2 = findViewById(R.id.cardView2);
        cardView3 = findViewById(R.id.cardView3);
        cardView4 = findViewById(R.id.cardView4);
        cardView5 = findViewById(R.id.cardView5);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with openDB in onCreate so the database connection is released when the activity
        // is destroyed.
        dbCls.closeDB();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
