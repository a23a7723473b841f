/*
 * Holds the key strings that other code uses to store and read login, role and location values.
 * Each key is spelled the same as its field. Code that writes a value and code that reads it back
 * must use the same constant, or they will look under different keys.
 */
package com.fenridor.croplifespan.Utils;

public class PrefConstants {
    public static String loginUserId ="loginUserId";
    public static String jsonArray ="jsonArray";

    public static String vaaName ="vaaName";
    public static String vaaUid ="vaaUid";
    public static String loggedin ="loggedin";

    public static String wbdcode ="wbdcode";
    public static String dname ="dname";
    public static String roleId ="roleId";
    public static String vcode ="vcode";
    public static String selectedvcode ="selectedvcode";
    public static String vscode ="vscode";
    public static String mcode ="mcode";
    public static String dcode ="dcode";
    public static String activeYear ="activeYear";
    public static String activeSeason ="activeSeason";
    public static String columnpid ="columnpid";
    public static String farmingTypeVAA ="farmingTypeVAA";

}
