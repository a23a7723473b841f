/*
 * Keeps the server endpoints as constant strings. Each endpoint is built by joining a path onto a
 * base address, so changing a base moves every endpoint made from it.
 */
package com.fenridor.croplifespan.Utils;

public class AppUrls {

    public static final String baseURl="https://agri-portal.example/";


   public static final String baseLocalURlCRS="http://10.72.4.39:8099/";
     public static final String baseLocalURlCR="http://10.72.4.39:8080/";
     public static final String baseLocalURlSCRS="http://10.72.5.173:8099/";
     public static final String baseLocalURlC="http://10.72.4.56:4042/";

    /**
     * Prefix for the croplifestage endpoints below. Both parts end in a slash, so a path added
     * straight after it forms a correct URL.
     */
    public static final String baseURlMain=baseURl+"croplifestage/";

    public static final String croplifespan= baseURlMain+"insertCropLifeSpanImageIntoDynamicTable";
    public static final String cropStages= baseURlMain+"cropstage";
    /**
     * Built from baseURl directly rather than from the croplifestage prefix, so a change to
     * baseURlMain does not move this endpoint.
     */
    public static final String checkloginEkyc =baseURl+"eAgriServices/RestFul/eKycServices/checkloginCropLifeSpan";

    public static final String insertDiseaseData =baseURlMain+ "insertDiseaseImageIntoDynamicTable";
    public static final String insertPestData =baseURlMain+ "insertPestImageIntoDynamicTable";
    public static final String insertNutrientDeficiencyImageData =baseURlMain+ "insertNutrientDeficiencyImage";
    public static final String getCropNamesForCrLifeSpan =baseURlMain+ "getCropNamesForCrLifeSpan";
    public static final String getCropNamesForNutritionalDeficiencies =baseURlMain+ "getCropNamesForNutritionalDeficiencies";
    public static final String cropPestDisease =baseURlMain+"getCropPestDisease";

    public static final String insertCropPestDiseaseSurveillanceImage =baseURlMain+ "insertCropPestDiseaseSurveillanceImage";

    public  static final String baseLocalURl ="http://10.72.4.56:4042/" ;

}
