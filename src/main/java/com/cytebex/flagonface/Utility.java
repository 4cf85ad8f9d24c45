package com.cytebex.flagonface;

import java.util.ArrayList;

/**
 * Description :This Class contain all list,constant value and values
 */
public class Utility {

    /**
     * Static lists live for the whole process, so their contents stay shared between activities
     * until they are cleared.
     */
    public static ArrayList<String> listIcon = new ArrayList<>();
    public static ArrayList<String> listName = new ArrayList<>();
    public static ArrayList<String> listUrl = new ArrayList<>();


    public static ArrayList<String> listIcon_back = new ArrayList<>();
    public static ArrayList<String> listName_back = new ArrayList<>();
    public static ArrayList<String> listUrl_back = new ArrayList<>();


    public static String DEVICE_ID = "DEVICE_ID";

    /**
     * The folder in external storage where edited photos are saved and where My Creation reads them.
     */
    public static String Edit_Folder_name = "FlagOnFace";

}
