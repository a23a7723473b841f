/*
 * Inflates each generated view binding under the app theme. It checks that each field it tests is
 * the very view that its layout holds under that id, by comparing with findViewById on the
 * binding's root. It covers inflate with an attaching parent, inflate alone, and bind on a view
 * inflated elsewhere. It also checks the error that bind raises when a required id is absent.
 */
package com.fenridor.croplifespan.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.fenridor.croplifespan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewBindingsTest {

    /**
     * assertSame rather than assertEquals, because the field must be the same view object, not
     * merely an equal one.
     */
    private static void assertBound(View expected, View root, int id) {
        assertSame(root.findViewById(id), expected);
    }

    @Test
    public void eachBindingReturnsTheViewsOfItsLayout() {
        // The layouts are inflated under the app's theme, as inside the activities.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                R.style.Theme_CropLifeSpan));
        FrameLayout parent = new FrameLayout(inflater.getContext());

        // With attachToParent true, the binding's root becomes the parent's first child, which the
        // next line checks.
        ActivityMainBinding main = ActivityMainBinding.inflate(inflater, parent, true);
        assertSame(parent.getChildAt(0), main.getRoot());
        assertBound(main.cardView3, main.getRoot(), R.id.cardView3);
        assertBound(main.thumbnail5, main.getRoot(), R.id.thumbnail5);
        ActivityCropLifeSystemBinding life = ActivityCropLifeSystemBinding.inflate(inflater);
        assertBound(life.spinnerCropStages, life.getRoot(), R.id.spinnerCropStages);
        assertBound(life.btnSubmit, life.getRoot(), R.id.btn_Submit);
        ActivityCropPestsBinding pests = ActivityCropPestsBinding.inflate(inflater);
        assertBound(pests.etvExtentCropDamage, pests.getRoot(), R.id.etvExtentCropDamage);
        assertBound(pests.spinnerIntensity, pests.getRoot(), R.id.spinnerIntensity);
        ActivityCropDiseasesBinding diseases = ActivityCropDiseasesBinding.inflate(inflater);
        assertBound(diseases.llDisETLCSD, diseases.getRoot(), R.id.llDisETLCSD);
        assertBound(diseases.rbtnDisETLYes, diseases.getRoot(), R.id.rbtnDisETLYes);
        ActivityNutritionalDisorderBinding nutrition = ActivityNutritionalDisorderBinding.inflate(inflater);
        assertBound(nutrition.spinnerCropNutrDefname, nutrition.getRoot(), R.id.spinnerCropNutrDefname);
        ActivityUploadToServerBinding upload = ActivityUploadToServerBinding.inflate(inflater);
        assertBound(upload.rvCLSdata, upload.getRoot(), R.id.rvCLSdata);
        ClsDataItemCardBinding card = ClsDataItemCardBinding.inflate(inflater);
        assertBound(card.llCardMain, card.getRoot(), R.id.llCardMain);
        assertBound(card.tvCropName, card.getRoot(), R.id.tvCropName);
        // The toolbar binding is reached through bind on a view inflated without attaching, the
        // path for a layout inflated by other code.
        CustomToolbarBinding toolbar = CustomToolbarBinding.bind(inflater.inflate(R.layout.custom_toolbar, parent, false));
        assertBound(toolbar.customToolbar, toolbar.getRoot(), R.id.customToolbar);
        assertBound(toolbar.ivExitIcon, toolbar.getRoot(), R.id.ivExitIcon);
        // For these item cards only the id of the title view is compared.
        assertEquals(CropNameItemCardBinding.inflate(inflater).tvCropNameTitle.getId(), R.id.tvCropNameTitle);
        assertEquals(CropStageItemCardBinding.inflate(inflater).tvCropStageTitle.getId(), R.id.tvCropStageTitle);
        DistrictTypeItemCardBinding district = DistrictTypeItemCardBinding.inflate(inflater);
        // This layout's root is the title view itself, so the binding's field and its root are the
        // same object.
        assertSame(district.getRoot(), district.tvDistrictTypeTitle);

        // Binding Home's layout class to the crop life screen's root fails at the first required
        // id it cannot find, cardView, and the message gives the full resource name.
        NullPointerException missing = assertThrows(NullPointerException.class, () -> ActivityMainBinding.bind(life.getRoot()));
        assertEquals("Missing required view with ID: com.fenridor.croplifespan:id/cardView", missing.getMessage());
    }
}
