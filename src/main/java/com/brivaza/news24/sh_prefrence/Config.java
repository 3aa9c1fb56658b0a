/*
 * Persists app settings and cached server responses in one private SharedPreferences file named by
 * CONFIG_FILE. Language and night-mode strings are stored under the keys from Details. Each cached
 * model is turned into JSON by Gson under its own literal key and read back into the same model
 * class. Most methods open the file from the Context they are given on every call; only
 * removeOrClearPerferance and savePreferencese use the static editor, so init or the constructor
 * must run before them.
 */
package com.brivaza.news24.sh_prefrence;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.brivaza.news24.extra.Details;
import com.brivaza.news24.ui.model.AllCatagoryModel;
import com.brivaza.news24.ui.model.CatagoryItemModel;
import com.brivaza.news24.ui.model.DailyVideoModel;

import java.util.ArrayList;
import java.util.List;

public class Config {

    /**
     * Every method here reads and writes this one file name, so renaming it leaves values already
     * stored under the old name unread.
     */
    public static final String CONFIG_FILE = "News24Pro";

    /**
     * Set only by the constructor and by init; both write the same static fields, so the last call
     * wins for every caller.
     */
    private static SharedPreferences preference;
    private static SharedPreferences.Editor editor;
    private static Context mContext;

    /**
     * Does the same work as init; creating an instance only serves to fill the static fields.
     */
    public Config(final Context context) {
        preference = context.getSharedPreferences(CONFIG_FILE, Context.MODE_PRIVATE);
        editor = preference.edit();
    }

    public static void init(final Context context) {
        preference = context.getSharedPreferences(CONFIG_FILE, Context.MODE_PRIVATE);
        editor = preference.edit();
    }

    /**
     * A null or blank key clears the whole file, not one entry: for example "  " trims to length
     * 0, so every setting and every cached model is removed. Throws NullPointerException if init
     * has not run, because editor is still null.
     */
    public static void removeOrClearPerferance(String pKey) {
        if (pKey != null && pKey.trim().length() != 0) {
            editor.remove(pKey);
        } else {
            editor.clear();
        }
        // commit writes synchronously on the calling thread, and its boolean result is ignored
        // here.
        editor.commit();
    }

    /**
     * Only flushes edits made through the static editor; the setters below commit their own
     * editors.
     */
    public static void savePreferencese() {
        editor.commit();
    }


    //------------------------------- Language Update---------------

    public static void setLanguage(String language, Context context) {

        // A fresh editor on each call keeps this setter independent of init and of any pending
        // edits on the static editor.
        SharedPreferences.Editor editor = context.getSharedPreferences(CONFIG_FILE, Context.MODE_PRIVATE).edit();
        editor.putString(Details.LANG, language);
        editor.commit();
    }

    public static String getLanguage(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(CONFIG_FILE, Context.MODE_PRIVATE);
        // Returns "" when no language has been saved, so callers see an empty string rather than
        // null.
        return prefs.getString(Details.LANG, "");
    }


    //------------------------------- Night Mode Update---------------

    public static void setNightMode(String change_theme, Context context) {

        SharedPreferences.Editor editor = context.getSharedPreferences(CONFIG_FILE, Context.MODE_PRIVATE).edit();
        editor.putString(Details.NIGHT_MODE, change_theme);
        editor.commit();
    }

    public static String getNightMode(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(CONFIG_FILE, Context.MODE_PRIVATE);
        // Like getLanguage, this yields "" until setNightMode has stored a value.
        return prefs.getString(Details.NIGHT_MODE, "");
    }





    /**
     * Serializes the whole model with Gson; this key must match the one read in
     * getCategoryEnglishArray, or the cache is never found.
     */
    public static void setCategoryEnglishArray(Context context, AllCatagoryModel categoryArray) {
        SharedPreferences.Editor editor = context.getSharedPreferences(CONFIG_FILE, Context.MODE_PRIVATE).edit();
        Gson gson = new Gson();
        String json = gson.toJson(categoryArray);
        editor.putString("CategoryTabEnglish", json);
        editor.commit();
    }

    public static AllCatagoryModel getCategoryEnglishArray(Context context) {
        SharedPreferences settings;

        settings = context.getSharedPreferences(CONFIG_FILE, Context.MODE_PRIVATE);

        // A null default separates a missing key from stored JSON, so a first run gets an empty
        // model instead of a parse attempt.
        String json = settings.getString("CategoryTabEnglish", null);
        if (json == null) {
            return new AllCatagoryModel();
        } else {
            Gson gson = new Gson();
            // If the stored text is not valid JSON, Gson throws JsonSyntaxException to the caller.
            AllCatagoryModel data = gson.fromJson(json, AllCatagoryModel.class);
            List<AllCatagoryModel> categoryModels = new ArrayList<>();
            categoryModels.add(data);
            return data;
        }

    }

    /**
     * Same scheme as the English pair, but under the key CategoryTabHindi, so both language caches
     * sit side by side in the file.
     */
    public static void setCategoryHindiArray(Context context, AllCatagoryModel categoryArray) {
        SharedPreferences.Editor editor = context.getSharedPreferences(CONFIG_FILE, Context.MODE_PRIVATE).edit();
        Gson gson = new Gson();
        String json = gson.toJson(categoryArray);
        editor.putString("CategoryTabHindi", json);
        editor.commit();
    }

    public static AllCatagoryModel getCategoryHindiArray(Context context) {
        SharedPreferences settings;

        settings = context.getSharedPreferences(CONFIG_FILE, Context.MODE_PRIVATE);

        String json = settings.getString("CategoryTabHindi", null);
        if (json == null) {
            return new AllCatagoryModel();
        } else {
            Gson gson = new Gson();
            AllCatagoryModel data = gson.fromJson(json, AllCatagoryModel.class);
            List<AllCatagoryModel> categoryModels = new ArrayList<>();
            categoryModels.add(data);
            return data;
        }

    }



    /**
     * Caches a CatagoryItemModel as JSON; the English and Hindi variants differ only in their key.
     */
    public static void setCategoryViewPagerEnglishArray(Context context, CatagoryItemModel categoryArray) {
        SharedPreferences.Editor editor = context.getSharedPreferences(CONFIG_FILE, Context.MODE_PRIVATE).edit();
        Gson gson = new Gson();
        String json = gson.toJson(categoryArray);
        editor.putString("CategoryTabViewPagerEnglish", json);
        editor.commit();
    }

    /**
     * Returns a new empty CatagoryItemModel when nothing has been cached yet.
     */
    public static CatagoryItemModel getCategoryViewPagerEnglishArray(Context context) {
        SharedPreferences settings;

        settings = context.getSharedPreferences(CONFIG_FILE, Context.MODE_PRIVATE);

        String json = settings.getString("CategoryTabViewPagerEnglish", null);
        if (json == null) {
            return new CatagoryItemModel();
        } else {
            Gson gson = new Gson();
            CatagoryItemModel data = gson.fromJson(json, CatagoryItemModel.class);
            List<CatagoryItemModel> categoryModels = new ArrayList<>();
            categoryModels.add(data);
            return data;
        }

    }


    public static void setCategoryViewPagerHindiArray(Context context, CatagoryItemModel categoryArray) {
        SharedPreferences.Editor editor = context.getSharedPreferences(CONFIG_FILE, Context.MODE_PRIVATE).edit();
        Gson gson = new Gson();
        String json = gson.toJson(categoryArray);
        editor.putString("CategoryTabViewPagerHindi", json);
        editor.commit();
    }

    public static CatagoryItemModel getCategoryViewPagerHindiArray(Context context) {
        SharedPreferences settings;

        settings = context.getSharedPreferences(CONFIG_FILE, Context.MODE_PRIVATE);

        String json = settings.getString("CategoryTabViewPagerHindi", null);
        if (json == null) {
            return new CatagoryItemModel();
        } else {
            Gson gson = new Gson();
            CatagoryItemModel data = gson.fromJson(json, CatagoryItemModel.class);
            List<CatagoryItemModel> categoryModels = new ArrayList<>();
            categoryModels.add(data);
            return data;
        }

    }

    /**
     * Stores a single DailyVideoModel under CategorySubVideoArray; unlike the category caches it
     * has no language variant, so each save replaces the previous one.
     */
    public static void setVideoSubCatArray(Context context, DailyVideoModel categoryArray) {
        SharedPreferences.Editor editor = context.getSharedPreferences(CONFIG_FILE, Context.MODE_PRIVATE).edit();
        Gson gson = new Gson();
        String json = gson.toJson(categoryArray);
        editor.putString("CategorySubVideoArray", json);
        editor.commit();
    }

    /**
     * Read side of setVideoSubCatArray; falls back to a new DailyVideoModel when the key is
     * absent.
     */
    public static DailyVideoModel getVideoSubCatArray(Context context) {
        SharedPreferences settings;

        settings = context.getSharedPreferences(CONFIG_FILE, Context.MODE_PRIVATE);

        String json = settings.getString("CategorySubVideoArray", null);
        if (json == null) {
            return new DailyVideoModel();
        } else {
            Gson gson = new Gson();
            DailyVideoModel data = gson.fromJson(json, DailyVideoModel.class);
            List<DailyVideoModel> categoryModels = new ArrayList<>();
            categoryModels.add(data);
            return data;
        }

    }
}
