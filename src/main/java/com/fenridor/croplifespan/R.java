package com.fenridor.croplifespan;

public final class R {

    private R() {
    }

    public static final class array {
        public static final int com_google_android_gms_fonts_certs = 0x7f030000;
        public static final int com_google_android_gms_fonts_certs_dev = 0x7f030001;
        public static final int com_google_android_gms_fonts_certs_prod = 0x7f030002;
        public static final int preloaded_fonts = 0x7f030003;

        private array() {
        }
    }

    public static final class color {
        public static final int White = 0x7f060000;
        public static final int black = 0x7f060022;
        public static final int brown = 0x7f060029;
        public static final int gold = 0x7f060069;
        public static final int grey = 0x7f06006a;
        public static final int ic_launcher_background = 0x7f06006d;
        public static final int light_green_bg = 0x7f06006e;
        public static final int light_green_one_bg = 0x7f06006f;
        public static final int light_green_two_bg = 0x7f060070;
        public static final int light_yellow = 0x7f060071;
        public static final int purple_200 = 0x7f0602fc;
        public static final int purple_500 = 0x7f0602fd;
        public static final int purple_700 = 0x7f0602fe;
        public static final int red = 0x7f060456;
        public static final int sky_blue = 0x7f06045d;
        public static final int teal_200 = 0x7f060464;
        public static final int teal_700 = 0x7f060465;
        public static final int white = 0x7f060468;

        private color() {
        }
    }

    public static final class dimen {
        public static final int fab_margin = 0x7f0700f4;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int appiconcf = 0x7f080078;
        public static final int appiconone = 0x7f080079;
        public static final int appicontwo = 0x7f08007a;
        public static final int bg = 0x7f08007d;
        public static final int bggreen = 0x7f08007e;
        public static final int bgwhite = 0x7f08007f;
        public static final int cheifminister = 0x7f080088;
        public static final int cls_mainicon = 0x7f080089;
        public static final int clsbgone = 0x7f08008a;
        public static final int clsbgtwo = 0x7f08008b;
        public static final int clsicon = 0x7f08008c;
        public static final int clsonetwo = 0x7f08008d;
        public static final int clswhiteicon = 0x7f08008e;
        public static final int confirm_icon = 0x7f0800a2;
        public static final int cropdiseases = 0x7f0800a3;
        public static final int croplifecycle = 0x7f0800a4;
        public static final int croplifesystembg = 0x7f0800a5;
        public static final int dieplant = 0x7f0800ab;
        public static final int ic_baseline_arrow_back_24 = 0x7f0800af;
        public static final int ic_baseline_arrow_right_alt_24 = 0x7f0800b0;
        public static final int ic_baseline_cloud_download_24 = 0x7f0800b1;
        public static final int ic_baseline_cloud_upload_24 = 0x7f0800b2;
        public static final int ic_baseline_lock_24 = 0x7f0800b3;
        public static final int ic_baseline_photo_camera_24 = 0x7f0800b4;
        public static final int ic_launcher_background = 0x7f0800b8;
        public static final int ic_launcher_foreground = 0x7f0800b9;
        public static final int ic_round_person_24 = 0x7f0800c1;
        public static final int login_oval_shape = 0x7f0800c3;
        public static final int nutritionaldeficiency = 0x7f08010b;
        public static final int pesticide = 0x7f08010c;
        public static final int pests = 0x7f08010d;
        public static final int plant = 0x7f080111;
        public static final int rectangle_button_shape = 0x7f080116;
        public static final int rectangle_shape_btn_white = 0x7f080117;
        public static final int server = 0x7f080118;
        public static final int statelogo = 0x7f080119;
        public static final int virus = 0x7f08011d;

        private drawable() {
        }
    }

    public static final class font {
        public static final int poppins_bold = 0x7f090000;
        public static final int poppins_extralight = 0x7f090001;
        public static final int poppins_light = 0x7f090002;
        public static final int poppins_medium = 0x7f090003;

        private font() {
        }
    }

    public static final class id {
        public static final int FirstFragment = 0x7f0a0005;
        public static final int SecondFragment = 0x7f0a000d;
        public static final int action_FirstFragment_to_SecondFragment = 0x7f0a0035;
        public static final int action_SecondFragment_to_FirstFragment = 0x7f0a0036;
        public static final int btn_Exit = 0x7f0a0069;
        public static final int btn_ExitDise = 0x7f0a006a;
        public static final int btn_ExitNutrDef = 0x7f0a006b;
        public static final int btn_ExitPest = 0x7f0a006c;
        public static final int btn_Submit = 0x7f0a006d;
        public static final int btn_SubmitDise = 0x7f0a006e;
        public static final int btn_SubmitNutrDef = 0x7f0a006f;
        public static final int btn_SubmitPest = 0x7f0a0070;
        public static final int btn_login = 0x7f0a0071;
        public static final int cardView = 0x7f0a0076;
        public static final int cardView2 = 0x7f0a0077;
        public static final int cardView3 = 0x7f0a0078;
        public static final int cardView4 = 0x7f0a0079;
        public static final int cardView5 = 0x7f0a007a;
        public static final int customToolbar = 0x7f0a009d;
        public static final int etvDisExtentCropDamage = 0x7f0a00c9;
        public static final int etvDisExtentCropSown = 0x7f0a00ca;
        public static final int etvExtentCropDamage = 0x7f0a00cb;
        public static final int etvExtentCropSown = 0x7f0a00cc;
        public static final int etv_UserId = 0x7f0a00cd;
        public static final int etv_password = 0x7f0a00ce;
        public static final int ivBackIcon = 0x7f0a0105;
        public static final int ivCropPIC = 0x7f0a0106;
        public static final int ivCropPIC1 = 0x7f0a0107;
        public static final int ivCropPIC2 = 0x7f0a0108;
        public static final int ivCropPICDise = 0x7f0a0109;
        public static final int ivCropPICDise1 = 0x7f0a010a;
        public static final int ivCropPICDise2 = 0x7f0a010b;
        public static final int ivCropPICNutrDef = 0x7f0a010c;
        public static final int ivCropPICNutrDef1 = 0x7f0a010d;
        public static final int ivCropPICNutrDef2 = 0x7f0a010e;
        public static final int ivCropPICPest = 0x7f0a010f;
        public static final int ivCropPICPest1 = 0x7f0a0110;
        public static final int ivCropPICPest2 = 0x7f0a0111;
        public static final int ivExitIcon = 0x7f0a0112;
        public static final int llCardMain = 0x7f0a0120;
        public static final int llDisETLCSD = 0x7f0a0121;
        public static final int llETLCSD = 0x7f0a0122;
        public static final int llItemCard = 0x7f0a0123;
        public static final int nav_graph = 0x7f0a0163;
        public static final int rbtnAgriculture = 0x7f0a01a2;
        public static final int rbtnAgricultureDise = 0x7f0a01a3;
        public static final int rbtnAgricultureNutrDef = 0x7f0a01a4;
        public static final int rbtnAgriculturePest = 0x7f0a01a5;
        public static final int rbtnDisETLNo = 0x7f0a01a6;
        public static final int rbtnDisETLYes = 0x7f0a01a7;
        public static final int rbtnETLNo = 0x7f0a01a8;
        public static final int rbtnETLYes = 0x7f0a01a9;
        public static final int rbtnHorticulture = 0x7f0a01aa;
        public static final int rbtnHorticultureDise = 0x7f0a01ab;
        public static final int rbtnHorticultureNutrDef = 0x7f0a01ac;
        public static final int rbtnHorticulturePest = 0x7f0a01ad;
        public static final int rgbtnDisGroup = 0x7f0a01b0;
        public static final int rgbtnGroup = 0x7f0a01b1;
        public static final int rgbtnGroupAH = 0x7f0a01b2;
        public static final int rgbtnGroupAHDise = 0x7f0a01b3;
        public static final int rgbtnGroupAHNutrDef = 0x7f0a01b4;
        public static final int rgbtnGroupAHPest = 0x7f0a01b5;
        public static final int rvCLSdata = 0x7f0a01bd;
        public static final int spinnerCropDisename = 0x7f0a01f7;
        public static final int spinnerCropNames = 0x7f0a01f8;
        public static final int spinnerCropNamesDise = 0x7f0a01f9;
        public static final int spinnerCropNamesNutrDef = 0x7f0a01fa;
        public static final int spinnerCropNamesPest = 0x7f0a01fb;
        public static final int spinnerCropNamess = 0x7f0a01fc;
        public static final int spinnerCropNutrDefname = 0x7f0a01fd;
        public static final int spinnerCropPestname = 0x7f0a01fe;
        public static final int spinnerCropStages = 0x7f0a01ff;
        public static final int spinnerCropStagess = 0x7f0a0200;
        public static final int spinnerDisIntensity = 0x7f0a0201;
        public static final int spinnerDistrict = 0x7f0a0202;
        public static final int spinnerDistrictDise = 0x7f0a0203;
        public static final int spinnerDistrictNutrDef = 0x7f0a0204;
        public static final int spinnerDistrictPest = 0x7f0a0205;
        public static final int spinnerIntensity = 0x7f0a0206;
        public static final int spinnerStagesPest = 0x7f0a0207;
        public static final int subTitle = 0x7f0a021a;
        public static final int subTitle2 = 0x7f0a021b;
        public static final int subTitle3 = 0x7f0a021c;
        public static final int subTitle4 = 0x7f0a021d;
        public static final int subTitle5 = 0x7f0a021e;
        public static final int thumbnail = 0x7f0a0241;
        public static final int thumbnail2 = 0x7f0a0242;
        public static final int thumbnail3 = 0x7f0a0243;
        public static final int thumbnail4 = 0x7f0a0244;
        public static final int thumbnail5 = 0x7f0a0245;
        public static final int tvClsId = 0x7f0a0256;
        public static final int tvClsType = 0x7f0a0257;
        public static final int tvCropName = 0x7f0a0258;
        public static final int tvCropNameTitle = 0x7f0a0259;
        public static final int tvCropStageTitle = 0x7f0a025a;
        public static final int tvDistrictTypeTitle = 0x7f0a025b;
        public static final int tvLoggedin = 0x7f0a025c;
        public static final int tvLoggedinDise = 0x7f0a025d;
        public static final int tvLoggedinNutrDef = 0x7f0a025e;
        public static final int tvLoggedinPest = 0x7f0a025f;
        public static final int tvTitle = 0x7f0a0260;
        public static final int tvUploadLoggedin = 0x7f0a0261;
        public static final int tvVersion = 0x7f0a0262;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_crop_diseases = 0x7f0d001c;
        public static final int activity_crop_life_system = 0x7f0d001d;
        public static final int activity_crop_pests = 0x7f0d001e;
        public static final int activity_login = 0x7f0d001f;
        public static final int activity_main = 0x7f0d0020;
        public static final int activity_nutritional_disorder = 0x7f0d0021;
        public static final int activity_splash_screen = 0x7f0d0022;
        public static final int activity_upload_to_server = 0x7f0d0023;
        public static final int cls_data_item_card = 0x7f0d0024;
        public static final int crop_name_item_card = 0x7f0d0025;
        public static final int crop_stage_item_card = 0x7f0d0026;
        public static final int custom_toolbar = 0x7f0d0028;
        public static final int district_type_item_card = 0x7f0d0038;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f0f0000;
        public static final int ic_launcher_foreground = 0x7f0f0001;
        public static final int ic_launcher_round = 0x7f0f0002;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static final int nav_graph = 0x7f100000;

        private navigation() {
        }
    }

    public static final class raw {
        public static final int certificate = 0x7f120000;
        public static final int karshak = 0x7f120001;

        private raw() {
        }
    }

    public static final class string {
        public static final int app_name = 0x7f13001c;
        public static final int crop_id = 0x7f13003a;
        public static final int crop_name = 0x7f13003b;
        public static final int crop_type = 0x7f13003c;
        public static final int first_fragment_label = 0x7f130043;
        public static final int google_maps_key = 0x7f130044;
        public static final int hello_first_fragment = 0x7f130045;
        public static final int hello_second_fragment = 0x7f130046;
        public static final int next = 0x7f1300af;
        public static final int previous = 0x7f1300bd;
        public static final int second_fragment_label = 0x7f1300c2;
        public static final int str_Name_of_Pest = 0x7f1300c6;
        public static final int str_Pest_Stage = 0x7f1300c7;
        public static final int str_agriculture = 0x7f1300c8;
        public static final int str_c = 0x7f1300c9;
        public static final int str_crop_diseases = 0x7f1300ca;
        public static final int str_crop_name = 0x7f1300cb;
        public static final int str_crop_pests = 0x7f1300cc;
        public static final int str_crop_stage = 0x7f1300cd;
        public static final int str_crop_stages = 0x7f1300ce;
        public static final int str_d = 0x7f1300cf;
        public static final int str_extent_of_crop_damage = 0x7f1300d0;
        public static final int str_extent_of_crop_sown = 0x7f1300d1;
        public static final int str_horticulture = 0x7f1300d2;
        public static final int str_intensity_of_disease = 0x7f1300d3;
        public static final int str_intensity_of_pest = 0x7f1300d4;
        public static final int str_logged_in_user = 0x7f1300d5;
        public static final int str_logout = 0x7f1300d6;
        public static final int str_name_of_disease = 0x7f1300d7;
        public static final int str_name_of_nutritional_deficiencies = 0x7f1300d8;
        public static final int str_nd = 0x7f1300d9;
        public static final int str_no = 0x7f1300da;
        public static final int str_nutritional_disorders = 0x7f1300db;
        public static final int str_p = 0x7f1300dc;
        public static final int str_revenue_village = 0x7f1300dd;
        public static final int str_select_cropname = 0x7f1300de;
        public static final int str_select_cropstage = 0x7f1300df;
        public static final int str_upload_to_server = 0x7f1300e0;
        public static final int str_yes = 0x7f1300e1;
        public static final int string_cm_designation_name = 0x7f1300e2;
        public static final int string_cm_name = 0x7f1300e3;
        public static final int string_cm_state = 0x7f1300e4;
        public static final int string_etl = 0x7f1300e5;
        public static final int string_etl_dis = 0x7f1300e6;
        public static final int string_project_dep_1 = 0x7f1300e7;
        public static final int string_project_dep_2 = 0x7f1300e8;
        public static final int string_project_dep_3 = 0x7f1300e9;
        public static final int string_project_dep_4 = 0x7f1300ea;
        public static final int string_project_type = 0x7f1300eb;
        public static final int string_project_version = 0x7f1300ec;
        public static final int string_state_name = 0x7f1300ed;
        public static final int title_activity_splash_screen = 0x7f1300ee;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme_AppBarOverlay = 0x7f140009;
        public static final int AppTheme_PopupOverlay = 0x7f14000a;
        public static final int MyAlertDialogStyle = 0x7f140133;
        public static final int Theme_CropLifeSpan = 0x7f140221;
        public static final int Theme_CropLifeSpan_AppBarOverlay = 0x7f140222;
        public static final int Theme_CropLifeSpan_NoActionBar = 0x7f140223;
        public static final int Theme_CropLifeSpan_PopupOverlay = 0x7f140224;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 0x7f160000;
        public static final int data_extraction_rules = 0x7f160001;
        public static final int network_config = 0x7f160002;
        public static final int provider_paths = 0x7f160003;

        private xml() {
        }
    }
}
